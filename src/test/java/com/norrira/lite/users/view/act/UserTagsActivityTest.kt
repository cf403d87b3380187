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

@RunWith(RobolectricTestRunner::class)
class UserTagsActivityTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test(timeout = 60000)
    fun theTagPickerListsTheTagTypesFromTagList() {
        AppRun.logIn(server, "201001234567")
        // As the profile editor's tags row opens it, with no tags chosen yet.
        val intent = Intent(RuntimeEnvironment.getApplication(), UserTagsActivity::class.java)
        val tags = Robolectric.buildActivity(UserTagsActivity::class.java, intent).setup().get()

        AppRun.idleUntil { tags.tagItems.isNotEmpty() }
        assertEquals(listOf("Hobby", "Personality"),
            tags.tagItems.filterIsInstance<UserTagsActivity.TagTypeItem>().map { it.tagType.tagName })
    }
}
