/*
 * Returns the first locale, at index 0, of the given list.
 */
package app.picker;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHelper {

    public static Locale fromLocaleList(LocaleList localeList) {
        return localeList.get(0);
    }
}
