/*
 * A non-cancelable dialog for setting a room passcode from inside a room, or for entering one
 * before joining it. The constructor inflates the layout, binds the views and sets the starting
 * state from inRoom. Inside a room, a hidden room shows the lock/unlock toggle. Outside, the
 * dialog becomes an enter-passcode prompt. onShow asks for the keyboard, and onClick sends each
 * click to closing, refocusing, confirming or switching lock mode. Confirm either runs a load and
 * publishes the new hidden state, or writes the code into loginModel and calls
 * roomService.loginRoom(). setPasswordError and restoreState let outside code show the result.
 */
package app.room.dialog

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.base.error.ApiError
import app.base.error.launchWhenStarted
import app.common.dialog.BaseDialog
import app.common.toast.ToastUtils
import app.res4.RoomLayoutRes
import app.res4.StringResources
import app.res4.ViewIds
import app.ui3.EditableTextWatcher
import app.ui3.ResourceUtils
import app.ui3.setGone
import app.ui3.setVisible
import com.norrira.lite.android_lib.base.BaseActivity
import com.norrira.lite.app_base.model.RoomLoginModel
import com.norrira.lite.room.service.RoomService
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.room.RoomActivity
import app.keyboard2.KeyboardUtil as KeyBoardUtil

@SuppressLint("ObjectAnimatorBinding")
class RoomLockView(
    private val activity: BaseActivity,
    private val inRoom: Boolean
) :
    BaseDialog(activity), View.OnClickListener {

    lateinit var lockClose: ImageView
    lateinit var lockTitle: TextView
    lateinit var flLockMark: FrameLayout
    lateinit var lockMark: FrameLayout
    lateinit var unlockMark: FrameLayout
    lateinit var lockPassCode: TextView
    lateinit var lockEdit: EditText
    lateinit var lockPw1: ImageView
    lateinit var lockPw2: ImageView
    lateinit var lockPw3: ImageView
    lateinit var lockPw4: ImageView
    lateinit var lockLine1: View
    lateinit var lockLine2: View
    lateinit var lockLine3: View
    lateinit var lockConfirm: TextView
    lateinit var lockProgressBar: ProgressBar
    lateinit var llLockConfirm: LinearLayout
    lateinit var llLockWrong: LinearLayout
    lateinit var flLockPassword: FrameLayout
    lateinit var llLockPassword: LinearLayout
    lateinit var llLockRoot: LinearLayout
    lateinit var roomLiveDataSource: RoomStateService
    private val layoutTransition: LayoutTransition = LayoutTransition()
    /**
     * The height is read on first access, which happens in setLockMode(false) once the layout has
     * been measured. The slide distance is fixed to the password row's height at that first unlock
     * and is not updated afterwards.
     */
    private val animator by lazy { ObjectAnimator.ofFloat(null, "transition", 0f, llLockPassword.height.toFloat()) }
    var roomService: RoomService? = null
    var loginModel: RoomLoginModel? = null

    init {
        // Back presses and outside touches do not dismiss the dialog, so lockClose is the only way
        // out through this code.
        setCancelable(false)
        setContentView(RoomLayoutRes.room_dialog_lock)
        lockClose = findViewById(ViewIds.lockClose)
        lockTitle = findViewById(ViewIds.lockTitle)
        flLockMark = findViewById(ViewIds.flLockMark)
        lockMark = findViewById(ViewIds.lockMark)
        unlockMark = findViewById(ViewIds.unlockMark)
        lockPassCode = findViewById(ViewIds.lockPassCode)
        lockEdit = findViewById(ViewIds.lockEdit)
        lockPw1 = findViewById(ViewIds.lockPw1)
        lockPw2 = findViewById(ViewIds.lockPw2)
        lockPw3 = findViewById(ViewIds.lockPw3)
        lockPw4 = findViewById(ViewIds.lockPw4)
        lockLine1 = findViewById(ViewIds.lockLine1)
        lockLine2 = findViewById(ViewIds.lockLine2)
        lockLine3 = findViewById(ViewIds.lockLine3)
        lockConfirm = findViewById(ViewIds.lockConfirm)
        lockProgressBar = findViewById(ViewIds.lockProgressBar)
        llLockConfirm = findViewById(ViewIds.llLockConfirm)
        llLockWrong = findViewById(ViewIds.llLockWrong)
        flLockPassword = findViewById(ViewIds.flLockPassword)
        llLockPassword = findViewById(ViewIds.llLockPassword)
        llLockRoot = findViewById(ViewIds.llLockRoot)
        roomLiveDataSource = RoomStateService.getInstance()

        // The lock toggle, the progress bar and the wrong-code message all start hidden; later
        // branches reveal them.
        flLockMark.setGone()
        lockProgressBar.setGone()
        llLockWrong.setGone()

        lockClose.setOnClickListener(this)
        flLockPassword.setOnClickListener(this)
        llLockConfirm.setOnClickListener(this)
        // This must come after setOnClickListener, because Android's setOnClickListener makes a
        // view clickable. Confirm becomes clickable only through setLockMode(false).
        llLockConfirm.isClickable = false
        lockMark.setOnClickListener(this)
        unlockMark.setOnClickListener(this)

        if (inRoom) {
            // A null LiveData value counts as not hidden, so the toggle stays gone.
            if (roomLiveDataSource.hidden.value == true) {
                flLockMark.setVisible()
                lockMark.isSelected = true
                lockPassCode.text = ResourceUtils.getString2(StringResources.room_change_passcode)
            }
        } else {
            lockTitle.text = ResourceUtils.getString2(StringResources.room_enter_pass_code)
            lockConfirm.text = ResourceUtils.getString2(StringResources.room_enter)
            lockPassCode.setGone()
        }
        // Each edit to the code field goes to PinInputWatcher, which holds this dialog.
        lockEdit.addTextChangedListener(EditableTextWatcher(PinInputWatcher(this)))
    }

    override fun onShow() {
        super.onShow()
        // The 100 ms delay lets the dialog window appear before FocusKeyboardTask (mode 0) focuses
        // lockEdit and requests the keyboard.
        lockEdit.postDelayed(FocusKeyboardTask(0, this), 100)
    }

    override fun onClick(view: View) {
        val viewId = view.id
        if (viewId == ViewIds.lockClose) {
            // Outside a room, closing also leaves the room, which assumes the host activity is a
            // RoomActivity.
            if (!inRoom) {
                (activity as RoomActivity).exitRoom()
            }
            // The keyboard is hidden before dismiss so it does not stay up after the dialog's
            // window is gone.
            KeyBoardUtil.hideKeyboard(lockEdit)
            dismiss()
        } else if (viewId == ViewIds.flLockPassword) {
            KeyBoardUtil.showKeyboard(lockEdit)
        } else if (viewId == ViewIds.llLockConfirm) {
            // The progress bar is shown for both branches; restoreState hides it again.
            lockProgressBar.setVisible()
            if (inRoom) {
                // The input is trimmed, and an empty code means unlocking. On success, hidden is
                // posted as password.isNotEmpty(): "1234" gives true and "" gives false.
                val password = lockEdit.text.trim().toString()
                launchWhenStarted(
                    onError = RoomErrorSuspendLambda(this, null) as suspend (ApiError) -> Unit,
                    onSuccess = {
                        ToastUtils.show(ResourceUtils.getString2(StringResources.operation_succeeded))
                        roomLiveDataSource.hidden.postValue(password.isNotEmpty())
                        dismiss()
                    },
                    block = { RoomDataLoader(this, password).load() }
                )
            } else if (roomService != null) {
                // The property is copied into a local so that the null check smart-casts. This
                // path does not trim, unlike the in-room path.
                val localLoginModel = loginModel
                if (localLoginModel != null) {
                    localLoginModel.password = lockEdit.text.toString()
                    roomService?.loginRoom()
                }
            }
        } else if (viewId == ViewIds.lockMark) {
            setLockMode(true)
        } else if (viewId == ViewIds.unlockMark) {
            setLockMode(false)
        }
    }


    /**
     * The selected state on the three lines and the frame switches them to their error look.
     * Passing false clears that look and hides the message.
     */
    fun setPasswordError(error: Boolean) {
        lockLine1.isSelected = error
        lockLine2.isSelected = error
        lockLine3.isSelected = error
        flLockPassword.isSelected = error
        if (error) {
            llLockWrong.setVisible()
        } else {
            llLockWrong.setGone()
        }
    }

    /** After a failed confirm request: hides the progress bar that confirm showed. */
    fun restoreState() {
        lockProgressBar.setGone()
    }

    /**
     * lock=true shows the password row and the keyboard. lock=false hides both and enables confirm
     * so the room can be unlocked.
     */
    private fun setLockMode(lock: Boolean) {
        lockMark.isSelected = lock
        unlockMark.isSelected = !lock

        if (lock) {
            llLockPassword.setVisible()
        } else {
            llLockPassword.setGone()
        }
        // Confirm is clickable and highlighted only in unlock mode.
        llLockConfirm.isClickable = !lock
        llLockConfirm.isSelected = !lock

        if (!lock) {
            // Slide the password row away when it disappears (3 = DISAPPEARING)
            animator.interpolator = LinearInterpolator()
            layoutTransition.setAnimator(3, animator)
            // After the first unlock, the transition stays attached to llLockRoot, so it also
            // animates the later changes from lock mode.
            llLockRoot.layoutTransition = layoutTransition
        }

        if (lock) {
            KeyBoardUtil.showKeyboard(lockEdit)
        } else {
            KeyBoardUtil.hideKeyboard(lockEdit)
        }

    }

}
