/*
 * Builds plain text for log lines: a status number followed by parameters. Arrays are joined with
 * a comma before each element, and sets with a space after each element. Null arrays and null sets
 * give empty text.
 */
package sg.bigo.opensdk.utils;

import java.util.Iterator;
import java.util.Set;

import sg.aestron.common.annotation.Keep;
import sg.aestron.common.annotation.Nullable;

@Keep
public class PrintUtils {


    /**
     * Example: formatStatus(1, 2, 3) gives "status 1 param 2 param2 3" followed by a newline.
     */
    public static String formatStatus(int status, long param, long param2) {
        String message = new String();
        message =
                "status " + status + " param " + param + " param2 " + param2
                        + '\n';
        return message;
    }

    /**
     * Example: status 7 with {5, 6} gives "status 7 ,5,6" plus a newline; a null array gives
     * "status 7 " plus a newline.
     */
    public static final String formatStatusLongs(int s, @Nullable
            long[] longs) {
        String a = "status " + s + " ";
        a = a + joinLongs(longs);
        a += '\n';
        return a;
    }

    public static final <T> String formatStatusObjects(int s, @Nullable
            T[] ts) {
        String a = "status " + s + " ";
        a = a + joinObjects(ts);
        a += '\n';
        return a;
    }

    /**
     * Each element follows a comma, and null elements print as "null"; {a, b} gives ",a,b".
     */
    public static final <T> String joinObjects(@Nullable T[] ts) {
        String a = "";
        if (ts == null) {
            return "";
        }
        final int len = ts.length;
        for (int i = 0; i < len; i++) {
            a = a + "," + ts[i];
        }
        return a;
    }

    public static final String joinLongs(@Nullable long[] longs) {
        String a = "";
        if (longs == null) {
            return "";
        }
        final int len = longs.length;
        for (int i = 0; i < len; i++) {
            a = a + "," + longs[i];
        }
        return a;
    }

    /**
     * Elements come in the set's iteration order, each followed by a space; a null element throws
     * NullPointerException from toString.
     */
    public static final <T> String joinSet(Set<T> set) {
        String a = "";
        Iterator iterator;
        if (set != null) {
            for (iterator = set.iterator(); iterator.hasNext(); a = a + iterator.next()
                    .toString() + " ") {
            }
        }
        return a;
    }
}
