/*
 * Extends RequestBuilder so that chained calls keep the CustomRequestBuilder type: nearly every
 * override forwards to the superclass and casts the result back. The three model setters instead
 * write the inherited fields Oooo0 and Oooo0OO directly and return this builder.
 * CustomRequestManager.OooO creates the instances. clone, OooO0o_5 and Oooo00o_2 share one
 * superclass call, as do OooO0O0 and Oooo00O_2.
 */
package com.app.common.netimage.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

import o000O000.OooOO0O_2;

import o000Ooo.o000OO_2;

import app.imagepreview.o0OO0;

/**
 * 自定义的请求构建器，链式调用的各方法都返回本类型
 */

public final class CustomRequestBuilder<TranscodeType> extends RequestBuilder {


    /**
     * Passes all four arguments to the superclass unchanged and keeps no state of its own.
     */
    public CustomRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class clazz, @NonNull Context context) {
        super(glide, requestManager, clazz, context);
    }

    /**
     * Calls OooOoo0 with the option and a fixed true flag rather than super.OooOoo; the cast
     * throws ClassCastException if OooOoo0 returns anything but a CustomRequestBuilder.
     */
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOoo(@NonNull o000OO0O.OooO_2 option)
    {
        return (CustomRequestBuilder) OooOoo0(option, true);
    }

    @Override
    @CheckResult
    @NonNull
    public final o000OOO.OooO00o_2 OooO(@NonNull o000OO0O.OooOOOO_2 request)
    {
        return (CustomRequestBuilder) super.OooO(request);
    }

    
    /**
     * Skips the superclass and stores the model reference in Oooo0 with Oooo0OO set to true; a
     * null model is stored as is and still sets the flag. The File and Object overloads below
     * follow the same two steps.
     */
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder Oooo(@Nullable String model)
    {
        Oooo0 = model;
        Oooo0OO = true;
        return this;
    }
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder Oooo0o(@Nullable File model)
    {
        Oooo0 = model;
        Oooo0OO = true;
        return this;
    }
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder Oooo0oo(@Nullable Object model)
    {
        Oooo0 = model;
        Oooo0OO = true;
        return this;
    }

    
    /**
     * Forwards to super.Oooo00O_2, not super.OooO0O0, so merging options here behaves like
     * Oooo00O_2 further down.
     */
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooO0O0(@NonNull o000OOO.OooO00o_2 options)
    {
        return (CustomRequestBuilder) super.Oooo00O_2(options);
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooO0Oo()
    {
        return (CustomRequestBuilder) super.OooO0Oo();
    }
    
    /**
     * Forwards to super.Oooo00o_2; clone and Oooo00o_2 reach the same call, so all three give the
     * same result.
     */
    @CheckResult
    @Override
    public final o000OOO.OooO00o_2 OooO0o_5()
    {
        return (CustomRequestBuilder) super.Oooo00o_2();
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooO0o0()
    {
        return (CustomRequestBuilder) super.OooO0o0();
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooO0oO(@NonNull Class clazz)
    {
        return (CustomRequestBuilder) super.OooO0oO(clazz);
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooO0oo(@NonNull o000OO_2 option)
    {
        return (CustomRequestBuilder) super.OooO0oo(option);
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOO0()
    {
        return (CustomRequestBuilder) super.OooOO0();
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOOO()
    {
        return (CustomRequestBuilder) super.OooOOO();
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOOO0()
    {
        return (CustomRequestBuilder) super.OooOOO0();
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOOOO()
    {
        return (CustomRequestBuilder) super.OooOOOO();
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOOo(@DrawableRes int resourceId)
    {
        return (CustomRequestBuilder) super.OooOOo(resourceId);
    }
    
    /**
     * Width and height go to the superclass unchecked, so any range rule is left to it.
     */
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOOo0(int width, int height)
    {
        return (CustomRequestBuilder) super.OooOOo0(width, height);
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOOoo(@Nullable Drawable drawable)
    {
        return (CustomRequestBuilder) super.OooOOoo(drawable);
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOo00()
    {
        return (CustomRequestBuilder) super.OooOo00();
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOo0o(@NonNull OooOO0O_2 key, @NonNull Object value)
    {
        return (CustomRequestBuilder) super.OooOo0o(key, value);
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOoO(boolean flag)
    {
        return (CustomRequestBuilder) super.OooOoO(flag);
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOoO0(@NonNull o000O000.OooOO0_2 option)
    {
        return (CustomRequestBuilder) super.OooOoO0(option);
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOooo()
    {
        return (CustomRequestBuilder) super.OooOooo();
    }
    
    
    /**
     * Ignores whatever the superclass returns and always hands back this builder, so no cast is
     * needed here.
     */
    @CheckResult
    @NonNull
    @Override
    public final RequestBuilder Oooo000(@Nullable o000OOO.OooO0o_2 listener)
    {
        super.Oooo000(listener);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public final RequestBuilder Oooo00O_2(@NonNull o000OOO.OooO00o_2 options)
    {
        return (CustomRequestBuilder) super.Oooo00O_2(options);
    }

    @CheckResult
    @Override
    public final RequestBuilder Oooo00o_2()
    {
        return (CustomRequestBuilder) super.Oooo00o_2();
    }
    
    @CheckResult
    @NonNull
    @Override
    public final RequestBuilder Oooo0OO(@Nullable o0OO0 callback)
    {
        return (CustomRequestBuilder) super.Oooo0OO(callback);
    }

    /**
     * Bitmap and Integer models go through the superclass, unlike the String, File and Object
     * setters above, which write the fields directly.
     */
    @CheckResult
    @NonNull
    @Override
    public final RequestBuilder Oooo0o0(@Nullable Bitmap model)
    {
        return (CustomRequestBuilder) super.Oooo0o0(model);
    }

    @CheckResult
    @NonNull
    @Override
    public final RequestBuilder Oooo0oO(@DrawableRes @Nullable @RawRes Integer model)
    {
        return (CustomRequestBuilder) super.Oooo0oO(model);
    }

    /**
     * Returns the result of super.Oooo00o_2 instead of calling Object.clone, so this body itself
     * never throws CloneNotSupportedException; the cast throws ClassCastException if that call
     * yields another type.
     */
    @CheckResult
    @Override
    public final Object clone() throws CloneNotSupportedException
    {
        return (CustomRequestBuilder) super.Oooo00o_2();
    }
    

}
