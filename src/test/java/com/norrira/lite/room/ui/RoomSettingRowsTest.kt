/*
 * Exercises three settings rows that each open a page of their own. The home screen is built
 * first, and the test waits until the logged-in user is replaced by a newly posted value, since
 * the wage URL later depends on that profile. Each row click is followed by reading Robolectric's
 * record of started activities. The cover image is then fed through ImagePicker.resultCallback, as
 * the picker would after a choice. Lists are measured and laid out by hand because they only have
 * child views after a layout pass.
 */
package com.norrira.lite.room.ui

import android.Manifest
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.picker.ImagePicker
import com.app.selectPicture.activity.AllImagesActivity
import com.app.selectPicture.model.SelectImageData
import java.io.File
import app.account.AppServices
import app.res4.ViewIds
import app.room.setting.RoomSettingModel
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.room.service.RoomStateService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.norrira.lite.room.ui.web_page.WageWebPage
import stubserver.AppRun
import stubserver.MainCalls
import stubserver.RoomCalls
import stubserver.RoomFeatureCalls

/** Room settings rows that open a page of their own: the tag (RoomReTagActivity: BarLables, then
 *  BarInfoEidt labelid) comes back into its row; the cover row picks an image, which is uploaded
 *  and checked, and it becomes the room's cover; the wage row opens the room's bonus page. */
@RunWith(RobolectricTestRunner::class)
class RoomSettingRowsTest {

    private val run = AppRun()

    @Before
    fun start() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun stop() = run.stop()

    /** A layout pass of a list on a phone-sized screen (the looper runs no traversals). */
    private fun layOut(list: RecyclerView) = list.apply {
        // Exact 1080 by 1920 specs give the list a fixed phone-sized area, so its first rows get
        // child views.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun theOwnerTagsTheRoomAndUploadsACover() {
        val owner = AppRun.logIn(run.server, "201001220001")
        // The home screen fetches the profile (UserInformation), which keeps the user's region.
        val loggedIn = AppServices.accountService.getLoginLiveData().value
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Compared by identity, so the login counts as refreshed only once a different object has
        // been posted.
        assertTrue(AppRun.idleUntil { AppServices.accountService.getLoginLiveData().value !== loggedIn })
        val room = RoomCalls.of(run.server).createRoom(owner, "Night talk", null)
        RoomStateService.getInstance().roomId.value = room.id
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java).setup().get()
        // Drains every intent recorded so far, so the next nextStartedActivity belongs to a row
        // click.
        while (shadowOf(run.app).nextStartedActivity != null) Unit // the start's own screens
        fun row(i: Int) = settings.baseAdapter.data[i] as RoomSettingModel

        row(3).itemClickListener!!.onClick(settings.window.decorView)
        // Built from the intent that the tag row's click recorded.
        val tags = Robolectric.buildActivity(RoomReTagActivity::class.java, shadowOf(run.app).nextStartedActivity).setup().get()
        // Waits for the server's four tags to fill the list.
        assertTrue(AppRun.idleUntil { tags.baseAdapter.data.size == 4 })
        // Child 1 is the second tag. The server then stores label 2 for the room, and the row
        // shows it as "Music".
        layOut(tags.findViewById(ViewIds.rvRoomTag)).getChildAt(1).performClick()
        // Waits both for the tag screen to close and for the row to take the tag's name.
        AppRun.idleUntil { tags.isFinishing && row(3).content == "Music" }
        assertEquals(2, RoomFeatureCalls.of(run.server).label(room.id))
        assertEquals("Music", row(3).content)

        // The cover row (camera and media allowed) opens the picker; the picked image is uploaded
        // and checked (PicQiniu type 3), and becomes the room's cover.
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        // After the layout pass, child 0 of the settings list is the cover row.
        layOut(settings.findViewById(ViewIds.rvRoomSetting)).getChildAt(0).performClick()
        // The picker screen is only recorded, so its result is delivered through the callback
        // below.
        assertEquals(AllImagesActivity::class.java.name, shadowOf(run.app).nextStartedActivity.component?.className)
        // A small file in the cache directory gives the upload something to read.
        val picked = File(run.app.cacheDir, "cover.jpg").apply { writeBytes(ByteArray(64)) }
        ImagePicker.resultCallback!!.invoke(SelectImageData().apply { uri = Uri.fromFile(picked) })
        // The cover URL ends up in the server's room image and in the app's titleText; both must
        // be set before comparing.
        AppRun.idleUntil { MainCalls.of(run.server).room(room.id.toString()).image.isNotEmpty() && RoomStateService.getInstance().titleText.value != null }
        // Compares only what follows the last slash of each URL.
        assertEquals(RoomStateService.getInstance().titleText.value?.substringAfterLast('/'),
            MainCalls.of(run.server).room(room.id.toString()).image.substringAfterLast('/'))
        // The cover row now draws the new picture in place of its arrow.
        assertEquals(RoomStateService.getInstance().titleText.value, row(0).imgUrl)
        // Laid out again so the cover row binds the new image before its views are checked.
        val coverRow = layOut(settings.findViewById(ViewIds.rvRoomSetting)).getChildAt(0)
        assertTrue(coverRow.findViewById<View>(ViewIds.rivItemImg).isShown && !coverRow.findViewById<View>(ViewIds.roomItemEnter).isShown)

        // The wage row opens the bonus page (web page type 8 of the user's region) for this room.
        row(8).itemClickListener!!.onClick(settings.window.decorView)
        var page: android.content.Intent? = null
        // page is assigned inside the condition, so the intent that ends the wait is kept for the
        // checks below.
        assertTrue(AppRun.idleUntil { page = shadowOf(run.app).nextStartedActivity; page != null })
        // The "WebPage" extra carries a WageWebPage, and buildUrl gives its full address.
        val wage = page!!.getParcelableExtra<WageWebPage>("WebPage")!!.buildUrl()
        // A single question mark shows the room id sits in the one query string. The URL itself is
        // the failure message.
        assertTrue(wage, wage.contains("/web/bonus?barId=${room.id}&") && wage.count { it == '?' } == 1)
    }
}
