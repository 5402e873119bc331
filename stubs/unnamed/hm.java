/* Stand-in for the media player library (media3 1.11.1, not served here): a message of a handler wrapper. */
package unnamed;

import android.os.Message;

public final class hm {

    private final Message message;

    hm(Message message) {
        this.message = message;
    }

    public void b() {
        message.sendToTarget();
    }
}
