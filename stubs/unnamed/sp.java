/* Stand-in for the media player library (media3 1.11.1, not served here): a media item. */
package unnamed;

public final class sp {

    public final String a;
    public final pp b;

    public sp(String mediaId, mp clipping, pp localConfiguration, op liveConfiguration, wp metadata, qp requestMetadata) {
        this.a = mediaId;
        this.b = localConfiguration;
    }
}
