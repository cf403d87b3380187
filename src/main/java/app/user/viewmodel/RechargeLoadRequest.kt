/*
 * Loads the recharge config from the API service and publishes it through the caller's LiveData,
 * returning nothing.
 */
package app.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.norrira.lite.users.export.UserInfoModule
import com.norrira.lite.users.model.RechargeModel

/**
 * Request action for loading recharge data
 */
internal class RechargeLoadRequest(private val rechargeLiveData: MutableLiveData<RechargeModel>) {
    suspend operator fun invoke() {
        val response = UserInfoModule.UserInfoServices.getApiService().getRechargeConfig("2")
        // postValue works off the main thread; observers get the value later, and only the latest
        // of rapid posts.
        rechargeLiveData.postValue(response)
    }
}
