/*
 * Shows the current user's contribution ranking for either a daily or a weekly period, as chosen
 * by the "type" argument. onCreate fetches the view model and reads the type, onCreateView
 * inflates the binding, and onActivityCreated builds the list, header and empty state before
 * starting one request. The request result is posted into a StateLiveData that is observed for the
 * life of the view. The adapter reads this fragment's baseAdapter field to find out whether a
 * header row is present.
 */
package app.room.contribution

import app.gift.track.DispatchListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.account.AppServices
import app.base.util.ProfileIcons
import app.base2.StateLiveData
import app.observer.ActivityEventDispatcher
import com.norrira.lite.room.model.ContributionMode
import request.launchRequest
import app.common.livedata.RoomClickHandler
import app.holder2.ImageLoader
import res.DrawableIds
import app.res4.EmptyDrawableIds
import app.res4.RoomLayoutRes
import app.res4.StringResources
import app.res4.ViewIds
import app.room.binding.ContributionFragmentBinding
import app.room.request.ContributionModeErrorLambda
import app.room.request.ContributionModeFailTask
import app.room.request.ContributionModePostLambda
import app.room.request.ContributionModeResultLambda
import app.room.request.RoomHolder as ContributionViewModel
import app.room.request.QueryMusicByDayJob
import app.room.request.WeekRoomCoroutine
import app.ui3.ResourceUtils
import app.ui3.TextViewUtils
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.room.service.RoomStateService

class ContributionFragment : RoomClickHandler() {

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Only "day" selects the daily texts, icons and request; every other value, including an
     * unexpected one, takes the weekly path.
     */
    lateinit var type: String
    lateinit var viewModel: ContributionViewModel
    /**
     * ContributionRankAdapter checks this field for a header when it binds rows, so it must be
     * assigned before the list shows any items.
     */
    lateinit var baseAdapter: ContributionRankAdapter
    lateinit var mBinding: ContributionFragmentBinding
    lateinit var totalCoinView: TextView
    lateinit var timeView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so each ranking page keeps its own view model.
        viewModel = ViewModelProvider(this).get(ContributionViewModel::class.java)
        requireArguments().getLong("id")


        // A missing "type" argument falls back to the daily ranking.
        type = requireArguments().getString("type") ?: "day"

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = ContributionFragmentBinding.inflate(inflater, container)
        return mBinding.root
    }

    /**
     * mBinding must already exist here, so this relies on onCreateView having run first.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        context?.let {
            mBinding.recyclerView.layoutManager = FixLinearLayoutManager(it)
        }
        baseAdapter = ContributionRankAdapter(this,requireContext(),RoomLayoutRes.room_item_contribution)

        // The header is inflated with no parent and added as the adapter's first row. It shifts
        // every item's layout position by one, which the adapter subtracts when it numbers ranks.
        val headerView = View.inflate(context, RoomLayoutRes.room_contribution_header, null)
        totalCoinView = headerView.findViewById(ViewIds.tvTotalCoin)
        TextViewUtils.setDrawableEndCompat(totalCoinView, ResourceUtils.getDrawable(if (type == "day") DrawableIds.room_ic_contribution_day_total else DrawableIds.room_ic_contribution_weekly_total))
        if (type == "day") {
            baseAdapter.setEmptyStatus(StringResources.contribution_noda_tips_24h, EmptyDrawableIds.room_ic_nodata_contribution)
        } else {
            baseAdapter.setEmptyStatus(StringResources.contribution_noda_tips_7d, EmptyDrawableIds.room_ic_nodata_contribution)
        }
        baseAdapter.setEmptyLayoutMatchParent(true)
        timeView = headerView.findViewById(ViewIds.tvContributionTime)
        baseAdapter.addHeaderView(headerView)
        mBinding.recyclerView.adapter = baseAdapter
        // Child-view clicks on list rows are handed to a new DispatchListener bound to this
        // fragment.
        baseAdapter.setOnItemChildClickListener { adapter, view, position ->
            DispatchListener(this, 0).onItemClick(adapter, view, position)
        }

        // The login value is read once and may be null; the null-safe calls then pass null on to
        // the image loader, the name text and the sex icon.
        val userModel = AppServices.accountService.getLoginLiveData().value
        ImageLoader.load(userModel?.headUrl, mBinding.rivHeader)
        mBinding.nameText.text = userModel?.nickname
        ProfileIcons.img(mBinding.ivSex, userModel?.sex?.toInt())

        when (type) {
            "day" -> {
                // No request starts while elapsedMillis has no value, so the list keeps its
                // initial state. Otherwise that value is passed to the daily job together with the
                // view model.
                RoomStateService.instance.elapsedMillis.value?.let {
                    val posterLiveData = StateLiveData<ContributionMode>()
                    launchRequest(ContributionModePostLambda(posterLiveData, null), ContributionModeErrorLambda(posterLiveData, null), { QueryMusicByDayJob(viewModel, it)() })
                    // Observing with viewLifecycleOwner removes the observer when the view is
                    // destroyed, even if the fragment itself survives.
                    posterLiveData.observe(viewLifecycleOwner, ActivityEventDispatcher(3, this))
                }
            }
            else -> {
                RoomStateService.instance.elapsedMillis.value?.let {
                    val posterLiveData = StateLiveData<ContributionMode>()
                    // The weekly branch uses its own success, failure and job objects but posts
                    // into the same kind of live data as the daily branch.
                    launchRequest(ContributionModeResultLambda(posterLiveData, null), ContributionModeFailTask(posterLiveData, null), { WeekRoomCoroutine(viewModel, it)() })
                    posterLiveData.observe(viewLifecycleOwner, ActivityEventDispatcher(3, this))
                }
            }
        }
    }
}
