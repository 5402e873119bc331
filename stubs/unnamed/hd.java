/* Stand-in for the media player library (media3 1.11.1, not served here): the track selection parameters: maximum video width (a), height (b) and bitrate (d). */
package unnamed;

public final class hd {

    public final int a;
    public final int b;
    public final int d;

    public hd(gd builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.d = builder.d;
    }
}
