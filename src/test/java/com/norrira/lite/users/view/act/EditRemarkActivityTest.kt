/*
 * Saves a remark for another user through the remark editor and checks that the server then
 * returns it as that user's memoName. The screen receives the user id, the current empty remark
 * and the nickname as extras.
 */
package com.norrira.lite.users.view.act

import android.content.Intent
import app.users.UsersTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.AppRun
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class EditRemarkActivityTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test(timeout = 60000)
    fun aRemarkIsSavedWithSetFriendMemoNameAndShownOnTheProfile() {
        val other = server.registerUser("201009999999", "secret2")
        other.nickname = "Sami"
        AppRun.logIn(server, "201001234567")
        // As the profile menu's remark item opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), EditRemarkActivity::class.java)
            .putExtra("userId", other.id).putExtra("userRemark", "").putExtra("name", other.nickname)
        val edit = Robolectric.buildActivity(EditRemarkActivity::class.java, intent).setup().get()

        edit.mBinding.editRemark.setText("Cousin")
        // Waiting for the screen to finish lets the save complete before heInformation reads the
        // server back.
        edit.mBinding.tvEditSave.performClick()
        AppRun.idleUntil { edit.isFinishing }

        assertEquals("Cousin", UsersTestSupport.heInformation(server, other.id)["memoName"].asString)
    }
}
