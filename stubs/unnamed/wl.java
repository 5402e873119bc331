/* Stand-in for the media player library's (media3 1.11.1) checks and log: C and B throw IllegalStateException when the
 * condition is false, Z logs. */
package unnamed;

import android.util.Log;

public final class wl {

    public static void C(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void B(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void Z(String tag, String message) {
        Log.i(tag, message);
    }
}
