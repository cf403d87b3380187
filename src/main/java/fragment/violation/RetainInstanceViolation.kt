package fragment.violation

import androidx.fragment.app.Fragment

/**
 * Base class for all violations surrounding retain instance.
 */
abstract class RetainInstanceViolation constructor(fragment: Fragment, message: String?) :
    FragmentViolation(fragment, message)
