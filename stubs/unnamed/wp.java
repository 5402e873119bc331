/* Stand-in for the media player library (media3 1.11.1, not served here): a media item's metadata; C is the empty one. */
package unnamed;

public final class wp {

    public static final wp C = new wp();
}
