/*
 * Checks that ReportActivity refuses a report with no text, showing a toast and sending nothing,
 * then sends trimmed text about the reported user and closes. UsersTestSupport prepares and
 * finishes the server around the test. The screen opens through the same route the profile menu
 * uses, and Robolectric then builds the intent that the router started.
 */
package com.norrira.lite.users.view.act

import app.users.UsersTestSupport
import com.alibaba.android.arouter.launcher.ARouter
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
import org.robolectric.shadows.ShadowToast
import stubserver.AppRun
import stubserver.StubServer
import stubserver.UserProfileCalls

@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    /**
     * The 60-second limit bounds the idle waits below.
     */
    @Test(timeout = 60000)
    fun aReportWithoutTextIsRefusedAndOneWithTextIsKept() {
        val other = server.registerUser("201009999999", "secret2")
        AppRun.logIn(server, "201001234567")
        val app = RuntimeEnvironment.getApplication()
        // As the profile's menu opens it: /users/report_act with the reported user.
        ARouter.getInstance().build("/users/report_act").withInt("REPORT_TYPE", 3)
            .withString("REPORT_ID", other.id).navigation(app)
        // Navigation only records the start; the recorded intent carries REPORT_TYPE and REPORT_ID
        // into the built activity.
        val intent = shadowOf(app).nextStartedActivity
        val report = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()

        report.submitView!!.performClick()
        assertEquals(report.getString(com.norrira.lite.R.string.report_toast), ShadowToast.getTextOfLatestToast())
        // The refused tap must not reach the server.
        assertTrue(UserProfileCalls.of(server).reports().isEmpty())

        // The text goes out unicode-escaped and unencoded (Report?content=\\u..); the stand-in keeps it decoded.
        // A second tap on the button counts once the half second its debounce skips is over.
        val firstTap = System.currentTimeMillis()
        // Waits more than 600 ms, past the half-second debounce, so the second tap is not skipped.
        AppRun.idleUntil { System.currentTimeMillis() - firstTap > 600 }
        // The spaces around the text are trimmed before sending, so "  spam é  " is kept as "spam
        // é". The accented letter checks that the escaping survives the round trip.
        report.mContentEdit.setText("  spam é  ")
        report.submitView!!.performClick()
        // The screen finishes only after a successful submit.
        AppRun.idleUntil { report.isFinishing }
        val kept = UserProfileCalls.of(server).reports().single()
        assertEquals("spam é", kept.content)
        assertEquals(other.id, kept.sourceId)
        assertEquals(report.getString(com.norrira.lite.R.string.Report_successfully), ShadowToast.getTextOfLatestToast())
    }
}
