/* Stand-in for a Kotlin helper of the shrunk program, handing on to kotlin-stdlib: g is the empty list. */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class af {

    public static final List g = CollectionsKt.emptyList();
}
