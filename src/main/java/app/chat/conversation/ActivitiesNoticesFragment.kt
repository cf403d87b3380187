/*
 * Shows the user's activity notices in a swipe-to-refresh list. onCreate takes the activity-scoped
 * ChatViewModel, onCreateView inflates the binding, and onActivityCreated wires the refresh
 * listener and the adapter. The first time the fragment becomes visible, it marks the notices read
 * and starts the first load. Every load, first or refresh, creates a fresh LiveData, runs
 * loadActivityList through the view model and hands the result to ObserverCallback. chatViewModel,
 * mBinding and activitiesAdapter are lateinit, so touching them before their lifecycle step
 * throws.
 */
package app.chat.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.account.AppServices
import app.base2.ApiResult
import app.chat.binding.ChatActivitiesFragBinding
import app.chat.requests.ActivitiesNoticesByIdLoader
import app.chat.requests.ActivitiesNoticesLoader
import app.chat.requests.loadActivityList
import account.viewmodel.launchAsync
import com.norrira.lite.app_base.model.YlApiBean
import app.chat.requests.ChatViewModel
import app.res2.LayoutIds
import app.res2.StringResources
import app.ui2.LazyFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.chat.model.ActivitiesNoticesModel
import com.norrira.lite.chat.ui.act.SystemActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.chat.listeners.ActivityItemClickListener
import app.observer.ObserverCallback

class ActivitiesNoticesFragment : LazyFragment() {

    var activities: List<ActivitiesNoticesModel> = ArrayList()
    lateinit var activitiesAdapter: ActivitiesAdapter
    lateinit var mBinding: ChatActivitiesFragBinding
    lateinit var chatViewModel: ChatViewModel

    override fun onFirstVisible() {
        // The read marking, the bus post and the flag update run in this order inside one
        // main-thread coroutine, so the post happens only after the DAO call returns.
        MainScope().launch {
            //设置为已读
            LiteDB.db.friendsListDao().markReadByType(AppServices.accountService.getUserId())
            LiveEventBus.get<Any>("17").post(18)
            // The cast assumes liveDataHolder currently holds a MutableLiveData<Boolean>. Setting
            // value directly needs the main thread, which MainScope provides.
            val liveDataMap = SystemActivity.liveDataHolder.value as MutableLiveData<Boolean>
            liveDataMap.value = true
        }
        observeActivities()
    }

    private fun observeActivities() {
        // Each call makes its own LiveData and registers a new observer on it for the view
        // lifecycle. A refresh therefore adds an observer rather than reusing the earlier one.
        val activitiesLiveData = MutableLiveData<ApiResult<YlApiBean<List<ActivitiesNoticesModel>>>>()
        // The success and failure emitters both write into the same LiveData, so the single
        // observer below receives either outcome.
        chatViewModel.launchAsync(
            successEmitter = ActivitiesNoticesLoader(activitiesLiveData, null),
            failureEmitter = ActivitiesNoticesByIdLoader(activitiesLiveData, null),
            blockCall = { loadActivityList() }
        )

        // ObserverCallback case 1 keeps the list, shows it and ends the refresh.
        activitiesLiveData.observe(viewLifecycleOwner, ObserverCallback(this, 1))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Pull-to-refresh reruns exactly the same load path as the first visible pass.
        mBinding.swipeRefresh.setOnRefreshListener {
            observeActivities()
        }
        activitiesAdapter = ActivitiesAdapter(requireHostContext(), LayoutIds.chat_activities_frag_item)
        activitiesAdapter.setOnItemClickListener(
            ActivityItemClickListener(this))
        activitiesAdapter.showNoData(StringResources.blank_no_activity_msg)
        activitiesAdapter.setEmptyLayoutMatchParent(true)
        // activitiesList is nullable on the binding; if it is absent, the safe calls skip the
        // layout manager and adapter setup without error.
        mBinding.activitiesList?.layoutManager = FixLinearLayoutManager(requireHostContext())
        mBinding.activitiesList?.adapter = activitiesAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity() means every fragment in the same host activity gets the
        // same ChatViewModel instance.
        chatViewModel = ViewModelProvider(requireActivity()).get(ChatViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ChatActivitiesFragBinding.inflateWithParent(inflater, container)
        return mBinding.root
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
