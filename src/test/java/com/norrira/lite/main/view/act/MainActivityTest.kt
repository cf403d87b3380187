package com.norrira.lite.main.view.act

import android.os.Looper
import app.account.AppServices
import app.account.request.FacebookLoginRepository
import com.norrira.lite.main.MainTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val support = MainTestSupport()

    @Before fun setUp() = support.start()
    @After fun tearDown() = support.stop()

    @Test
    fun aLoggedInUserSeesTheHomeScreenWithItsThreeTabs() {
        stubserver.AppRun.logIn(support.server, "201001234567")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Room", "Message", "Me"), main.tabList.map { it.first })
        assertNotNull(main.supportFragmentManager.findFragmentByTag("Room"))
        main.showTab(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(main.supportFragmentManager.findFragmentByTag("Me"))
        main.showTab(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(main.supportFragmentManager.findFragmentByTag("Message"))
    }
}
