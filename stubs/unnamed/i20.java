/* Stand-in for the media player library (media3 1.11.1, not served here): the registration of listener b in set a, delivered through handler f. */
package unnamed;

public final class i20 {

    public final ls a;
    public final Object b;
    public final e30 f;

    i20(ls set, Object listener, e30 handler) {
        this.a = set;
        this.b = listener;
        this.f = handler;
    }
}
