/*
 * Turns taps on the input panel's mic, gift and tip views into InputCallback calls, reading and
 * updating the panel's binding directly. A checked mic button marks an active recording, and
 * starting one needs the RECORD_AUDIO permission, which is requested at runtime when missing. The
 * gift button's checked state, kept by the panel's text watcher, chooses between sending the typed
 * text and asking for more options.
 */
package com.norrira.lite.chat.ui.view

import app.callback4.PermissionHelper as PermissionChecker
import android.Manifest
import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.common.dialog.DialogHelper
import app.permission.PermissionRequester
import app.res2.StringResources
import app.text.StringUtils
import app.common.toast.ToastUtils
import app.ui3.ResourceUtils
import app.ui.gift.NoDoubleClickListener

class InputPanelClickListener(
    private val panel: ChatInputPanel,
) : NoDoubleClickListener() {
    /**
     * Views are matched against the panel binding; any other view is ignored.
     */
    override fun onNoDoubleClick(view: View) {
        when {
            view == panel.mBinding.micOrKeyButton -> {
                // Checked means a recording is running, so this tap ends it and unchecks the
                // button.
                if (panel.mBinding.micOrKeyButton.isChecked) {
                    panel.callback?.onRecordStop()
                    panel.mBinding.micOrKeyButton.isChecked = false
                } else {
                    if (PermissionChecker.hasPermissions(panel.context, Manifest.permission.RECORD_AUDIO)) {
                        panel.callback?.onRecordStart()
                        panel.mBinding.micOrKeyButton.isChecked = true
                    } else {
                        // Requesting needs the panel's context to be a FragmentActivity; any other
                        // context makes the cast or the require throw.
                        val activity = panel.context as Activity
                        require(activity is FragmentActivity) { "Need FragmentActivity" }
                        PermissionRequester(activity).run {
                            permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
                            // The button is checked only once permission is granted, so a plain
                            // denial leaves it unchecked with no recording.
                            onGranted {
                                panel.callback?.onRecordStart()
                                panel.mBinding.micOrKeyButton.isChecked = true
                            }
                            // A permanent denial shows a dialog with the record-audio message and
                            // a settings label.
                            onAlwaysDenied {
                                DialogHelper.showDialog(
                                    panel.context,
                                    null,
                                    ResourceUtils.getString(StringResources.record_audio_permission),
                                    ResourceUtils.getString(StringResources.nav_title_setting)
                                )
                            }
                            // Runs after both handlers are registered, so either result finds its
                            // handler.
                            this.requestPermissions()
                        }
                    }
                }
            }
            view == panel.mBinding.giftButton -> {
                if (panel.mBinding.giftButton.isChecked) {
                    // Sends the transformed text, not the raw field; if that comes out empty, a
                    // toast is shown and the field is kept.
                    val text = panel.mBinding.inputEdit.transformedText.toString()
                    if (StringUtils.isEmpty(text)) {
                        ToastUtils.show(StringResources.illegal_empty_msg)
                    } else {
                        panel.callback?.onSendText(text)
                        // Clearing also fires the panel's watcher, which unchecks the button; the
                        // next line sets the same state directly.
                        panel.mBinding.inputEdit.text?.clear()
                        panel.mBinding.giftButton.isChecked = false
                    }
                } else {
                    // Unchecked means the field is empty, so the tap asks for more options
                    // instead.
                    panel.callback?.onMoreClick()
                }
            }
            view == panel.mBinding.notFriendTips -> {
                panel.callback?.onTipsClick()
            }
        }
    }
}
