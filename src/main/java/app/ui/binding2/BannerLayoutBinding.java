/*
 * Inflates the banner layout with no parent and exposes its root, which is itself the banner
 * widget, through two final fields that hold the same object. inflate delegates to
 * inflateInternal, which builds the instance only after the root has been checked for null and
 * cast.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.norrira.lite.main.view.view.banner.RecyclerBanner;

import app.res3.LayoutRes2;

import app.base4.BoundView;

// Binding for main_all_banner_layout.xml — RecyclerBanner root.
public final class BannerLayoutBinding implements BoundView {
    /**
     * Same object as banner, because inflateInternal passes the one root view for both constructor
     * arguments.
     */
    @NonNull public final RecyclerBanner rootBanner;
    @NonNull public final RecyclerBanner banner;

    public BannerLayoutBinding(@NonNull RecyclerBanner banner1, @NonNull RecyclerBanner banner2) {
        this.rootBanner = banner1;
        this.banner = banner2;
    }

    @NonNull
    public static BannerLayoutBinding inflateInternal(@NonNull LayoutInflater inflater) {
        final View rootView = inflater.inflate(LayoutRes2.main_all_banner_layout, null, false);
        // Casting null does not throw in Java, so without this check a null root would end up in
        // both non-null fields.
        if (rootView == null) throw new NullPointerException("rootView");
        // Throws ClassCastException if the layout root is not a RecyclerBanner.
        final RecyclerBanner banner1 = (RecyclerBanner) rootView;
        return new BannerLayoutBinding(banner1, banner1);
    }

    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater);
    }
}
