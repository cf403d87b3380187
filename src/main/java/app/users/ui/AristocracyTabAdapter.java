/*
 * Supplies a ViewPager with a fixed list of level fragments and takes each page title from the
 * activity's level titles at the same index.
 */
package app.users.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norrira.lite.users.view.act.AristocracyActivity;

import java.util.ArrayList;
import java.util.List;

import app.users.fragment.AristocracyFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AristocracyTabAdapter extends FragmentPagerAdapter {
    public final   List<AristocracyFragment> fragments;
    public final AristocracyActivity activity;

    public AristocracyTabAdapter(ArrayList arrayList, AristocracyActivity aristocracyActivity, FragmentManager fragmentManager) {
        // Passing 1 selects the mode where only the current fragment is resumed.
        super(fragmentManager, 1);
        // The list is stored as given, so later changes to it change the page count.
        this.fragments = arrayList;
        this.activity = aristocracyActivity;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int i) {
        // The titles array needs at least as many entries as there are fragments, or a high page
        // index throws.
        return this.activity.getLevelTitles()[i];
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    @NotNull
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
}
