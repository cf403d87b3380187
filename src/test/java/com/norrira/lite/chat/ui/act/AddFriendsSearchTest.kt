/*
 * Searches friends by name on the add-friends screen. Three other users are registered; only the
 * one whose nickname matches the typed "nad" must be listed. The test checks that the search list
 * replaces the recommendations as the RecyclerView's adapter. It also checks the keyword and page
 * counter kept for paging.
 */
package com.norrira.lite.chat.ui.act

import android.view.inputmethod.EditorInfo
import com.norrira.lite.app_base.model.SearchUserModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.AppRun

/** Find friends by name: the typed text goes to UserSearch unicode-escaped, the found users fill the list. */
@RunWith(RobolectricTestRunner::class)
class AddFriendsSearchTest {

    private val run = AppRun()

    @Before
    fun setUp() = run.prepare()

    @After
    fun tearDown() = run.stop()

    @Test
    fun aSearchedNameListsTheMatchingUsers() {
        AppRun.startApp()
        AppRun.logIn(run.server, "201001230041")
        val nadia = run.server.registerUser("201001230042", "secret2")
        nadia.nickname = "Nadia"
        run.server.registerUser("201001230043", "secret3").nickname = "Omar"

        val screen = Robolectric.buildActivity(AddFriendsActivity::class.java).setup().get()
        // The search field's hint reads whole.
        with(screen.mBinding.searchInput) { assertTrue(paint.measureText(hint.toString()) <= width - totalPaddingLeft - totalPaddingRight) }
        screen.mBinding.searchInput.setText("nad")
        // onEditorAction is called directly with IME_ACTION_SEARCH, as the keyboard's search key
        // would call it.
        screen.onEditorAction(screen.mBinding.searchInput, EditorInfo.IME_ACTION_SEARCH, null)

        assertTrue(AppRun.idleUntil { screen.searchUsersAdapter.data.isNotEmpty() })
        // Once results arrive, the list shows the search adapter instead of the recommendations.
        assertEquals(screen.searchUsersAdapter, screen.mBinding.userList.adapter)
        // Only the matching user is returned: neither the other registered user nor the searcher.
        assertEquals(listOf(nadia.id), screen.searchUsersAdapter.data.map { (it as SearchUserModel).id })
        assertEquals("nad", screen.searchKeyword)
        // After the first page of results, currentPage has moved on to 2.
        assertEquals(2, screen.currentPage)
    }
}
