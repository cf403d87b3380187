/*
 * Looks up the input method system service from a context, cast to InputMethodManager.
 */
package app.keyboard2

import android.content.Context
import android.view.inputmethod.InputMethodManager

object InputMethodHelper {
    @JvmStatic
    fun getInputMethodManager(c: Context): InputMethodManager {
        return c.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
}
