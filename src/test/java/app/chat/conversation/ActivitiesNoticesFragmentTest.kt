/*
 * Each test gets a fresh AppRun: prepare before it and stop after, so server state and the
 * logged-in user do not leak between tests.
 */
package app.chat.conversation

import android.os.Looper
import app.account.AppServices
import com.google.gson.JsonObject
import com.norrira.lite.chat.model.ActivitiesNoticesModel
import com.norrira.lite.chat.ui.act.SystemActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.AppRun

/** The notices' Activities tab: the activities the server publishes (ActivityList) are listed. */
@RunWith(RobolectricTestRunner::class)
class ActivitiesNoticesFragmentTest {

    private val run = AppRun()

    @Before
    fun setUp() = run.prepare()

    @After
    fun tearDown() = run.stop()

    @Test
    fun thePublishedActivitiesAreListed() {
        AppRun.startApp()
        AppRun.logIn(run.server, "201001230121")
        // Added after log-in and before the screen opens, so the fragment's first request already
        // sees this activity.
        run.server.state.activities.add(JsonObject().apply {
            addProperty("id", 1); addProperty("title", "Spring party"); addProperty("description", "Gifts doubled")
            addProperty("activityurl", "https://example.invalid/party"); addProperty("releasetime", "2026-03-01")
        })

        val screen = Robolectric.buildActivity(SystemActivity::class.java,
            AppServices.chatService.getVoiceChatIntent(run.app)).setup().get()
        // Switching the page lets the fragment load; the idle lets it attach and post its request.
        screen.vpSystem.currentItem = 1 // the Activities tab chosen
        shadowOf(Looper.getMainLooper()).idle()
        val page = screen.activitiesFragment
        // idleUntil keeps idling until the adapter has data and reports whether that happened.
        // single then also fails if more than one activity was listed.
        assertTrue(AppRun.idleUntil { page.activitiesAdapter.data.isNotEmpty() })
        assertEquals("Spring party", (page.activitiesAdapter.data.single() as ActivitiesNoticesModel).title)
        // The refresh indicator must be cleared once loading ends.
        assertEquals(false, page.mBinding.swipeRefresh.isRefreshing)
    }
}
