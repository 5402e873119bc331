/* Stand-in for the media player library (media3 1.11.1, not served here): the analytics collector, a player listener with a handler of its own. */
package unnamed;

import androidx.media3.common.Player;

public final class za implements Player.Listener {

    public final e30 h;
    boolean released;

    za(e30 handler) {
        this.h = handler;
    }
}
