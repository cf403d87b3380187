package com.norrira.lite.room.ui.room

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.room.dialog.RoomUserInfoDialog
import com.norrira.lite.R
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomTestSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.RoomCalls
import java.io.DataOutputStream
import java.net.Socket

// Text measured as on a device, so the card's words wrap as they would there.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class],
    instrumentedPackages = ["com.app.base.base.activity"])
class RoomUserCardTest {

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

    /** The member's card as the sofa or the online list opens it; its role row opens the role dialog. */
    private fun openRoleDialog(activity: RoomActivity, uid: String): RoomUserInfoDialog {
        val model = RoomStateService.instance.observers.first { it.uid == uid }
        val card = RoomUserInfoDialog(activity, model, -1).apply { show() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.uiSetIdentity).performClick()
        return card
    }

    private fun positionOf(uid: String) = RoomStateService.instance.observers.first { it.uid == uid }.position

    @Test
    fun theHostMakesAMemberAdminDropsHimRemovesHimFromTheMembersAndFromTheRoom() {
        val owner = AppRun.logIn(run.server, "201000000051")
        val member = run.server.registerUser("201000000052", "secret1")
        val room = RoomCalls.of(run.server).createRoom(owner, "Roles", null)
        room.members.add(member.id)
        member.isPrettyId = 1
        // The member's app is in the room too.
        val address = RoomCalls.of(run.server).link().address()
        val other = Socket(address.substringBeforeLast(':'), address.substringAfterLast(':').toInt())
        val bytes = "{\"barid\":${room.id},\"userid\":\"${member.id}\"}".toByteArray()
        DataOutputStream(other.getOutputStream()).apply { writeInt(8 + bytes.size); writeInt(10001); write(bytes); flush() }
        val activity = RoomTestSetup.openRoom(room.id)
        RoomTestSetup.waitFor("the member listed") { RoomStateService.instance.observers.any { it.uid == member.id } }
        // His card shows his special-ID mark.
        val first = RoomUserInfoDialog(activity, RoomStateService.instance.observers.first { it.uid == member.id }, -1).apply { show() }
        assertTrue(first.mUiId.compoundDrawables.any { it != null })
        val firstMark = first.mUiIdentity.text.toString()
        first.dismiss()

        // Member → admin (10023).
        openRoleDialog(activity, member.id)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogConfirm).performClick()
        RoomTestSetup.waitFor("the admin (10023)") {
            member.id in room.admins && positionOf(member.id) == RoomIdentity.ROOM_ADMIN
        }

        // Admin → member (10024).
        openRoleDialog(activity, member.id)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogConfirm).performClick()
        RoomTestSetup.waitFor("the member again (10024)") {
            member.id !in room.admins && positionOf(member.id) == RoomIdentity.ROOM_MEMBER
        }

        // Remove from the members (10022): a guest again.
        val card = openRoleDialog(activity, member.id)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogRefuse).performClick()
        RoomTestSetup.waitFor("the guest (10022)") {
            member.id !in room.members && positionOf(member.id) == RoomIdentity.ROOM_GUEST
        }
        // The open card (room1) shows him a guest too.
        RoomTestSetup.waitFor("the card's guest mark") {
            card.mUiIdentity.text == activity.getString(R.string.room_identity_guest)
        }
        // The card closed at the start hears none of the room's changes.
        assertEquals(firstMark, first.mUiIdentity.text.toString())
        // Removing him from the room asks first, naming him a guest.
        card.findViewById<View>(R.id.uiAddToBlack).performClick()
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.mrTitle)
        assertTrue(title.isShown && title.text.contains(activity.getString(R.string.room_identity_guest)))
        ShadowDialog.getLatestDialog().dismiss()

        // His app takes seat 1 (10016); his card's mic row takes him off (10017), and then offers
        // the seat invite instead.
        val seat = "{\"order\":1,\"inviter\":\"0\"}".toByteArray()
        DataOutputStream(other.getOutputStream()).apply { writeInt(8 + seat.size); writeInt(10016); write(seat); flush() }
        fun model() = RoomStateService.instance.observers.first { it.uid == member.id }
        RoomTestSetup.waitFor("his seat (10016)") { model().hasMic == 1 }
        // His card, now he is seated: each action's icon is a finger's size and its word reads in
        // whole words under it, clear of its neighbours' words.
        val seated = RoomUserInfoDialog(activity, model(), -1).apply { show() }
        shadowOf(Looper.getMainLooper()).idle()
        val dp = activity.resources.displayMetrics.density
        for ((icon, word) in listOf(R.id.uiUpAndDownWheat, R.id.uiBanSpeaking, R.id.uiAddToBlack)
            .map { seated.findViewById<View>(it).let { v -> v to (v.parent as ViewGroup).getChildAt(1) as TextView } } +
            listOf(R.id.uiAddFriendMark to R.id.uiAddFriend, R.id.uiMuteMak to R.id.uiMute)
                .map { (i, w) -> seated.findViewById<View>(i) to seated.findViewById<TextView>(w) }) {
            val lines = 0 until word.lineCount
            assertTrue(icon.isShown && icon.height >= 40 * dp && icon.width >= 40 * dp && word.bottom > icon.bottom &&
                lines.all { word.layout.getLineEnd(it).let { e -> e == word.text.length || word.text[e - 1] == ' ' } } &&
                lines.all { word.layout.getLineMax(it) <= (word.parent as View).width - 8 * dp })
        }
        seated.dismiss()
        fun micRow(): String {
            RoomUserInfoDialog(activity, model(), -1).show()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.uiUpAndDownWheat).performClick()
            return ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDialogContent).text.toString()
        }
        assertEquals(activity.getString(R.string.room_remove_user_from_mic), micRow())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogConfirm).performClick()
        RoomTestSetup.waitFor("his seat freed (10017)") { room.seats[0] == null && model().hasMic == 0 }
        assertEquals(activity.getString(R.string.room_invite_user_from_mic), micRow())

        // Removing the guest from the room (10022): the room hears it and he is out of its online list.
        RoomUserInfoDialog(activity, model(), -1).show()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.uiAddToBlack).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogConfirm).performClick()
        RoomTestSetup.waitFor("him out of the room") {
            member.id !in room.onlineIds() && RoomStateService.instance.observers.none { it.uid == member.id }
        }
        other.close()
        activity.exitRoom()
    }
}
