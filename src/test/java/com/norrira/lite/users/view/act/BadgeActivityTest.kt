/*
 * Opens the badge page for the signed-in user after recording one gift. It checks that of the two
 * badges the first is lit and the second is not, both in the adapter's state and in the pixels
 * drawn. Native graphics mode is required for the colour check, because the badge pictures are
 * read back as bitmaps.
 */
package com.norrira.lite.users.view.act

import android.content.Intent
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import app.resources.ResourceIds
import app.users.UsersTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubserver.AppRun
import stubserver.StubServer
import stubserver.UserProfileCalls

@RunWith(RobolectricTestRunner::class)
// Native graphics: the badges' pictures are decoded to their real colours.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BadgeActivityTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test(timeout = 60000)
    fun theBadgePageListsTheBadgesWithTheOnesEarnedLit() {
        val me = AppRun.logIn(server, "201001234567")
        // The gift recorded to this user is what earns the first badge, so that badge's state
        // becomes 1.
        UserProfileCalls.of(server).recordGift(me.id, 7, "Rose", 3)
        // As the profile's badge row opens it (UserInfoFragment: userId and the worn badges).
        val intent = Intent(RuntimeEnvironment.getApplication(), BadgeActivity::class.java)
            .putExtra("userId", me.id).putExtra("Badge", "")
        val badges = Robolectric.buildActivity(BadgeActivity::class.java, intent).setup().get()

        AppRun.idleUntil { badges.achievementRvAdapter.data.isNotEmpty() }
        // In adapter order, state 1 is the earned badge and 0 the unearned one.
        assertEquals(listOf(1, 0), badges.achievementRvAdapter.data.map { (it as com.norrira.lite.users.model.BadgeItemModel.BadgeItem).state })
        // The earned badge's picture in its own colour (Gift star's amber), the other one grey.
        fun colourOf(position: Int): Int? = badges.achievementRvAdapter.getViewByPosition(
            position + badges.achievementRvAdapter.headerLayoutCount, ResourceIds.ivBadge)
            ?.let { it as ImageView }?.drawable?.let { d ->
                d.toBitmap().let { it.getPixel(it.width / 2, it.height / 2) and 0xFFFFFF } }
        // colourOf adds headerLayoutCount because adapter positions count header rows. It samples
        // the centre pixel and masks off alpha, so the result compares as plain RGB such as
        // 0xFFC107. It returns null until the row's view exists, which is why it is polled.
        AppRun.idleUntil { colourOf(0) == 0xFFC107 && colourOf(1) == 0x9E9E9E }
        // The colours are asserted after the wait so that a mismatch reports the actual values.
        assertEquals(listOf(0xFFC107, 0x9E9E9E), listOf(colourOf(0), colourOf(1)))
    }
}
