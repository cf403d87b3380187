package app.base2;

import java.io.IOException;
import java.nio.charset.Charset;

import app.http2.ChainRequest;

import app.http.Interceptor;
import app.http.Response;

import org.jetbrains.annotations.NotNull;

public final class NetworkInterceptor implements Interceptor {
    public NetworkInterceptor() {
        Charset.forName("UTF-8");
        System.getProperty("line.separator");
    }

    @Override
    @NotNull
    public final Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        // Only ChainRequest chains are supported; any other Chain implementation throws
        // ClassCastException. The request is forwarded unchanged.
        ChainRequest realChain = (ChainRequest) chain;
        return realChain.proceed(realChain.request);
    }
}
