/* Stand-in for the media player library (media3 1.11.1, not served here): the device-id listener. The stand-in has no audio device to move, so a change asks nothing of it. */
package unnamed;

import java.util.function.IntConsumer;

public final class eg implements IntConsumer {

    @Override
    public void accept(int deviceId) {
    }
}
