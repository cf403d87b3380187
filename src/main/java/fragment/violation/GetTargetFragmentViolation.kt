package fragment.violation

import androidx.fragment.app.Fragment

/**
 * Strict Mode Violation for when a Fragment's {@link Fragment#getTargetFragment()} is called.
 */
class GetTargetFragmentViolation constructor(fragment: Fragment) :
    TargetFragmentViolation(
        fragment, "Attempting to get target fragment from fragment $fragment"
    )
