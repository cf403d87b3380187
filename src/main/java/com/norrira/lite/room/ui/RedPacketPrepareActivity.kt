/*
 * Sets up a screen for preparing a red packet of golds: the user picks one option in each of two
 * rows of three text buttons and may type a message. Each row keeps its current choice in its own
 * lastSelect field, which selectItem moves and the send branch reads. On send, the current coin
 * balance is compared with the chosen amount, and a recharge dialog is shown if it falls short.
 * Otherwise the room id, both choices and the trimmed message go to a request on the view model,
 * whose result reaches an observer through a fresh StateLiveData.
 */
package com.norrira.lite.room.ui

import com.norrira.lite.app_base.view.view.PageHeader.Companion.showRightText
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.account.AppServices
import app.base2.StateLiveData
import app.common.dialog.DialogDismissAltAction
import app.common.dialog.RechargeNavigator
import app.common.dialog.TextDialog
import app.common.util.LazyBinding
import app.res4.StringResources as CommonStringIds
import app.main.explore.ExploreClickListener
import app.rank.ui.MultiEventObserver
import app.res.StringIds
import app.res4.ViewIds
import app.room.binding.PrepareGoldsBinding
import app.room.request.PagedRangeFetchJob
import app.room.request.RedPacketPrepareFailTask
import app.room.request.RedPacketPrepareValueTask
import com.norrira.lite.room.model.data_model.RedPacketPrepareListModel
import app.room.request.ApiHolder as RedPacketViewModel
import app.common.livedata.launchRequest
import app.room.setting.LiveDataObserver
import app.room.setting.RedPacketDetailsOpener
import app.room.setting.RedPacketEnterKeyListener
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.room.service.RoomStateService
import app.keyboard2.KeyboardUtil as KeyBoardUtil

class RedPacketPrepareActivity : YLBaseActivity() {

    lateinit var viewModel: RedPacketViewModel
    lateinit var lastSelectNumberView: TextView
    lateinit var lastSelectPacketsNumView: TextView
    val binding: PrepareGoldsBinding by LazyBinding(PrepareGoldsBinding::class, this)

    /**
     * Moves the selection within one row, comparing view ids so that tapping the selected option
     * again changes nothing and each row keeps exactly one selected view; for example, tapping
     * redNumber3 while redNumber2 is selected clears redNumber2, selects redNumber3 and stores it
     * as lastSelectNumberView.
     */
    fun selectItem(view: TextView, isPacketsNum: Boolean) {
        if (isPacketsNum) {
            if (view.id != lastSelectPacketsNumView.id) {
                lastSelectPacketsNumView.isSelected = false
                view.isSelected = true
                lastSelectPacketsNumView = view
            }
        } else {
            if (view.id != lastSelectNumberView.id) {
                lastSelectNumberView.isSelected = false
                view.isSelected = true
                lastSelectNumberView = view
            }
        }
    }

    override fun finish() {
        super.finish()
        KeyBoardUtil.hideKeyboard(binding.redPacketsContent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(RedPacketViewModel::class.java)
        // These must be assigned before any click listener is attached, because selectItem reads
        // the lateinit fields and would throw if they were unset; the middle option of each row
        // starts selected.
        lastSelectNumberView = binding.redNumber2
        lastSelectPacketsNumView = binding.redPacketsNum2
        binding.redNumber2.isSelected = true
        binding.redPacketsNum2.isSelected = true
        // The activity handles all six option clicks itself and routes them through
        // onNoDoubleClick.
        arrayOf(binding.redNumber1, binding.redNumber2, binding.redNumber3, binding.redPacketsNum1, binding.redPacketsNum2, binding.redPacketsNum3).forEach {
            it.setOnClickListener(this)
        }

        binding.redPacketsSend.setOnClickListener(this)

        binding.redPacketsRecharge.text = SpanTextUtils.concat(ResourceUtils.getString2(StringIds.room_recharge), " >")
        binding.redPacketsRecharge.setOnClickListener(ExploreClickListener(this, 1))


        pageHeader?.apply {
            applyDefaultStyle()
            setTitleText(ResourceUtils.getString2(StringIds.room_prepare_golds))
            showRightText(ResourceUtils.getString2(StringIds.history))
                .setOnClickListener(RedPacketDetailsOpener(this@RedPacketPrepareActivity))
        }

        binding.redPacketsContent.setOnEditorActionListener(RedPacketEnterKeyListener())
        // The coin balance is observed with this activity's lifecycle, and the send branch later
        // reads its latest value directly.
        AppServices.accountService.getCoin().observe(this, MultiEventObserver(this, 1))

    }

    override fun onNoDoubleClick(view: View) {
        super.onNoDoubleClick(view)
        when (view.id) {
            ViewIds.redNumber1, ViewIds.redNumber2, ViewIds.redNumber3 -> selectItem(view as TextView, false)
            ViewIds.redPacketsNum1, ViewIds.redPacketsNum2, ViewIds.redPacketsNum3 -> selectItem(view as TextView, true)
            ViewIds.redPacketsSend -> {

                // A null balance means it is not known yet, so send silently does nothing rather
                // than guess.
                val coins = AppServices.accountService.getCoin().value
                // The amount checked against the balance comes from the packets-num row, the same
                // text later sent as rp_amount.
                val song = SpanTextUtils.toLongOrDefault(lastSelectPacketsNumView.text.toString())
                if (coins == null) {
                    return
                }
                if (coins < song) {
                    // Not enough golds: offer the recharge page
                    val msg = ResourceUtils.getString2(CommonStringIds.room_Insufficient_golds)
                    val dialog = TextDialog(this)
                    dialog.setContentText(msg)
                    // Both buttons keep the dialog open on click; each callback decides what
                    // happens next.
                    dialog.setRefuseButton(closeOnClick = false, callback = DialogDismissAltAction(dialog))
                    dialog.setConfirmButton(closeOnClick = false, callback = RechargeNavigator(this, true))
                    dialog.show()
                    return
                }

                // Falls back to room id 0 when no room is set.
                val roomId = RoomStateService.getInstance().roomId.value ?: 0L
                val rp_amount = lastSelectPacketsNumView.text.toString()
                // The number row's choice goes out as rp_packet, separate from the amount.
                val rp_packet = lastSelectNumberView.text.toString()
                val rp_content = binding.redPacketsContent.text.trim().toString()
                // A new StateLiveData is made on each send, and the success task, the fail task
                // and the observer all share it.
                val liveData = StateLiveData<RedPacketPrepareListModel>()
                viewModel.launchRequest(
                    RedPacketPrepareValueTask(liveData, null),
                    RedPacketPrepareFailTask(liveData, null),
                    { PagedRangeFetchJob(viewModel, roomId, rp_amount, rp_packet, rp_content).fetch() })
                liveData.observe(this, LiveDataObserver(this, 0))
            }
        }
    }
}
