package fragment.violation

import androidx.fragment.app.Fragment

/**
 * Base class for all violations surrounding target fragments and request codes.
 */
abstract class TargetFragmentViolation constructor(fragment: Fragment, message: String?) :
    FragmentViolation(fragment, message)
