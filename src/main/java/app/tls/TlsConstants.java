package app.tls;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a shared default instance.
 */
public interface TlsConstants {

    /**
     * Interface fields are implicitly static and final, so every user shares this one instance.
     */
    @JvmField
    @NotNull
    EmptyTlsConstants emptyConstants = new EmptyTlsConstants();
}
