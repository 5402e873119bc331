/* Stand-in for the media player library (media3 1.11.1, not served here): the builder of track selection parameters (hd); with no parameters given, nothing is capped. */
package unnamed;

public final class gd {

    public int a = Integer.MAX_VALUE;
    public int b = Integer.MAX_VALUE;
    public int d = Integer.MAX_VALUE;

    public gd(hd parameters) {
        if (parameters != null) {
            a = parameters.a;
            b = parameters.b;
            d = parameters.d;
        }
    }
}
