/*
 * Builds a lookup table once, when the class loads, that turns a ConsentNewFragment.Mode ordinal
 * into a case number: REGISTER becomes 1, CONSENTS_NOT_ACCEPTED_YET becomes 2, and any other
 * ordinal stays 0.
 */
package com.welnevo.xmartplace.new_architecture.features.register.presentation;

/**
 * Maps each ConsentNewFragment.Mode constant to its switch index.
 */
public abstract class ConsentModeSwitchMap {
    public static final int[] $SwitchMap$com$welnevo$xmartplace$new_architecture$features$register$presentation$ConsentNewFragment$Mode;

    static {
        int[] ordinals = new int[ConsentNewFragment.Mode.values().length];
        // Each entry sits in its own try, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            ordinals[ConsentNewFragment.Mode.REGISTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConsentNewFragment.Mode.CONSENTS_NOT_ACCEPTED_YET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welnevo$xmartplace$new_architecture$features$register$presentation$ConsentNewFragment$Mode = ordinals;
    }
}
