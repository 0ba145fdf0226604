/*
 * Holds one kotlin Lazy whose initializer is ConsentFragmentComponent.DEFAULT_MODE. NONE mode
 * takes no lock, so concurrent first reads are unguarded.
 */
package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class LazyDefaults {
    public static final Lazy lazyInstance;
    static {
        lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.NONE, ConsentFragmentComponent.DEFAULT_MODE);
    }
}
