/*
 * Starts a privileges request and returns the LiveData that its two callbacks fill.
 */
package app.user.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.error.ApiError
import app.base2.ApiResult
import com.norrira.lite.users.export.UserInfoModule
import com.norrira.lite.users.model.AristocracyInfoListModel
import com.norrira.lite.users.view.act.launchAsync

/**
 * Written from AristocracyFragment: the privileges of one aristocracy shop id (getVipPrivilege);
 * the reply, or the failure as code 1, arrives once on the returned LiveData.
 */
fun AristocracyDescPreloader.doRequest(shopId: String): MutableLiveData<ApiResult<AristocracyInfoListModel>> {
    val data = MutableLiveData<ApiResult<AristocracyInfoListModel>>()
    // Both callbacks set value directly, which LiveData allows only on the main thread.
    launchAsync(
        { result: AristocracyInfoListModel? -> data.value = ApiResult(data = result) },
        { error: ApiError -> data.value = ApiResult(1, error) },
        { UserInfoModule.UserInfoServices.getAccountService().getVipPrivilege(shopId)?.data }
    )
    return data
}
