package com.norrira.lite.app_base.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Written from its one use (StoreItemBinding.itemInfo, read and written as a TextView by
 * StoreItemView): a plain text view.
 */
class FixTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr)
