/*
 * Wraps the inflated alliances layout. Its root is the RecyclerView itself, so rvAlliances and
 * getRoot return the same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/** Binding of fragment_cashier_payment_alliances: the list of the user's alliance cards. */
public final class FragmentCashierPaymentAlliancesBinding implements ViewBinding {
    public final RecyclerView rvAlliances;

    private FragmentCashierPaymentAlliancesBinding(RecyclerView root) {
        rvAlliances = root;
    }

    public static FragmentCashierPaymentAlliancesBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are ignored until a container
        // adds it. The cast throws ClassCastException if the layout's root is not a RecyclerView.
        return new FragmentCashierPaymentAlliancesBinding((RecyclerView) inflater.inflate(R.layout.fragment_cashier_payment_alliances, null, false));
    }

    @Override
    public View getRoot() {
        return rvAlliances;
    }
}
