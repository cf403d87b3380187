/*
 * Subclass of OooO_2 that overrides the chainable option methods so their results are cast back to
 * CustomRequestOptions. Most overrides forward to the superclass method of the same name. OooOoo
 * routes through OooOoo0, OooOO0o sets a field directly, and clone reuses OooO0o_5.
 * CustomRequestManager relies on OooO0O0 here to convert other options into this type.
 */
package com.app.common.netimage.listener;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import o000O000.OooOO0O_2;

import o000OO0O.OooOOOO_2;

import o000Ooo.o000OO_2;

/**
 * <p>
 * Title: CustomRequestOptions
 * </p>
 * <p>
 * Description: 自定义的请求选项，链式调用的各方法都返回本类型
 */
public final class CustomRequestOptions extends o000OOO.OooO_2 {

    /**
     * Calls OooOoo0 with the option and a fixed true flag instead of super.OooOoo; the cast throws
     * ClassCastException if the returned object is not a CustomRequestOptions.
     */
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOoo(@NonNull o000OO0O.OooO_2 option)
    {
        return (CustomRequestOptions) OooOoo0(option, true);
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooO(@NonNull OooOOOO_2 option)
    {
        return (CustomRequestOptions) super.OooO(option);
    }
    
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooO0OO()
    {
        return (CustomRequestOptions) super.OooO0OO();
    }
    
    @CheckResult
    @Override
    public final o000OOO.OooO00o_2 OooO0o_5()
    {
        return (CustomRequestOptions) super.OooO0o_5();
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooO0oO(@NonNull Class clazz)
    {
        return (CustomRequestOptions) super.OooO0oO(clazz);
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooO0oo(@NonNull o000OO_2 option)
    {
        return (CustomRequestOptions) super.OooO0oo(option);
    }
    
    /**
     * Bypasses the superclass: it only sets the inherited flag OooOo0o to true and returns this
     * same instance, so no copy is made.
     */
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOO0o()
    {
        OooOo0o = true;
        return this;
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOOO()
    {
        return (CustomRequestOptions) super.OooOOO();
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOOO0()
    {
        return (CustomRequestOptions) super.OooOOO0();
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOOOO()
    {
        return (CustomRequestOptions) super.OooOOOO();
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOOo(@DrawableRes int resourceId)
    {
        return (CustomRequestOptions) super.OooOOo(resourceId);
    }
    
    /**
     * Width and height are forwarded unchecked, so any range rule is left to the superclass.
     */
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOOo0(int width, int height)
    {
        return (CustomRequestOptions) super.OooOOo0(width, height);
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOOoo(@Nullable Drawable drawable)
    {
        return (CustomRequestOptions) super.OooOOoo(drawable);
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOo00()
    {
        return (CustomRequestOptions) super.OooOo00();
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOo0o(@NonNull OooOO0O_2 key, @NonNull Object value)
    {
        return (CustomRequestOptions) super.OooOo0o(key, value);
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOoO(boolean flag)
    {
        return (CustomRequestOptions) super.OooOoO(flag);
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOoO0(@NonNull o000O000.OooOO0_2 option)
    {
        return (CustomRequestOptions) super.OooOoO0(option);
    }
    
    @CheckResult
    @NonNull
    @Override
    public final o000OOO.OooO00o_2 OooOooo()
    {
        return (CustomRequestOptions) super.OooOooo();
    }

    /**
     * The return type is narrowed to CustomRequestOptions so CustomRequestManager.OooOOo can pass
     * new CustomRequestOptions().OooO0O0(options) straight on without a cast.
     */
    @CheckResult
    @NonNull
    @Override
    public final CustomRequestOptions OooO0O0(@NonNull o000OOO.OooO00o_2<?> options)
    {
        return (CustomRequestOptions) super.OooO0O0(options);
    }
    
    /**
     * Delegates to super.OooO0o_5, the same call OooO0o_5 above makes, instead of Object.clone, so
     * this body throws no CloneNotSupportedException itself.
     */
    @CheckResult
    @Override
    public final Object clone() throws CloneNotSupportedException
    {
        return (CustomRequestOptions) super.OooO0o_5();
    }
    

}
