/* Stand-in for the media player library (media3 1.11.1, not served here): a media item's clipping builder; nothing is clipped. */
package unnamed;

public final class hh {
}
