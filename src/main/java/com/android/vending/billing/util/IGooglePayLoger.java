/*
 * Logging sink with one method per level, each taking the tag first and the message second.
 */
package com.android.vending.billing.util;

public interface IGooglePayLoger {
    public abstract void v(String s, String s1);

    public abstract void d(String s, String s1);

    public abstract void w(String s, String s1);

    public abstract void e(String s, String s1);

    public abstract void i(String s, String s1);
}
