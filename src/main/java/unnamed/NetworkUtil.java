/*
 * Checks for an active, connected network and shows the shared no-connection dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obvono.learningtools.advancedgeometry.R;

/**
 * The state of the network connection.
 */
public class NetworkUtil {
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that counts as not
        // connected.
        return info != null && info.isConnected();
    }

    public static void showNoConnectionMessage(Activity activity) {
        // false keeps the activity open after Close, so the user can retry without losing the
        // form.
        DialogHelper.showMessageDialog(activity,
                activity.getString(R.string.title_no_connection),
                activity.getString(R.string.message_no_connection),
                false);
    }
}
