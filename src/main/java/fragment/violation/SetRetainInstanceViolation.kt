package fragment.violation

import androidx.fragment.app.Fragment

/**
 * Strict Mode Violation for when a Fragment's {@link Fragment#setRetainInstance(boolean)}
 * is called.
 */
class SetRetainInstanceViolation constructor(fragment: Fragment) :

    RetainInstanceViolation(
        fragment, "Attempting to set retain instance for fragment $fragment"
    )
