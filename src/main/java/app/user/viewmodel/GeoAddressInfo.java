/*
 * Mutable holder for the parts of an android.location.Address. Each String field starts empty and
 * both display lists start non-null, so only address and addressLines can be null.
 */
package app.user.viewmodel;

import android.location.Address;

import kotlin.collections.EmptyList;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GeoAddressInfo {

    @Nullable
    public Address address;

    @NotNull
    public String countryCode = "";

    @NotNull
    public String locality = "";

    @NotNull
    public String adminArea = "";

    @NotNull
    public String subAdminArea = "";

    @NotNull
    public String postalCode = "";

    @NotNull
    public String featureName = "";

    @NotNull
    public String thoroughfare = "";

    @Nullable
    public List<String> addressLines;

    @NotNull
    public List<String> displayLines = EmptyList.INSTANCE;

    /**
     * Starts as the same list object as displayLines; assigning a new list to displayLines later
     * leaves mapLines on the old one.
     */
    @NotNull
    public List<String> mapLines = displayLines;

    @NotNull
    public String phone = "";

    @NotNull
    public String url = "";

}
