/* Stand-in for the media player library (media3 1.11.1, not served here): the HTTP data source factory, which also makes the one request that the stand-in player sends for a source. */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class zb {

    /** Connect and read timeouts in milliseconds. */
    public int g = 8000;
    public int h = 8000;
    /** Whether redirects are followed. */
    public boolean i;
    public final i4 j = new i4();
    public String k;

    public zb(int id) {
    }

    /** Sends one GET of the URI with the user agent, request properties, timeouts and redirect flag; returns the response code. */
    public int a(Uri uri) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        try {
            connection.setConnectTimeout(g);
            connection.setReadTimeout(h);
            connection.setInstanceFollowRedirects(i);
            if (k != null) {
                connection.setRequestProperty("User-Agent", k);
            }
            for (Map.Entry<String, String> property : j.a().entrySet()) {
                connection.setRequestProperty(property.getKey(), property.getValue());
            }
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
