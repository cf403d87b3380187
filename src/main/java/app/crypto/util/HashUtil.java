/*
 * Hashes a string by encoding it as UTF-8, digesting it with a MessageDigest whose algorithm name
 * comes from Strings.StringResolver, and turning the digest bytes into hex text through toHex.
 */
package app.crypto.util;

import app.lite.common.Strings;
import app.support.util.helper.Helpers;

import java.security.MessageDigest;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public final class HashUtil {
    public static final String toHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte value : bytes) {
            // Masking with 0xff maps the signed byte to 0..255, so byte -1 gives "ff" rather than
            // a negative value's hex form.
            String hexString = Integer.toHexString(value & 0xff);
            // Pad single-digit values to two characters
            if (hexString.length() == 1) {
                hexString = Helpers.concat(Strings.StringResolver(""), hexString);
            }
            stringBuilder.append(hexString);
        }
        return stringBuilder.toString();
    }

    @NotNull
    public static final String hash(@NotNull String data) {
        try {
            MessageDigest instance = MessageDigest.getInstance(Strings.StringResolver(""));
            byte[] bytes = data.getBytes(Charsets.UTF_8);
            byte[] digest = instance.digest(bytes);
            return toHex(digest);
        } catch (Exception e) {
            // Any failure, such as an unsupported algorithm name, is printed and turned into an
            // empty string instead of reaching the caller.
            e.printStackTrace();
            return "";
        }
    }
}
