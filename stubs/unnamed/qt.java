/* Stand-in for the media player library (media3 1.11.1, not served here): the playback info: timeline, period id, state and positions. */
package unnamed;

public final class qt {

    public final kv a;
    public final pi b;
    /** The state: 1 idle, 2 buffering, 3 ready, 4 ended. */
    public final int e;
    public boolean p;
    public long q;
    public long r;
    public long s;

    public qt(kv timeline, pi periodId, int state) {
        this.a = timeline;
        this.b = periodId;
        this.e = state;
    }

    public qt a() {
        return copy(a, b, e);
    }

    public qt c(pi periodId) {
        return copy(a, periodId, e);
    }

    qt copy(kv timeline, pi periodId, int state) {
        qt info = new qt(timeline, periodId, state);
        info.q = q;
        info.r = r;
        info.s = s;
        return info;
    }
}
