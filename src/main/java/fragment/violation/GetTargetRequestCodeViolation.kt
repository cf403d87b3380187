package fragment.violation

import androidx.fragment.app.Fragment

/**
 * Strict Mode Violation for when a Fragment's {@link Fragment#getTargetRequestCode()} is called.
 */
class GetTargetRequestCodeViolation constructor(fragment: Fragment) :

    TargetFragmentViolation(
        fragment, "Attempting to get target request code from fragment $fragment"
    )
