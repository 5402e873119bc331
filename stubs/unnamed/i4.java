/* Stand-in for the media player library (media3 1.11.1, not served here): the request properties of an HTTP source factory. */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class i4 {

    public final HashMap<String, String> h = new HashMap<>();
    /** The copy handed out, dropped (null) whenever h changes. */
    public Map<String, String> i;

    public synchronized Map<String, String> a() {
        if (i == null) {
            i = Collections.unmodifiableMap(new HashMap<>(h));
        }
        return i;
    }
}
