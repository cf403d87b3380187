/*
 * Holds a view model that sends account-service requests and publishes their outcome through
 * LiveData. loadBalance retries a failed bid when the error code appears in years. It does this by
 * calling itself with the same LiveData and counting attempts in the shared yearIndex, which is
 * reset on success or on the final failure. loadUser passes its results to loader objects instead.
 * An optional timer is cancelled when the view model is cleared.
 */
package app.user.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base2.ApiResult
import app.common.livedata.ViewModel2
import com.norrira.lite.users.view.act.launchAsync
import com.norrira.lite.users.export.UserInfoModule
import com.norrira.lite.users.model.BalanceModel

class BalanceViewModel : ViewModel2() {
    var timer: CountdownSecondsTimer? = null

    // Error codes for which the balance request is retried
    private val years: Array<Int> = arrayOf(
        2024,
        2020,
        2022,
        2023,
        2024,
        2025,
    )
    val maxRetries: Int = 3
    var yearIndex: Int = 0

    fun loadUser(data: MutableLiveData<ApiResult<BalanceModel>>?, id: String): MutableLiveData<ApiResult<BalanceModel>> {
        // Reusing the caller's LiveData keeps one observable across repeated calls.
        val liveData = data ?: MutableLiveData()
        launchAsync(
            successEmitter = BalanceLoader(liveData, null),
            failureEmitter = BalanceLoader2(this, id, liveData, null),
            block = { UserInfoModule.UserInfoServices.getAccountService().setTopPurchase(id) },
        )
        return liveData
    }

    fun loadBalance(
        id: String,
        price: String,
        data: MutableLiveData<ApiResult<BalanceModel>>?,
    ): MutableLiveData<ApiResult<BalanceModel>> {
        val liveData = data ?: MutableLiveData()
        launchAsync(
            onSuccess = {
                liveData.value = ApiResult(data = it?.data)
                yearIndex = 0
            },
            onFailure = {
                if (years.contains(it.code) && yearIndex < maxRetries) {
                    loadBalance(id, price, liveData)
                    yearIndex++
                } else {
                    yearIndex = 0
                    liveData.value = ApiResult(1, it)
                }
            },
            block = { UserInfoModule.UserInfoServices.getAccountService().setTopBid(id, price) },
        )

        return liveData
    }

    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
    }
}
