/* Stand-in for the media player library (media3 1.11.1, not served here): a media item's request metadata; a is the empty one. */
package unnamed;

public final class qp {

    public static final qp a = new qp();
}
