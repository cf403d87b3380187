/*
 * The class implements the suspend function type, so an instance can be handed directly to a
 * coroutine builder such as launch. Running it builds and shows a TextDialog.
 */
package team

import android.app.Activity
import android.view.View
import app.common.dialog.TextDialog
import app.res2.StringResources
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the thanks dialog after a feedback is sent (NorriraTeamActivity passes type 2 and the tag
 * "ThanksFeedback"). cancelable sets whether back/outside closes it, showRefuse adds the refuse
 * button, callback runs on confirm.
 */
class ShowDialogBlock(
    val type: Int,
    val tag: String,
    val activity: Activity,
    val cancelable: Boolean,
    val showRefuse: Boolean,
    val callback: ((View) -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not needed, and the content text is the same thanks string whatever the type.
     * The confirm callback receives the clicked view. All settings are applied before show, so the
     * dialog appears already configured.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = TextDialog(activity)
        dialog.setContentRes(StringResources.norrira_team_thanks)
        if (showRefuse) dialog.setRefuseButton()
        dialog.setConfirmButton(callback = callback)
        dialog.setCancelable(cancelable)
        dialog.show()
    }
}
