/*
 * A plain ArrayList, so it keeps insertion order, allows duplicates and is not synchronized.
 */
package view.recycle

import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * Written from ViewRecycler: the release listeners a view holds under its pooling-container tag,
 * in the order they were added.
 */
class AudioMessageObserver {
    val listeners = ArrayList<PoolingContainerListener>()
}
