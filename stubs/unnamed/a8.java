/* Stand-in for a Kotlin helper of the shrunk program, handing on to kotlin-stdlib: b0 is getOrNull. */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class a8 {

    public static Object b0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
