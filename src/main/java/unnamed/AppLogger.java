/*
 * Writes app messages at debug level under one tag.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log.
 */
public class AppLogger {
    public static final String TAG = "LearningTools";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
