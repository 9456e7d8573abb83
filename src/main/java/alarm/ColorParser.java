/*
 * Turns a color string into a long color value. It falls back to n1_2.b.a() when the string is
 * null or empty, or when Color.parseColor rejects it, in which case the exception is logged.
 */
package alarm;

import android.graphics.Color;

import logging.Logger;
import s1.n1_2;
import s1.p1_2;

public abstract class ColorParser {
    public static final long parseColorOrDefault(String str) {
        long j;
        try {
            if (str == null || str.length() == 0) {
                j = n1_2.b.a();
            } else {
                j = p1_2.b(Color.parseColor(str));
            }
            return j;
        } catch (Exception e) {
            Logger.INSTANCE.error(e);
            return n1_2.b.a();
        }
    }
}
