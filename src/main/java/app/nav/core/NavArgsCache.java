/*
 * Holds shared constants: a parameter-type array of a single Bundle, and an ArrayMap created
 * empty.
 */
package app.nav.core;

import android.os.Bundle;

import androidx.collection.ArrayMap;

public abstract class NavArgsCache {

    public static final Class CONSTRUCTOR_ARG_TYPES[] = {Bundle.class};
    public static final ArrayMap EMPTY_CACHE = new ArrayMap();

}
