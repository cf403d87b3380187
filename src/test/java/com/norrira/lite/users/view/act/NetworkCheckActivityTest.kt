/*
 * Runs the network check screen against the test server and checks three things: its text report,
 * the upload it makes, and the report it sends. The ipcheck system property points the public
 * address lookup at the server for the length of the test and is cleared afterwards. Both location
 * permissions are granted before the screen is built.
 */
package com.norrira.lite.users.view.act

import android.Manifest
import android.view.View
import android.widget.TextView
import app.users.UsersTestSupport
import com.norrira.lite.R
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
import stubserver.MainCalls
import stubserver.StubServer
import stubserver.UserSettingsCalls

@RunWith(RobolectricTestRunner::class)
class NetworkCheckActivityTest {

    private val server = StubServer()

    @Before
    fun start() {
        UsersTestSupport.prepare(server)
        // The public-address check is asked of the stand-in too (its hosts follow norrira.server).
        System.setProperty("norrira.ipcheck", server.baseUrl() + "/ip")
    }

    @After
    fun stop() {
        System.clearProperty("norrira.ipcheck")
        UsersTestSupport.finish(server)
    }

    @Test(timeout = 120000)
    fun theCheckRunsItsDiagnosticsAgainstTheServerAndSendsItsReport() {
        val me = AppRun.logIn(server, "201001234567")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val check = Robolectric.buildActivity(NetworkCheckActivity::class.java).setup().get()

        check.findViewById<View>(R.id.tvCheckStart).performClick()
        // The wait needs both the shown report and the server's stored log, because the log is
        // only sent once a report exists.
        assertTrue(AppRun.idleUntil { check.resultMessage.isNotEmpty() && MainCalls.of(server).networkLogs().isNotEmpty() })
        val report = check.resultMessage
        // The address lookup reaches the local server, so the report reads 127.0.0.1. The report
        // is passed as the failure message, so a failing check prints it.
        assertTrue(report, report.contains("Public IP Address: 127.0.0.1\n"))
        assertTrue(report, report.contains("Download speed test results: ") && !report.contains("Download speed test results: Error!"))
        assertTrue(report, report.contains("Upload speed test results: ") && !report.contains("Upload speed test results: Error!"))
        // A positive byte count shows that the upload test sent data to the server for this user.
        assertTrue(UserSettingsCalls.of(server).networkUploadBytes(me.id) > 0)
        // single() requires exactly one sent log, and it must equal the shown report.
        assertEquals(report, MainCalls.of(server).networkLogs().single())

        // The finished check shows its tip.
        val tips = check.findViewById<TextView>(R.id.tvCheckTips)
        assertTrue(tips.isShown && tips.text.isNotBlank())

        // "Details" shows the report.
        check.showDetailsView.performClick()
        // The details view shows the same report text in tvCheckResult.
        assertEquals(report, check.findViewById<TextView>(R.id.tvCheckResult).text.toString())
    }
}
