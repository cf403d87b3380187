/*
 * Passes a cursor and category to searchRooms, asking for twenty rooms per call.
 */
package app.background.tasks

import com.norrira.lite.app_base.AppBaseModule

class FetchPageList(
    private val cursor: String,
    private val category: String,
) {
    suspend fun invoke() = AppBaseModule.userService.searchRooms(cursor, category, 20)
}
