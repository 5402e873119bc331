/* Stand-in for the media player library (media3 1.11.1, not served here): a listener event; 8 is the error of a release that timed out. */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;

public final class xa implements Consumer<Player.Listener> {

    private final int id;

    public xa(int id) {
        this.id = id;
    }

    @Override
    public void accept(Player.Listener listener) {
        if (id == 8) {
            listener.onPlayerError(new PlaybackException("Player release timed out", new TimeoutException()));
        }
    }
}
