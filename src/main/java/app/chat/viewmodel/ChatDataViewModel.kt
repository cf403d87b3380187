/*
 * Wraps the remote calls behind the chat, task, search and upload screens. Each non-suspend method
 * makes a fresh MutableLiveData, starts its request through launchAsync with a success callback,
 * an error callback and the request block, and returns the live data at once, so the caller
 * observes it for that one reply. Successes become ApiResult(data = result) and failures
 * ApiResult(1, error), except upload, which posts a bare ImageInfo. The two suspend functions
 * return their result directly and do no error wrapping of their own.
 */
package app.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import account.viewmodel.CoroutineViewModel
import account.viewmodel.launchAsync
import app.base.error.ApiError
import app.base2.ApiResult
import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.app_base.model.QuickCreateRoomModel
import com.norrira.lite.app_base.model.TaskModel
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.app_base.model.RandomRoomModel
import com.norrira.lite.app_base.model.SignInCoinModel
import com.norrira.lite.app_base.model.UploadQNImageUrlModel
import app.coroutine3.ImageInfo
import app.upload.UploadClientHolder
import app.upload.UploadType
import java.io.File

class ChatDataViewModel : CoroutineViewModel() {

    /**
     * Every call starts its own request and returns its own live data, so two calls mean two
     * quick-room requests and two separate replies.
     */
    fun createQuickRoomData(roomId: String, userId: String): MutableLiveData<ApiResult<QuickCreateRoomModel>> {
        val data = MutableLiveData<ApiResult<QuickCreateRoomModel>>()
        launchAsync(
            { result: QuickCreateRoomModel ->
                data.value = ApiResult(data = result)
            },
            { error: ApiError ->
                data.value = ApiResult(1, error)
            },
            { TaskRemote().pay5(roomId, userId, "") }
        )
        return data
    }

    /**
     * The reply is typed Any, so observers such as the friend search fragment's dispatcher must
     * cast it themselves.
     */
    fun getUserInfo(otherId: String): MutableLiveData<ApiResult<Any>> {
        val data = MutableLiveData<ApiResult<Any>>()
        launchAsync(
            { result: Any ->
                data.value = ApiResult(data = result)
            },
            { error: ApiError ->
                data.value = ApiResult(1, error)
            },
            { AppBaseModule.feedbackService.getUserInRoom(otherId) }
        )
        return data
    }

    /**
     * The user id is passed as an Int, unlike the String ids taken by the other lookups here.
     */
    fun getTask(userId: Int): MutableLiveData<ApiResult<TaskModel>> {
        val data = MutableLiveData<ApiResult<TaskModel>>()
        launchAsync(
            { result: TaskModel ->
                data.value = ApiResult(data = result)
            },
            { error: ApiError ->
                data.value = ApiResult(1, error)
            },
            { AppBaseModule.feedbackService.getTaskList(userId) }
        )
        return data
    }

    /**
     * The arguments reach updateFee in the order userId, id, status, not in this method's own
     * order of userId, status, id.
     */
    fun getRelationById(userId: Int, status: String, id: String): MutableLiveData<ApiResult<Any>> {
        val data = MutableLiveData<ApiResult<Any>>()
        launchAsync(
            { result: Any ->
                data.value = ApiResult(data = result)
            },
            { error: ApiError ->
                data.value = ApiResult(1, error)
            },
            { TaskRemote().updateFee(userId, id, status) }
        )
        return data
    }

    /**
     * The page index is passed on as a string, and the bean's payload is left untyped for the
     * caller to read.
     */
    fun searchUsers(keyword: String, pageindex: String): MutableLiveData<ApiResult<YlApiBean<*>>> {
        val data = MutableLiveData<ApiResult<YlApiBean<*>>>()
        launchAsync(
            { result: YlApiBean<*> ->
                data.value = ApiResult(data = result)
            },
            { error: ApiError ->
                data.value = ApiResult(1, error)
            },
            { TaskRemote().pay4(keyword, pageindex) }
        )
        return data
    }


    /** Claims a finished task's reward (Task/TaskGetCoin); the reply comes back as a result. */
    suspend fun claimTaskReward(taskId: String): ApiResult<SignInCoinModel> =
        ApiResult(data = TaskRemote().taskList(taskId))

    /** A random room to enter for a task (Bar/TaskBar). */
    suspend fun fetchRandomRoom(): ApiResult<YlApiBean<RandomRoomModel>> =
        ApiResult(data = TaskRemote().taskBoard())

    /**
     * Uploads the file at path through the upload client as the UploadType whose code is type; a
     * failed upload posts an ImageInfo with an empty url.
     */
    fun upload(type: Int, path: String, userId: String): MutableLiveData<ImageInfo> {
        val data = MutableLiveData<ImageInfo>()
        launchAsync(
            { result: ImageInfo? ->
                data.value = result ?: ImageInfo()
            },
            { _: ApiError ->
                data.value = ImageInfo()
            },
            { UploadClientHolder.getClient().uploadFile(UploadType.values().first { it.code == type }, File(path)) }
        )
        return data
    }

    /** Registers an uploaded picture url for the user (PictureME/PicQiniu); only the bean's data is posted. */
    fun uploadAndModerate(userId: String, url: String): MutableLiveData<ApiResult<UploadQNImageUrlModel>> {
        val data = MutableLiveData<ApiResult<UploadQNImageUrlModel>>()
        launchAsync(
            { result: YlApiBean<UploadQNImageUrlModel> ->
                data.value = ApiResult(data = result.data)
            },
            { error: ApiError ->
                data.value = ApiResult(1, error)
            },
            { TaskRemote().updateFeeSys(UploadType.ROOM_CHAT_IMG.code, userId, url) }
        )
        return data
    }
}
