package com.norrira.lite.users.view.act

import android.content.Intent
import app.users.UsersTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.AppRun
import stubserver.StubServer
import stubserver.UserProfileCalls

@RunWith(RobolectricTestRunner::class)
class BadgeActivityTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test(timeout = 60000)
    fun theBadgePageListsTheBadgesWithTheOnesEarnedLit() {
        val me = AppRun.logIn(server, "201001234567")
        UserProfileCalls.of(server).recordGift(me.id, 7, "Rose", 3)
        // As the profile's badge row opens it (UserInfoFragment: userId and the worn badges).
        val intent = Intent(RuntimeEnvironment.getApplication(), BadgeActivity::class.java)
            .putExtra("userId", me.id).putExtra("Badge", "")
        val badges = Robolectric.buildActivity(BadgeActivity::class.java, intent).setup().get()

        AppRun.idleUntil { badges.achievementRvAdapter.data.isNotEmpty() }
        assertEquals(listOf(1, 0), badges.achievementRvAdapter.data.map { (it as com.norrira.lite.users.model.BadgeItemModel.BadgeItem).state })
    }
}
