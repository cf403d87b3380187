/*
 * Collects permission names from any number of groups into one flat array and starts a request for
 * them. Subclasses supply onPermissionsResult, which receives the whole list on Android 6.0 (API
 * 23) and later. Below that level runtime permissions do not exist, so legacyCallback is called
 * directly with the list instead.
 */
package app.permission;

import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PermissionRequester2 {
    @NotNull
    public String[] permissions = new String[0];
    @Nullable
    public Function1<? super List<String>, Unit> grantedCallback;
    @Nullable
    public Function1<? super List<String>, Unit> legacyCallback;
    @Nullable
    public Function1<? super List<String>, Unit> rationaleCallback;

    public abstract void onPermissionsResult(@NotNull List<String> list);

    /**
     * Concatenates groups in order and replaces any earlier array; duplicates stay, so {fine,
     * coarse} then {fine} gives three entries.
     */
    @NotNull
    public final void setPermissions(@NotNull String[]... permissionGroups) {
        ArrayList arrayList = new ArrayList();
        for (String[] copyOf : permissionGroups) {
            arrayList.addAll(
                    CollectionsKt.listOf(
                            Arrays.copyOf(copyOf, copyOf.length)
                    )
            );
        }
        permissions = (String[]) arrayList.toArray(new String[0]);
    }

    /** The form the Kotlin callers use: permissions(group, ...). */
    public final void permissions(@NotNull String[]... permissionGroups) {
        setPermissions(permissionGroups);
    }

    /** The form the Kotlin callers use: onGranted { } sets legacyCallback. */
    public final void onGranted(@Nullable Function1<? super List<String>, Unit> callback) {
        legacyCallback = callback;
    }

    /** The form the Kotlin callers use: onAlwaysDenied { } sets rationaleCallback. */
    public final void onAlwaysDenied(@Nullable Function1<? super List<String>, Unit> callback) {
        rationaleCallback = callback;
    }

    public final void requestPermissions() {
        List<String> strList = CollectionsKt.listOf(
                Arrays.copyOf(permissions, permissions.length)
        );
        // With no legacyCallback set, an old device gets no callback at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Function1<? super List<String>, Unit> function1 = legacyCallback;
            if (function1 != null) {
                function1.invoke(strList);
                return;
            }
            return;
        }
        // Passes a copy of the current array as a list, so later setPermissions calls do not
        // change it.
        onPermissionsResult(strList);
    }
}
