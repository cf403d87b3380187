package com.norrira.lite.app_base.view.image_preview

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.users.UsersTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class PreViewActivityTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test(timeout = 120000)
    fun tappingAnAvatarOpensItsPreview() {
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val avatar = ImageView(host)
        val url = server.baseUrl() + "/head/1.png"
        // As a profile's avatar tap does (UserInfoActivity).
        PreViewActivity.Launcher.start(host, url, avatar)
        val toPreview = shadowOf(app).nextStartedActivity
        assertEquals(PreViewActivity::class.java.name, toPreview.component?.className)

        val preview = Robolectric.buildActivity(PreViewActivity::class.java, toPreview).setup().get()
        assertEquals(url, preview.imageUrl)
        assertEquals(url, preview.binding.photoHolder.imageUrl)
        assertEquals(View.VISIBLE, preview.binding.photoHolder.imageView.visibility)
    }
}
