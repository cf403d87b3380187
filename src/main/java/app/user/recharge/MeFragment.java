package app.user.recharge;

import app.client.main.StringResolver;
import app.client.main.common.base.BaseFragment;
import app.client.main.common.prefs.unread.UnreadPrefs;
import app.client.main.common.shop.ShopRedPoint;
import app.client.main.common.stats.UmsAgent;
import app.client.main.common.user.TaskDialogState;
import app.client.main.image.loader.DefaultImageLoader;
import app.client.main.image.loader.ImageLoader;
import app.client.main.image.loader.ImageLoaderProvider;
import app.client.main.image.loader.ImageRequest;
import com.norrira.lite.R;
import app.support.helpers.TextFormatter.LiveDataFactory;
import helper.view.ViewHelper;
import kotlin.Pair;
import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norrira.lite.android_lib.base.BaseApp;
import com.norrira.lite.app_base.model.UserInfoModel;
import com.norrira.lite.app_base.view.view.RoundImageView;
import com.norrira.lite.users.view.act.FollowActivity;
import com.norrira.lite.users.view.act.UserInfoActivity;
import com.norrira.lite.users.view.act.VisitorsActivity;
import com.norrira.lite.users.view.view.FansNumberView;
import com.norrira.lite.users.view.view.UserInfoItemList;
import com.norrira.lite.users.view.view.UserInfoItemView;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(name = "MeFragment", path = "/users/me_frag")
public final class MeFragment extends BaseFragment {

    public HashMap viewCache;

    public static final UserInfoModel getUserInfo(MeFragment fragment) {
        return (UserInfoModel) TaskDialogState.store.userInfoLiveData().getValue();
    }

    @Override
    public void observeData() {
        TaskDialogState.store.userInfoLiveData().observe(this, new Observer() {


            @Override
            public void onChanged(Object o) {
                final UserInfoModel userInfoModel = MeFragment.getUserInfo(MeFragment.this);
                if (userInfoModel == null) {
                    return;
                }
                String headUrl = userInfoModel.getHeadUrl();
                RoundImageView avatarView = (RoundImageView) MeFragment.this.findCachedView(R.id.ivAvatar);
                ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
                LiveDataFactory.checkImageArgs("", avatarView, "", scaleType);
                ImageLoader imageLoader = ImageLoaderProvider.loader;
                BaseApp app = BaseApp.instance;
                if (app == null) {
                    throw new NullPointerException();
                }
                ImageRequest request = ((DefaultImageLoader) imageLoader).newRequest(app);
                request.style = 4;
                request.scaleType = scaleType;
                request.url = headUrl;
                request.mode = 1;
                request.into(avatarView);
                MeFragment.this.findCachedView(R.id.vClick).setOnClickListener(MeFragment.this);

                TextView textView1 = (AppCompatTextView) MeFragment.this.findCachedView(R.id.tvName);
                textView1.setText(userInfoModel.getNickname());

                TextView textView2 = (TextView) MeFragment.this.findCachedView(R.id.tvAge);
                textView2.setText(String.valueOf(userInfoModel.getAge()));

                TextView textView = (TextView) MeFragment.this.findCachedView(R.id.tvLv);
                textView.setText(StringResolver.resolve("") + userInfoModel.getUserLevel());

                AppCompatTextView appCompatTextView = (AppCompatTextView) MeFragment.this.findCachedView(R.id.tvId);
                appCompatTextView.setText(StringResolver.resolve("") + userInfoModel.getPrettyId());
                if (userInfoModel.isPrettyId()) {
                    Drawable starDrawable = ViewHelper.getDrawable(R.drawable.main_icon_pretty_id);
                    appCompatTextView = (AppCompatTextView) MeFragment.this.findCachedView(R.id.tvId);
                    ViewHelper.setIcon(appCompatTextView, starDrawable);
                }

                MeFragment.this.updateAristocracy(userInfoModel);

                Drawable genderDrawable = null;
                int genderRes = 0;
                String sex = userInfoModel.getSex();
                switch (sex.hashCode()) {
                    case 48:
                        if (sex.equals(StringResolver.resolve(""))) {
                            genderRes = R.drawable.users_gender_female;
                            break;
                        }
                        break;
                    case 49:
                        if (sex.equals(StringResolver.resolve(""))) {
                            genderRes = R.drawable.users_gender_male;
                            break;
                        }
                        break;
                    default:
                        break;
                }
                if (genderRes != 0) {
                    genderDrawable = ViewHelper.getDrawable(genderRes);
                }
                textView2 = (TextView) MeFragment.this.findCachedView(R.id.tvAge);
                ViewHelper.setIcon(textView2, genderDrawable);

                FansNumberView fansNumberView = (FansNumberView) MeFragment.this.findCachedView(R.id.layoutVisitor);
                String visitorTitle = MeFragment.this.getString(R.string.Visitor);
                fansNumberView.setTitle(visitorTitle);
                fansNumberView.setNumber(userInfoModel.getVisitorNum());

                fansNumberView = (FansNumberView) MeFragment.this.findCachedView(R.id.layoutFollowing);
                String followingTitle = MeFragment.this.getString(R.string.room_type_follow);
                fansNumberView.setTitle(followingTitle);
                fansNumberView.setNumber(userInfoModel.getFollowedNum());

                fansNumberView = (FansNumberView) MeFragment.this.findCachedView(R.id.layoutFans);
                String fansTitle = MeFragment.this.getString(R.string.follower);
                fansNumberView.setTitle(fansTitle);
                fansNumberView.setNumber(userInfoModel.getFansNum());

                MeFragment.this.updateVisitorBadge(userInfoModel);
                MeFragment.this.updateFansBadge(userInfoModel);

                ((FansNumberView) MeFragment.this.findCachedView(R.id.layoutVisitor)).setOnClickListener(MeFragment.this);
                ((FansNumberView) MeFragment.this.findCachedView(R.id.layoutFollowing)).setOnClickListener(MeFragment.this);
                ((FansNumberView) MeFragment.this.findCachedView(R.id.layoutFans)).setOnClickListener(MeFragment.this);

                UserInfoItemList userInfoItemList = (UserInfoItemList) MeFragment.this.findCachedView(R.id.itemList);
                userInfoItemList.bind(userInfoModel);
            }
        });
        TaskDialogState.store.avatarLiveData().observe(this, new Observer() {


            @Override
            public void onChanged(Object o) {
                String url = (String) o;
                RoundImageView avatarView = (RoundImageView) MeFragment.this.findCachedView(R.id.ivAvatar);
                ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
                LiveDataFactory.checkImageArgs("", avatarView, "", scaleType);
                ImageLoader imageLoader = ImageLoaderProvider.loader;
                BaseApp app = BaseApp.instance;
                if (app == null) {
                    throw new NullPointerException();
                }
                ImageRequest request = ((DefaultImageLoader) imageLoader).newRequest(app);
                request.style = 4;
                request.scaleType = scaleType;
                request.url = url;
                request.mode = 1;
                request.into(avatarView);
            }
        });
        TaskDialogState.store.vipLiveData().observe(this, new Observer() {

            @Override
            public void onChanged(Object o) {
                Pair vipPair = (Pair) o;
                final UserInfoModel userInfoModel = MeFragment.getUserInfo(MeFragment.this);
                if (userInfoModel == null) {
                    return;
                }
                userInfoModel.setVip(((Number) vipPair.getFirst()).intValue());
                userInfoModel.setVipLevel(((Number) vipPair.getSecond()).intValue());
                MeFragment.this.updateAristocracy(userInfoModel);
            }
        });
        LiveEventBus.get(StringResolver.resolve("")).observe(this, new Observer<Object>() {
            @Override
            public final void onChanged(Object it) {
                final UserInfoModel userInfoModel = MeFragment.getUserInfo(MeFragment.this);
                if (userInfoModel != null) {
                    if (Intrinsics.areEqual(it, 10)) {
                        FansNumberView fansNumberView = (FansNumberView) MeFragment.this.findCachedView(R.id.layoutFans);
                        fansNumberView.setNumber(fansNumberView.getNumber() + 1);
                        MeFragment.this.updateFansBadge(userInfoModel);
                    } else if (Intrinsics.areEqual(it, 20)) {
                        MeFragment.this.updateFansBadge(userInfoModel);
                    } else if (Intrinsics.areEqual(it, 11)) {
                        FansNumberView fansNumberView = (FansNumberView) MeFragment.this.findCachedView(R.id.layoutVisitor);
                        fansNumberView.setNumber(fansNumberView.getNumber() + 1);
                        MeFragment.this.updateVisitorBadge(userInfoModel);
                    } else if (Intrinsics.areEqual(it, 21)) {
                        MeFragment.this.updateVisitorBadge(userInfoModel);
                    }
                }
            }
        });
        ShopRedPoint.visible.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                UserInfoItemList userInfoItemList = (UserInfoItemList) MeFragment.this.findCachedView(R.id.itemList);
                if (LiveDataFactory.isTrue("", o)) {
                    ((UserInfoItemView) userInfoItemList.findItemView(R.id.itemStore)).setRedPointVisibility(0);
                } else {
                    ((UserInfoItemView) userInfoItemList.findItemView(R.id.itemStore)).setRedPointVisibility(8);
                }
            }
        });
    }

    @Override
    public void onUserVisibilityChanged(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            UserInfoItemList userInfoItemList = (UserInfoItemList) this.findCachedView(R.id.itemList);
            userInfoItemList.refresh();
            TaskDialogState.store.refresh();
        }
    }

    @Override
    public void onViewClick(@NotNull View v) {
        if (Intrinsics.areEqual(v, this.findCachedView(R.id.vClick))) {
            this.openUserInfo();
        } else if (Intrinsics.areEqual(v, (FansNumberView) this.findCachedView(R.id.layoutVisitor))) {
            Context ctx = this.getContext();
            if (ctx != null) {
                UnreadPrefs.INSTANCE.newVisitorCount(TaskDialogState.store.userId()).set(0);
                LiveDataFactory.startActivity("", ctx, ctx, VisitorsActivity.class);
            }
        } else if (Intrinsics.areEqual(v, (FansNumberView) this.findCachedView(R.id.layoutFollowing))) {
            Context ctx = this.getContext();
            if (ctx != null) {
                FollowActivity.Companion.start(ctx, 1);
            }
        } else if (Intrinsics.areEqual(v, (FansNumberView) this.findCachedView(R.id.layoutFans))) {
            Context ctx = this.getContext();
            if (ctx != null) {
                UnreadPrefs.INSTANCE.newFansCount(TaskDialogState.store.userId()).set(0);
                FollowActivity.Companion.start(ctx, 0);
            }
        }
    }

    public final void updateAristocracy(UserInfoModel userInfoModel) {
        if (userInfoModel.getVip() > 0 && userInfoModel.getVipLevel() > 0) {
            ImageView ivAristocracy = (ImageView) this.findCachedView(R.id.ivAristocracy);
            ViewHelper.visible(ivAristocracy);
            ivAristocracy.setImageResource(userInfoModel.getAristocracyImageByVip());
        } else {
            ImageView ivAristocracy = (ImageView) this.findCachedView(R.id.ivAristocracy);
            LiveDataFactory.hideView("", ivAristocracy, ivAristocracy);
        }
    }

    public final void updateFansBadge(UserInfoModel userInfoModel) {
        FansNumberView fansView = (FansNumberView) this.findCachedView(R.id.layoutFans);
        Number count = (Number) UnreadPrefs.INSTANCE.newFansCount(userInfoModel.getId()).get();
        fansView.setNewNum(count.intValue());
    }

    public final void updateVisitorBadge(UserInfoModel userInfoModel) {
        FansNumberView visitorView = (FansNumberView) this.findCachedView(R.id.layoutVisitor);
        Number count = (Number) UnreadPrefs.INSTANCE.newVisitorCount(userInfoModel.getId()).get();
        visitorView.setNewNum(count.intValue());
    }

    public final void openUserInfo() {
        Context ctx = this.getContext();
        if (ctx != null) {
            UserInfoModel userInfoModel = (UserInfoModel) TaskDialogState.store.userInfoLiveData().getValue();
            if (userInfoModel == null) {
                return;
            }
            UmsAgent.INSTANCE.onEvent(StringResolver.resolve(""));
            UserInfoActivity.Companion.start(ctx, userInfoModel.getId());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity fragmentActivity = this.getActivity();
        if (fragmentActivity == null) {
            throw new TypeCastException(StringResolver.resolve(""));
        } else {
            AppCompatActivity activity = (AppCompatActivity) fragmentActivity;
            activity.setSupportActionBar((Toolbar) this.findCachedView(R.id.toolbar));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
        if ((Boolean) UnreadPrefs.INSTANCE.shopRedPoint(TaskDialogState.store.userId()).get()) {
            ShopRedPoint.visible.postValue(Boolean.TRUE);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.users_menu_frag_me, menu);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.users_frag_me, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        if (item.getItemId() == R.id.menuEdit) {
            this.openUserInfo();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfoItemList userInfoItemList = (UserInfoItemList) this.findCachedView(R.id.itemList);
        userInfoItemList.refresh();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Looks up a view by id and keeps it until the view cache is cleared.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
