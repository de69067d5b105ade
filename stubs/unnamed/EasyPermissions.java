/*
 * Stand-in for EasyPermissions (pub.devrel:easypermissions), whose classes need AndroidX, which
 * this app doesn't have: the calls the app makes, on the framework's own permission calls.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

public class EasyPermissions {
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Shows the rationale first when the system says it should, then asks for the permissions. */
    public static void requestPermissions(final Activity host, String rationale, final int requestCode, final String... perms) {
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= host.shouldShowRequestPermissionRationale(perm);
        }
        if (!showRationale) {
            host.requestPermissions(perms, requestCode);
            return;
        }
        new AlertDialog.Builder(host)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> host.requestPermissions(perms, requestCode))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Once all asked for are granted, runs the receivers' AfterPermissionGranted(requestCode) methods. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        for (Object receiver : receivers) {
            for (Class<?> c = receiver.getClass(); granted && c != null; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    AfterPermissionGranted annotation = method.getAnnotation(AfterPermissionGranted.class);
                    if (annotation != null && annotation.value() == requestCode) {
                        try {
                            method.setAccessible(true);
                            method.invoke(receiver);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }
    }
}
