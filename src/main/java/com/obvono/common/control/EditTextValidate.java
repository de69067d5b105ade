/*
 * An EditText that checks itself against rules read once from layout attributes. validate() trims
 * the text, judges it by those rules and then shows or clears the field's error, so a form calls
 * it on each field at submit.
 */
package com.obvono.common.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.obvono.learningtools.advancedgeometry.R;

/**
 * An EditText with rules set in the layout: empty is valid unless required; else the text must
 * match the pattern, if any.
 */
public class EditTextValidate extends EditText {
    private final boolean required;
    private final String pattern;
    private String toolTip;

    public EditTextValidate(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes go into final fields and the TypedArray is recycled at once, so required
        // and pattern can only change through the layout.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextValidate);
        required = a.getBoolean(R.styleable.EditTextValidate_required, false);
        pattern = a.getString(R.styleable.EditTextValidate_pattern);
        a.recycle();
    }

    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }

    /** Checks the trimmed text; an invalid field shows its tool tip as its error. */
    public boolean validate() {
        String text = getText().toString().trim();
        // With pattern \d{5}, " 10001 " passes after trimming, but "1234" fails because matches
        // needs the whole text to match. An empty field that isn't required passes whatever the
        // pattern.
        boolean valid = text.isEmpty() ? !required : pattern == null || text.matches(pattern);
        setError(valid ? null : toolTip);
        return valid;
    }
}
