/*
 * Wraps the fragment_club_carrefour layout: a ConstraintLayout root with three included parts,
 * each bound by its own type's bind call. inflate looks the parts up by id. The getters return the
 * same three objects under the names that the enrolment screen uses.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.welnevo.xmartplace.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.milestones.detail.CookiesBottomSheetBinding;
import app.state.DialogTermsBinding;
import androidx.viewbinding.ViewBinding;

public final class ConstraintIncludeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CookiesBottomSheetBinding includedBinding1;
    public final DialogTermsBinding includedBinding2;
    public final ScannerBinding includedBinding3;
    
    /**
     * The three parts are of distinct types, so the compiler rejects a swap between them.
     */
    public ConstraintIncludeBinding(ConstraintLayout root, CookiesBottomSheetBinding includedBinding1, DialogTermsBinding includedBinding2, ScannerBinding includedBinding3) {
        this.root = root;
        this.includedBinding1 = includedBinding1;
        this.includedBinding2 = includedBinding2;
        this.includedBinding3 = includedBinding3;
    }
    
    /** The Carrefour card's enrolment screen (fragment_club_carrefour): its information, number entry and camera parts. */
    public static ConstraintIncludeBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied until a container adds
        // it.
        View root = inflater.inflate(R.layout.fragment_club_carrefour, null, false);
        // findViewById returns null for an absent id, and that null is passed straight to the
        // matching bind call instead of failing here. The root cast needs a ConstraintLayout.
        return new ConstraintIncludeBinding((ConstraintLayout) root,
                CookiesBottomSheetBinding.bind(root.findViewById(R.id.ly_clubcarrefour_info)),
                DialogTermsBinding.bind(root.findViewById(R.id.ly_clubcarrefour_scan)),
                ScannerBinding.bind(root.findViewById(R.id.ly_clubcarrefour_scan_camera)));
    }

    /** The three parts under the names the enrolment screen reads them by. */
    public CookiesBottomSheetBinding getLyClubcarrefourInfo() {
        return includedBinding1;
    }

    /**
     * Returns the same object as includedBinding2, not a new binding.
     */
    public DialogTermsBinding getLyClubcarrefourScan() {
        return includedBinding2;
    }

    /**
     * Returns the same object as includedBinding3.
     */
    public ScannerBinding getLyClubcarrefourScanCamera() {
        return includedBinding3;
    }

    @Override
    public View getRoot() {
        // Returns the outer root.
        return root;
    }
}
