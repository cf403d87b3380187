package com.norrira.lite.app_base.arouter

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider

/**
 *
 * 模块信息
 *
 */
interface BaseModule : IProvider {

    /**
     * 初始化模块
     */
   fun initModule(app: Application)
}
