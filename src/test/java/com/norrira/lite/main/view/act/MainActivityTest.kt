/*
 * Checks MainActivity's tabs and the terms update banner against the stub server through
 * MainTestSupport, which starts and stops it around each test. termsVersion must be set before the
 * screen opens, so that the user's accepted terms are out of date and the banner shows. Accepting
 * hides the banner at once, but the server records the acceptance later, which is why the test
 * polls for it.
 */
package com.norrira.lite.main.view.act

import android.os.Looper
import android.view.View
import com.norrira.lite.main.MainTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.MainCalls

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val support = MainTestSupport()

    @Before fun setUp() = support.start()
    @After fun tearDown() = support.stop()

    @Test(timeout = 120000)
    fun theHomeScreenShowsItsTabsAndKeepsTheTermsUpdateUntilAccepted() {
        val calls = MainCalls.of(support.server)
        calls.termsVersion = 1
        val main = support.openMain()

        assertEquals(listOf("Room", "Message", "Me"), main.tabList.map { it.first })
        assertNotNull(main.supportFragmentManager.findFragmentByTag("Room"))
        // Index 2 is the Me tab, and its fragment is found only after the looper has run the
        // transaction.
        main.showTab(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(main.supportFragmentManager.findFragmentByTag("Me"))

        // UserServiceInfo: the terms changed since this user accepted them.
        support.waitFor { main.termsServiceLayout?.visibility == View.VISIBLE }
        val userId = support.user.id
        assertFalse(calls.acceptedTerms(userId))
        main.termsServiceAccept!!.performClick()
        // The banner hides on the click itself, before the server has recorded anything.
        assertEquals(View.GONE, main.termsServiceLayout!!.visibility)
        support.waitFor { calls.acceptedTerms(userId) }
        assertTrue(calls.acceptedTerms(userId))
    }
}
