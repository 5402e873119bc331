/* Stand-in for the media player library (media3 1.11.1, not served here): a media period id: the uid of the period. */
package unnamed;

public final class pi {

    public final Object a;

    public pi(Object uid) {
        this.a = uid;
    }
}
