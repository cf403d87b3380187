package app.gift;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.manager.GiftListModel;
import com.norrira.lite.app_base.model.GiftConfigModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that processes loaded gift list data.
 *
 *  - Reads the loaded gift list model (GiftListModel).
 *  - Rebuilds the gift caches inside GiftConfigCache.
 *  - Publishes the id lookup table and the merged per-region lists into LiveData objects.
 *  - Clears the request flag.
 */
public final class GiftListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The GiftListModel instance passed to the coroutine.
     */
    public Object receiver;

    public GiftListLoader(Continuation<? super GiftListLoader> completion) {
        // Arity 2: the model and the completion
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object model, Object continuation) {
        // The model reaches receiver through create, then the body runs directly; having no
        // suspension points, it always returns Unit.
        return ((GiftListLoader) (Object) create((GiftListModel) model, (Continuation<? super Unit>) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object ignored) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(ignored);

        // Extract the GiftListModel
        GiftListModel it = (GiftListModel) this.receiver;

        // Rebuild global gift list
        GiftConfigCache.INSTANCE.getAllGifts().clear();
        // A null list leaves the cache empty rather than keeping the previous gifts.
        List<GiftConfigModel> data = it.getData();
        if (data != null) {
            GiftConfigCache.INSTANCE.getAllGifts().addAll(data);
        }

        // Rebuild regional gift list
        GiftConfigCache.INSTANCE.getRegionalGifts().clear();
        List<GiftConfigModel> data2 = it.getData2();
        if (data2 != null) {
            GiftConfigCache.INSTANCE.getRegionalGifts().addAll(data2);
        }

        // Construct lookup table
        SparseArray<GiftConfigModel> mapForLookup = new SparseArray<>();
        for (GiftConfigModel gift : GiftConfigCache.INSTANCE.getAllGifts()) {
            mapForLookup.put(gift.getId(), gift);
        }
        // Regional entries are put second, so when an id is in both lists the regional config wins
        // in the lookup table.
        for (GiftConfigModel gift : GiftConfigCache.INSTANCE.getRegionalGifts()) {
            mapForLookup.put(gift.getId(), gift);
        }
        // postValue allows this to run off the main thread; observers get the value later, and
        // only the latest of several quick posts.
        GiftConfigCache.INSTANCE.getGiftConfigs().postValue(mapForLookup);

        // Apply region-specific lists
        int count = GiftConfigCache.INSTANCE.getRegionGiftLiveData().size();
        // Only regions that already have a LiveData get a list; no new region keys are ever added
        // here.
        for (int i = 0; i < count; i++) {
            SparseArray<MutableLiveData<ArrayList<GiftConfigModel>>> sparseArray = GiftConfigCache.INSTANCE.getRegionGiftLiveData();
            int key = sparseArray.keyAt(i);
            MutableLiveData<ArrayList<GiftConfigModel>> mutableLiveData = sparseArray.valueAt(i);

            ArrayList<GiftConfigModel> arrayList = new ArrayList<>();
            for (GiftConfigModel gift2 : GiftConfigCache.INSTANCE.getRegionalGifts()) {
                if (gift2.getRegion() == key) {
                    arrayList.add(gift2);
                }
            }

            // For example, 10 global gifts and regional r0, r1 give g0..g7, r0, r1, g8, g9; with
            // only 5 global gifts the regional ones go at the end.
            ArrayList<GiftConfigModel> arrayList2 = new ArrayList<>();
            arrayList2.addAll(GiftConfigCache.INSTANCE.getAllGifts());
            // Regional gifts go after the first eight gifts
            arrayList2.addAll(Math.min(8, arrayList2.size()), arrayList);

            mutableLiveData.postValue(arrayList2);
        }

        // Reset loading flag
        GiftConfigCache.INSTANCE.setConfigRequested(false);
        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // Each call gets its own instance and receiver, so separate invocations never share a
        // model.
        GiftListLoader giftListLoader = new GiftListLoader((Continuation<? super GiftListLoader>) completion);
        giftListLoader.receiver = value;
        return (Continuation<Unit>) (Continuation) giftListLoader;
    }
}
