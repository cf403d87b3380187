package app.tls;

/**
 * Default implementation of {@link TlsConstants} without members.
 */
public final class EmptyTlsConstants implements TlsConstants {}
