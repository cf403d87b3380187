/*
 * Displays a titled list of HintModel items passed in the launching intent. onCreate reads the
 * list and title, binds them to a HintListAdapter in a vertical LinearLayoutManager, and adds
 * spacing between rows.
 */
package com.norrira.lite.users.view.act

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.util.LazyBinding
import app.ui3.RecyclerViewUtils
import app.users.adapter.HintListAdapter
import app.users.binding.HintBinding
import app.gallery.util.DensityUtils
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.users.model.HintModel

class HintActivity : YLBaseActivity() {
    private lateinit var data: ArrayList<HintModel>

    private val mBinding by LazyBinding(HintBinding::class, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.rootView)

        // Without the "HintData" extra the list is empty rather than null, and the title below
        // likewise falls back to "Hint".
        this.data = intent.getParcelableArrayListExtra("HintData") ?: arrayListOf()
        pageHeader?.apply {
            setTitleText(intent.getStringExtra("HintTitle")?:"Hint")
            applyDefaultStyle()
        }
        val adapter = HintListAdapter(data)
        mBinding.rvHint.adapter=adapter
        mBinding.rvHint.layoutManager=LinearLayoutManager(this)
        // The spacing is given as 20 dp and converted to pixels for the current screen density.
        RecyclerViewUtils.addSpacingDecoration(mBinding.rvHint, DensityUtils.dpToPx(20f), -1)
    }

}
