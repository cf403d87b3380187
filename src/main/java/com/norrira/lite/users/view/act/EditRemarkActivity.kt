/*
 * Lets the user edit the remark shown for another user and save it. onCreate reads the user id,
 * current remark and display name from the launching intent, wires the save and clear buttons, and
 * prefills the edit field. onNoDoubleClick then either empties the field or starts an asynchronous
 * update through UserInfoViewModel and hands the result to RemarkEditObserver. userId and vm are
 * set in onCreate before any click is handled.
 */
package com.norrira.lite.users.view.act

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.common.util.LazyBinding
import app.res4.StringResources
import app.room.dialog.FocusKeyboardTask
import app.user.viewmodel.EmptyResultEmitter
import app.user.viewmodel.friendRequestJob as FriendRequestJob
import app.user.viewmodel.updateFriendRemarkJob as UpdateFriendRemarkJob
import app.user.viewmodel.UserInfoViewModel
import app.users.binding.EditRemarkBinding
import app.users.ui.RemarkEditObserver
import app.users.ui.RemarkLengthFilter
import app.users.ui.RemarkTextWatcher
import androidx.lifecycle.MutableLiveData
import app.base2.ApiResult
import com.norrira.lite.app_base.api.EmptyBean
import com.norrira.lite.app_base.base.YLBaseActivity

class EditRemarkActivity : YLBaseActivity() {
    private lateinit var userId: String
    /** 昵称默认值  */
    lateinit var remark: String
    private lateinit var vm: UserInfoViewModel



    val mBinding by LazyBinding(EditRemarkBinding::class, this)

    /** 昵称长度  */
    val maxLength = 24

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.rootView)

        pageHeader?.apply {
            setTitleText(getString(StringResources.users_edit_name))
            applyDefaultStyle()
        }

        // Missing extras fall back to an empty id and an empty remark, so the field then starts
        // blank.
        userId = intent.getStringExtra("userId") ?: ""
        remark = intent.getStringExtra("userRemark") ?: ""
        vm = ViewModelProvider(this)[UserInfoViewModel::class.java]

        mBinding.tvEditSave.setOnClickListener(this)
        mBinding.ivEditRemarkClear.setOnClickListener(this)

        mBinding.editRemark.post(FocusKeyboardTask(
            mode = 1,
            target = this
        ))

        // The watcher is added before setText below, so it is also notified of the prefilled
        // remark.
        mBinding.editRemark.addTextChangedListener(RemarkTextWatcher(activity = this))
        
        mBinding.editRemark.setText(remark)
        // Must follow setText: the index is the remark length, for example 5 for a five-character
        // remark, which places the cursor after the last character only once that text is in the
        // field.
        mBinding.editRemark.setSelection(remark.length)
        mBinding.tvEditRealName.text = getString(StringResources.users_friend_user_name) + " " + intent.getStringExtra("name")

        val filters = arrayOfNulls<InputFilter>(1)
            filters[0] = RemarkLengthFilter(this)

        // The filters are installed after setText, so the prefilled remark is not passed through
        // RemarkLengthFilter; only later edits are.
        mBinding.editRemark.filters = filters
    }

    override fun onNoDoubleClick(view: View) {
        if (view == mBinding.tvEditSave) {
            // Surrounding whitespace is dropped, so a field holding only spaces sends an empty
            // remark.
            val remarkValue = mBinding.editRemark.getText().toString().trim()
            val liveData = MutableLiveData<ApiResult<EmptyBean>>()
            vm.launchAsync(
                { bean: EmptyBean? -> UpdateFriendRemarkJob(bean!!, liveData, userId, remarkValue) },
                EmptyResultEmitter(liveData, null),
                { FriendRequestJob(userId, remarkValue) }
            )
            // Observing after the launch does not lose a result, because LiveData hands its latest
            // value to a newly active observer.
            liveData.observe(this, RemarkEditObserver(activity = this, newRemark = remarkValue))
        } else if (view == mBinding.ivEditRemarkClear) {
            mBinding.editRemark.text.clear()
        }
    }
    companion object {
        const val defaultValue = 0
    }
}
