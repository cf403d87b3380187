/*
 * Follows the unique-ID page from the user service's entry point into the web view and back out
 * through its JavaScript bridge. A bare activity hosts openChatRoom, and the WebActivity it starts
 * is built from that intent. The test checks the loaded URL's prefix and its user id. Then it
 * calls rechargePage on the registered bridge and expects RechargeActivity to start.
 */
package com.norrira.lite.users.view.web_page

import androidx.appcompat.app.AppCompatActivity
import app.account.AppServices
import app.users.UsersTestSupport
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.users.view.act.RechargeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.AppRun
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class UniqueIDWebPageTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test(timeout = 120000)
    fun theUniqueIdPageLoadsTheServersPageAndItsRechargeCallOpensRecharge() {
        val user = AppRun.logIn(server, "201001234567")
        val app = RuntimeEnvironment.getApplication()
        // The chat list's account entry opens the unique ID page (UserService.openChatRoom).
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppServices.userService.openChatRoom(host)
        val toWeb = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, toWeb.component?.className)
        val web = Robolectric.buildActivity(WebActivity::class.java, toWeb).setup().get()

        // The page is the one UrlConfigList gives for type 9, with the user's log-in.
        val page = shadowOf(web.binding.webView)
        // The shadow web view records the last URL it was asked to load.
        val url = page.lastLoadedUrl
        assertTrue(url, url.startsWith(server.baseUrl() + "/web/pretty-user-id?"))
        // The id is matched between & signs, so an id that only shares a prefix does not pass.
        assertTrue(url, url.contains("&userid=${user.id}&"))

        // The page's JavaScript calls Norrira.rechargePage(): the app opens the recharge screen.
        val bridge = page.getJavascriptInterface("Norrira") as UniqueIDWebPage.JsBridge
        // Calling the bridge method directly stands for the page's JavaScript call.
        bridge.rechargePage()
        assertEquals(RechargeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
