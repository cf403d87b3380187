/*
 * Two single-choice groups of CheckedTextViews, one for cost (0, 2 or 5) and one for range (1, 2
 * or 3), share one click listener. onClick unchecks the view for the current selection through
 * getCostView or getRangeView, checks the tapped view and stores its value in selectedCost or
 * selectedRange.
 */
package com.norrira.lite.room.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.binding.LuckyNumberBinding

class SetLuckyNumberLayout: ConstraintLayout, View.OnClickListener {

    val mBinding = LuckyNumberBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * -1 means nothing is chosen yet; getCostView and getRangeView map it to the free-cost and
     * first-range views, so the first tap in a group unchecks those before checking its own view.
     */
    var selectedCost: Int = -1
    var selectedRange: Int = -1

    /**
     * Only the XML-inflation constructors exist, so attrs is non-null; mBinding is set by its
     * initializer before either constructor body calls bindClickListeners.
     */
    constructor(
        context: Context,
        attrs: AttributeSet
    ): super(context, attrs) {
        bindClickListeners()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ): super(context, attrs, defStyleAttr) {
        bindClickListeners()
    }

    fun getRangeView(range: Int): CheckedTextView {
        return when (range) {
            1 -> mBinding.ctvLNRange1
            2 -> mBinding.ctvLNRange2
            3 -> mBinding.ctvLNRange3
            else -> mBinding.ctvLNRange1
        }
    }

    fun getCostView(cost: Int): CheckedTextView {
        return when (cost) {
            0 -> mBinding.ctvLNCostFree
            2 -> mBinding.ctvLNCost2
            5 -> mBinding.ctvLNCost5
            else -> mBinding.ctvLNCostFree
        }
    }

    private fun bindClickListeners() {
        mBinding.ctvLNCostFree.setOnClickListener(this)
        mBinding.ctvLNCost2.setOnClickListener(this)
        mBinding.ctvLNCost5.setOnClickListener(this)

        mBinding.ctvLNRange1.setOnClickListener(this)
        mBinding.ctvLNRange2.setOnClickListener(this)
        mBinding.ctvLNRange3.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Tapping an already checked view does nothing, so the user can change a group's choice
        // but never empty it.
        if (v is CheckedTextView && v.isChecked) return
        when (v) {
            mBinding.ctvLNCostFree -> {
                getCostView(selectedCost).isChecked = false
                mBinding.ctvLNCostFree.isChecked = true
                selectedCost = 0
            }
            // With selectedCost 2, tapping ctvLNCost5 unchecks ctvLNCost2, checks ctvLNCost5 and
            // sets selectedCost to 5.
            mBinding.ctvLNCost2 -> {
                getCostView(selectedCost).isChecked = false
                mBinding.ctvLNCost2.isChecked = true
                selectedCost = 2
            }
            mBinding.ctvLNCost5 -> {
                getCostView(selectedCost).isChecked = false
                mBinding.ctvLNCost5.isChecked = true
                selectedCost = 5
            }

            mBinding.ctvLNRange1 -> {
                getRangeView(selectedRange).isChecked = false
                mBinding.ctvLNRange1.isChecked = true
                selectedRange = 1
            }
            mBinding.ctvLNRange2 -> {
                getRangeView(selectedRange).isChecked = false
                mBinding.ctvLNRange2.isChecked = true
                selectedRange = 2
            }
            mBinding.ctvLNRange3 -> {
                getRangeView(selectedRange).isChecked = false
                mBinding.ctvLNRange3.isChecked = true
                selectedRange = 3
            }

        }
    }

}
