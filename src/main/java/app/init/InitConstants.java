/*
 * The static initializer sets initToken to 0 and makes two decryptString calls.
 */
package app.init;

import app.crypto.StringDecryptor;

public final class InitConstants {
    public static final int initToken;

    static {
        initToken = 0;
        StringDecryptor.decryptString(-316180868931L);
        StringDecryptor.decryptString(-372015443779L);
    }
}
