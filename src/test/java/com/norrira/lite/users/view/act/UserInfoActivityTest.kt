/*
 * Opens another user's profile and checks what it loads from StubServer. The test checks the
 * nickname, the gift wall page with its badge header, and the joined-days line on the profile
 * page. A tap on the user id must then put that id on the clipboard. The other user and their gift
 * are set up on the server before the viewer logs in and the activity is built.
 */
package com.norrira.lite.users.view.act

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.users.UsersTestSupport
import com.norrira.lite.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.AppRun
import stubserver.StubServer
import stubserver.UserProfileCalls
import com.norrira.lite.users.model.SimpleGift

@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test(timeout = 60000)
    fun anotherUsersProfileShowsTheirNameTheirGiftWallAndCopiesTheirId() {
        val other = server.registerUser("201009999999", "secret2")
        // The nickname is set on the server's user object before the profile loads it.
        other.nickname = "Sami"
        // One gift record: name "Rose", count 3.
        UserProfileCalls.of(server).recordGift(other.id, 7, "Rose", 3)
        AppRun.logIn(server, "201001234567")
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, UserInfoActivity::class.java).putExtra("userId", other.id)
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java, intent).setup().get()

        // The profile loads asynchronously; this wait keeps the assertion below from seeing an
        // empty header.
        AppRun.idleUntil { profile.binding.userInfoHeader.userNickname.text.toString() == "Sami" }
        assertEquals("Sami", profile.binding.userInfoHeader.userNickname.text.toString())
        // The gift wall tab (PropUserHonor).
        val wall = profile.vpAdapter.firstPage
        AppRun.idleUntil { wall.adapter.data.isNotEmpty() }
        // Each gift is formatted as name, " x", count, so 3 Roses gives "Rose x3".
        assertEquals(listOf("Rose x3"), wall.adapter.data.map { (it as SimpleGift).let { g -> "${g.name} x${g.propNum}" } })

        // The wall's header holds the badge row a user taps, with its word.
        val badgeRow = wall.adapter.headerLayout!!.findViewById<ViewGroup>(R.id.ll_badge)
        assertTrue(badgeRow.visibility == View.VISIBLE && (badgeRow.getChildAt(0) as TextView).text.isNotBlank())

        // The profile tab's joined line: the days since the user joined, then the word.
        val joined = profile.vpAdapter.secondPage.binding.tvJoinedTime
        AppRun.idleUntil { joined.text.isNotEmpty() }
        // The user was registered during the test, so 0 days have passed; the text itself is the
        // failure message.
        assertTrue(joined.text.toString(), joined.text.matches(Regex("0 \\S+")))

        profile.binding.userInfoHeader.userId.performClick()
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The id is read back as the clipboard's first item, in plain text.
        assertEquals(other.id, clip.primaryClip!!.getItemAt(0).text.toString())
    }
}
