package app.payment.methods;

import v0.a_2;

/**
 * Each spec pairs one placeholder composable with a fixed integer key; the two keys must stay
 * distinct.
 */
public abstract class StyleConstants {

    public static final a_2 FIRST_SPEC = new a_2(PlaceholderComposable.ComposableContent,false,-1219209819);
    public static final a_2 SECOND_SPEC = new a_2(PlaceholderComposable.ComposablePreview,false,-577484159);


}
