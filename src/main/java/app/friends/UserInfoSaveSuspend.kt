package app.friends

import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.LiteDB
import app.account.AppServices
import o0ooO.CoroutineLauncher
import o0ooO.CoroutineScopes
import converter.UserInfoConverter

suspend fun userInfoSaveSuspend(model: UserInfoModel) {
    // The friend upsert runs in its own coroutine with the token and time taken now. The insert
    // below always runs and does not wait for it.
    if (model.isFriend_2) {
        val currentTimeMillis = System.currentTimeMillis()
        CoroutineLauncher.launch(
            CoroutineScopes.scope(),
            null,
            FriendUpsertCoroutine(model, AppServices.accountService.getToken(), currentTimeMillis, null),
            3
        )
    }
    LiteDB.db.billingOrderDao().insertUserInfo(UserInfoConverter.toUserInfo(model))
}
