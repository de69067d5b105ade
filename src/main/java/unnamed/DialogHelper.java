/*
 * Static helpers for user messages: a toast, and a modal dialog whose only way out is its Close
 * button, which can also end the calling activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.obvono.learningtools.advancedgeometry.R;

/**
 * Toasts and message dialogs.
 */
public class DialogHelper {
    /** Shows a toast; no caller places it at an anchor view. */
    public static void showToast(View anchor, Context context, String message, int duration) {
        // The anchor is ignored, so the toast appears at the system's default place.
        Toast.makeText(context, message, duration).show();
    }

    /** Shows a message with a Close button, which also closes the activity when finishOnClose. */
    public static void showMessageDialog(final Activity activity, String title, String message, final boolean finishOnClose) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.button_close, (dialog, which) -> {
                    if (finishOnClose) {
                        activity.finish();
                    }
                })
                .show();
    }
}
