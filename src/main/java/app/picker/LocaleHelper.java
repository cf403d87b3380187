/*
 * Gives the user's current locale: the first entry of the default LocaleList on Android N and
 * later, otherwise Locale.getDefault(). The languageTag field starts empty.
 */
package app.picker;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleHelper {
	public static String languageTag = "";

	public static Locale getCurrentLocale() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
				LocaleListHelper.fromLocaleList(LocaleList.getDefault()) : Locale.getDefault();
	}

}
