/*
 * One LiveData for the whole process. Observers are called on the main thread, and each new
 * observer gets the latest value once one has been set.
 */
package status

import androidx.lifecycle.MutableLiveData

/**
 * Connection state code read by MessageNotifier, which raises no notification while it is 3.
 * Written from that one reader: no writer of it is in the tree, so it stays unset (null).
 */
object ConnectionState {
    @JvmField
    val state = MutableLiveData<Int>()
}
