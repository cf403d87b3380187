package app.errors;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * Unchecked wrapper around an IOException, which is also passed up as the cause.
 */
public final class IoRuntimeException extends RuntimeException {

    /**
     * The {@link IOException} this exception was created with.
     */
    @NotNull
    public final IOException ioError;

    /**
     * Replaceable {@link IOException}; starts out as {@link #ioError}.
     */
    @NotNull
    public IOException lastIoError;

    /**
     * Initializes an instance of {@link IoRuntimeException} that wraps the given {@link IOException}
     * as its cause.
     *
     * @param ioError the wrapped {@link IOException}.
     */
    public IoRuntimeException(@NotNull IOException ioError) {
        super(ioError);
        this.ioError = ioError;
        // Both fields start as the same exception, so lastIoError is never null at first. Only
        // lastIoError can be replaced later.
        this.lastIoError = ioError;
    }
}
