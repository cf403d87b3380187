package config

import kotlinx.coroutines.Job

/**
 * Written from its one caller (MainActivity.onDestroy): the job that loads the web config and
 * whether it has been loaded; MainActivity cancels the job and clears the flag when it goes.
 */
object WebConfigState {
    @JvmField
    var loader: Job? = null

    @JvmField
    var loaded = false
}
