/*
 * Sets the base for parcelable web page descriptors. Each subclass supplies buildUrl and may
 * override pageConfig, whose default shows the option menu with no title. A page can also carry an
 * extra value and a host listener.
 */
package com.norrira.lite.app_base.view.web_page

import android.os.Parcelable
import app.web.WebPageHost

abstract class YLWebPage : Parcelable {
    open var extra: Any = Unit

    abstract fun buildUrl(): String

    /**
     * 回传动作给上级进入页面![WebPageHost]
     * */
    var pageListener: WebPageHost? = null

    open val pageConfig: PageConfig
        get() = DEFAULT_CONFIG

    // 子类可重写，默认返回 Unit
    open fun defaultExtra(): Any = Unit

    /**
     * WebPage控制信息
     * */
    data class PageConfig(val isShowOptionMenu: Boolean, val title: String? = null, val isTitleClose: Boolean = false)

    companion object {
        val DEFAULT_CONFIG = PageConfig(true)
    }
}
