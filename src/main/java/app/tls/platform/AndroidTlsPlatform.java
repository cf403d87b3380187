/*
 * Android-specific TLS platform that forwards the given SSLSocket class to BasePlatform; all
 * behaviour comes from BasePlatform, as no methods are overridden here.
 */
package app.tls.platform;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.jetbrains.annotations.NotNull;

public final class AndroidTlsPlatform extends BasePlatform
{

    public AndroidTlsPlatform(@NotNull Class<? super SSLSocket> sslSocketClass,
                              @NotNull Class<? super SSLSocketFactory> sslSocketFactoryClass,
                              @NotNull Class<?> paramClass)
    {
        super(sslSocketClass);
    }
}
