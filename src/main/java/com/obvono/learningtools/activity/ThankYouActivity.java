/*
 * Shows the thank-you text in a single TextView built in code, with no layout file, after a
 * tutoring request has been sent.
 */
package com.obvono.learningtools.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.obvono.learningtools.advancedgeometry.R;

/**
 * Thanks the user for a tutoring request.
 */
public class ThankYouActivity extends VTActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(R.string.message_thank_you);
        message.setPadding(48, 48, 48, 48);
        setContentView(message);
    }
}
