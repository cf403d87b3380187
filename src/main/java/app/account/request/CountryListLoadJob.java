/*
 * Success handler that getCountries pairs with CountryListFailJob. It takes the YlApiBean response
 * and maps its hot and all lists of CountryInfoModel through CountryInfoMapper.toCountryInfo. It
 * then publishes them as a Pair, hot first and all second, in a successful ApiResult. Like the
 * other jobs here, invoke copies the job with the response as payload and runs the copy, so the
 * template keeps no state between requests.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.CountryInfoJsonModel;
import com.norrira.lite.app_base.model.CountryInfoModel;
import com.norrira.lite.app_base.model.YlApiBean;
import com.norrira.lite.app_base.storage.db.entities.CountryInfo;

import java.util.ArrayList;
import java.util.List;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CountryListLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the YlApiBean response, set only on the copy made by create.
     */
    public Object payload;
    public final MutableLiveData<ApiResult<Pair<List<CountryInfo>, List<CountryInfo>>>> $liveData;
    /**
     * Handed to toCountryInfo for each item.
     */
    public final CountryInfoMapper $mapper;

    @Override
    public final Object invoke(Object ylApiBean, Object continuation) {
        return ((CountryListLoadJob) (Object) create((YlApiBean) ylApiBean, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CountryListLoadJob(MutableLiveData<ApiResult<Pair<List<CountryInfo>, List<CountryInfo>>>> liveData, CountryInfoMapper mapper, Continuation<? super CountryListLoadJob> completion) {
        super(2, (Continuation) completion);
        this.$liveData = liveData;
        this.$mapper = mapper;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        CountryListLoadJob job = new CountryListLoadJob(this.$liveData, this.$mapper, (Continuation) continuation);
        job.payload = obj;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        YlApiBean jsonModel = (YlApiBean) this.payload;
        // getData is read again below for the all list. A null data leaves both lists empty.
        CountryInfoJsonModel data = (CountryInfoJsonModel) jsonModel.getData();
        // Either list falls back to an empty list when the response lacks it.
        Object allCountries = EmptyList.INSTANCE;
        CountryInfoMapper mapper = this.$mapper;
        Iterable hot;
        Object hotCountries;
        if (data != null && (hot = data.getHot()) != null) {
            // collectionSizeOrDefault presizes the list to the size of a Collection, or to 10 for
            // any other Iterable.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hot, 10));
            hotCountries = list;
            for (CountryInfoModel model : (Iterable<CountryInfoModel>) hot) {
                list.add(CountryInfoMapper.toCountryInfo(mapper, model));
            }
        } else {
            // If both lists are missing, the same EmptyList instance ends up on both sides of the
            // pair.
            hotCountries = allCountries;
        }
        CountryInfoJsonModel data2 = (CountryInfoJsonModel) jsonModel.getData();
        if (data2 != null) {
            Iterable all = data2.getAll();
            if (all != null) {
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(all, 10));
                allCountries = list;
                for (CountryInfoModel model : (Iterable<CountryInfoModel>) all) {
                    list.add(CountryInfoMapper.toCountryInfo(mapper, model));
                }
            }
        }
        // Example: a hot list of 3 with all missing gives a Pair of 3 mapped entries and an empty
        // list.
        Pair pair = new Pair<>(hotCountries, allCountries);
        // Status 0, no error and the pair as data. The last argument is 2, as in
        // EmptyBeanPostShortJob, while the other success jobs pass 3.
        ApiResult<Pair<List<CountryInfo>, List<CountryInfo>>> result = new ApiResult<>(0, null, pair, 2);
        this.$liveData.setValue(result);
        return Unit.INSTANCE;
    }
}
