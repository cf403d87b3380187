/*
 * Keeps a local database table of error codes, filled from a bundled asset and from
 * FetchListLambda(), and answers lookups from it. initialize starts a fill only while cacheFilled
 * is false. A lookup miss triggers a forced refill and returns a placeholder. A failed fetch
 * clears cacheFilled so that a later call can retry.
 */
package app.base.util

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.common.util.AppState
import app.common.util.fromJson
import com.norrira.lite.app_base.model.ErrorModel
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.ErrorCode
import com.norrira.lite.app_base.storage.db.entities.Translation
import converter.ErrorCodeConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ErrorCodeRepository {

    @JvmField
    var cacheFilled = false

    @JvmField
    var initialized = false

    suspend fun loadWebErrorCodes(context: Context) {
        val content = AssetReader.readAssetText(context, "WebErrorCode.json")
        // An empty asset skips parsing, and a null parse result saves nothing.
        if (!content.isEmpty()) {
            val text = fromJson<List<ErrorModel>>(content)
            text?.let {
                saveErrorCodes(it)
            }
        }
    }

    fun initialize(context:Context,force:Boolean){
        // cacheFilled is set before the coroutine launches, so repeated calls while a fill is
        // running return at once.
        if(!cacheFilled && !initialized){
            cacheFilled=true
            MainScope().launch {
                // A forced fill skips seeding from the asset and only fetches.
                if(force){
                    collectAll()
                }else{
                    val count = LiteDB.db.historySearchDao().countErrorCodes()
                    if(count == 0){
                        // Seed the table from the bundled asset before fetching remote codes
                        withContext(Dispatchers.IO){
                            loadWebErrorCodes(context)
                            collectAll()
                        }
                    }else{
                        collectAll()
                    }
                }
            }
        }
    }

    private suspend fun saveErrorCodes(codes: List<ErrorModel>){
        LiteDB.db.historySearchDao().insertErrorCodes(ErrorCodeConverter.toErrorCodes(codes.toMutableList()))
    }

    private fun collectAll(){
        MainScope().launch { try {
            // The result is cast to a nullable list; a null result or any thrown error clears
            // cacheFilled so the next initialize call retries.
            val it = FetchListLambda() as List<ErrorModel>?
            if(it!=null){
                saveErrorCodes(it)
            }else{
                cacheFilled=false
            }
        } catch (e: Throwable) {
            cacheFilled=false
        } }
    }

    suspend fun queryErrorCode(code: Int, message: String): ErrorCode {
        val model = LiteDB.db.historySearchDao().getErrorCode(code, message)
        // On a miss the refill runs in the background, and this call immediately returns a
        // placeholder carrying the message instead of waiting for the refill.
        return model ?: run{
            val context = AppState.appContext
            initialize(context,true)
            ErrorCode(message, Translation())
        }
    }

    fun fetchErrorCode(code: String): MutableLiveData<ErrorCode> {
        val result: MutableLiveData<ErrorCode> = MutableLiveData()
        MainScope().launch {
            // The string is looked up as the message with code 0; the returned LiveData stays
            // empty until this query completes on the main thread.
            val value = queryErrorCode(0, code)
            result.value = value
        }
        return result
    }
}
