/*
 * Checks that SubjectButtonAdapter renders each subject label as a Button in list order, and that
 * getView reuses a convertView it is given.
 */
package com.obvono.learningtools.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubjectButtonAdapterTest {
    @Test
    public void showsEachSubjectAsAButtonAndRecyclesViews() {
        GridView grid = new GridView(RuntimeEnvironment.getApplication());
        SubjectButtonAdapter adapter = new SubjectButtonAdapter(grid.getContext(), Arrays.asList("Algebra", "Geometry"));
        grid.setAdapter(adapter);
        // A GridView creates its children only during layout, so it is measured and laid out at
        // exactly 480 by 480 pixels first; otherwise getChildAt would return null.
        int size = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        grid.measure(size, size);
        grid.layout(0, 0, 480, 480);

        assertEquals("Algebra", ((Button) grid.getChildAt(0)).getText().toString());
        assertEquals("Geometry", ((Button) grid.getChildAt(1)).getText().toString());
        // The Algebra button is passed as convertView for position 1, so the adapter must return
        // that same object with its text rewritten to Geometry.
        Button recycled = (Button) adapter.getView(1, grid.getChildAt(0), grid);
        assertSame(grid.getChildAt(0), recycled);
        assertEquals("Geometry", recycled.getText().toString());
    }
}
