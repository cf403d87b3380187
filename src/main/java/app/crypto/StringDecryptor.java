/*
 * Both methods answer null for every key, so each caller has to treat the string as absent.
 */
package app.crypto;

/**
 * Stand-in: the app's string decryptor is not in the tree, and its hidden strings are not
 * decoded here. Every call answers null, which its callers on the start path tolerate
 * (ModuleLoader.load then finds no module).
 */
public final class StringDecryptor {

    public static String decrypt(long key) {
        return null;
    }

    public static String decryptString(long key) {
        return null;
    }
}
