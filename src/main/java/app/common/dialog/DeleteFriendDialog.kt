/*
 * Builds a delete dialog in one of two layouts, chosen by the type code given to the constructor.
 * Type 2 inflates a view stub holding the delete and cancel buttons and two avatars; every other
 * type only shows the request text. The setters below use safe calls, so on layouts other than
 * type 2 they do nothing.
 */
package app.common.dialog

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView
import app.holder2.ImageLoader

import com.norrira.lite.app_base.view.view.RoundImageView

import app.res.LayoutRes2
import app.res.ResourceIds

class DeleteFriendDialog(context: Context, type: Int) : BaseDialog(context) {
    var deleteButton: Button? = null
    var cancelButton: Button? = null
    var meHeader : RoundImageView? = null
    var userHeader : RoundImageView? = null
    /**
     * Set in every branch of init, so it is always assigned before use.
     */
    lateinit var tvDeleteRequest : TextView
    init {
        setContentView(LayoutRes2.dialog_delete)
        tvDeleteRequest=findViewById(ResourceIds.tv_delete_friend_request)
        when(type){
            1 ->{
                tvDeleteRequest.visibility= View.VISIBLE

            }
            2 ->{
                // The stub is inflated once here; its buttons and avatars exist only for type 2,
                // so those fields stay null for other types.
                val vsDeleteFriend = findViewById<ViewStub> (ResourceIds.vs_delete_friend)

                val friendInflate = vsDeleteFriend.inflate()

                friendInflate.visibility= View.VISIBLE

                deleteButton = friendInflate.findViewById(ResourceIds.bt_delete)
                cancelButton = friendInflate.findViewById(ResourceIds.bt_cancel)

                meHeader = friendInflate.findViewById(ResourceIds.header_me)
                userHeader = friendInflate.findViewById(ResourceIds.header_user)
            }

            else ->{
                tvDeleteRequest.visibility= View.VISIBLE
            }
        }

    }

    /** Own avatar in the type 2 layout. */
    fun putHeadUrl(url: String?) {
        meHeader?.let { ImageLoader.load(url, it) }
    }

    /** The other user's avatar in the type 2 layout. */
    fun putResultUrl(url: String?) {
        userHeader?.let { ImageLoader.load(url, it) }
    }

    fun setCancelClickListener(listener: View.OnClickListener) {
        cancelButton?.setOnClickListener(listener)
    }

    fun setDeleteClickListener(listener: View.OnClickListener) {
        deleteButton?.setOnClickListener(listener)
    }
}
