/* Stand-in for a Kotlin helper of the shrunk program, handing on to kotlin-stdlib: a lazy value; a() is its value. */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class b30 {

    private final Lazy lazy;

    public b30(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public Object a() {
        return lazy.getValue();
    }
}
