/*
 * Opens the Message tab through its route inside a bare FragmentActivity and checks its pager. The
 * pager must have two pages, the first titled Friends, with the second page selected on open. A
 * click on the add-friends icon must then start AddFriendsActivity. The stub server is started
 * inside the test and stopped in teardown only if it was started.
 */
package app.chat.conversation

import stubserver.AppRun

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.account.AppServices
import app.account.RouteNavigator
import app.chat.ChatTestSupport
import com.norrira.lite.chat.ui.act.AddFriendsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The Message tab as MainActivity opens it (route /chat/msg_frag): Friends and Message pages. */
@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {

    private lateinit var server: StubServer

    @After
    fun stop() { if (::server.isInitialized) ChatTestSupport.stop(server) }

    @Test
    fun theMessageTabShowsFriendsAndMessagePagesAndOpensOnMessages() {
        server = ChatTestSupport.start()
        AppRun.logIn(server, "201001230001")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The cast fails the test if the route resolves to anything other than MessageFragment.
        val fragment = RouteNavigator.openRoute(activity, "/chat/msg_frag") as MessageFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "Message").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val pager = fragment.mBinding.viewPager
        assertEquals(2, pager.adapter!!.count)
        assertEquals("Friends", pager.adapter!!.getPageTitle(0).toString())
        // Item 1 selected means the Message page, not Friends, is the one shown when the tab
        // opens.
        assertEquals(1, pager.currentItem)
        fragment.mBinding.addFriendsIcon.performClick()
        // Idles so the click's posted work runs before the started intent is read from the shadow
        // activity.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AddFriendsActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
    }
}
