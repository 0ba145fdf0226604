/*
 * Inflates the planned-route dialog layout through its single inflate method and resolves six
 * child views in the private constructor with requireViewById. The layout must therefore hold
 * every id, or construction throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The planned route's dialog (app.dialog2.UserRouteDialog): the sliding panel with its save,
 * remove-favourite and start buttons, and the "saved" banner above it.
 */
public final class UserRouteBinding implements ViewBinding {
    public final RelativeLayout root;
    public final LinearLayout llAnimar;
    public final RelativeLayout rlGuardarok;
    public final ImageView ivCloseRoute;
    public final ComposeView btnGuardar;
    public final ComposeView btnEliminarFav;
    public final ComposeView btnIniciarRuta;

    private UserRouteBinding(RelativeLayout root) {
        this.root = root;
        // llAnimar and rlGuardarok are containers held as fields so the caller can move or show
        // them as whole blocks.
        this.llAnimar = root.requireViewById(R.id.llAnimar);
        this.rlGuardarok = root.requireViewById(R.id.rlGuardarok);
        this.ivCloseRoute = root.requireViewById(R.id.ivCloseRoute);
        this.btnGuardar = root.requireViewById(R.id.btnGuardar);
        this.btnEliminarFav = root.requireViewById(R.id.btnEliminarFav);
        this.btnIniciarRuta = root.requireViewById(R.id.btnIniciarRuta);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static UserRouteBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Never attaches the view: the parent only lends layout params to the RelativeLayout root,
        // and the caller must add getRoot to a container itself; with a null parent the root's XML
        // layout params are dropped.
        return new UserRouteBinding((RelativeLayout) inflater.inflate(R.layout.dialog_user_route, parent, false));
    }
}
