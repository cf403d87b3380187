/*
 * Lists the fine and coarse location permission names together in one array.
 */
package app.permission;

import org.jetbrains.annotations.NotNull;

public final class LocationPermissions {
    @NotNull
    public static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
}
