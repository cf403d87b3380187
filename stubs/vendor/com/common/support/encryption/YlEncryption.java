// Stand-in for the vendor SDK com.common.support (no registry serves it): only the members the app
// calls. It holds no keys of the product: the RSA key pair and the AES keys are generated here, once
// per process (k3 anew on every call).
package com.common.support.encryption;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

public final class YlEncryption {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String IV_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static KeyPair keyPair;
    private static String iv;
    private static String k2;
    private static String k4;

    private YlEncryption() {
    }

    /** The process's RSA key pair (1024 bits, so the signer's 117-byte blocks fit). */
    public static synchronized KeyPair keyPair() {
        if (keyPair == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024, RANDOM);
                keyPair = generator.generateKeyPair();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return keyPair;
    }

    /** Base64 of the X.509 encoding of the public key. */
    public static String k1() {
        return Base64.getEncoder().encodeToString(keyPair().getPublic().getEncoded());
    }

    /** A fixed key for this process, 32 characters (AES-256 as createKey reads 32 bytes). */
    public static synchronized String k2() {
        if (k2 == null) {
            k2 = k3();
        }
        return k2;
    }

    /** A fresh random key on every call: 32 hex characters of a random UUID. */
    public static String k3() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A fixed key for this process, 32 characters. */
    public static synchronized String k4() {
        if (k4 == null) {
            k4 = k3();
        }
        return k4;
    }

    /** The process's AES IV: 16 random characters, so 16 bytes in UTF-8. */
    public static synchronized String iv() {
        if (iv == null) {
            StringBuilder sb = new StringBuilder(16);
            for (int i = 0; i < 16; i++) {
                sb.append(IV_CHARS.charAt(RANDOM.nextInt(IV_CHARS.length())));
            }
            iv = sb.toString();
        }
        return iv;
    }
}
