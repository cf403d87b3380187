/*
 * Extends RequestManager so that OooO builds CustomRequestBuilder instances and options passed to
 * OooOOo are converted to CustomRequestOptions. The other factory methods cast whatever the
 * superclass returns to CustomRequestBuilder.
 */
package com.app.common.netimage.listener;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import o000OO00.OooOOO0_2;
import o000OO00.Oooo0_2;

/**
 * <p>
 * Title: CustomRequestManager
 * </p>
 * <p>
 * Description:
 * 自定义的请求管理器，创建 CustomRequestBuilder，并把请求选项统一转换为 CustomRequestOptions
 */

public final class CustomRequestManager extends RequestManager {
    
    public CustomRequestManager(@NonNull Glide glide, @NonNull OooOOO0_2 treeNode, @NonNull Oooo0_2 node, @NonNull Context context)
    {
        super(glide, treeNode, node, context);
    }

    /**
     * Options that are already CustomRequestOptions pass through untouched. Any other object is
     * merged into a fresh CustomRequestOptions via OooO0O0, so a plain OooO_2 reaches the
     * superclass as the custom type.
     */
    @Override
    public final void OooOOo(@NonNull o000OOO.OooO_2 options)
    {
        if(options instanceof CustomRequestOptions){
            super.OooOOo(options);
        }else {
            super.OooOOo(new CustomRequestOptions().OooO0O0(options));
        }
    }


    @CheckResult
    @NonNull
    @Override
    public final RequestBuilder OooO(@NonNull Class clazz)
    {
        // Inherited OooO0Oo and OooO0o0 fill the constructor's glide and context slots, with this
        // manager as the request manager.
        return new CustomRequestBuilder<>(OooO0Oo, this, clazz, OooO0o0);
    }

    @CheckResult
    @NonNull
    @Override
    public final RequestBuilder OooOO0()
    {
        return (CustomRequestBuilder) super.OooOO0();
    }

    @CheckResult
    @NonNull
    @Override
    public final RequestBuilder OooOO0O()
    {
        return (CustomRequestBuilder) super.OooOO0O();
    }
    
    @CheckResult
    @NonNull
    @Override
    public final RequestBuilder OooOO0o()
    {
        return (CustomRequestBuilder) super.OooOO0o();
    }
    
    @CheckResult
    @NonNull
    @Override
    public final RequestBuilder OooOOO0()
    {
        return (CustomRequestBuilder) super.OooOOO0();
    }

    @CheckResult
    @NonNull
    @Override
    public final RequestBuilder OooOOOO(@Nullable String string)
    {
        return (CustomRequestBuilder) super.OooOOOO(string);
    }

    


}
