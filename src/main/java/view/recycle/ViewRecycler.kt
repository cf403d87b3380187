/*
 * Releases pooling-container listeners across a view subtree, keeping one listener holder per view
 * in a view tag under poolingContainerListenerTag.
 */
package view.recycle

import android.view.View
import androidx.core.view.allViews
import androidx.customview.poolingcontainer.R.id as LocaleUtils

object ViewRecycler {
    @JvmField
    public val poolingContainerListenerTag: Int =
        LocaleUtils.pooling_container_listener_holder_tag
    @JvmField
    val isPoolingContainerTag = LocaleUtils.is_pooling_container_tag

    /**
     * Notifies the release listeners of [view] and all of its descendants, last added first.
     */
    @JvmStatic
    fun dispatchDetach(view: View) {
        for(it in view.allViews) {
            var holder = it.getTag(poolingContainerListenerTag) as AudioMessageObserver?
            if(holder == null){
                // A view without a holder gets an empty one stored on it, so later lookups on that
                // view find the same holder.
                holder = AudioMessageObserver()
                it.setTag(poolingContainerListenerTag, holder)
            }
            val listeners = holder.listeners
            for (i in listeners.lastIndex downTo 0) {
                listeners[i].onRelease()
            }
        }
    }
}
