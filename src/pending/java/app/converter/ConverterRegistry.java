/*
 * Offers a shared EMPTY LoaderRegistry typed Object to Object to Object, holding one ModelLoader
 * with an empty list and a BufferConverter of kind 0. Each instance also has an f_2 built with (0,
 * 0) and an AtomicReference that starts empty.
 */
package app.converter;

import app.bytes.BufferConverter;

import app.loader.LoaderRegistry;
import app.loader.ModelLoader;

import androidx.collection.f_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ConverterRegistry {
    public static final LoaderRegistry EMPTY;
    public final f_2 lock = new f_2(0, 0);
    public final AtomicReference current = new AtomicReference<>();

    static {
        List emptyList = Collections.emptyList();
        ModelLoader modelLoader = new ModelLoader(Object.class, Object.class, Object.class, emptyList, new BufferConverter(0), null);
        EMPTY = new LoaderRegistry(Object.class, Object.class, Object.class, Collections.singletonList(modelLoader), null);
    }
}
