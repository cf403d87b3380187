/*
 * A plain mutable list, shared by reference with whoever holds this holder.
 */
package melreren

import okhttp3.Interceptor

/**
 * Written from MelrerenSetup: the interceptors of one APM client, in the order they were added.
 */
class MelrerenInterceptorHolder {
    val interceptors: MutableList<Interceptor> = ArrayList()
}
