/*
 * Checks the daily check-in dialog opened from the Room tab's check icon. Its sign-in button must
 * be enabled and worded. A tap made after the week's data has arrived must credit 10 crystals and
 * disable the button. The grid is then replaced by task rows whose buttons carry text.
 * MainTestSupport starts and stops the stub environment and opens the main screen, and its waitFor
 * polls until each condition holds.
 */
package app.common.dialog

import android.view.View
import android.widget.TextView
import app.account.AppServices
import app.res.ResourceIds
import app.res.StringIds
import com.norrira.lite.main.MainTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ClockInDialogTest {
    /**
     * The shared helper that owns the stub server, opens the main screen and provides the polling
     * used below.
     */
    private val support = MainTestSupport()

    @Before fun setUp() = support.start()
    @After fun tearDown() = support.stop()

    /**
     * The two-minute timeout bounds the whole test, since each waitFor polls until its condition
     * holds.
     */
    @Test(timeout = 120000)
    fun theCheckIconOpensTheDailyCheckInThatGivesTheFirstDaysCrystals() {
        val main = support.openMain()
        support.roomTab(main).mBinding.checkImage.performClick()
        // ClockInDialog shows its sign-in grid in the ComponentDialog it wraps.
        var signIn: View? = null
        support.waitFor {
            // Searches every shown dialog, since the grid lives in the ComponentDialog that
            // ClockInDialog wraps, and keeps the first view found.
            signIn = ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<View>(ResourceIds.tv_sign_in) }
            signIn != null
        }
        assertEquals(true, signIn!!.isEnabled)
        // The sign-in button reads its word.
        assertEquals(main.getString(StringIds.main_clock_in_sign), (signIn as TextView).text.toString())

        // A tap counts once CheckInAddupWeek has told the dialog the week's days.
        support.waitFor {
            // The tap is repeated inside the poll because taps made before the week's days arrive
            // do not count; the loop ends once the crystal balance reads 10.
            signIn!!.performClick()
            AppServices.accountService.getCrystal().value == 10L
        }
        // Once a sign-in has counted, the button must no longer be enabled.
        assertFalse(signIn!!.isEnabled)

        // When the sign-in's animation ends, the day's tasks replace the grid, each row with a worded button.
        var go: TextView? = null
        support.waitFor {
            go = ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<TextView>(ResourceIds.bt_go) }
            go != null
        }
        assertFalse(go!!.text.isNullOrEmpty())
    }
}
