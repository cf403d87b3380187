/*
 * Tracks one input area where the soft keyboard and a panel take turns at the same height. The
 * keyboard helper reports changes through notifyKeyboardShown, notifyKeyboardHidden and
 * notifyHeightChanged. If hiding is set before the keyboard goes down, the next hidden report
 * opens the panel in the keyboard's place. Both listeners hear every swap. hideAll clears every
 * flag and hides the keyboard.
 */
package app.keyboard

import android.view.View

/**
 * Switches between the soft keyboard and the panel shown in its place (emoji panel).
 * [KeyBoardStateHelper][com.norrira.support.keyboardpanel.KeyBoardStateHelper] reports the keyboard,
 * [KeyboardToggleListener] the clicks on the switch button.
 */
class PanelState(val panelView: View, val targetView: View) {
    /** Last view that toggled the panel. */
    var clickedView: View? = null
    /** Keyboard or panel is up: a click switches between them. */
    var toggleEnabled = false
    /** The panel stands in place of the keyboard: a click brings the keyboard back. */
    var keyboardShown = false
    /** The keyboard is being hidden to make room for the panel. */
    var hiding = false
    /**
     * Hears when the panel is shown, hidden or resized.
     */
    var panelListener: KeyboardPanelListener? = null
    /** Told (panel not showing, height, clicked view) whenever keyboard and panel swap. */
    var keyboardListener: ((Boolean, Int, View) -> Unit)? = null

    /** True while keyboard or panel is up. */
    val panelState: Boolean
        get() = toggleEnabled

    /**
     * Layout params are written only when the height differs, so an equal height causes no
     * relayout. A view without layout params is left alone.
     */
    private fun setHeight(height: Int) {
        val lp = panelView.layoutParams ?: return
        if (lp.height != height) {
            lp.height = height
            panelView.layoutParams = lp
        }
    }

    /**
     * The panel takes the keyboard's height, so the input above it does not move. keyboardListener
     * gets false because the panel is now showing.
     */
    private fun showPanel(height: Int) {
        setHeight(height)
        panelView.visibility = View.VISIBLE
        keyboardShown = true
        toggleEnabled = true
        panelListener?.onPanelShown(height, false)
        // With no recorded click, the target view is reported instead.
        keyboardListener?.invoke(false, height, clickedView ?: targetView)
    }

    /** Opens the panel at the given height while no keyboard is up. */
    fun updatePanelHeight(height: Int) = showPanel(height)

    fun notifyHeightChanged(height: Int) {
        setHeight(height)
        // Listeners hear a resize only while the panel is showing.
        if (keyboardShown) panelListener?.onPanelHeightChanged(height, false)
    }

    fun notifyKeyboardShown(height: Int) {
        // The panel is sized to the keyboard even while hidden, so a later switch opens it at the
        // same height.
        setHeight(height)
        panelView.visibility = View.GONE
        keyboardShown = false
        toggleEnabled = true
        panelListener?.onPanelHidden()
        keyboardListener?.invoke(true, height, clickedView ?: targetView)
    }

    fun notifyKeyboardHidden(height: Int) {
        // Example: the keyboard is up at 800 px, hiding is set and the keyboard goes down. This
        // report then clears hiding and opens the panel at 800.
        if (hiding) {
            hiding = false
            showPanel(height)
        } else if (!keyboardShown) {
            // A plain keyboard close with no panel up ends toggling. With the panel up, the flags
            // stay as they are.
            toggleEnabled = false
        }
    }

    /** Puts keyboard and panel away (back key, taps outside the input). */
    fun toggle() = hideAll()

    /** Closes the panel and the keyboard. */
    fun hideAll() {
        // hiding is cleared first, so a hidden report that arrives after the close does not reopen
        // the panel.
        hiding = false
        if (keyboardShown) {
            panelView.visibility = View.GONE
            keyboardShown = false
            panelListener?.onPanelHidden()
            // Reports the panel's current measured height, not the height stored in its layout
            // params.
            keyboardListener?.invoke(true, panelView.height, clickedView ?: targetView)
        }
        toggleEnabled = false
        // The keyboard is hidden even when only the panel was up.
        app.keyboard2.KeyboardUtil.hideKeyboard(targetView)
    }

    fun pause() = hideAll()
}
