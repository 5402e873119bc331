/* Stand-in for the media player library (media3 1.11.1, not served here): the registry of the library's modules. */
package unnamed;

import java.util.Collections;
import java.util.HashSet;

public final class tp {

    public static final HashSet<String> a = new HashSet<>(Collections.singleton("media3.common"));
    public static String b = "media3.common";

    static synchronized void c(String name) {
        if (a.add(name)) {
            b = b + ", " + name;
        }
    }
}
