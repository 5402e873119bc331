/* Stand-in for the media player library (media3 1.11.1, not served here): a media source: the item and the HTTP source factory that fetches it. */
package unnamed;

public final class d5 {

    public final sp a;
    public final zb b;
    public final nc c;

    d5(sp item, zb dataSourceFactory, nc loadErrorHandlingPolicy) {
        this.a = item;
        this.b = dataSourceFactory;
        this.c = loadErrorHandlingPolicy;
    }
}
