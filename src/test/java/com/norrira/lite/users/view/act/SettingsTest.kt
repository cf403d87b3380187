/*
 * Checks the privacy row of settings. The list lays out nine rows, and the row tagged 1 opens
 * PrivacyActivity. That screen shows the server's "everyone" for in-room visibility. Choosing
 * Friends only in its dialog changes the label and stores seeinroom=1 for the user on the server.
 * UsersTestSupport prepares and finishes the server around the test.
 */
package com.norrira.lite.users.view.act

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.users.UsersTestSupport
import com.norrira.lite.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.StubServer
import stubserver.UserSettingsCalls

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test(timeout = 120000)
    fun thePrivacyRowOfSettingsChangesWhoSeesTheUserInARoom() {
        val user = AppRun.logIn(server, "201001234567")
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val list = settings.findViewById<RecyclerView>(R.id.rvSettings)
        // The tall layout lets every row attach, so childCount counts all of them.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        // The rows inflate, each tagged with its number; "My privacy" is number 1.
        assertEquals(9, list.childCount)
        // The tag is an Int, so it compares by equals against the tag set on each row.
        val privacyRow = list.findViewWithTag<View>(1)
        privacyRow.performClick()
        val toPrivacy = shadowOf(app).nextStartedActivity
        assertEquals(PrivacyActivity::class.java.name, toPrivacy.component?.className)

        // PrivacyActivity shows the server's settings (UserPrivacySlt): everyone sees the room.
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, toPrivacy).setup().get()
        val seeInRoom = privacy.findViewById<TextView>(R.id.tvSeeInRoom)
        // The result of the wait is ignored; the assertEquals after it fails if the label never
        // arrived.
        AppRun.idleUntil { seeInRoom.text.toString() == app.getString(R.string.users_everyone) }
        assertEquals(app.getString(R.string.users_everyone), seeInRoom.text.toString())

        // "In-room status" → "Friends only" (UserPrivacyupt seeinroom=1).
        privacy.findViewById<View>(R.id.llPrivacyRoom).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvFriendOnly).performClick()
        // Reads back what the server stored for the user.
        val settingsCalls = UserSettingsCalls.of(server)
        // Same pattern: the wait's result is ignored, and the two asserts that follow check the
        // server value and the label.
        AppRun.idleUntil { seeInRoom.text.toString() == app.getString(R.string.users_friends_only) }
        assertEquals(1, settingsCalls.privacy(user.id, "seeinroom"))
        assertEquals(app.getString(R.string.users_friends_only), seeInRoom.text.toString())
    }
}
