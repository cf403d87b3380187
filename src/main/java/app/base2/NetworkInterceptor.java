/*
 * OkHttp interceptor that passes each request down the chain and returns the response it gets
 * back.
 */
package app.base2;

import java.io.IOException;
import java.nio.charset.Charset;


import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class NetworkInterceptor implements Interceptor {
    public NetworkInterceptor() {
        Charset.forName("UTF-8");
        System.getProperty("line.separator");
    }

    @Override
    @NotNull
    public final Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        // The request is forwarded unchanged.
        Interceptor.Chain realChain = chain;
        // proceed hands the request to the next interceptor or the network, and any IOException it
        // throws propagates to the caller.
        return realChain.proceed(realChain.request());
    }
}
