/* Stand-in for the media player library (media3 1.11.1, not served here): the player's noisy-audio, wake-lock and wifi-lock managers; each keeps whether it is on. */
package unnamed;

public final class lk {

    boolean on;

    public void b() {
        on = false;
    }

    public void b(boolean enabled) {
        on = enabled;
    }

    public void a(boolean enabled) {
        on = enabled;
    }
}
