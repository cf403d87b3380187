/*
 * Checks the save button of the profile editor. An empty name must bring up the empty-name toast
 * and leave the screen open. After a real-time wait, a new name must be saved to the server's user
 * object and close the screen.
 */
package com.norrira.lite.users.view.act

import android.content.Intent
import app.users.UsersTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubserver.AppRun
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class UserInfoEditActivityTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test(timeout = 60000)
    fun anEmptyNameIsRefusedAndANewNameIsSavedWithUserInformationEdit() {
        val me = AppRun.logIn(server, "201001234567")
        // As the own profile's edit button opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), UserInfoEditActivity::class.java)
        val edit = Robolectric.buildActivity(UserInfoEditActivity::class.java, intent).setup().get()

        edit.mBinding.editName.setText("")
        // The save is refused on the client, so the activity must stay open.
        edit.mBinding.tvEditSave.performClick()
        AppRun.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(edit.getString(com.norrira.lite.R.string.Userinfo_edit_username_empty),
            ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)

        edit.mBinding.editName.setText("Nadia")
        // The second tap comes later than the double-tap guard's interval (real time).
        val later = System.currentTimeMillis() + 1100
        // idleUntil's budget of about 10 seconds covers the 1.1 second wait, and the looper keeps
        // running meanwhile.
        AppRun.idleUntil { System.currentTimeMillis() > later }
        edit.mBinding.tvEditSave.performClick()
        AppRun.idleUntil { edit.isFinishing }
        assertTrue(edit.isFinishing)
        // me is the server's record of the user, so this checks the stored name, not the screen.
        assertEquals("Nadia", me.nickname)
    }
}
