/*
 * Holds a zero default constant; loading the class looks up the UTF-8 charset.
 */
package app.constants;

import java.nio.charset.Charset;

public final class AppConstants {
    public static final int defaultValue = 0;

    static {
        Charset.forName("UTF-8");
    }
}
