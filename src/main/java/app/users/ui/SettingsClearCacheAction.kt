/*
 * Invoked with a permissions list that it ignores, and shows a clear-cache confirmation dialog.
 * Only the confirm button starts clearing, through ClearCacheConfirmAction; the refuse button
 * starts nothing.
 */
package app.users.ui

import app.common.dialog.TextDialog
import app.res4.StringResources
import app.ui3.ResourceUtils
import com.norrira.lite.users.view.act.SettingsActivity
import kotlin.jvm.internal.Lambda

class SettingsClearCacheAction(val activity: SettingsActivity) : Lambda<Unit>(1), Function1<List<*>, Unit> {
    override fun invoke(permissions: List<*>) {
        val dialog = TextDialog(activity)
        dialog.setTitle(ResourceUtils.getString2(StringResources.clear_cache) + "?")
        val contentText = ResourceUtils.getString2(StringResources.clear_cache_info)
        dialog.setContentText(contentText)
        dialog.setRefuseButton()
        dialog.setConfirmButton(callback = ClearCacheConfirmAction(activity))
        dialog.show()
    }
}
