/*
 * Checks that the tag picker lists the tag types the server returns and opens one type's tags. The
 * activity starts with no tags chosen. After the types load, a tap on the first type opens its tag
 * row, and the labels in that row are read in order.
 */
package com.norrira.lite.users.view.act

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrira.lite.R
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

        // tagItems mixes row kinds; it fills once the server's tag list arrives.
        AppRun.idleUntil { tags.tagItems.isNotEmpty() }
        assertEquals(listOf("Hobby", "Personality"),
            tags.tagItems.filterIsInstance<UserTagsActivity.TagTypeItem>().map { it.tagType.tagName })

        // A tap on the Hobby type opens a row of its tags below the types.
        AppRun.idleUntil { tags.binding.tagsList.findViewHolderForAdapterPosition(0) != null }
        tags.binding.tagsList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.userTagItemView).performClick()
        // With two type rows at positions 0 and 1, the tag row opened below them is at position 2.
        AppRun.idleUntil { tags.binding.tagsList.findViewHolderForAdapterPosition(2) != null }
        val flow = tags.binding.tagsList.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<ViewGroup>(R.id.flTags)
        assertEquals(listOf("Music", "Games", "Travel"),
            (0 until flow.childCount).map { flow.getChildAt(it).findViewById<TextView>(R.id.tv_tag_flow).text.toString() })
    }
}
