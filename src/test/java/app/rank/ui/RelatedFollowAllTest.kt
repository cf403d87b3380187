/*
 * Checks the related tab's follow-all button. Two rooms are owned by a second account and the user
 * has joined or followed none, so the recommendations list both. One click makes the server add
 * the user to each room's followers. The related list is then asked again and must hold exactly
 * those two rooms, matched by name.
 */
package app.rank.ui

import com.norrira.lite.main.MainTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.MainCalls

@RunWith(RobolectricTestRunner::class)
class RelatedFollowAllTest {
    private val support = MainTestSupport()

    @Before fun setUp() = support.start()
    @After fun tearDown() = support.stop()

    @Test(timeout = 120000)
    fun followAllFollowsEveryRecommendedRoomAndTheRelatedListThenHoldsThem() {
        val calls = MainCalls.of(support.server)
        // A second account owns the rooms, so neither counts as the user's own and both can be
        // recommended.
        val owner = support.server.registerUser("201009999999", "owner1")
        val first = calls.createRoom(owner.id, "First", "EG", "1")
        val second = calls.createRoom(owner.id, "Second", "EG", "2")
        val main = support.openMain()
        val user = support.user

        // Page index 2 of the room tab's pager is selected before its related fragment is read and
        // waited on.
        support.roomTab(main).vpRoomFragment.currentItem = 2
        // The waits poll this one fragment; runCatching turns an exception thrown while its
        // adapter is not yet ready into false, so the polling goes on.
        val related = support.roomTab(main).relatedFragment
        // Nothing joined or followed yet: RecommendedAttention fills the recommendations.
        support.waitFor { runCatching { related.recommendAdapter.data.size == 2 }.getOrDefault(false) }
        related.recommendRoomBinding.followAllButton.performClick()

        // first and second are the server's own room objects, so their followers sets show the
        // server-side result of the click.
        support.waitFor { first.followers.contains(user.id) && second.followers.contains(user.id) }
        // BarOneKeyFollow answered: the related list is asked again and shows the followed rooms.
        support.waitFor { related.relatedAdapter.data.size == 2 }
        // The comparison uses sets, so the order in which the related list shows the rooms does
        // not matter.
        assertEquals(setOf("First", "Second"), related.relatedAdapter.data.map { it.barname }.toSet())
    }
}
