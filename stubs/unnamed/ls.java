/* Stand-in for the media player library (media3 1.11.1, not served here): the player's listener set. Events are sent on the calling (main) thread. */
package unnamed;

import androidx.media3.common.Player;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

public final class ls {

    private final CopyOnWriteArraySet<Player.Listener> listeners = new CopyOnWriteArraySet<>();
    private boolean released;

    public void a(Player.Listener listener) {
        if (!released) {
            listeners.add(listener);
        }
    }

    public void D(Object listener) {
        listeners.remove(listener);
    }

    public void e(int eventFlag, Consumer<Player.Listener> event) {
        if (!released) {
            for (Player.Listener listener : listeners) {
                event.accept(listener);
            }
        }
    }

    public void d() {
        released = true;
        listeners.clear();
    }
}
