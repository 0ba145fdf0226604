package app.ui.drawable;

import android.graphics.drawable.Drawable;

/**
 * Listener for drawable changes.
 */
public interface DrawableListener {

    /**
     * Drawable changed.
     *
     * @param drawable Changed drawable.
     */
    default void onDrawableChanged(Drawable drawable) {

    }

}
