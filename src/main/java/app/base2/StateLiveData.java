/*
 * MutableLiveData whose values are ApiResult wrappers of T; it adds no behavior.
 */
package app.base2;

import androidx.lifecycle.MutableLiveData;

public final class StateLiveData<T> extends MutableLiveData<ApiResult<T>> {}
