/*
 * Checks that choosing a region saves it to the account and to the server's profile edits, and
 * then closes the screen. The account's region is set to 3 before the screen opens, and that value
 * decides the single entry offered.
 */
package com.norrira.lite.users.view.act

import android.content.Intent
import android.view.View
import app.account.AppServices
import app.room.region.ViewEventHandler
import app.users.ui.RegionUpdateAction
import app.users.UsersTestSupport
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

@RunWith(RobolectricTestRunner::class)
class ChangeRegionActivityTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test(timeout = 60000)
    fun aPickedRegionIsSavedWithUserInformationEdit() {
        val me = AppRun.logIn(server, "201001234567")
        AppServices.accountService.setRegion(3)
        // As the Me tab's language row opens it; without location a user outside the default
        // region 0 is offered region 0.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangeRegionActivity::class.java)
        val region = Robolectric.buildActivity(ChangeRegionActivity::class.java, intent).setup().get()
        assertEquals(listOf("0"), region.regionList)

        // The row's click, then the save dialog's confirm button.
        ViewEventHandler(region, 3).onItemClick(region.baseAdapter, View(region), 0)
        // Picking the row is what enables the submit button that the save action then uses.
        assertTrue(region.rightSubmitButton.isEnabled)
        RegionUpdateAction(region).invoke(region.rightSubmitButton)
        // Saving ends by finishing the screen, so isFinishing marks the save as done.
        AppRun.idleUntil { region.isFinishing }

        assertTrue(region.isFinishing)
        assertEquals(0, AppServices.accountService.getRegion())
        // The server stores the region as the string "0", while the account service returns the
        // integer 0.
        assertEquals("0", server.state.profileEdits[me.id]!!["region"].asString)
    }
}
