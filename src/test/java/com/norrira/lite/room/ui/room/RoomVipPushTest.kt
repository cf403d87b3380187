/*
 * Buys a VIP level through the stub server's shop URL for the logged-in user while he sits in a
 * room. It then checks that his account service takes the new level from the room link's push. The
 * room belongs to another registered user; the buyer only has to be inside it. The app makes no
 * shop call of its own, so the push is the only way the new level can arrive.
 */
package com.norrira.lite.room.ui.room

import app.account.AppServices
import com.norrira.lite.room.ui.RoomTestSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.AppRun
import stubserver.RoomCalls
import stubserver.ShopCalls
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class],
    instrumentedPackages = ["com.app.base.base.activity"])
class RoomVipPushTest {

    private val run = AppRun()

    @Before
    fun setUp() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun tearDown() {
        RoomCalls.of(run.server).stop()
        run.stop()
    }

    @Test
    fun aVipBoughtWhileInTheRoomIsPushedToTheBuyersApp() {
        val owner = run.server.registerUser("201000000111", "secret1")
        val buyer = AppRun.logIn(run.server, "201000000112")
        val room = RoomCalls.of(run.server).createRoom(owner, "Vip", null)
        val activity = RoomTestSetup.openRoom(room.id)

        // The buyer exchanges crystals for the first aristocracy level (from another screen or
        // device); the room link tells the rooms he is in (10043).
        ShopCalls.of(run.server).addCrystals(buyer.id, 500)
        // The buyer's own login token, so the shop charges his account.
        val token = AppServices.accountService.getToken()
        // The trailing slash is trimmed so the path is joined with a single slash. readText makes
        // a GET and blocks until the reply, so the purchase is done on the server before the wait
        // starts.
        URL(run.server.baseUrl().trimEnd('/') + "/WebServers/Shop/crystalExchange?exchangeId=3&num=1&token=$token")
            .readText()
        RoomTestSetup.waitFor("the VIP push (10043)") { AppServices.accountService.getVip().value?.second == 1 }
        // Both the vip pair and the login model must carry level 1.
        assertEquals(1, AppServices.accountService.getLoginLiveData().value!!.vipLevel)
        activity.exitRoom()
    }
}
