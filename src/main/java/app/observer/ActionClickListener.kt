/*
 * Handles one click in one of two ways, picked by `kind`: it either opens the terms-of-service
 * page, or requests data for a fragment's related rooms. `kind` 0 builds a `SimpleWebPage` from
 * the cached agreement URL and starts `WebActivity` with it. Any other `kind` joins the related
 * rooms' bar ids into one comma-separated key and launches an async load on the fragment's view
 * model. The result is delivered through a fresh `LiveData`, which a `MultiObserver` watches on
 * the fragment's lifecycle.
 */
package app.observer

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base2.ApiResult
import com.norrira.lite.app_base.model.YlApiBean
import kotlin.coroutines.Continuation
import app.res4.StringResources as AccountStringIds
import app.base.util.WebConfigCache
import app.main.handlers.MultiObserver
import app.rank.ui.RoomListFragment2
import app.background.tasks.FetchByKey
import app.background.tasks.StringListEmitter
import app.background.tasks.StringListLoader
import app.ui3.ResourceUtils
import com.norrira.lite.account.view.act.LoginByPhoneActivity
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.web_page.SimpleWebPage

class ActionClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // `target` is cast to match `kind`, so a `kind` and target that don't pair up throw
            // `ClassCastException` at click time.
            0 -> openTermsServicePage(target as LoginByPhoneActivity)
            else -> handleAdRoomsUpdate(target as RoomListFragment2)
        }
    }
}

private fun openTermsServicePage(
    context: LoginByPhoneActivity
) {
    // The page URL is the cached agreement URL with "?type=1" appended, and the page title comes
    // from the account terms-of-service string resource.
    val webPage = SimpleWebPage(
        StringBuilder().append(WebConfigCache.agreementUrl).append("?type=1").toString(),
        ResourceUtils.getString2(AccountStringIds.account_terms_service), true
    )
    val agreementIntent = Intent(context, WebActivity::class.java)
    agreementIntent.putExtra("WebPage", webPage)
    context.startActivity(agreementIntent)
}

private fun handleAdRoomsUpdate(
    fragment: RoomListFragment2
) {
    // Every id is written with a leading comma, so bar ids 7 and 9 give ",7,9"; the substring
    // below drops the first character, leaving "7,9".
    val barIds = StringBuilder()
    fragment.relatedRooms.forEach {
        barIds.append(",")
        barIds.append(it.barid)
    }
    // With no related rooms the builder stays empty, so no request is launched and nothing is
    // observed.
    if (barIds.length > 1) {
        val barIdAll = barIds.substring(1, barIds.length)
        // The fragment's `relatedViewModel` must be set before this click, or a
        // `NullPointerException` is thrown.
        val relatedVM = fragment.relatedViewModel ?: throw NullPointerException()
        // The loader and the emitter are both handed this same `LiveData`, and it is the one
        // observed below, so the result reaches the observer through it.
        val liveData = MutableLiveData<ApiResult<YlApiBean<List<String>>>>()
        relatedVM.launchAsync(
            StringListLoader(liveData, null),
            StringListEmitter(liveData, null),
            (suspend { FetchByKey(barIdAll) }) as Function1<Continuation<Any?>, Any?>
        )
        // Each click creates a new `LiveData` and adds an observer tied to the fragment's
        // lifecycle.
        liveData.observe(fragment, MultiObserver(fragment, 1))
    }
}
