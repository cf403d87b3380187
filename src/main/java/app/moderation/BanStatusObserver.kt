/*
 * Acts as a one-shot observer of a ban status LiveData. On a successful result with status 1 it
 * posts the ban reason as a String on channel "18". It then detaches itself from the source
 * whatever the result.
 */
package app.moderation

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.protobuf.main.MessageIM
import app.base2.ApiResult

internal class BanStatusObserver(
    private val sourceLiveData: LiveData<ApiResult<MessageIM.BanStatusOut>>
) : Observer<ApiResult<MessageIM.BanStatusOut>> {

    override fun onChanged(apiResult: ApiResult<MessageIM.BanStatusOut>) {
        if (apiResult.isSuccess()) {
            val data = apiResult.data
            if (data != null && data.status == 1) {
                LiveEventBus.get("18", String::class.java).post(data.reason)
            }
        }
        // Removing itself after the first value keeps the observeForever registration made in
        // ErrorCodeHandler from outliving one response.
        sourceLiveData.removeObserver(this)
    }
}
