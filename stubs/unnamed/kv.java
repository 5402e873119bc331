/* Stand-in for the media player library (media3 1.11.1, not served here): the playlist timeline: one window and period for each source holder. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class kv {

    /** The window count. */
    public final int d;
    private final List<dg> holders;
    private final a00 order;

    public kv(List<dg> holders, a00 shuffleOrder) {
        this.holders = new ArrayList<>(holders);
        this.order = shuffleOrder;
        this.d = this.holders.size();
    }

    public boolean p() {
        return d == 0;
    }

    /** The first window index, or -1 when empty. */
    public int a(boolean shuffleModeEnabled) {
        return p() ? -1 : shuffleModeEnabled ? order.b[0] : 0;
    }

    /** The index of the period with this uid, or -1. */
    public int b(Object uid) {
        for (int i = 0; i < d; i++) {
            if (holders.get(i).a.equals(uid)) {
                return i;
            }
        }
        return -1;
    }

    /** The period count. */
    public int o() {
        return d;
    }

    Object uid(int index) {
        return holders.get(index).a;
    }
}
