/* Stand-in for the media player library (media3 1.11.1, not served here): a handler wrapper. */
package unnamed;

import android.os.Handler;

public final class e30 {

    private final Handler handler;

    public e30(Handler handler) {
        this.handler = handler;
    }

    public hm c(int what, Object obj) {
        return new hm(handler.obtainMessage(what, obj));
    }

    public void e(Runnable runnable) {
        handler.post(runnable);
    }

    public void f() {
        handler.removeCallbacksAndMessages(null);
    }
}
