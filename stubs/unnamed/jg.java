/* Stand-in for the media player library (media3 1.11.1, not served here): the message that hands the internal player its source holders. */
package unnamed;

import java.util.List;

public final class jg {

    public final List<wq> a;

    public jg(List<wq> holders, a00 shuffleOrder, int startWindowIndex, long startPositionUs) {
        this.a = holders;
    }
}
