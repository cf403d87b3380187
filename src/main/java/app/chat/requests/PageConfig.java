/*
 * ViewModel2 subclass exposing one constant, a page size of 20.
 */
package app.chat.requests;

import app.common.livedata.ViewModel2;

public final class PageConfig extends ViewModel2 {

    public final int pageSize = 20;
}
