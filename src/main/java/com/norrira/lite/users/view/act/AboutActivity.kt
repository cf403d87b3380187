/*
 * Shows an About screen with the app name and installed version, plus two text links that open
 * agreement pages. onCreate inflates the binding, styles the header, fills the version text and
 * registers the activity as the click listener for both links. onNoDoubleClick compares the
 * clicked view with each link and launches WebActivity with a SimpleWebPage built from
 * WebConfigCache.agreementUrl and a type query.
 */
package com.norrira.lite.users.view.act

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.util.AppState
import app.common.util.LazyBinding as BindingLazy
import app.base.util.WebConfigCache
import app.users.binding.AboutBinding
import app.res4.StringResources
import app.ui3.ResourceUtils
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.web_page.SimpleWebPage

class AboutActivity: YLBaseActivity() {

    /**
     * Delegated to BindingLazy with the binding class and this activity. Its first read is the
     * setContentView call in onCreate.
     */
    val binding by BindingLazy(AboutBinding::class, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)

        // If pageHeader is null, both the title and the styling are skipped.
        pageHeader?.run {
            setTitle(StringResources.About)
            applyDefaultStyle()
        }

        // App name followed by the installed version name
        binding.tvVersion.text = ResourceUtils.getString(StringResources.app_name) + run {
            // Flags 0 asks the package manager for this app's own basic package info. No separator
            // is added, so the name and version are joined directly.
            val manager = AppState.getAppContext().packageManager
            val info = manager.getPackageInfo(AppState.getAppContext().packageName, 0)
            info.versionName
        }

        binding.tvTeamsOfService.setOnClickListener(this)
        binding.tvPrivacyPolicy.setOnClickListener(this)
    }


    override fun onNoDoubleClick(view: View) {
        // The view is matched by equality against each bound link, and any other view falls
        // through with no action.
        when (view) {
            binding.tvTeamsOfService -> {
                // The query value 1 here and 2 in the privacy branch are the only difference in
                // the URL. Both branches use the same base.
                val webPage = SimpleWebPage(
                    WebConfigCache.agreementUrl + "?type=1",
                    ResourceUtils.getString(StringResources.account_terms_service),
                    false
                )
                val intent = Intent(this, WebActivity::class.java)
                // Both branches pass the page as an extra under the same "WebPage" key.
                intent.putExtra("WebPage", webPage)
                startActivity(intent)

            }

            binding.tvPrivacyPolicy -> {

                val webPage = SimpleWebPage(
                    WebConfigCache.agreementUrl + "?type=2",
                    ResourceUtils.getString(StringResources.account_privacy_policy),
                    false
                )
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra("WebPage", webPage)
                startActivity(intent)
            }
        }
    }
}
