/* Stand-in for the media player library (media3 1.11.1, not served here): a supplier of one value, here the load control. */
package unnamed;

import java.util.function.Supplier;

public final class m2 implements Supplier<Object> {

    private final Object value;

    public m2(int id, Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
