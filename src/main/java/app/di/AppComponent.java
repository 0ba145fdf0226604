package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

/**
 * Type of the generated application component; AppBase casts to it. Hilt's fragment bases ask it
 * (through FragmentGetContextFix) whether the get-context fix is disabled: the app sets no flag.
 */
public interface AppComponent extends GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    @Override
    default Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
