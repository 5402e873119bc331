/* Stand-in for the media player library (media3 1.11.1, not served here): a task of the analytics collector; 5 releases it. */
package unnamed;

public final class v1 implements Runnable {

    private final int id;
    private final za collector;

    public v1(int id, za collector) {
        this.id = id;
        this.collector = collector;
    }

    @Override
    public void run() {
        if (id == 5) {
            collector.released = true;
        }
    }
}
