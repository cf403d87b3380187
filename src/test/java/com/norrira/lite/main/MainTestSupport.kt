/*
 * Gives the main-screen tests one place for setup and shared steps. start must come first, since
 * it prepares the AppRun and starts the app. openMain then logs a user in, drains the activities
 * already started and builds MainActivity directly. nextScreen and waitFor poll through
 * AppRun.idleUntil, so both drive the looper instead of sleeping, and waitFor turns a timeout into
 * an AssertionError.
 */
package com.norrira.lite.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.res3.ViewIds
import app.rank.ui.MainRoomFragment
import com.norrira.lite.main.view.act.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.AppRun

/** The main screens' tests: the program's start (AppRun), a log-in, the home screen. */
class MainTestSupport {
    val run = AppRun()
    val server get() = run.server
    /**
     * Set by openMain; as with any lateinit property, reading it earlier throws.
     */
    lateinit var user: stubserver.ServerState.User

    fun start() {
        run.prepare()
        AppRun.startApp()
    }

    fun stop() = run.stop()

    /** Logs the user in and opens the home screen as StartActivity does (route /main/main_act). */
    fun openMain(phone: String = "201001234567"): MainActivity {
        user = AppRun.logIn(server, phone)
        // The log-in screen StartActivity opened is not looked at here.
        while (shadowOf(run.app).nextStartedActivity != null) Unit
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** The next screen the activity started (a permission request has no component: skipped). */
    fun nextScreen(activity: android.app.Activity): android.content.Intent {
        var next: android.content.Intent? = null
        waitFor {
            next = shadowOf(activity).nextStartedActivity
            // Intents without a component, such as permission requests, are taken off the queue
            // and dropped, and polling goes on.
            next != null && next!!.component != null
        }
        return next!!
    }

    /** The Room tab's pager (explore, all, related). */
    fun roomTab(main: MainActivity) = main.roomTab.value as MainRoomFragment

    /** A room's row reads as the All list's: its name beside its picture, the row a finger high. */
    fun assertRoomRow(row: View, name: String) {
        fun at(v: View) = IntArray(2).also { v.getLocationInWindow(it) }
        val picture = row.findViewById<View>(ViewIds.sdv_header)
        val text = row.findViewById<TextView>(ViewIds.tv_room_name)
        assertEquals(name, text.text.toString())
        // The text must begin right of the picture's right edge and its top must be above the
        // picture's bottom, so the two share a line.
        assertTrue(text.isShown && text.width > 0 && row.height >= 48 && at(text)[0] >= at(picture)[0] + picture.width
            && at(text)[1] < at(picture)[1] + picture.height)
    }

    fun waitFor(condition: () -> Boolean) {
        if (!AppRun.idleUntil(condition)) throw AssertionError("timed out")
    }
}
