/*
 * Sends a feedback text from the team screen and checks both ends: the server's FeedbackAdd record
 * for the user, and a new row in the page's adapter with rightClear made visible. The send is
 * invoked through onNoDoubleClick with a new View given the image_send id, so the layout's button
 * is not needed.
 */
package com.norrira.lite.chat.ui.act

import android.view.View
import app.account.AppServices
import resource.Ids
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.AppRun
import stubserver.ChatCalls

/** Team feedback: a text sent with FeedbackAdd reaches the team and is kept as a row of the page. */
@RunWith(RobolectricTestRunner::class)
class NorriraTeamActivityTest {

    private val run = AppRun()

    @Before
    fun setUp() = run.prepare()

    @After
    fun tearDown() = run.stop()

    @Test
    fun feedbackSentReachesTheTeamAndIsKeptOnThePage() {
        AppRun.startApp()
        val me = AppRun.logIn(run.server, "201001230051")
        val screen = Robolectric.buildActivity(NorriraTeamActivity::class.java,
            AppServices.chatService.getGroupChatIntent(run.app)).setup().get()

        screen.mMsgEdit.setText("The gift panel is slow")
        screen.onNoDoubleClick(View(screen).apply { id = Ids.image_send })

        assertTrue(AppRun.idleUntil { ChatCalls.of(run.server).feedbackOf(me.id).isNotEmpty() })
        // endsWith lets the stored record carry other text before the typed message.
        assertTrue(ChatCalls.of(run.server).feedbackOf(me.id).single().endsWith("The gift panel is slow"))
        assertTrue(AppRun.idleUntil { screen.norriraTeamAdapter.data.isNotEmpty() })
        assertEquals(View.VISIBLE, screen.rightClear.visibility)
    }
}
