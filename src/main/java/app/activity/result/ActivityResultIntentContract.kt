/*
 * Passes a caller-built Intent straight through for launch and wraps the raw result code and
 * Intent in an ActivityResult.
 */
package app.activity.result

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class ActivityResultIntentContract : ActivityResultContract<Any?, Any?>() {

    override fun createIntent(context: Context, input: Any?): Intent {
        // Throws ClassCastException unless the input is an Intent.
        return input as Intent
    }


    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        // 创建ActivityResult对象
        val activityResult = ActivityResult(resultCode, intent)
        return activityResult
    }

}
