package app.nav.core;

import android.os.Bundle;

import androidx.collection.f_2;

public abstract class NavArgsCache {

    /**
     * Parameter types for looking up a constructor that takes a single Bundle.
     */
    public static final Class CONSTRUCTOR_ARG_TYPES[] = {Bundle.class};
    public static final f_2 EMPTY_CACHE = new f_2(0, 0);

}
