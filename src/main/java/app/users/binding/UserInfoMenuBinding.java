package app.users.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.norrira.lite.users.view.view.UserInfoItemView;

import app.base4.BoundView;

/**
 * The type User info menu binding.
 */
public final class UserInfoMenuBinding implements BoundView {
    /**
     * The class has no factory of its own. Callers pass in a root and eight item views they have
     * already found.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final UserInfoItemView item1;

    @NonNull
    public final UserInfoItemView item2;

    @NonNull
    public final UserInfoItemView item3;

    @NonNull
    public final UserInfoItemView item4;

    @NonNull
    public final UserInfoItemView item5;

    @NonNull
    public final UserInfoItemView item6;

    @NonNull
    public final UserInfoItemView item7;

    @NonNull
    public final UserInfoItemView item8;

    /**
     * item1 to item8 share one type and are matched only by position, so a swapped argument
     * compiles and binds the wrong row.
     */
    public UserInfoMenuBinding(
            @NonNull View rootView,
            @NonNull UserInfoItemView item1,
            @NonNull UserInfoItemView item2,
            @NonNull UserInfoItemView item3,
            @NonNull UserInfoItemView item4,
            @NonNull UserInfoItemView item5,
            @NonNull UserInfoItemView item6,
            @NonNull UserInfoItemView item7,
            @NonNull UserInfoItemView item8
    ) {
        this.rootView = rootView;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.item8 = item8;
    }
}
