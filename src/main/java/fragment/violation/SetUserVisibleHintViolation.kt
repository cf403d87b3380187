package fragment.violation

import androidx.fragment.app.Fragment

/**
 * Strict Mode Violation for when a Fragment's {@link Fragment#setUserVisibleHint(boolean)} is
 * called.
 */
class SetUserVisibleHintViolation constructor(fragment: Fragment, isVisibleToUser: Boolean) :
    FragmentViolation(
        fragment,
        "Attempting to set user visible hint to $isVisibleToUser for fragment $fragment"
    )
