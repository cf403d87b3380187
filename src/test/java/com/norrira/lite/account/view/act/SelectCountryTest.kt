/*
 * Drives the country picker from start to finish. The log-in screen's phone button starts the
 * phone screen, and that screen's country-code field starts SelectCountryActivity for a result.
 * The test lays out the picker's list and taps the row whose code text contains "90". It checks
 * that the picker finishes with RESULT_OK, then passes that result back to the phone screen
 * through receiveResult, because each screen here is built on its own and nothing delivers the
 * result for them. The shared server is prepared before each test and finished after it.
 */
package com.norrira.lite.account.view.act

import stubserver.AppRun

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class SelectCountryTest {
    private val server = AccountTestSupport.server

    @Before fun setUp() = AccountTestSupport.prepare(server)
    @After fun tearDown() = AccountTestSupport.finish(server)

    @Test
    fun aCountryPickedFromTheListIsHandedBackToThePhoneScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java, AccountTestSupport.startApp()).setup().get()
        login.mBinding.btnLoginByPhone.performClick()
        val toPhone = shadowOf(login).nextStartedActivityForResult.intent
        val phoneScreen = Robolectric.buildActivity(LoginByPhoneActivity::class.java, toPhone).setup().get()
        // Waits until the phone screen has settled on its first country, so the field is tapped
        // only once the screen is ready.
        AppRun.idleUntil { phoneScreen.selectedCountry != null }
        phoneScreen.binding.tvCountryCode.performClick()
        val toPicker = shadowOf(phoneScreen).nextStartedActivityForResult
        // The intent returned by nextStartedActivityForResult is reused below both to build the
        // picker and as the request passed back to receiveResult.
        assertEquals(SelectCountryActivity::class.java.name, toPicker.intent.component?.className)

        val picker = Robolectric.buildActivity(SelectCountryActivity::class.java, toPicker.intent).setup().get()
        val list: RecyclerView = picker.bindingValue.rvCountry
        // idleUntil returns whether its condition came true, so a country list that never arrives
        // fails here instead of at the row search.
        assertTrue(AppRun.idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        // A RecyclerView creates child rows only after layout. A 20000-pixel-tall layout binds
        // enough rows that the wanted one is among getChildAt's children.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        // first throws NoSuchElementException if no laid-out row has a code text containing "90".
        val turkey = (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> row.findViewById<android.widget.TextView?>(app.account.R.ViewIds.tv_code)?.text?.contains("90") == true }
        turkey.findViewById<android.view.View>(app.account.R.ViewIds.ll_country_item).performClick()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)

        // Hands the picker's result intent to the phone screen as an activity result would arrive,
        // which sets selectedCountry and the field's "+90" text.
        shadowOf(phoneScreen).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("90", phoneScreen.selectedCountry!!.countryCode)
        assertEquals("+90", phoneScreen.binding.tvCountryCode.text.toString())
    }
}
