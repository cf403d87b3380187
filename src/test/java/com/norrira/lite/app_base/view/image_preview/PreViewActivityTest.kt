/*
 * Opens another user's profile, taps his avatar to reach PreViewActivity, and checks the preview's
 * URL, its image view and its Save button. A tap on Save must write the avatar's exact bytes to
 * the app's Pictures directory. Setup logs in as the avatar's owner first, so giveAvatar uploads
 * with his token, and only then logs in as the viewer. The tap is sent as real touch events
 * through the window, so Save must actually be hit-tested and reachable, not just clickable. The
 * test is given a 120 s timeout, as uploads, loads and the file write all run through the stub
 * server.
 */
package com.norrira.lite.app_base.view.image_preview

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import app.account.AppServices
import app.users.DeviceImages
import app.users.UsersTestSupport
import com.google.gson.JsonParser
import com.norrira.lite.users.view.act.UserInfoActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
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
import stubserver.ScreenReport
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreViewActivityTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test(timeout = 120000)
    fun tappingAnAvatarOpensItsPreviewWhoseSaveWritesThePicture() {
        // Another user with an avatar, whose profile I open.
        val app = RuntimeEnvironment.getApplication()
        // The asset's bytes are kept so the saved file can be compared byte by byte at the end.
        val picture = app.assets.open("cruise/chuan.png").use { it.readBytes() }
        // This log-in makes his account current, which is why giveAvatar below gets his token.
        val him = AppRun.logIn(server, "201001234569")
        val key = giveAvatar(him.id, picture)
        // Switching to a second account makes the profile below one viewed by someone else.
        AppRun.logIn(server, "201001234568")
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java,
            Intent(app, UserInfoActivity::class.java).putExtra("userId", him.id)).setup().get()
        // The profile loads asynchronously; it is ready once headUrl ends with the uploaded key.
        assertTrue(AppRun.idleUntil { profile.userInfo?.headUrl?.endsWith(key) == true })

        // A tap on his avatar opens its preview.
        shadowOf(app).clearNextStartedActivities()
        profile.binding.userInfoHeader.avatar.performClick()
        val toPreview = shadowOf(app).nextStartedActivity
        assertEquals(PreViewActivity::class.java.name, toPreview.component?.className)
        val preview = Robolectric.buildActivity(PreViewActivity::class.java, toPreview).setup().get()
        // The expected URL is the base URL, a slash, then the key, for example base + "/" + prefix
        // + "/head.png".
        val url = server.baseUrl() + "/" + key
        assertEquals(url, preview.imageUrl)
        assertEquals(url, preview.binding.photoHolder.imageUrl)
        assertEquals(View.VISIBLE, preview.binding.photoHolder.imageView.visibility)

        // Save stands on the window over the picture, a finger's size, with its word.
        val save = preview.binding.downloadImage
        val density = app.resources.displayMetrics.density
        assertTrue(save.isShown && save.drawable != null)
        // 48 dp converted to pixels with the screen density, e.g. 96 px at density 2.
        assertTrue(save.width >= 48 * density && save.height >= 48 * density)
        val where = IntArray(2).also { save.getLocationInWindow(it) }
        val window = preview.window.decorView
        // getLocationInWindow gives the button's top-left corner within the window. Together with
        // its size, the whole button must lie inside the decor view.
        assertTrue(where[0] >= 0 && where[1] >= 0 && where[0] + save.width <= window.width && where[1] + save.height <= window.height)
        assertTrue("Save" in ScreenReport.visibleTexts(preview.binding.root))

        // A tap at its middle writes the picture to the device (whose MediaStore takes no entry here).
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        // DeviceImages is registered as the MediaStore provider for this test run.
        Robolectric.setupContentProvider(DeviceImages::class.java, MediaStore.AUTHORITY)
        val pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // Marks the Pictures directory as mounted, so the save can write there.
        ShadowEnvironment.setExternalStorageState(pictures, Environment.MEDIA_MOUNTED)
        // A down and an up at the button's center, dispatched through the decor view, so
        // hit-testing decides what is tapped.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Arguments are downTime, eventTime, action, x, y and metaState. x and y are the
            // window coordinates of the button's center.
            window.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, where[0] + save.width / 2f, where[1] + save.height / 2f, 0))
        }
        // The file is named after the key's last path segment, which is head.png.
        val saved = File(pictures, key.substringAfterLast('/'))
        // The write finishes asynchronously, so the test waits until the file reaches the asset's
        // full length.
        assertTrue(AppRun.idleUntil { saved.length() == picture.size.toLong() })
        assertArrayEquals(picture, saved.readBytes())
    }

    /** The user's avatar as the profile editor leaves it: uploaded under its upload key, then saved. */
    private fun giveAvatar(userId: String, picture: ByteArray): String {
        val token = AppServices.accountService.getToken()
        val http = OkHttpClient()
        // A local helper that sends a POST when it is given a body and a GET otherwise, and
        // returns the reply parsed as a JSON object.
        fun call(path: String, body: RequestBody? = null) = http.newCall(Request.Builder()
            .url(server.baseUrl() + path).apply { if (body != null) post(body) }.build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        // The upload-token reply supplies the filename prefix the picture is stored under.
        val prefix = call("/WebServersME/PictureME/GetUploadToken?type=1&token=$token")["data"].asJsonObject["filename"].asString
        // The picture's raw bytes are stored under prefix/head.png.
        call("/Storage/Put?key=$prefix/head.png", picture.toRequestBody())
        // The profile is saved after the upload, as the profile editor does.
        call("/WebServers/User/UserInformationEdit", FormBody.Builder().add("userid", userId).add("token", token).build())
        return "$prefix/head.png"
    }
}
