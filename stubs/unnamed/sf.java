/* Stand-in for the media player library (media3 1.11.1, not served here): the player builder. */
package unnamed;

import android.content.Context;

public final class sf {

    /** The load-control supplier. */
    public m2 f;
    /** Set once the player is built. */
    public boolean z;

    public sf(Context context) {
    }
}
