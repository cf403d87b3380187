/*
 * Empty final class with no fields, methods or explicit constructor.
 */
package app.tls.platform;

public final class PlatformHolder {

}
