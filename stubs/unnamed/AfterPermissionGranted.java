/*
 * Stand-in for EasyPermissions' AfterPermissionGranted: marks a method that the EasyPermissions
 * stand-in runs once the request with this code is granted.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AfterPermissionGranted {
    int value();
}
