/*
 * Follows an avatar change end to end. A picture placed in DeviceImages is picked in
 * AllImagesActivity, cropped, uploaded and saved with the profile. It is then opened from the
 * user's own profile preview and saved back to the device. The system launches no screen here:
 * each started Intent is taken from a shadow and built with Robolectric, and the crop result is
 * handed in by the test. The headurl the server stores links the steps, giving the upload key, the
 * stored bytes and the saved file's name.
 */
package com.app.selectPicture.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import app.remote.UrlFetchTask
import app.ui.callback.ResultCallback
import app.users.DeviceImages
import app.users.UsersTestSupport
import com.norrira.lite.app_base.view.image_preview.PreViewActivity
import com.norrira.lite.users.view.act.UserInfoActivity
import com.norrira.lite.users.view.act.UserInfoEditActivity
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import stubserver.AppRun
import stubserver.StubServer
import stubserver.UserProfileCalls
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AllImagesActivityTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test(timeout = 120000)
    fun anAvatarPickedAndCroppedIsUploadedAndSavedWithTheProfile() {
        val me = AppRun.logIn(server, "201001234567")
        val app = RuntimeEnvironment.getApplication()
        val photo = DeviceImages.add("beach.png")
        // The camera and media read permissions are granted up front, so no screen stops at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        val edit = Robolectric.buildActivity(UserInfoEditActivity::class.java,
            Intent(app, UserInfoEditActivity::class.java)).setup().get()

        // The avatar opens the picker, which lists the device's pictures (MediaStore).
        shadowOf(app).clearNextStartedActivities()
        // The moment of the avatar tap, which the save further down waits past.
        val avatarTap = System.currentTimeMillis()
        edit.mBinding.avatarImage.performClick()
        // The picker is built from the Intent the avatar tap started, so it gets the extras the
        // edit screen passed.
        val picker = Robolectric.buildActivity(AllImagesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // A count of one means the picker's loader has read the single DeviceImages row added
        // above.
        assertTrue(AppRun.idleUntil { picker.imageGridAdapter.itemCount == 1 })
        // The grid is measured and laid out by hand at 1080 x 1920. Without this, no view holders
        // exist and position 0 would be null.
        picker.recyclerView.measure(0, 0); picker.recyclerView.layout(0, 0, 1080, 1920)

        // A tap opens the crop screen; the uCrop stand-in shows no UI, so its answer is given here:
        // the cropped picture written to the output it was handed.
        picker.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The crop screen is started for a result by the picker, so its Intent comes from the
        // picker's shadow and not from the application's.
        val toCrop = shadowOf(picker).nextStartedActivityForResult.intent
        assertEquals(UCropActivity::class.java.name, toCrop.component?.className)
        val cropped = toCrop.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")!!
        // Copying the original photo to the output Uri the picker handed out makes the crop result
        // a readable PNG.
        photo.copyTo(File(cropped.path!!))
        // RESULT_OK is delivered to the picker with the same output Uri. After that, the edit
        // screen must hold the path under AVATAR.
        shadowOf(picker).receiveResult(toCrop, Activity.RESULT_OK, Intent().putExtra("com.yalantis.ucrop.OutputUri", cropped))
        AppRun.idleUntil { picker.isFinishing }
        // changes holds the pending edits by key. The avatar entry is the local cropped path until
        // the save uploads it.
        assertEquals(cropped.path, edit.changes["AVATAR"])

        // Save (after the double-tap guard's interval): the upload (Qiniu stand-in → server), then UserInformationEdit.
        AppRun.idleUntil { System.currentTimeMillis() > avatarTap + 1100 }
        edit.mBinding.tvEditSave.performClick()
        assertTrue(AppRun.idleUntil { edit.isFinishing })
        // headurl is what the server stored from the save, read with the app's token.
        val head = UsersTestSupport.heInformation(server, me.id)["headurl"].asString
        // The upload is the picture as the app's compressor wrote it, kept under the avatar key
        // handed out and sent as its URL on the file host.
        val key = head.removePrefix(server.baseUrl() + "/")
        // A user with id 1001, for example, must get a key beginning with pictures/1/1001/. On
        // failure, the message shows the full URL.
        assertTrue(head, key.startsWith("pictures/1/${me.id}/"))
        // storedFile gives the uploaded bytes for the key. A null means nothing was stored under
        // it, and the !! fails the test.
        val kept = UserProfileCalls.of(server).storedFile(key)!!
        assertTrue(kept.isNotEmpty())

        // The own profile's avatar opens its preview, whose Save writes the picture to the device.
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java,
            Intent(app, UserInfoActivity::class.java).putExtra("userId", me.id)).setup().get()
        // The test waits until the profile carries the new headurl, so the preview opens the
        // uploaded picture.
        assertTrue(AppRun.idleUntil { profile.userInfo?.headUrl == head })
        shadowOf(app).clearNextStartedActivities()
        profile.binding.userInfoHeader.avatar.performClick()
        val preview = Robolectric.buildActivity(PreViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // The pictures folder is marked as mounted, so the preview's save finds external storage
        // ready.
        ShadowEnvironment.setExternalStorageState(pictures, Environment.MEDIA_MOUNTED)
        preview.binding.downloadImage.performClick()
        // The saved file is named after the last part of the key: a key ending in /a.jpg is saved
        // as a.jpg.
        val saved = File(pictures, key.substringAfterLast('/'))
        // The size is polled because the download is written over time. The byte comparison after
        // it shows the saved file equals the upload.
        assertTrue(AppRun.idleUntil { saved.length() == kept.size.toLong() })
        assertArrayEquals(kept, saved.readBytes())
        // The picture's info Save asks first (?imageInfo) is read as the preview reads it.
        var infoRead = false
        // The task fetches the head URL with the imageInfo argument. The callback's second value
        // tells whether the fetch succeeded.
        UrlFetchTask().apply { baseUrl = head; callback = ResultCallback { _, ok -> infoRead = ok } }.execute("imageInfo")
        assertTrue(AppRun.idleUntil { infoRead })
    }
}
