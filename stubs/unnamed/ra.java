/* Stand-in for the media player library (media3 1.11.1, not served here): the buffer allocator. The stand-in buffers no media. */
package unnamed;

public final class ra {
}
