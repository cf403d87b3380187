/*
 * Caches gift configs by gift id and builds per-region gift lists from allGifts and regionalGifts.
 * requestGiftConfig starts at most one fetch while the cache is empty. observeRegionGifts creates
 * a LiveData per region on first use and fills it from the cache, or asks for the fetch when the
 * cache is empty.
 */
package app.gift

import android.util.SparseArray
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.error.ApiError
import app.base.error.launchWhenStarted
import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.app_base.manager.GiftListModel
import com.norrira.lite.app_base.model.GiftConfigModel

object GiftConfigCache {

    /**
     * 礼物配置变化通知
     */
    val giftConfigs = MutableLiveData(SparseArray<GiftConfigModel>())

    /**
     * One LiveData per region id, created by the first observeRegionGifts call for that region.
     */
    val regionGiftLiveData = SparseArray<MutableLiveData<ArrayList<GiftConfigModel>>>()

    val allGifts = arrayListOf<GiftConfigModel>()
    val regionalGifts = arrayListOf<GiftConfigModel>()

    var configRequested = false

    fun requestGiftConfig() {
        // The flag is set before launching, so calls made while the fetch runs do not start
        // another one.
        if (!configRequested && giftConfigs.value!!.size() == 0) {
            configRequested = true
            launchWhenStarted(GiftListLoader(null) as suspend (GiftListModel) -> Unit, LoadingResetJob(null) as suspend (ApiError) -> Unit) {
                AppBaseModule.feedbackService.getGiftList()
            }
        }
    }

    fun observeRegionGifts(owner: LifecycleOwner, region: Int, observer: Observer<in ArrayList<GiftConfigModel>>) {
        var liveData = regionGiftLiveData[region]
        if (liveData == null) {
            liveData = MutableLiveData()
            regionGiftLiveData.put(region, liveData)
        }
        liveData.observe(owner, observer)

        if (liveData.value.isNullOrEmpty()) {
            if (giftConfigs.value!!.size() > 0) {
                // Example: with 20 gifts in allGifts the region's gifts go in at index 8; with 5
                // they are appended at index 5.
                val allList = arrayListOf<GiftConfigModel>().apply {
                    addAll(allGifts)
                    val filtered = arrayListOf<GiftConfigModel>()
                    regionalGifts.forEach { gift ->
                        if (gift.region == region) {
                            filtered.add(gift)
                        }
                    }
                    // 区域礼物插入到第8个位置
                    addAll(minOf(8, size), filtered)
                }
                // postValue hands the list to the main thread later, so the observer receives it
                // after this call returns.
                liveData.postValue(allList)
            } else {
                requestGiftConfig()
            }
        }
    }

    fun getGiftConfig(id: Int): GiftConfigModel? = giftConfigs.value!![id]
}
