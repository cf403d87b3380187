/*
 * Drives the room tab's my-room button for a signed-in user who owns no room. The click makes the
 * stub server create a room, and the next started screen is the room screen, which carries a
 * RoomLoginModel extra. The server's record of that room is checked for its owner and name. The
 * room is then opened through the room link, and its top bar must show the user's nickname.
 * MainTestSupport holds the stub server and the main screen; start runs before each test and stop
 * after it.
 */
package app.rank.ui

import com.norrira.lite.app_base.model.RoomLoginModel
import com.norrira.lite.main.MainTestSupport
import com.norrira.lite.room.ui.RoomTestSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.MainCalls

@RunWith(RobolectricTestRunner::class)
class MainRoomFragmentTest {
    private val support = MainTestSupport()

    @Before fun setUp() = support.start()
    @After fun tearDown() = support.stop()

    @Test(timeout = 120000)
    fun myRoomWithoutARoomQuickCreatesOneAndOpensIt() {
        val calls = MainCalls.of(support.server)
        val main = support.openMain()
        val tab = support.roomTab(main)
        // PersonalBar answered (no room of the user's own): the my-room button is enabled.
        support.waitFor { tab.mBinding.meRoomImage.isEnabled }
        // The click asks the server to create the room; the checks below read the server's record
        // through the id that the started screen carries.
        tab.mBinding.meRoomImage.performClick()

        val next = support.nextScreen(main)
        // nextScreen gives the Intent that the click started; only the end of the class name is
        // compared, so the package does not matter here.
        assertTrue(next.component!!.className.endsWith("RoomActivity"))
        val room = next.getParcelableExtra<RoomLoginModel>("room")!!
        // The server's room is looked up by the string form of the id; a null there ends the test
        // with a NullPointerException rather than a failed assertion.
        assertEquals(support.user.id, calls.room(room.id.toString())!!.owner)
        // The name came \u-escaped (SpanTextUtils.toUnicodeEscape); the room holds it as the user wrote it.
        assertEquals(support.user.nickname, calls.room(room.id.toString())!!.name)
        // It is a room the room link enters: the 10001 reply fills it.
        val roomScreen = RoomTestSetup.openRoom(room.id)
        // The room's top bar shows its name.
        val name = roomScreen.roomTopUiController.nameText
        // The name arrives after the room opens, so the test waits for any text before comparing
        // it.
        support.waitFor { name.text.isNotEmpty() }
        assertTrue(name.isShown)
        assertEquals(support.user.nickname, name.text.toString())
    }
}
