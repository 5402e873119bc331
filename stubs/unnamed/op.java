/* Stand-in for the media player library (media3 1.11.1, not served here): a media item's live configuration. */
package unnamed;

public final class op {

    public op(np builder) {
    }
}
