/*
 * Binds badge list rows by passing each view holder and its badge item to a function supplied at
 * construction, so the per-row binding logic lives outside the adapter.
 */
package app.user.badge;

import android.content.Context;

import app.client.main.StringResolver;
import app.client.main.base.gift.adapter.common.GiftAdapterBase;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrira.lite.users.model.BadgeItemModel;
import com.norrira.lite.users.view.act.BadgeActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BadgeAdapter extends GiftAdapterBase {
    public final BadgeActivity activity;
    public final Function2 bindAction;


    public BadgeAdapter(BadgeActivity activity, Function2 bindAction, Context act, int layoutRes) {
        super(act, layoutRes);
        this.activity = activity;
        this.bindAction = bindAction;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, Object data) {
        BadgeItemModel.BadgeItem item = (BadgeItemModel.BadgeItem) data;
        Intrinsics.checkParameterIsNotNull(helper, StringResolver.decode(""));
        Intrinsics.checkParameterIsNotNull(item, StringResolver.decode(""));
        bindAction.invoke(helper, item);
    }
}
