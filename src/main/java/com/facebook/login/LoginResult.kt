package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * 登录回调结果。
 * [recentlyGrantedPermissions] 本次请求中被授予的权限。
 * [recentlyDeniedPermissions] 本次请求中被拒绝的权限。
 */
data class LoginResult @JvmOverloads constructor(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)
