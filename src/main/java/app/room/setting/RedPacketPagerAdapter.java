/*
 * Pager adapter with exactly two pages, each a new details fragment built from the owning activity
 * and the page position.
 */
package app.room.setting;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norrira.lite.room.ui.RedPacketDetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class RedPacketPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final RedPacketDetailsActivity activity;

    public RedPacketPagerAdapter(RedPacketDetailsActivity activity, FragmentManager fragmentManager) {
        // Behavior flag 1 is FragmentPagerAdapter's mode in which only the current page's fragment
        // is moved to the resumed state.
        super(fragmentManager, 1);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    @NotNull
    public final Fragment getItem(int i) {
        return new RedPacketDetailsFragment(this.activity, i);
    }
}
