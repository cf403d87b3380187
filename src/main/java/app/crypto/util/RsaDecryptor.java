/*
 * Decrypts Base64 ciphertext with a Base64-encoded PKCS#8 private key. Both inputs are decoded,
 * the key bytes become a PrivateKey through a KeyFactory for KEY_ALGORITHM, and a Cipher for
 * CIPHER_TRANSFORMATION turns the ciphertext into a UTF-8 string. Callers reach it through the
 * INSTANCE singleton.
 */
package app.crypto.util;

import app.lite.common.Strings;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public final class RsaDecryptor {
    @NotNull
    public static final String KEY_ALGORITHM = Strings.StringResolver("");
    @NotNull
    public static final String CIPHER_TRANSFORMATION = Strings.StringResolver("");
    public static final RsaDecryptor INSTANCE = new RsaDecryptor();

    public final byte[] decodeBase64(String input) {
        // Flag 0 is Base64.DEFAULT. Malformed input makes decode throw IllegalArgumentException,
        // which decrypt passes on through its catch.
        byte[] decode = Base64.decode(input, 0);
        return decode;
    }

    @NotNull
    public final String decrypt(@NotNull String base64Str, @NotNull String base64Key) {
        try {
            byte[] encrypted = decodeBase64(base64Str);
            byte[] keyBytes = decodeBase64(base64Key);
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(keyBytes);
            PrivateKey key = KeyFactory.getInstance(KEY_ALGORITHM).generatePrivate(spec);
            Cipher instance = Cipher.getInstance(CIPHER_TRANSFORMATION);
            // Mode 2 is Cipher.DECRYPT_MODE.
            instance.init(2, key);
            byte[] doFinal = instance.doFinal(encrypted);
            return new String(doFinal, Charsets.UTF_8);
        } catch (Throwable thrown) {
            // The throw keyword tells the compiler the method ends here. rethrow throws the
            // original Throwable unchanged, so decoding, key and cipher errors reach the caller as
            // raised.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
