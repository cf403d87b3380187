/*
 * Inflates the settings layout without a parent and wraps its root LinearLayout together with the
 * RecyclerView found under it by id. inflate is the only factory here. A missing list view throws
 * before any binding exists, so an instance from inflate always holds both views.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base4.BoundView;
import app.base4.ViewFinder;
import userres.ViewIds;
import userres.LayoutIds;

/**
 * The type Settings binding.
 */
public final class SettingsBinding implements BoundView {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView settingsList;

    public SettingsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView settingsList) {
        this.rootView = rootView;
        this.settingsList = settingsList;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.users_act_settings, null, false);
        RecyclerView settingsList = ViewFinder.findViewRecursive(root, ViewIds.rvSettings);
        if (settingsList == null) {
            // The message names the id through getResourceName, which itself throws if the id has
            // no resource behind it.
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(ViewIds.rvSettings));
        }
        // The cast assumes the layout's root element is a LinearLayout and throws
        // ClassCastException otherwise.
        return new SettingsBinding((LinearLayout) root, settingsList);
    }
}
