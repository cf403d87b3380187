package fragment.violation

import androidx.fragment.app.Fragment

/**
 * Strict Mode Violation for when a Fragment's {@link Fragment#getRetainInstance()} is called.
 */
class GetRetainInstanceViolation constructor(fragment: Fragment) :
    RetainInstanceViolation(
        fragment,
        "Attempting to get retain instance for fragment $fragment"
    )
