/* Stand-in for the media player library (media3 1.11.1, not served here): the shuffle order. */
package unnamed;

import java.util.Random;

public final class a00 {

    public final Random a;
    /** The window indexes in shuffled order. */
    final int[] b;

    public a00(Random random) {
        this(random, new int[0]);
    }

    private a00(Random random, int[] order) {
        this.a = random;
        this.b = order;
    }

    /** A new order over the given number of windows. */
    public a00 a(int length) {
        int[] order = new int[length];
        for (int i = 0; i < length; i++) {
            int j = a.nextInt(i + 1);
            order[i] = order[j];
            order[j] = i;
        }
        return new a00(new Random(a.nextLong()), order);
    }
}
