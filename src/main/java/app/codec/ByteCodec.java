/*
 * Codec contract: encode takes bytes and returns an int; decode takes nothing.
 */
package app.codec;

import org.jetbrains.annotations.NotNull;

public interface ByteCodec {

    int getBlockSize();

    int encode(@NotNull byte[] plainText);

    @NotNull
    byte[] decode();

}
