/* Stand-in for the media player library (media3 1.11.1, not served here): its utilities: the device line of the log and the millisecond to microsecond conversion. */
package unnamed;

import android.os.Build;

public final class p50 {

    public static final String a = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    /** Milliseconds to microseconds; the unset (-9223372036854775807) and end-of-source values stay. */
    public static long P(long ms) {
        return ms == -9223372036854775807L || ms == Long.MIN_VALUE ? ms : ms * 1000;
    }
}
