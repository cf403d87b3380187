// Room keeps syncTriggers internal; this copy of its begin-transaction step calls it as Room does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coroutine

import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.RoomDatabase as AppDatabase
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrira.lite.users.view.act.VisitorsActivity

/**
 * Shared callback: [apply] begins a transaction when [target] is an [AppDatabase],
 * [onRefresh] reloads the first page when [target] is a [VisitorsActivity].
 */
class VisitorsRefreshCallback(@JvmField val target: Any) : Function<SupportSQLiteDatabase?, Any?>,
    SwipeRefreshLayout.OnRefreshListener {

    override fun apply(input: SupportSQLiteDatabase?): Any? {
        // The cast throws ClassCastException unless target is an AppDatabase; one instance serves
        // either role, depending on which interface method is called.
        val owner = target as AppDatabase
        owner.assertNotMainThread()
        owner.openHelper.writableDatabase.let {
            owner.invalidationTracker.syncTriggers(it)
            // With write-ahead logging, a non-exclusive transaction still lets readers proceed;
            // otherwise a plain transaction is begun.
            if (it.isWriteAheadLoggingEnabled) {
                it.beginTransactionNonExclusive()
            } else {
                it.beginTransaction()
            }
        }

        return null

    }

    override fun onRefresh() {
        val activity = target as VisitorsActivity
        // Resets paging so the refresh reloads from page 1.
        activity.pageNumber = 1
        activity.loadVisitors(true)
    }
}
