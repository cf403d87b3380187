/*
 * Runs a suspending request, checks any IResponse result, and sends the outcome to the success,
 * cancel or error callback. Success and error callbacks wait on runWhenStarted with the weakly
 * held lifecycle owner and then run on the Main dispatcher, while the cancel callback runs
 * directly in the caller's context.
 */
package app.base.error

import androidx.lifecycle.LifecycleOwner
import com.norrira.lite.android_lib.network.IResponse
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log.Logger
import retrofit2.HttpException

class RequestRunner(
    private val block: suspend () -> Any?,
    private val onSuccess: (suspend (resp: Any?) -> Unit)?,
    private val onCancel: (suspend () -> Unit)?,
    private val onError: (suspend (ApiError) -> Unit)?,
    private val lifecycleRef: WeakReference<LifecycleOwner>
) {
    suspend fun run() {
        try {
            val result = block()
            val resp = when (result) {
                //校验固定格式响应，失败时抛出异常，成功时仍回传原响应
                is IResponse<*> -> {
                    // The returned value is discarded; the call only throws when the fixed-format
                    // response failed, so resp is still the wrapper.
                    result.getOrThrow()
                    result
                }
                else -> result
            }

            onSuccess?.let {
                runWhenStarted(lifecycleRef) {
                    withContext(Dispatchers.Main) {
                        it(resp)
                    }
                }
            }
        } catch (e: Throwable) {
            //捕获成功态外异常
            Logger.tag("OkHttp").error(
                "exception occurred, error is : %s messages is : %s",
                e::class.java.name,
                e.message
            )
            // Coroutine cancellation lands here too, because on the JVM the kotlinx
            // CancellationException is this type; returning skips onError.
            if (e is CancellationException) {
                Logger.tag("OkHttp").info("job cancelled")
                onCancel?.invoke()
                return
            }
            // An ApiError is passed through unchanged, and an HttpException keeps its status code.
            val error =   when (e) {
                is HttpException -> {
                    ApiError(e.code(), e.message())
                }
                is ApiError -> {
                    e
                }
                else -> {
                    // For example, a thrown exception with a null message becomes ApiError(-1,
                    // "").
                    ApiError(-1, e.message ?: "")
                }
            }
            onError?.let {
                runWhenStarted (lifecycleRef) {
                    withContext(Dispatchers.Main) {
                        it(error)
                    }
                }
            }
        }
    }
}
