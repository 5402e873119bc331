/* Stand-in for the media player library (media3 1.11.1, not served here): the load control, which keeps its buffer values. */
package unnamed;

import java.util.HashMap;

public final class mc {

    private final ra allocator;
    private final int[] bufferMs;
    private final boolean prioritizeTimeOverSizeThresholds;
    private final HashMap targetBufferBytes;

    public mc(ra allocator, int minBufferAudioMs, int minBufferVideoMs, int maxBufferAudioMs, int maxBufferVideoMs,
            int bufferForPlaybackMs, int bufferForPlaybackLocalMs, int bufferAfterRebufferMs, int bufferAfterRebufferLocalMs,
            boolean prioritizeTimeOverSizeThresholds, HashMap targetBufferBytes) {
        this.allocator = allocator;
        this.bufferMs = new int[] {minBufferAudioMs, minBufferVideoMs, maxBufferAudioMs, maxBufferVideoMs,
                bufferForPlaybackMs, bufferForPlaybackLocalMs, bufferAfterRebufferMs, bufferAfterRebufferLocalMs};
        this.prioritizeTimeOverSizeThresholds = prioritizeTimeOverSizeThresholds;
        this.targetBufferBytes = targetBufferBytes;
    }

    /** Throws IllegalArgumentException when value is below min. */
    public static void a(int value, int min, String name, String minName) {
        if (value < min) {
            throw new IllegalArgumentException(name + " cannot be less than " + minName);
        }
    }
}
