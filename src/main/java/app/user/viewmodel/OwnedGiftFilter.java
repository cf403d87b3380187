/*
 * Filters a SelfGiftListModel's gifts down to those whose getPropNum count converts to more than
 * zero, and posts the result to a LiveData. invoke builds a fresh instance via create holding the
 * model, and invokeSuspend does the filtering on it.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import com.norrira.lite.users.model.SelfGiftListModel;
import com.norrira.lite.users.model.SimpleGift;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui3.SpanTextUtils;

public final class OwnedGiftFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object giftListModel;
    public final MutableLiveData<ApiResult<List<SimpleGift>>> $giftsLiveData;

    public OwnedGiftFilter(MutableLiveData<ApiResult<List<SimpleGift>>> liveData, Continuation<? super OwnedGiftFilter> continuation) {
        super(2, (Continuation) continuation);
        $giftsLiveData = liveData;
    }

    /**
     * Create {@code Continuation<Unit>} with the specified arguments.
     */
    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        final OwnedGiftFilter creation = new OwnedGiftFilter($giftsLiveData, (Continuation) continuation);
        creation.giftListModel = obj;
        return (Continuation<Unit>) (Continuation) creation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OwnedGiftFilter) (Object) create((SelfGiftListModel) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        List<SimpleGift> data = ((SelfGiftListModel) this.giftListModel).getData();
        Object gifts;
        // A null list becomes Kotlin's shared EmptyList, so observers get a non-null list in both
        // branches.
        if (data != null) {
            // Keep only the gifts the user still owns
            ArrayList<SimpleGift> ownedGifts = new ArrayList<>();
            // gifts refers to the same list that the loop fills, so it holds the finished list
            // once the loop ends.
            gifts = ownedGifts;
            for (SimpleGift gift : data) {
                // Only a count that converts to more than zero keeps the gift: a count of 3 keeps
                // it, 0 drops it. Kept gifts stay in the order of the source list.
                if (SpanTextUtils.INSTANCE.toIntOrDefault(gift.getPropNum()) > 0) {
                    ownedGifts.add(gift);
                }
            }
        } else {
            gifts = EmptyList.INSTANCE;
        }
        // The filtered list is a new ArrayList, so the model's own list is left unchanged.
        ApiResult<List<SimpleGift>> apiResult = new ApiResult(0, null, gifts, 3);
        $giftsLiveData.setValue(apiResult);
        return Unit.INSTANCE;
    }
}
