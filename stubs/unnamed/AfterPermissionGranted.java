/*
 * Stand-in for EasyPermissions' AfterPermissionGranted (pub.devrel:easypermissions): marks a method
 * that EasyPermissions.onRequestPermissionsResult runs once the request with this code is granted.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AfterPermissionGranted {
    int value();
}
