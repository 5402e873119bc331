/* Stand-in for the media player library (media3 1.11.1, not served here): the load error handling policy: how often a failed load is tried again. */
package unnamed;

public final class nc {

    public final int a;

    public nc(int minimumLoadableRetryCount) {
        this.a = minimumLoadableRetryCount;
    }
}
