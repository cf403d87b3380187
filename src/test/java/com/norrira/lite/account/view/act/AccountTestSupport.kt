/*
 * Gives the account tests one shared server and the steps they repeat: preparing and finishing
 * each test, starting the app, and waiting for the next started screen. It also reads SMS codes
 * from the server's outbox and types them in. Screens are reached by clearing the shadow's queue
 * of started Intents, clicking, waiting for the next Intent that names a component, and building
 * that activity with Robolectric. Calling forgetStarted before a click is what lets nextStarted
 * return the screen that click opened rather than an older one.
 */
package com.norrira.lite.account.view.act

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.norrira.lite.users.view.act.SettingsActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.AppRun
import stubserver.StubServer
import app.toast.ToastUtils as AppToasts

/** The set-up of StartActivityTest (ARouter's route cache, a network) plus the server stand-in. */
object AccountTestSupport {

    /** One server for all the tests of a run: the app builds its Retrofit services once per
     *  process, with the base URL the first test set, so every test must reach the same server. */
    val server: StubServer by lazy { StubServer().start(0) }

    fun prepare(server: StubServer) {
        // Unlike UsersTestSupport.prepare, this does not start the server. The lazy shared server
        // is already started when it is first read.
        System.setProperty(StubServer.HOST_PROPERTY, server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        // The toasts' context is kept in a static, set once per process; each test has a new
        // Application, as a new process would.
        AppToasts.init(app)
        AppRun.prepareDevice(app)
    }

    /** Starts the app as StartActivity does; returns the Intent of the log-in screen it opens. */
    fun startApp(): Intent {
        AppRun.startApp()
        // The log-in screen is the first started Intent with a component after the start-up tasks.
        // The !! fails the test if none came.
        return nextStarted()!!
    }

    /** Logs out what the test logged in (the account service outlives the test) and lets the
     *  server run on for the next test. */
    fun finish(server: StubServer) {
        app.account.AppServices.accountService.logout()
        // The main looper is idled after logout, so the work that logout posted runs within this
        // test.
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty(StubServer.HOST_PROPERTY)
    }


    /** The code of the next SMS the server sends to [phone] after [before] messages. */
    fun smsCode(server: StubServer, phone: String, before: Int): String {
        var sms: String? = null
        // Only messages after the first [before] entries count, and among them the last one
        // addressed to [phone]. With before 3 and entries 4 and 5 both for the phone, entry 5 is
        // taken.
        AppRun.idleUntil { sms = server.state.smsOutbox().drop(before).lastOrNull { it.startsWith("SMS to $phone:") }; sms != null }
        // The code is the message's last six characters, so the message must end with the code.
        return sms!!.takeLast(6)
    }

    /** Forgets the screens started so far, so that the next ones can be told. */
    fun forgetStarted() = shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()

    /** The next screen the app started, waiting for it. */
    fun nextStarted(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        var next: Intent? = null
        // Permission requests (no component) are not screens of the app.
        AppRun.idleUntil { next = shadowOf(app).nextStartedActivity; next != null && next!!.component != null }
        return next
    }

    /**
     * Unlike nextStarted, this clears the application's queue and then reads the given activity's
     * own starts. It accepts any Intent, even one without a component.
     */
    fun started(activity: Activity): Intent? {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        var next: Intent? = null
        AppRun.idleUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        return next
    }

    /** Settings → the account row (tag 0), as SettingsActivity routes it; the account screen once
     *  UserBindingCheck has answered. (The rows don't inflate here: see LogoutTest.) */
    fun openAccountScreen(): AccountActivity {
        // Settings is only created, not started or resumed; creating it is enough for its click
        // handler to run.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).create().get()
        forgetStarted()
        settings.onNoDoubleClick(View(settings).apply { tag = 0 })
        val toAccount = nextStarted()!!
        val account = Robolectric.buildActivity(AccountActivity::class.java, toAccount).setup().get()
        // The wait's result is not asserted here. Callers check boundData themselves.
        AppRun.idleUntil { account.boundData != null }
        return account
    }

    /** Clicks [view] of a screen and builds the screen it starts, of class [expected]. */
    fun <T : Activity> clickOpens(view: View, expected: Class<T>): T {
        forgetStarted()
        view.performClick()
        val next = nextStarted()!!
        // The class is checked before the screen is built, so a wrong screen fails with its name.
        assertEquals(expected.name, next.component?.className)
        return Robolectric.buildActivity(expected, next).setup().get()
    }

    /** Types the code the server sent to [phone] (after [before] messages) into the code screen. */
    fun typeSentCode(server: StubServer, screen: VerificationCodeActivity, phone: String, before: Int) {
        val code = smsCode(server, phone, before)
        // One digit goes into each child EditText of codeView, in order: code 123456 puts 1 in
        // child 0 and 6 in child 5.
        code.forEachIndexed { i, digit -> (screen.mBinding.codeView.getChildAt(i) as EditText).setText(digit.toString()) }
    }
}
