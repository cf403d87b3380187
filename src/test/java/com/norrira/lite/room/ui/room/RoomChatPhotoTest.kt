/*
 * Checks that a picture picked in the room is uploaded and sent on the room link as a 100031
 * message that another client receives. A raw socket enters the room as the viewer with a 10001
 * frame. A background thread reads the frames coming back and keeps the JSON of each 100031. The
 * test grants media permissions and adds one device image. It taps the photo button, drives the
 * picker, and answers the crop request with the picture copied to the crop's output Uri. Last, it
 * checks the sender, the storage path and the stored bytes.
 */
package com.norrira.lite.room.ui.room

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.account.AppServices
import app.res4.RoomRes
import app.users.DeviceImages
import com.app.selectPicture.activity.AllImagesActivity
import com.norrira.lite.room.ui.RoomTestSetup
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.AppRun
import stubserver.RoomCalls
import stubserver.UserProfileCalls
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class],
    instrumentedPackages = ["com.app.base.base.activity"])
class RoomChatPhotoTest {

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

    @Test
    fun aPickedPhotoIsUploadedAndReachesTheOtherClientAs100031() {
        val owner = AppRun.logIn(run.server, "201000000151")
        // The stand-in keeps no user levels: the log-in's user is given level 6 (the photo needs 5).
        AppServices.accountService.getLoginLiveData().value!!.userLevel = "6"
        val viewer = run.server.registerUser("201000000152", "secret1")
        val room = RoomCalls.of(run.server).createRoom(owner, "Photos", null)
        val activity = RoomTestSetup.openRoom(room.id)

        // Another user's app in the room keeps each 100031 it is sent.
        val address = RoomCalls.of(run.server).link().address()
        val other = Socket(address.substringBeforeLast(':'), address.substringAfterLast(':').toInt())
        val bytes = "{\"barid\":${room.id},\"userid\":\"${viewer.id}\"}".toByteArray()
        // The frame is the four-byte length (eight header bytes plus the body), the type 10001,
        // and the body, flushed in one go.
        DataOutputStream(other.getOutputStream()).apply { writeInt(8 + bytes.size); writeInt(10001); write(bytes); flush() }
        // The reader thread adds to this list while the test thread reads it, hence a
        // copy-on-write list.
        val photos = CopyOnWriteArrayList<JsonObject>()
        Thread {
            val input = DataInputStream(other.getInputStream())
            // Closing the socket at the end makes readInt throw. runCatching swallows that, and
            // the loop and thread end.
            runCatching {
                while (true) {
                    // The length includes the eight header bytes, so a frame of length 58 carries
                    // a 50-byte body.
                    val body = ByteArray(input.readInt() - 8)
                    val type = input.readInt()
                    input.readFully(body)
                    if (type == 100031) photos.add(JsonParser.parseString(String(body)).asJsonObject)
                }
            }
        }.start()

        // The photo button (permissions granted) opens the picker; a tap picks the picture.
        val app = run.app
        val picked = DeviceImages.add("room.png")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        // Clearing first makes nextStartedActivity below the picker that the button starts.
        shadowOf(app).clearNextStartedActivities()
        activity.findViewById<View>(RoomRes.ViewIds.ivSendPhoto).performClick()
        // The picker is built from the exact intent the room started.
        val picker = Robolectric.buildActivity(AllImagesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(AppRun.idleUntil { picker.imageGridAdapter.itemCount == 1 })
        // A layout of 1080×1920 creates the view holder at position 0 for the click.
        picker.recyclerView.measure(0, 0); picker.recyclerView.layout(0, 0, 1080, 1920)
        picker.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The crop screen (the uCrop stand-in shows no UI): its answer, the picture at its output.
        val toCrop = shadowOf(picker).nextStartedActivityForResult.intent
        val cropped = toCrop.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")!!
        // The picked file is written to the crop's output path, as a finished crop would leave it.
        picked.copyTo(File(cropped.path!!))
        // The picker gets RESULT_OK with the same output Uri, which lets the upload begin.
        shadowOf(picker).receiveResult(toCrop, Activity.RESULT_OK, Intent().putExtra("com.yalantis.ucrop.OutputUri", cropped))

        // The upload (Qiniu stand-in → Storage/Put), its check (PicQiniu type 4), then 100031.
        RoomTestSetup.waitFor("the photo at the other client") { photos.isNotEmpty() }
        // single() also asserts that exactly one 100031 arrived.
        val photo = photos.single()
        assertEquals(owner.id, photo["from"].asJsonObject["uid"].asString)
        val picture = photo["message"].asString
        // The message is the stored picture's path, under pictures/4/<owner id>/. It is passed as
        // the assertion's message so a failure shows it.
        assertTrue(picture, picture.startsWith("pictures/4/${owner.id}/"))
        // The file the path names must exist on the server and must not be empty.
        assertTrue(UserProfileCalls.of(run.server).storedFile(picture)!!.isNotEmpty())
        other.close()
        activity.exitRoom()
    }
}
