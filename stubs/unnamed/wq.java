/* Stand-in for the media player library (media3 1.11.1, not served here): the player's holder of a media source, under a uid of its own. */
package unnamed;

public final class wq {

    public final d5 a;
    public final Object b = new Object();

    public wq(d5 source, boolean useLazyPreparation) {
        this.a = source;
    }
}
