/* Stand-in for the media player library (media3 1.11.1, not served here): a bandwidth meter listener entry: the listener b and whether it was released (c). */
package unnamed;

public final class u4 {

    public final Object b;
    public boolean c;

    u4(Object listener) {
        this.b = listener;
    }
}
