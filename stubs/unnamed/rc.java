/* Stand-in for the media player library (media3 1.11.1, not served here): the media source factory. */
package unnamed;

public final class rc {

    private final zb dataSourceFactory;
    private nc loadErrorHandlingPolicy;

    public rc(zb dataSourceFactory, sb extractorsFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public rc g(nc policy) {
        this.loadErrorHandlingPolicy = policy;
        return this;
    }

    public d5 b(sp item) {
        return new d5(item, dataSourceFactory, loadErrorHandlingPolicy);
    }
}
