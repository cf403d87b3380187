package fragment.violation

import androidx.fragment.app.Fragment

/**
 * Base class for all violations handled by {@link FragmentStrictMode}. Each violation is a
 * {@link RuntimeException} that contains the offending fragment.
 */
abstract class FragmentViolation constructor(fragment: Fragment, message: String?) :
    RuntimeException(message) {
    /**
     * Kept so a handler can tell which fragment raised the violation.
     */
    val fragment: Fragment = fragment
}
