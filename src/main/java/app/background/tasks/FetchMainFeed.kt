/*
 * Keeps a page number and tag, then requests joined bars for them, fifteen per page.
 */
package app.background.tasks

import com.norrira.lite.main.MainModule

class FetchMainFeed(
    private val page: Int,
    private val tag: String,
) {
    suspend fun invoke(): Any? {
        return MainModule.serviceLazy.getJoinedBars(tag, page, 15)
    }
}
