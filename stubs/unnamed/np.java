/* Stand-in for the media player library (media3 1.11.1, not served here): a media item's live configuration builder. */
package unnamed;

public final class np {
}
