package app.tls.platform;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * SSL platform providing platform specific configuration for TLS.
 */
public interface TlsPlatform {
    /**
     * Checks whether or not the given {@link SSLSocket} is supported by this platform.
     * @param socket SSLSocket to check
     * @return true if supported, false otherwise
     */
    boolean isSocketSupported(@NotNull SSLSocket socket);

    /**
     * Takes no socket, unlike isSocketSupported, so the answer cannot depend on a particular
     * socket.
     */
    boolean isPlatformSupported();

    /**
     * Return the negotiated protocol of an SSLSocket.
     * @param socket the TLS socket
     */
    @Nullable
    String getSelectedProtocol(@NotNull SSLSocket socket);

    /**
     * hostname may be null; the socket and the protocol list must not be.
     */
    void configureTls(@NotNull SSLSocket socket, @Nullable String hostname, @NotNull List<? extends Protocol> protocols);
}
