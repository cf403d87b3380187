/*
 * Wraps one voice-upload report call as a Function1 that takes a continuation, the shape of a
 * compiled suspend () -> T, so Java code can pass it as a request block. invoke starts the call on
 * the given continuation and returns either its result or the suspension marker.
 */
package app.base.util

import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.app_base.model.ChatVoiceUrlModel
import com.norrira.lite.app_base.model.YlApiBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The request block that reports an uploaded chat voice file to the server (GET
 * WebServersME/VoiceME/VoiQiniu), typed as a compiled suspend function so it joins the Java
 * success/failure jobs in launchWhenStarted (AudioMessageObserver). The key carries the request
 * fields: its version (2, the chat-voice upload type), its id and its createdAt (the time length);
 * path is the stored path of the uploaded file.
 */
class ApiRequestLambda(
    private val key: CacheKey,
    private val path: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : Function1<Continuation<YlApiBean<ChatVoiceUrlModel>>, Any?> {
    override fun invoke(completion: Continuation<YlApiBean<ChatVoiceUrlModel>>): Any? =
        suspend {
            // A null path is sent as an empty string, and createdAt is sent as its decimal text.
            AppBaseModule.accountService.uploadVoiceToQiniu(key.version, key.id, path.orEmpty(), key.createdAt.toString())
        }.startCoroutineUninterceptedOrReturn(completion)
}
