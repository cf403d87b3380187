/*
 * Glide module that registers an OkHttp URL loader whose client has ResponseInterceptor in its
 * interceptor list.
 */
package com.app.common.netimage.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import o0O0Oo0O.o000OO0O_2;

/**
 * <p>
 * Title: OkhttpGlideModule
 * </p>
 * <p>
 * Description:GlideModule配置OkHttp, 用于替代glide内置http组件
 */
@GlideModule
public class OkhttpGlideModule extends o0OoO0o.OooO_2 {

    @Override
    public final void OooO0O0(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry)
    {

        // Adds the interceptor to the builder list OooO0Oo before building the client from that
        // builder, then registers the loader factory via registry.OooOO0O.
        o000OO0O_2.OooO00o_2 builder = new o000OO0O_2.OooO00o_2();
        ResponseInterceptor responseInterceptor = new ResponseInterceptor();
        builder.OooO0Oo.add(responseInterceptor);
        o000OO0O_2 client = new o000OO0O_2(builder);
        registry.OooOO0O(new OkHttpUrlLoader.Factory(client));
    }
    
}
