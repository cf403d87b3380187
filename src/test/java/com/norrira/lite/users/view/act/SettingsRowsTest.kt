package com.norrira.lite.users.view.act

import android.Manifest
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.account.AppServices
import app.keys.AppPrefs
import app.users.UsersTestSupport
import com.norrira.lite.R
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.app_base.storage.db.entities.Conversation
import com.norrira.lite.users.view.view.SettingsItemView
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.StubServer
import java.io.File

/**
 * Holds one server per test, started and stopped by UsersTestSupport around the single test.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    /**
     * Walks the settings rows: clearing chat history with cancel and confirm, clearing the cache,
     * the per-account private-chat switch, the network-test and About pages, the logout row's
     * label, and the header's title and back arrow. Before the settings open, one chat message and
     * one conversation go into the local database and a file goes into the cache directory, so
     * each clear action has something to remove. The list is laid out by hand at a tall height so
     * every row up to the ninth has a view holder.
     */
    @Test(timeout = 60000)
    fun theRowsClearTheChatHistoryAndTheCacheSwitchPrivateChatAndOpenAbout() {
        val me = AppRun.logIn(server, "201001234567")
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            // Rows are seeded through the DAOs as named. The conversation between user 42 and this
            // user is what getConversation(42, me) finds afterwards.
            LiteDB.db.errorCodeDao().insertMessage(ChatMessage().apply {
                mid = "h1"; lid = me.id; from = 42L; to = me.id.toLong(); type = 2103; msg = "text"; dTime = 1000L; msgStatus = 1
            })
            LiteDB.db.countryInfoDao().insertConversation(Conversation().apply {
                mid = "42_${me.id}"; fromId = 42L; to = me.id.toLong(); title = "Sami"; message = "text"; status = 1; dTime = 1000L
            })
        }
        // A small file whose removal shows the cache clear ran.
        val cached = File(app.cacheDir, "picture.tmp").apply { writeText("x") }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The page header shows the screen's title and the back arrow.
        val header = settings.pageHeader!!
        assertEquals(settings.getString(R.string.nav_title_setting), header.mBinding.titleView.text.toString())
        assertTrue(header.mBinding.titleView.isShown && header.navigationIcon != null)
        // The back arrow is the header's only ImageButton; single throws if there are none or
        // several. Both sides must be at least 48 dp.
        val back = (0 until header.childCount).map { header.getChildAt(it) }.single { it is ImageButton }
        assertTrue(back.width >= 48 * back.resources.displayMetrics.density && back.height >= 48 * back.resources.displayMetrics.density)
        val list = settings.findViewById<RecyclerView>(R.id.rvSettings)
        // A height of 5000 makes room to lay out all nine rows.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        // A user taps the row (the list's item), as listed: ..., clear cache 3, clear chat 4, private chat 5, network 6, about 7.
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

        // Clear chat history (4): Cancel closes its dialog and clears nothing; OK runs the reset and closes it.
        row(4).performClick()
        // Cancel is tvDialogRefuse; the conversation must survive it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogRefuse).performClick()
        assertTrue(AppRun.idleUntil { !ShadowDialog.getLatestDialog().isShowing })
        assertTrue(runBlocking { LiteDB.db.countryInfoDao().getConversation(42L, me.id.toLong()) } != null)
        row(4).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogConfirm).performClick()
        // Confirm deletes the conversation; the clearing runs off the main thread, so the check
        // polls.
        assertTrue(AppRun.idleUntil {
            runBlocking { LiteDB.db.countryInfoDao().getConversation(42L, me.id.toLong()) } == null
        })
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)

        // Clear cache (3): once the media permissions are granted, confirming empties the cache.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO)
        row(3).performClick()
        // The dialog may appear only after a delay, so the wait lasts until a confirm button can
        // be found.
        assertTrue(AppRun.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvDialogConfirm) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogConfirm).performClick()
        assertTrue(AppRun.idleUntil { !cached.exists() })

        // The private-chat switch (5) is kept per account.
        row(5).findViewById<SettingsItemView>(R.id.settingsItemView).binding.switchSettings.performClick()
        assertTrue(AppPrefs.instance.chatNotifySetting(AppServices.accountService.getUserId()).value)

        // Network test, then About.
        shadowOf(app).clearNextStartedActivities()
        row(6).performClick()
        assertEquals(NetworkCheckActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        row(7).performClick()
        val about = shadowOf(app).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, about.component?.className)
        // About must build without error from the intent row 7 started.
        Robolectric.buildActivity(AboutActivity::class.java, about).setup()
        // The last row is the logout row: it reads its word.
        val logout = row(8).findViewById<SettingsItemView>(R.id.settingsItemView).binding.tvMiddle
        assertTrue(logout.isShown && logout.text.isNotBlank())
        // The back arrow closes the page.
        back.performClick()
        // The back arrow only finishes the page.
        assertTrue(settings.isFinishing)
    }
}
