/*
 * Hands out SharedPreferences by name, opening each from the app context on first request and
 * keeping it in a static map so later calls with that name return the same Pair.
 */
package app.callback2;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;

import app.common.util.AppState;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class SharedPrefsCache {

    @NotNull
    public static final LinkedHashMap prefsCache = new LinkedHashMap<>();

    public static final Pair<SharedPreferences, SharedPreferences.Editor> getSharedPrefs(String name) {
        Pair<SharedPreferences, SharedPreferences.Editor> cached = (Pair) prefsCache.get(name);
        Pair<SharedPreferences, SharedPreferences.Editor> result;
        if (cached == null) {
            // Mode 0 is private mode, and the Pair's editor slot is left null.
            result = new Pair<>(AppState.INSTANCE.getAppContext().getSharedPreferences(name, 0), null);
            prefsCache.put(name, result);
        } else {
            result = cached;
        }

        return result;
    }
}
