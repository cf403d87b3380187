/*
 * Backs a two-page pager with a user info page and a wallet page, both held from construction.
 */
package app.users.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.users.fragment.UserInfoFragment;
import app.users.fragment.WalletFragment;

import org.jetbrains.annotations.NotNull;

public final class UserProfilePagerAdapter extends FragmentPagerAdapter {
    public final UserInfoFragment firstPage;
    public final WalletFragment secondPage;

    public UserProfilePagerAdapter(UserInfoFragment firstFragment, WalletFragment secondFragment, FragmentManager manager) {
        // Flag 1 lets only the visible fragment reach the resumed state.
        super(manager, 1);
        this.firstPage = firstFragment;
        this.secondPage = secondFragment;
    }

    @Override
    @NotNull
    public Fragment getItem(int position) {
        // Position 1 gives the wallet page, and 0 or any other position falls back to the info
        // page.
        if (position != 0) {
            if (position == 1) {
                return this.secondPage;
            }
        }
        return this.firstPage;
    }

    @Override
    public int getCount() {
        // Fixed at two to match the two fragments getItem can return.
        return 2;
    }
}
