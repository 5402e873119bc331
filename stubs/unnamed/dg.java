/* Stand-in for the media player library (media3 1.11.1, not served here): a snapshot of a media source holder: its uid and its source. */
package unnamed;

public final class dg {

    public final Object a;
    public final d5 b;

    public dg(Object uid, d5 source) {
        this.a = uid;
        this.b = source;
    }
}
