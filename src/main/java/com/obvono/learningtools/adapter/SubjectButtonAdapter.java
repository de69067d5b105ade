/*
 * Adapts a list of subject names to button rows. Each row is inflated once and its TextView kept
 * in a ViewHolder stored as the view's tag; recycled rows reuse that holder, so only the text
 * changes on scroll.
 */
package com.obvono.learningtools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvono.learningtools.advancedgeometry.R;

import java.util.List;

/**
 * Shows each subject's name as a button, in a list or grid.
 */
public class SubjectButtonAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<String> subjects;

    public SubjectButtonAdapter(Context context, List<String> subjects) {
        this.inflater = LayoutInflater.from(context);
        // The list is kept by reference, so after changing it call notifyDataSetChanged to redraw.
        this.subjects = subjects;
    }

    @Override
    public int getCount() {
        return subjects.size();
    }

    @Override
    public String getItem(int position) {
        return subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the AdapterView attaches the returned row itself; the
            // parent is passed so the row's layout params apply.
            convertView = inflater.inflate(R.layout.item_subject_button, parent, false);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            // A recycled item view keeps its holder.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.subject.setText(getItem(position));
        return convertView;
    }

    public static class ViewHolder {
        public TextView subject;
    }
}
