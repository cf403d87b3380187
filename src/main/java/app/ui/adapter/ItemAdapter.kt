package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** BRVAH's list adapter with its plain view holder. */
typealias ItemAdapter<T> = BaseQuickAdapter<T, BaseViewHolder>
