/*
 * Sets up a single shared preference store named "Keys" and declares six entries on it, one
 * Integer and five Strings, each with its stored name and a default value.
 */
package app.keys;

import app.callback2.PrefsStore;

import org.jetbrains.annotations.NotNull;

/**
 * Preference store "Keys" with its key entries and their defaults.
 * Values are stored as strings or ints.
 */
public final class KeyConfig extends PrefsStore {
  /**
   * Must stay above the entries: static fields initialise in source order and each entry is
   * created through INSTANCE.new, which would throw NullPointerException if INSTANCE were still
   * null.
   */
  @NotNull
  public static final KeyConfig INSTANCE = new KeyConfig();

  @NotNull
  public static final Preference<Integer> keysVersion = INSTANCE.new Preference<>("keys_v", 1);

  @NotNull
  public static final Preference<String> key1 = INSTANCE.new Preference<>("key1", 
      "WFZZ+Dj49UnusPbxf5q8zLl8swFTRdgeZj8Yl7pgGFI=");

  @NotNull
  public static final Preference<String> key1Alt = INSTANCE.new Preference<>("key1_", 
      "Onzz5rWIh/PUNUNYyMGvyPVB3tME8L2nK03uSYSyKWU=");

  @NotNull
  public static final Preference<String> key2 = INSTANCE.new Preference<>("key2", 
      "/NrKR0pxPWbo4fXGml428N02Yl9z6t6RDaK/aEwRf30=");

  @NotNull
  public static final Preference<String> key3 = INSTANCE.new Preference<>("key3", 
      "wVuCaPq9Mc/Zj5G4LpuQUQ==");

  @NotNull
  public static final Preference<String> key4 = INSTANCE.new Preference<>("key4", 
      "w0RgryrJwPL3vnkSfTHZ3SPSFsJ+fRWWBe45X1Gq0PHko/EP1/VZZD+ZAl6fgXSL");

  public KeyConfig() {
    super("Keys");
  }
}
