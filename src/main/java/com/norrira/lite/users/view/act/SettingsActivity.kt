/*
 * Shows the settings menu as a list of SettingsModel rows, each built with an integer id, and
 * dispatches taps in onNoDoubleClick by reading the tapped view's tag as an Int. Ids 0, 1, 2, 6
 * and 8 open other screens. Id 3 asks for storage or media permission before clearing the cache,
 * and 4 confirms with a dialog before clearing chat records. Id 7 goes to the main route with a
 * logout flag. The when has no branch for 5, so that tag does nothing here.
 */
package com.norrira.lite.users.view.act

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import app.common.dialog.TextDialog
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import app.common.util.LazyBinding as BindingLazy
import app.permission.PermissionRequester
import app.resources.LayoutIds
import app.res4.StringResources
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import app.users.binding.SettingsBinding
import app.users.ui.SettingsAdapter
import app.users.ui.SettingsClearCacheAction
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.users.model.SettingsModel

class SettingsActivity : YLBaseActivity() {

    private val binding: SettingsBinding by BindingLazy(SettingsBinding::class, this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.rootView)

        pageHeader?.apply {
            setTitleText(getString(StringResources.nav_title_setting))
            applyDefaultStyle()
        }

        // The first argument is an id, not a position: Network test carries 8 but sits seventh,
        // ahead of About with 6, and the last row has an empty label and shows middle text.
        val models: ArrayList<SettingsModel> = arrayListOf(
            SettingsModel(0, getString(StringResources.Account), true),
            SettingsModel(1, getString(StringResources.my_privacy)),
            SettingsModel(2, getString(StringResources.Blocked_List), true),
            SettingsModel(3, getString(StringResources.clear_cache)),
            SettingsModel(4, getString(StringResources.clear_chat_msg)),
            SettingsModel(5, getString(StringResources.private_chat_turn), showToggleBtn = true),
            SettingsModel(8, getString(StringResources.Network_test)),
            SettingsModel(6, getString(StringResources.About), true),
            SettingsModel(7, "", showMiddleText = true)
        )


        binding.settingsList.layoutManager = FixLinearLayoutManager(this)
        binding.settingsList.adapter = SettingsAdapter(this, models, LayoutIds.users_item_settings)

    }


    companion object {

        const val DEFAULT_SETTINGS_FLAG = 0
    }


    override fun onNoDoubleClick(view: View) {
        // The safe cast gives null for a missing or non-Int tag, and null matches no branch.
        val tag = view.tag as? Int?

        when (tag) {

            0 -> {
                // The account screen is reached by route path instead of by class.
                RouteNavigator.getInstance().build("/account/account_activity").navigation()
            }

            1 -> {
                startActivity(Intent(this, PrivacyActivity::class.java))
            }

            2 -> {
                startActivity(Intent(this, BlackListActivity::class.java))
            }

            3 -> {
                // From API 33 (TIRAMISU), broad storage access is replaced by separate permissions
                // for images, audio and video, so the requested group depends on the running SDK.
                val permissionArray: Array<Array<String>> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO
                        )
                    )
                } else {
                    // Below API 33, the legacy external storage read and write permissions are
                    // requested instead, still as a single group.
                    arrayOf(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    )

                }

                // The callback is set before requestPermissions(), so the permission result
                // reaches SettingsClearCacheAction.
                PermissionRequester(this).apply {
                    setPermissions(*permissionArray)
                    legacyCallback = SettingsClearCacheAction(this@SettingsActivity)
                    requestPermissions()
                }
            }

            4 -> {
                TextDialog(this).also { dialog ->
                    dialog.setTitle(getString(StringResources.clear_chat_records))
                    dialog.setContentText(getString(StringResources.clear_chat_dialog_info))
                    dialog.setConfirmButton {
                        // The reset runs in lifecycleScope, so it is cancelled if the activity is
                        // destroyed before it ends.
                        lifecycleScope.launch { CacheResetTask().run() }
                    }

                    // A refuse button without arguments only closes the dialog as far as this code
                    // shows; nothing is cleared unless the user confirms.
                    dialog.setRefuseButton()
                    dialog.show()
                }
            }

            6 -> {
                startActivity(Intent(this, AboutActivity::class.java))
            }

            7 -> {
                // The logout flag goes to the main activity, which acts on it; this activity is
                // passed as the navigation context.
                RouteNavigator.getInstance().build("/main/main_act")
                    .withBoolean("logout", true)
                    .navigation(this)
            }

            8 -> {
                startActivity(Intent(this, NetworkCheckActivity::class.java))
            }
        }
    }


}
