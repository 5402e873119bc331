/* Stand-in for the media player library (media3 1.11.1, not served here): the bandwidth meter. The stand-in measures nothing; it keeps its listeners in c. */
package unnamed;

public final class ib {

    public final hb c = new hb();
}
