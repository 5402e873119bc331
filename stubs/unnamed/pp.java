/* Stand-in for the media player library (media3 1.11.1, not served here): a media item's local configuration: its URI and MIME type. */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class pp {

    public final Uri a;
    public final String b;

    public pp(Uri uri, String mimeType, Object drmConfiguration, List streamKeys, vx subtitles, long imageDurationMs) {
        this.a = uri;
        this.b = mimeType;
    }
}
