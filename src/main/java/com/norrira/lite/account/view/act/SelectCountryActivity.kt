/*
 * Loads a country list into this screen and picks the header title and query type from intent
 * extras. Its `CountryInfoMapper` fetches the countries, and a `PageObserver` receives them.
 */
package com.norrira.lite.account.view.act

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import app.observer.PageObserver
import app.account.request.CountryInfoMapper
import account.ui.deleteaccount.SelectCountryBinding
import com.norrira.lite.R
import app.common.util.LazyBinding
import com.norrira.lite.app_base.base.YLBaseActivity

@Route(path = "/account/select_country_act")
class SelectCountryActivity : YLBaseActivity() {
    companion object {
        const val DEFAULT_SOURCE = 0
    }

    val bindingValue by LazyBinding(SelectCountryBinding::class, this)
    /**
     * Set from the "ShowAreaCode" extra and true when it is absent. It changes the title between
     * select-country and countries.
     */
    var showAreaCode = true
    private lateinit var selectCountryVM: CountryInfoMapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingValue.root)
        selectCountryVM = ViewModelProvider(this)[CountryInfoMapper::class.java]
        showAreaCode = intent.getBooleanExtra("ShowAreaCode", true)
        pageHeader?.apply {
            if (showAreaCode) {
                setTitle(R.string.Select_country)
            } else {
                setTitle(R.string.countries)
            }
            applyDefaultStyle()
        }

        // Falls back to 1 both when the extra is absent and when the intent is null.
        val source = intent?.getIntExtra("source", 1)
            ?: 1
        // Sources 4 and 5 share the same country list
        val queryType =
            if (source == 4 || source == 5) {
                // For example, source 5 queries with 4, while source 2 queries with 2 as it is.
                4
            } else {
                source
            }

        // The observer is bound to this activity's lifecycle, so results stop arriving once it is
        // destroyed.
        selectCountryVM.getCountries(queryType)
            .observe(this, PageObserver(this, 0))
    }
}
