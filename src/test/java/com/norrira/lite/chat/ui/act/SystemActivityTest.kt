/*
 * Checks that a system notice written straight to the local database shows on the System page and
 * is then marked read. The stored message's data JSON holds coin and level values, which the row
 * fills into its text. The screen is opened with getVoiceChatIntent, and the page is found as the
 * single SystemMessageFragment in the activity's fragment manager.
 */
package com.norrira.lite.chat.ui.act

import app.account.AppServices
import app.chat.conversation.SystemMessageFragment
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.SystemMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.AppRun
import stubserver.ScreenReport

/** System notices: a stored system message is listed on the System page and marked read. */
@RunWith(RobolectricTestRunner::class)
class SystemActivityTest {

    private val run = AppRun()

    @Before
    fun setUp() = run.prepare()

    @After
    fun tearDown() = run.stop()

    @Test
    fun aStoredSystemMessageIsListedAndMarkedRead() {
        AppRun.startApp()
        val me = AppRun.logIn(run.server, "201001230061")
        runBlocking {
            LiteDB.db.friendsListDao().insertSystemMessage(SystemMessage().apply {
                mid = "s1"; lid = me.id; typeCode = 10; content = "You were promoted"; dTime = 5L; isRead = false
                // coin 100 and level 5 are the values that appear in the expected row text checked
                // below.
                data = """{"coin":"100","upcrystal":"0","level":"5"}"""
            })
        }

        val screen = Robolectric.buildActivity(SystemActivity::class.java,
            AppServices.chatService.getVoiceChatIntent(run.app)).setup().get()
        val page = screen.supportFragmentManager.fragments.filterIsInstance<SystemMessageFragment>().single()
        assertTrue(AppRun.idleUntil { page.systemAdapter.data.isNotEmpty() })
        assertEquals("You were promoted", (page.systemAdapter.data[0] as SystemMessage).content)
        // The row shows its notice, the level and coins filled into the text's placeholders.
        assertTrue(AppRun.idleUntil {
            ScreenReport.visibleTexts(screen.window.decorView).contains("You got 100 coins for reaching level 5")
        })
        assertTrue(AppRun.idleUntil {
            // An empty unread list shows that opening the page marked the stored notice read.
            runBlocking { LiteDB.db.friendsListDao().getUnreadMessagesExcludingType(me.id) }!!.isEmpty()
        })
    }
}
