/*
 * Shows the system message list. onCreateView inflates the binding. onActivityCreated then wires
 * the refresh listener, the adapter with its empty-state text, and the layout manager.
 * onFirstVisible clears messages and launches loadLatestMessages on the main scope. The adapter
 * reads messages by position to decide time headers, so that list must stay in step with the
 * adapter's items.
 */
package app.chat.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.AppServices
import app.chat.binding.ChatSystemFragBinding
import app.common.livedata.RoomClickHandler
import app.gift.track.TrackCallbacks
import app.res2.LayoutIds
import app.res2.StringResources
import com.norrira.lite.app_base.storage.db.entities.SystemMessage
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SystemMessageFragment : RoomClickHandler() {
    /**
     * Set in onActivityCreated, which relies on mBinding having been inflated in onCreateView;
     * reading either one earlier throws.
     */
    lateinit var systemAdapter: SystemMessageAdapter
    lateinit var mBinding: ChatSystemFragBinding
    /**
     * Read once, when the fragment is constructed.
     */
    val userId = AppServices.accountService.getUserId()
    val messages = ArrayList<SystemMessage>()
    val pageSize = 20


    companion object {
        private val DEFAULT_TYPE = 0
    }


    override fun onFirstVisible() {
        messages.clear()
        MainScope().launch { loadLatestMessages() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mBinding.swipeRefresh.setOnRefreshListener(TrackCallbacks(this))
        systemAdapter = SystemMessageAdapter(this@SystemMessageFragment, requireHostContext(), LayoutIds.chat_system_frag_item)
        systemAdapter.showNoData(StringResources.blank_no_system_msg)
        systemAdapter.setEmptyLayoutMatchParent(true)
        mBinding.systemList.layoutManager = FixLinearLayoutManager(requireHostContext())
        mBinding.systemList?.adapter = systemAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = ChatSystemFragBinding.inflateWithParent(inflater, container)
        return mBinding.root
    }

}
