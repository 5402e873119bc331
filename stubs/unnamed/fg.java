/* Stand-in for the media player library (media3 1.11.1, not served here): the player. It decodes and draws
 * nothing: it keeps its listeners, source holders, timeline and state, and its internal player (ng)
 * fetches the first source with one HTTP GET once prepared; a 2xx answer makes it ready (state 3),
 * anything else reaches the listeners as onPlayerError. */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import java.util.ArrayList;
import java.util.Random;

public final class fg implements Player {

    static {
        tp.c("media3.exoplayer");
    }

    /** The period uid of the empty timeline. */
    private static final Object PLACEHOLDER_UID = new Object();

    public final ng l;
    public final ls m = new ls();
    public final ArrayList p = new ArrayList();
    public final boolean q = true;
    public a00 O = new a00(new Random());
    public boolean H;
    public int I;
    public qt m0 = new qt(new kv(p, O), new pi(PLACEHOLDER_UID), 1);
    public final lk x = new lk();
    public final lk y = new lk();
    public final lk z = new lk();
    public gn D;
    public final i20 C;
    /** Delivers the internal player's results on the main looper. */
    public final e30 j = new e30(new Handler(Looper.getMainLooper()));
    public final ib t = new ib();
    public final za r = new za(new e30(new Handler(Looper.getMainLooper())));
    public Surface T;
    public l9 c0 = l9.c;
    /** Set once released. */
    public boolean g0;
    private final Object loadControl;
    private hd trackSelectionParameters = new hd(new gd(null));
    private boolean playWhenReady;

    public fg(sf builder) {
        loadControl = builder.f.get();
        m.a(r);
        C = new i20(m, r, r.h);
        t.c.g.add(new u4(r));
        l = new ng(this);
    }

    /** Checks that the player is used on the main thread. */
    public void T() {
        wl.B("Player is accessed on the wrong thread", Looper.myLooper() == Looper.getMainLooper());
    }

    /** The current window index. */
    public int n(qt info) {
        return Math.max(info.a.b(info.b.a), 0);
    }

    /** The current position in milliseconds. */
    public long j() {
        return m0.s / 1000;
    }

    /** The current position in microseconds. */
    public long k(qt info) {
        return info.s;
    }

    public static qt y(qt info, int state) {
        return info.copy(info.a, info.b, state);
    }

    /** The period uid at the window index of the timeline. */
    public Object A(kv timeline, int windowIndex, long positionUs) {
        return windowIndex >= 0 && windowIndex < timeline.d ? timeline.uid(windowIndex) : PLACEHOLDER_UID;
    }

    public qt z(qt info, kv timeline, Object periodUid) {
        return info.copy(timeline, new pi(periodUid), info.e);
    }

    /** Makes info current and tells the listeners of a new state. */
    public void R(qt info, int discontinuityReason, boolean mediaItemTransition, int transitionReason,
            long discontinuityPositionUs, int oldMaskingWindowIndex, boolean repeatCurrentMediaItem) {
        int oldState = m0.e;
        m0 = info;
        if (oldState != info.e) {
            m.e(4, listener -> listener.onPlaybackStateChanged(info.e));
        }
    }

    /** Prepares an idle player: the internal player fetches its first source. */
    public void C() {
        T();
        if (m0.e != 1) {
            return;
        }
        qt info = y(m0, m0.a.p() ? 4 : 2);
        ++I;
        l.m.c(0, null).b();
        R(info, 0, false, 5, 0L, -1, false);
    }

    /** Stops: the player goes idle (state 1). */
    public void N() {
        T();
        l.m.c(6, null).b();
        R(y(m0, 1), 0, false, 5, 0L, -1, false);
    }

    public void Q(int reason, boolean playWhenReady) {
        T();
        this.playWhenReady = playWhenReady;
    }

    public hd t() {
        return trackSelectionParameters;
    }

    public void L(hd parameters) {
        T();
        trackSelectionParameters = parameters;
    }

    /** Removes the surface callbacks; the stand-in registers none. */
    public void E() {
    }

    /** The internal player's result for the period uid, on the main looper; a stale one is dropped. */
    void onLoaded(Object periodUid, PlaybackException error) {
        if (g0 || m0.e == 1 || !periodUid.equals(m0.b.a)) {
            return;
        }
        R(y(m0, error == null ? 3 : 1), 0, false, 5, 0L, -1, false);
        if (error != null) {
            m.e(10, listener -> listener.onPlayerError(error));
        }
    }
}
