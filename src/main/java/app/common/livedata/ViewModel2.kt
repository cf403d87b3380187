package app.common.livedata

import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models; the request helpers that run on them are extension functions.
 */
open class ViewModel2 : ViewModel()
