/*
 * Checks that the log-in screen's terms text carries exactly two clickable spans. Each span must
 * open WebActivity with a SimpleWebPage whose URL points at the stub server's agreement page, one
 * with type 1 and one with type 2. Spans are sorted by their start position so they are clicked in
 * text order. Each click is bracketed by forgetStarted and nextStarted so that only its own intent
 * is read.
 */
package com.norrira.lite.account.view.act

import android.text.Spanned
import android.text.style.ClickableSpan
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.web_page.SimpleWebPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class TermsLinksTest {
    private val server = AccountTestSupport.server

    @Before fun setUp() = AccountTestSupport.prepare(server)
    @After fun tearDown() = AccountTestSupport.finish(server)

    @Test
    fun theTermsAndPrivacyLinksOfTheLogInScreenOpenTheWebScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java, AccountTestSupport.startApp()).setup().get()
        val text = login.mBinding.tvTermsService.text as Spanned
        // getSpans does not promise text order, so the spans are sorted by where they start.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(2, links.size)
        val urls = links.map { link ->
            AccountTestSupport.forgetStarted()
            link.onClick(login.mBinding.tvTermsService)
            val toWeb = AccountTestSupport.nextStarted()!!
            assertEquals(WebActivity::class.java.name, toWeb.component?.className)
            // The URL comes from the SimpleWebPage parcelable carried under the "WebPage" extra.
            toWeb.getParcelableExtra<SimpleWebPage>("WebPage")!!.url
        }
        // Passing urls.toString() as the message prints both URLs when neither matches.
        assertTrue(urls.toString(), urls.any { it.endsWith("/agreement?type=1") })
        assertTrue(urls.toString(), urls.any { it.endsWith("/agreement?type=2") })
        // Both links must be built on the stub server's base URL, not on any other host.
        assertTrue(urls.all { it.startsWith(server.baseUrl()) })
    }
}
