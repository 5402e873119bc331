/* Stand-in for the media player library (media3 1.11.1, not served here): the bandwidth meter's event dispatcher and its listener entries. */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class hb {

    public final CopyOnWriteArrayList<u4> g = new CopyOnWriteArrayList<>();
}
