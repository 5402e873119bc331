/* Stand-in for the media player library (media3 1.11.1, not served here): a condition that one thread opens and another waits for. */
package unnamed;

import java.util.function.LongSupplier;

public final class z8 {

    private final LongSupplier clock;
    private boolean open;

    public z8(LongSupplier clock) {
        this.clock = clock;
    }

    public synchronized void a() {
        open = true;
        notifyAll();
    }

    /** Waits up to the timeout in milliseconds; true when the condition was opened. */
    public synchronized boolean c(long timeoutMs) {
        long end = clock.getAsLong() + timeoutMs;
        long now;
        while (!open && (now = clock.getAsLong()) < end) {
            try {
                wait(end - now);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return open;
    }
}
