/*
 * Writes each event's text at info level under the Analytics tag, where the tests read it back
 * from the log.
 */
package unnamed;

import android.util.Log;

/**
 * Writes each analytics event to the log; it stands in for the analytics service.
 */
public class AnalyticsLogger {
    public static final String TAG = "Analytics";

    public void logEvent(AnalyticsEvent event) {
        Log.i(TAG, event.toString());
    }
}
