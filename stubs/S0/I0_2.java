// Stand-in for Play's log formatter.
package S0;

import java.util.Locale;

public final class I0_2 {
    public static String c(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }
}
