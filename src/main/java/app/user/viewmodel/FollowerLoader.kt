/*
 * Turns two account-service calls into one-shot LiveData results, each launched in viewModelScope,
 * so clearing the view model cancels any request still running.
 */
package app.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.error.launchWhenStarted
import app.base2.ApiResult
import app.common.livedata.ViewModel2
import com.norrira.lite.app_base.api.EmptyBean
import com.norrira.lite.users.export.UserInfoModule
import com.norrira.lite.users.model.FollowerModel

/**
 * Written from its callers (FollowActivity, BlackListActivity): loads one page of the friend list
 * of the given group (2 following, 3 fans, 4 blocked) into a new LiveData.
 */
class FollowerLoader : ViewModel2() {

    fun loadFollowers(
        page: Int,
        pageSize: Int,
        dateSort: String,
        groupId: String
    ): MutableLiveData<ApiResult<FollowerModel>> {
        // Each call creates a new LiveData, so an observer of an earlier page never sees later
        // pages.
        val liveData = MutableLiveData<ApiResult<FollowerModel>>()
        launchWhenStarted<FollowerModel?>(
            onSuccess = { liveData.value = ApiResult(data = it) },
            onError = { liveData.value = ApiResult(1, it) },
            scope = viewModelScope
        ) {
            // The arguments go to the account service unchanged; a failure arrives as an ApiResult
            // with code 1 and the error.
            UserInfoModule.UserInfoServices.getAccountService().getFriendList(page, pageSize, dateSort, groupId)
        }
        return liveData
    }

    /**
     * Marks the visitor record read on the server (the visitor-avatar click log); the result
     * carries the reply code.
     */
    fun visitorsRead(vid: String): MutableLiveData<ApiResult<Int>> {
        val liveData = MutableLiveData<ApiResult<Int>>()
        // On success only the reply's code is kept, and it is null when the reply is null.
        launchWhenStarted<EmptyBean?>(
            onSuccess = { liveData.value = ApiResult(data = it?.code) },
            onError = { liveData.value = ApiResult(1, it) },
            scope = viewModelScope
        ) {
            UserInfoModule.UserInfoServices.getAccountService().logVisitorClick(vid)
        }
        return liveData
    }
}
