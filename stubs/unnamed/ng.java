/* Stand-in for the media player library (media3 1.11.1, not served here): the internal player on its own playback thread (o). Message 17 installs
 * the source holders, 0 prepares, 6 stops and 7 releases; a prepared player fetches its first source. */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.media3.common.PlaybackException;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.function.LongSupplier;

public final class ng implements Handler.Callback {

    public final Looper o;
    public final e30 m;
    public final LongSupplier u = System::currentTimeMillis;
    /** How long a release is waited for, in milliseconds. */
    public final long z = 500L;
    public boolean P;
    private final fg player;
    private List<wq> holders = Collections.emptyList();
    private boolean prepared;

    ng(fg player) {
        this.player = player;
        HandlerThread thread = new HandlerThread("ExoPlayer:Playback");
        thread.start();
        o = thread.getLooper();
        m = new e30(new Handler(o, this));
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                prepared = true;
                load();
                return true;
            case 6:
                prepared = false;
                return true;
            case 7:
                prepared = false;
                o.quit();
                ((z8) message.obj).a();
                return true;
            case 17:
                holders = ((jg) message.obj).a;
                if (prepared) {
                    load();
                }
                return true;
            // The library's internal player handles many more messages, such as seeks and
            // play-when-ready; the stub ignores them.
            default:
                return false;
        }
    }

    private void load() {
        if (holders.isEmpty()) {
            return;
        }
        wq holder = holders.get(0);
        PlaybackException error = null;
        try {
            // The stub only checks the response code of one request and reads no media, unlike the
            // library, which loads and parses the stream before the player becomes ready.
            int code = holder.a.b.a(holder.a.a.b.a);
            if (code < 200 || code > 299) {
                error = new PlaybackException("Response code: " + code, null);
            }
        } catch (IOException e) {
            error = new PlaybackException("Source error", e);
        }
        PlaybackException result = error;
        player.j.e(() -> player.onLoaded(holder.b, result));
    }
}
