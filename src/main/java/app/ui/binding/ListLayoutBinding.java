/*
 * Wraps a LinearLayout so it meets the ViewBinding contract; getRoot hands back exactly the view
 * given to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    public ListLayoutBinding(LinearLayout root, RelativeLayout relativeLayout2, RecyclerView recyclerView) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
