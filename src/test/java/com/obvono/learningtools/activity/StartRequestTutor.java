/*
 * Builds an explicit intent for RequestTutorActivity that carries a tutor id of 42 and a subject
 * id of 7 as long extras. Robolectric then builds the activity with it and prints the resulting
 * title and the tutorId field.
 */
package com.obvono.learningtools.activity;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the host's part: starts the request-tutoring screen with the tutor and subject extras, as
 * another screen would, and brings it up. Run by the README's command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRequestTutor {
    @Test
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestTutorActivity.class)
                .putExtra(RequestTutorActivity.tutorIdExtra, 42L)
                .putExtra(RequestTutorActivity.subjectIdExtra, 7L);
        // setup() runs create, start, postCreate, resume and visible in order, so any failure in
        // reading the extras surfaces here as an exception.
        RequestTutorActivity activity = Robolectric.buildActivity(RequestTutorActivity.class, intent).setup().get();
        System.out.println("On screen: " + activity.getTitle() + ", tutor " + activity.tutorId);
    }
}
