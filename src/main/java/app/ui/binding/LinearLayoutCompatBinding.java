/*
 * Wraps the payment_methods_add_method layout: a LinearLayoutCompat root, an included toolbar part
 * and two option cards of one type. inflate looks each part up by id and binds it through its own
 * type's bind call.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

public final class LinearLayoutCompatBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final IncludedBinding includedBinding;
    public final ItemCardBinding leftView;
    public final ItemCardBinding rightView;
    
    /**
     * leftView and rightView share a type, so their order is the only thing that tells them apart.
     */
    public LinearLayoutCompatBinding(LinearLayoutCompat root, IncludedBinding includedBinding, ItemCardBinding leftView, ItemCardBinding rightView) {
        this.root = root;
        this.includedBinding = includedBinding;
        this.leftView = leftView;
        this.rightView = rightView;
    }
    
    /**
     * The add payment method screen: the toolbar, the bank card option (leftView) and the MB WAY
     * option (rightView).
     */
    public static LinearLayoutCompatBinding inflate(LayoutInflater inflater) {
        // The root cast needs a LinearLayoutCompat. With a null parent, the root's layout_
        // attributes wait for a container.
        View root = inflater.inflate(R.layout.payment_methods_add_method, null, false);
        // findViewById returns null for an absent id, and the result goes straight into bind. The
        // first card id fills leftView and the second fills rightView.
        return new LinearLayoutCompatBinding((LinearLayoutCompat) root, IncludedBinding.bind(root.findViewById(R.id.toolbarId)),
                ItemCardBinding.bind(root.findViewById(R.id.layoutCreditCard)), ItemCardBinding.bind(root.findViewById(R.id.layoutMbway)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
