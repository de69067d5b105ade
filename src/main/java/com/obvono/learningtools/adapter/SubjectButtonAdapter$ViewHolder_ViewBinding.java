/*
 * Binds a view holder's subject field to the subject_button TextView inside a given source view,
 * and clears that field again when unbind is called.
 */
package com.obvono.learningtools.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvono.learningtools.advancedgeometry.R;

import butterknife.internal.Utils;

public class SubjectButtonAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SubjectButtonAdapter.ViewHolder target;

    public SubjectButtonAdapter$ViewHolder_ViewBinding(SubjectButtonAdapter.ViewHolder target, View source) {
        this.target = target;

        // This lookup is required, so it fails rather than assigning null when the id is missing
        // or is not a TextView.
        target.subject = Utils.findRequiredViewAsType(source, R.id.subject_button, "field 'subject'", TextView.class);
    }

    @Override
    public void unbind() {
        SubjectButtonAdapter.ViewHolder target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subject = null;
    }
}
