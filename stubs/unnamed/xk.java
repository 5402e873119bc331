/* Stand-in for the media player library (media3 1.11.1, not served here): the error for a start position outside the timeline. */
package unnamed;

public final class xk extends RuntimeException {
}
