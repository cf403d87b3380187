/*
 * Immutable bundle of three reflective Method handles for optional SSL socket calls, each of which
 * may be null.
 */
package app.tls.platform;

import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

/**
 * Optional methods for TLS.
 */
public final class OptionalTlsMethods {
    @Nullable
    public final Method setUseSessionTickets;
    @Nullable
    public final Method setHostname;
    @Nullable
    public final Method getAlpnSelectedProtocol;


    /**
     * Stores the arguments as given without checking them, so callers must null-check each handle
     * before invoking it.
     */
    public OptionalTlsMethods(@Nullable Method setUseSessionTickets, @Nullable Method setHostname, @Nullable Method getAlpnSelectedProtocol) {
        super();
        this.setUseSessionTickets = setUseSessionTickets;
        this.setHostname = setHostname;
        this.getAlpnSelectedProtocol = getAlpnSelectedProtocol;
    }
}
