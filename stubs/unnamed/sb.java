/* Stand-in for the media player library (media3 1.11.1, not served here): the extractors factory. The stand-in parses no media. */
package unnamed;

public final class sb {
}
