/*
 * Checks that a report with two gallery pictures uploads both and links them to the stored report.
 * DeviceImages places two images on the device and the camera and media permissions are granted
 * before the report screen opens through its route. The add button starts AllImagesActivity, whose
 * grid is laid out by hand so its rows can be tapped. Its confirm returns the chosen paths to the
 * report screen. Submitting then sends the text and the files, and the server must hold both
 * pictures with content.
 */
package com.norrira.lite.users.view.act

import android.Manifest
import android.view.View
import app.users.DeviceImages
import app.users.UsersTestSupport
import com.alibaba.android.arouter.launcher.ARouter
import com.app.selectPicture.activity.AllImagesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.AppRun
import stubserver.StubServer
import stubserver.UserProfileCalls

@RunWith(RobolectricTestRunner::class)
class ReportPicturesTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    /**
     * The longer limit leaves room for the uploads.
     */
    @Test(timeout = 120000)
    fun aReportsPicturesAreUploadedAndConfirmedForIt() {
        val other = server.registerUser("201009999999", "secret2")
        AppRun.logIn(server, "201001234567")
        val app = RuntimeEnvironment.getApplication()
        val photos = listOf(DeviceImages.add("one.png"), DeviceImages.add("two.png"))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        // Clears earlier starts so the next started intent is the report screen's.
        shadowOf(app).clearNextStartedActivities()
        ARouter.getInstance().build("/users/report_act").withInt("REPORT_TYPE", 3)
            .withString("REPORT_ID", other.id).navigation(app)
        val report = Robolectric.buildActivity(ReportActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // The add button opens the picker for up to three pictures: two picked, then its confirm text.
        report.findViewById<View>(com.norrira.lite.R.id.ivAdd3).performClick()
        val picker = Robolectric.buildActivity(AllImagesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Both device images must be in the grid before it is laid out.
        assertTrue(AppRun.idleUntil { picker.imageGridAdapter.itemCount == 2 })
        // Measuring and laying out at 1080x1920 creates view holders;
        // findViewHolderForAdapterPosition gives null for rows that were never laid out.
        picker.recyclerView.measure(0, 0); picker.recyclerView.layout(0, 0, 1080, 1920)
        for (i in 0..1) picker.recyclerView.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        picker.titleBar.rightText.performClick()
        // Compared sorted so the order of picking does not matter.
        assertEquals(photos.map { it.absolutePath }.sorted(), report.selectedImagePaths.sorted())

        // Submit (after the button debounce's half second): Report, the uploads, then PicQiniu (type 5).
        val pickTap = System.currentTimeMillis()
        // Waits past the half-second debounce that began with the picker taps.
        AppRun.idleUntil { System.currentTimeMillis() - pickTap > 600 }
        report.mContentEdit.setText("spam")
        report.submitView!!.performClick()
        // The screen finishes only once submit and uploads are done.
        assertTrue(AppRun.idleUntil { report.isFinishing })
        val kept = UserProfileCalls.of(server).reports().single()
        assertEquals(2, kept.pictures.size)
        // Each picture path must name a file the server stored with content.
        for (path in kept.pictures) assertTrue(path, UserProfileCalls.of(server).storedFile(path)!!.isNotEmpty())
    }
}
