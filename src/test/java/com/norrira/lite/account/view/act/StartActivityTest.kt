/*
 * Starts the app through AppRun from a clean state and checks that a new user ends on
 * LoginActivity, with both log-in buttons visible. prepare and stop bracket each test.
 * startReaches runs the start flow and returns the activity it reaches, failing otherwise. NATIVE
 * graphics mode lets Robolectric draw views with real native graphics.
 */
package com.norrira.lite.account.view.act

import android.view.View
import com.norrira.lite.app_base.YLApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.AppRun

/** The start through YLApp and StartActivity: a new user reaches the log-in screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartActivityTest {

    private val run = AppRun()

    @Before
    fun setUp() = run.prepare()

    @After
    fun tearDown() = run.stop()

    @Test
    fun aNewUserIsTakenToTheLogInScreenWithItsButtons() {
        assertTrue(run.app is YLApp)
        val login = run.startReaches(LoginActivity::class.java, "start-new-user")
        // The buttons follow the log-in config, which the server answers on another thread.
        assertTrue(AppRun.idleUntil { login.mBinding.btnLoginByPhone.visibility == View.VISIBLE })
        // Checked only once the wait above has passed, because both buttons follow the same config
        // reply.
        assertEquals(View.VISIBLE, login.mBinding.btnLoginByFb.visibility)
    }
}
