/* Stand-in for the media player library (media3 1.11.1, not served here): a media item's DRM configuration builder; no DRM is used. */
package unnamed;

public final class gb {

    public gb(int id) {
    }
}
