/*
 * Interceptor that lets the chain proceed, then copies the response into a builder and swaps its
 * body for a WrappedResponseBody before returning the rebuilt response.
 */
package com.app.common.netimage.listener;

import java.io.IOException;
import java.util.HashMap;

import o0O0Oo0O.o000O00O_2;
import o0O0Oo0O.o000O_2;
import o0O0Oo0O.o0O0ooO_2;

import oo0OOoo.OooOO0O_2;

public final class ResponseInterceptor implements o000O00O_2
{
    public static final HashMap cache = new HashMap();
    
    @Override
    public final o0O0ooO_2 intercept(o000O00O_2.OooO00o_2 chain) throws IOException
    {
        // Assumes the chain is an OooOO0O_2 so it can read its request field; any other chain type
        // throws ClassCastException.
        OooOO0O_2 chainRequest = (OooOO0O_2) chain;
        o000O_2 request = chainRequest.OooO0o0;

        o0O0ooO_2 response = chainRequest.OooO0O0(request);
        o0O0ooO_2.OooO00o_2 builder = new o0O0ooO_2.OooO00o_2(response);

        // 用请求地址包装原响应内容后重新构建响应
        builder.OooO0oO = new WrappedResponseBody(request.OooO00o.OooO, response.OooOO0);
        o0O0ooO_2 build = builder.OooO00o();
        return build;
    }
}
