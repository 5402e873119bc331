/* Stand-in for the media player library (media3 1.11.1, not served here): the list of subtitle configurations; k is the empty one. */
package unnamed;

public final class vx {

    public static final vx k = new vx();
}
