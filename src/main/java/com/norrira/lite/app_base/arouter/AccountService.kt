package com.norrira.lite.app_base.arouter

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 对外暴露的账号相关接口
 */
interface AccountService : IProvider {


}
