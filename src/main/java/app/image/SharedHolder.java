/*
 * Keeps one mutable static Coil ImageLoader, which is null until assigned.
 */
package app.image;

import coil.ImageLoader;

public final class SharedHolder {
    public static ImageLoader shared;

    public static final SharedHolder INSTANCE = new SharedHolder();
}
