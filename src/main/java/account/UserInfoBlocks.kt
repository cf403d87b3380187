/*
 * Three suspend function objects that plug into one request launch. The first returns what
 * accountSessionCoroutine returns. The second hands a successful UsersModel, with the view model
 * and the live data, to firstUserCoroutine. The third clears the live data on any ApiError.
 */
package account

import androidx.lifecycle.MutableLiveData
import app.account.R.UserInfoViewModel
import app.account.R.accountSessionCoroutine
import app.account.R.firstUserCoroutine
import app.base.error.ApiError
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.model.UsersModel

/** The request of AccountServiceImpl_.getProfileLiveData: GET WebServers/User/UserInformation. */
class UserInfoErrorBlock : suspend () -> UsersModel {
    override suspend fun invoke(): UsersModel = accountSessionCoroutine()
}

/** On success the first user is kept in the view model and published (firstUserCoroutine). */
class LoadUserInfoBlock(
    private val data: MutableLiveData<UserInfoModel>,
    private val accountData: UserInfoViewModel,
) : suspend (UsersModel) -> Unit {
    /**
     * The cast only widens the type argument to nullable, so firstUserCoroutine may put null into
     * the same MutableLiveData.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(response: UsersModel) =
        firstUserCoroutine(response, accountData, data as MutableLiveData<UserInfoModel?>)
}

/** On a failed request the held user info is cleared, whatever the error (as ClearUserInfoSuspend). */
class PostUserInfoBlock(
    private val data: MutableLiveData<UserInfoModel>,
) : suspend (ApiError) -> Unit {
    override suspend fun invoke(error: ApiError) {
        // Assigning value rather than posting it means this must be resumed on the main thread.
        data.value = null
    }
}
