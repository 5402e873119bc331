/* Stand-in for the media player library (media3 1.11.1, not served here): the registration of a device-id listener (eg) with its context. The stand-in player registers none. */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class gn {

    public WeakReference<Context> h;
    public eg i;
}
