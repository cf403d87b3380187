/*
 * Adapts NoDoubleClickListener to a YLBaseActivity by forwarding each click it lets through to the
 * activity's onNoDoubleClick.
 */
package com.norrira.lite.app_base.base

import android.view.View
import app.ui.gift.NoDoubleClickListener

class ActivityNoDoubleClickListener(activity: YLBaseActivity) :
    NoDoubleClickListener() {

    private val activity: YLBaseActivity = activity

    override fun onNoDoubleClick(view: View) {
        activity.onNoDoubleClick(view)
    }
}
