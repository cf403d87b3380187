/*
 * Inflates the system message layout with a null parent. It finds a tab strip under
 * tab_system_title and a pager under vp_system, searching the whole tree for each, and throws
 * NullPointerException naming the id if either is missing. The LinearLayout root and both views
 * are stored in public final fields.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norrira.lite.app_base.view.view.indicator.YlTableLayout;
import com.norrira.lite.app_base.view.view.viewpager.YlViewPager;

import app.res2.ViewIdRegistry;
import app.res2.LayoutIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

/**
 * 给 chat_system.xml 用的
 */
public final class ChatSystemBinding implements BoundView {
    @NonNull
    public final LinearLayout root;

    /**
     * Looked up by tab_system_title and cast to YlTableLayout.
     */
    @NonNull
    public final YlTableLayout tabLayout;

    @NonNull
    public final YlViewPager viewPager;

    /**
     * The constructor parameter vpSystem is stored in the field viewPager; no other checks are
     * made.
     */
    public ChatSystemBinding(@NonNull LinearLayout root,
                             @NonNull YlTableLayout tabLayout,
                             @NonNull YlViewPager vpSystem) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = vpSystem;
    }

    @NonNull
    public static ChatSystemBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached and without
        // parent layout parameters.
        final View _rootView = inflater.inflate(LayoutIds.chat_system, null, false);
        int id;
        final var tabTitles = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.tab_system_title);
        final YlTableLayout _tabTitles;
        if (tabTitles != null) {
            _tabTitles = (YlTableLayout)tabTitles;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        final var vpSystems = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.vp_system);
        final YlViewPager _vpSystems;
        if (vpSystems != null) {
            _vpSystems = (YlViewPager)vpSystems;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        // Argument order is root, tab strip, then pager, matching the constructor.
        return new ChatSystemBinding((LinearLayout) _rootView, _tabTitles, _vpSystems);
    }

}
