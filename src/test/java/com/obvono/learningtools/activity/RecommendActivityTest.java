/*
 * Robolectric test that each of four answers, two numbers and the two refusals, logs the expected
 * Selected event and finishes the activity.
 */
package com.obvono.learningtools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obvono.learningtools.advancedgeometry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {
    @Test
    public void eachAnswerIsRecordedAndClosesTheScreen() {
        Object[][] answers = {{R.id.button_7, "RecommendNumber value=7"}, {R.id.button_10, "RecommendNumber value=10"},
                {R.id.button_not_now, "RecommendNotNow"}, {R.id.button_never, "RecommendNever"}};
        for (Object[] answer : answers) {
            // Each answer gets a fresh log and activity, because each answer finishes its activity
            // and the checks read the log by index.
            ShadowLog.clear();
            RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
            activity.findViewById((Integer) answer[0]).performClick();
            // Idling the main looper runs any work the click posted before the assertions.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("screen=Recommend action=Selected target=" + answer[1],
                    ShadowLog.getLogsForTag("Analytics").get(1).msg);
            assertTrue(activity.isFinishing());
        }
    }
}
