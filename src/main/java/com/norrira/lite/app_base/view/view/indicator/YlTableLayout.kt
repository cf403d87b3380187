/*
 * Declares a MagicIndicator subclass that adds nothing beyond passing context and attributes on.
 */
package com.norrira.lite.app_base.view.view.indicator

import android.content.Context
import android.util.AttributeSet
import net.lucode.hackware.magicindicator.MagicIndicator

class YlTableLayout(
    context: Context, attributes: AttributeSet?
) : MagicIndicator(context, attributes) {
}
