package fragment.violation

import androidx.fragment.app.Fragment

/**
 * Strict Mode Violation for when a Fragment's identifier
 * changes.
 */
class FragmentReuseViolation constructor(
    fragment: Fragment,
    previousFragmentId: String
) : FragmentViolation(
    fragment,
    "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
)
