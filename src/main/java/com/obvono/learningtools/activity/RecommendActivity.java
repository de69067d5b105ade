/*
 * Sets its analytics screen before super.onCreate so the base class logs a view when it resumes.
 * Each answer then goes through recordAnswer, which logs one Selected event and finishes the
 * activity. A number answer carries the button's text as its value; the other two carry none.
 */
package com.obvono.learningtools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvono.learningtools.advancedgeometry.R;

import unnamed.AnalyticsEvent;

/**
 * Asks how likely the user is to recommend the app, from 1 to 10; each answer is recorded and
 * closes the screen.
 */
public class RecommendActivity extends VTActivity {
    public TextView recommendLabelTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setAnalyticsScreen(AnalyticsEvent.Screen.Recommend);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);
    }

    /** Each number button shows its number. */
    public void onNumberClicked(View view) {
        // The view is cast to TextView, so this handler must be attached only to the number
        // buttons.
        recordAnswer(AnalyticsEvent.Target.RecommendNumber, ((TextView) view).getText().toString());
    }

    public void onNotNowClicked() {
        recordAnswer(AnalyticsEvent.Target.RecommendNotNow, null);
    }

    public void onNeverClicked() {
        recordAnswer(AnalyticsEvent.Target.RecommendNever, null);
    }

    private void recordAnswer(AnalyticsEvent.Target answer, String value) {
        AnalyticsEvent.Builder eventBuilder = new AnalyticsEvent.Builder();
        eventBuilder.setScreen(AnalyticsEvent.Screen.Recommend);
        eventBuilder.setAction(AnalyticsEvent.Action.Selected);
        eventBuilder.setTarget(answer);
        // A null value is left out of the event, so Not now gives target=RecommendNotNow with no
        // value pair.
        eventBuilder.setValue(value);
        analyticsLogger.logEvent(eventBuilder.build());
        finish();
    }
}
