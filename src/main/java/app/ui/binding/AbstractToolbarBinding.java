/*
 * Holds a toolbar header's views for a data-binding layout: two compose views, a close button and
 * the header layout, each stored once by the constructor. ToolbarBindingImpl supplies the
 * binding-pass methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.compose.ui.platform.ComposeView;

import databinding.ViewBinder;

public abstract class AbstractToolbarBinding extends ViewBinder {
    public static final int defaultValue;
    public final AppCompatImageButton closeButton;
    public final ComposeView composeBottom;
    public final ComposeView composeTop;
    public final RelativeLayout headerLayout;

    static {
        defaultValue = 0;
    }

    public AbstractToolbarBinding(final View view, final ComposeView composeTop, final ComposeView composeBottom, final AppCompatImageButton closeButton, final RelativeLayout headerLayout) {
        // The binder is built with 0 as its first argument, and the subclass registers no live
        // data.
        super(0, view, null);
        this.composeTop = composeTop;
        this.composeBottom = composeBottom;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
    }
}
