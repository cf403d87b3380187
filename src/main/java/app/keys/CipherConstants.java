package app.keys;

import app.crypto.StringDecryptor;

import org.jetbrains.annotations.NotNull;

/**
 * Strings decoded when the class is loaded.
 */
public final class CipherConstants {
  /**
   * Both values are decoded during class initialization; an exception there fails initialization
   * of the whole class.
   */
  @NotNull
  public static final String secretA = StringDecryptor.decryptString(-423555051331L);

  @NotNull
  public static final String secretB = StringDecryptor.decryptString(-6750041878339L);
}
