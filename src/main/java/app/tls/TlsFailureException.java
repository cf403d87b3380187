/*
 * An IOException subtype with only the default no-message constructor.
 */
package app.tls;

import java.io.IOException;

public final class TlsFailureException extends IOException {}
