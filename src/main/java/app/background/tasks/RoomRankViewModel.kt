/*
 * Starts room-ranking requests and hands back LiveData for their results. Each loader creates a
 * new LiveData and passes launchAsync a success handler and an error handler, both bound to it.
 * The loader returns that LiveData at once, and the request result arrives later.
 */
package app.background.tasks

import account.viewmodel.CoroutineViewModel
import androidx.lifecycle.MutableLiveData
import app.base2.ApiResult
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.main.MainModule
import com.norrira.lite.main.model.CountryTagModel
import com.norrira.lite.main.model.TopRankModel
import kotlin.coroutines.Continuation

/**
 * Room ranking ViewModel using CoroutineViewModel
 */
class RoomRankViewModel : CoroutineViewModel() {

    val rankLazy = lazy { MutableLiveData<Any>() }
    val rankLiveData = MutableLiveData<TopRankModel.RankModel>()

    fun loadRoomPage(
        pageindex: String,
        labelId: String,
        countryId: String
    ): MutableLiveData<ApiResult<YlApiBean<MutableList<RoomInfoModel>?>>> =
        MutableLiveData<ApiResult<YlApiBean<MutableList<RoomInfoModel>?>>>().let { result ->
            launchAsync(
                RoomLiveCoroutine(result, null),
                RoomLiveErrorCoroutine(result, null),
                (suspend {
                    // The three strings pass through in the order received, followed by a fixed
                    // 15.
                    MainModule.serviceLazy.getBarHomePage(
                        pageindex, labelId, countryId, 15
                    )
                }) as Function1<Continuation<Any?>, Any?>
            )
            // This is returned before the request completes, so each call yields a separate
            // LiveData for the handlers to fill.
            result
        }

    fun loadCountryTags(): MutableLiveData<ApiResult<CountryTagModel?>> =
        MutableLiveData<ApiResult<CountryTagModel?>>().let { rechargeLable ->
            launchAsync(
                CountryTagLiveCoroutine(rechargeLable, null),
                CountryTagLiveErrorCoroutine(rechargeLable, null),
                (suspend {
                    // The argument is a fixed string, so every call sends the same request.
                    MainModule.serviceLazy.getHotCountries("2")
                }) as Function1<Continuation<Any?>, Any?>
            )
            rechargeLable
        }
}
