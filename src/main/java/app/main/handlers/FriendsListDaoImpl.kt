/*
 * Acts as a LiveData observer whose behaviour is chosen by kind, with target and extra cast to
 * whatever that branch expects, so a mismatched pairing throws ClassCastException on the first
 * emission. Kind 0 stores the emitted search history on a MainSearchActivity, then saves the
 * current search term as a new HistorySearch unless an entry with that tag already exists. Any
 * other kind uses the emitted string to build an AristocracyClickListener for the fragment's
 * adapter.
 */
package app.main.handlers

import android.content.Context
import androidx.lifecycle.Observer
import com.norrira.lite.app_base.storage.db.entities.HistorySearch
import com.norrira.lite.main.view.act.MainSearchActivity
import kotlin.jvm.internal.Ref
import app.users.fragment.AristocracyFragment
import app.users.fragment.AristocracyClickListener
import app.background.tasks.SaveSearchHistory
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope

class FriendsListDaoImpl(
    val kind: Int,
    val target: Any,
    val extra: Any
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as MainSearchActivity
                val trimStr = extra as Ref.ObjectRef<*>
                val list = value as List<HistorySearch>?
                activity.searchHistory = list as MutableList<HistorySearch>?
                var needSave = true
                if (list != null) {
                    for (history in list) {
                        // trimStr is a shared holder read at each emission, so the comparison uses
                        // whatever term it holds at that moment.
                        if (history.tag == trimStr.element) {
                            needSave = false
                            break
                        }
                    }
                }
                if (needSave) {
                    val user = activity.user
                    // With no logged-in user nothing is saved, even for a new term.
                    if (user != null) {
                        val model = HistorySearch()
                        model.userid = user.id
                        model.tag = trimStr.element as String
                        model.time = System.currentTimeMillis()
                        // searchVM 须已初始化
                        activity.searchViewModel
                        // GlobalScope is not tied to the activity, so the save keeps running after
                        // the activity is destroyed.
                        GlobalScope.launch { SaveSearchHistory(model).invoke() }
                    }
                }
            }
            else -> {
                val fragment = target as AristocracyFragment
                val context = extra as Context
                val item = value as String?
                val adapter = fragment.adapter
                // A null emission reaches the listener as the text "null", because toString on a
                // null String? returns that.
                adapter.setOnItemClickListener(AristocracyClickListener(context, fragment, item.toString()))
            }
        }
    }
}
