package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.ui2.ViewFinder;
import androidx.viewbinding.ViewBinding;

/**
 * Scanner screen binding; only the barcode view and one ComposeView are kept, while the guidelines
 * and text view are checked but dropped.
 */
public final class ScannerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final DecoratedBarcodeView scannerView;
    public final androidx.compose.ui.platform.ComposeView composeView;

    public ScannerBinding(ConstraintLayout root, DecoratedBarcodeView scannerView, androidx.compose.ui.platform.ComposeView composeView) {
        this.root = root;
        this.scannerView = scannerView;
        this.composeView = composeView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Checks each required child in a fixed order and returns on the first full success; the view
     * must be a ConstraintLayout or the cast at the end fails.
     */
    public static ScannerBinding inflate(android.view.LayoutInflater inflater) {
        return bind(inflater.inflate(com.welnevo.xmartplace.R.layout.activity_scanner, null, false));
    }

    public static ScannerBinding bind(View view) {
        // viewId always names the view being looked up, so the error below reports the first one
        // missing.
        int viewId = 2131362242;
        View innerView = ViewFinder.findChildViewById(view, 2131362242);
        if (innerView != null) {
            // Binds the included layout; the result is not kept.
            IncludedBinding.bind(innerView);
            // Set before each lookup so a null result leaves the failing id in place.
            viewId = 2131362243;
            DecoratedBarcodeView scannerView = (DecoratedBarcodeView) ViewFinder.findChildViewById(view, 2131362243);
            if (scannerView != null) {
                viewId = 2131362304;
                androidx.compose.ui.platform.ComposeView composeView = (androidx.compose.ui.platform.ComposeView) ViewFinder.findChildViewById(view, 2131362304);
                if (composeView != null) {
                    viewId = 2131362770;
                    // The six guidelines and the text view are required to exist but are not
                    // stored in the binding.
                    if ((Guideline) ViewFinder.findChildViewById(view, 2131362770) != null) {
                        viewId = 2131362771;
                        if ((Guideline) ViewFinder.findChildViewById(view, 2131362771) != null) {
                            viewId = 2131362772;
                            if ((Guideline) ViewFinder.findChildViewById(view, 2131362772) != null) {
                                viewId = 2131362773;
                                if ((Guideline) ViewFinder.findChildViewById(view, 2131362773) != null) {
                                    viewId = 2131362774;
                                    if ((Guideline) ViewFinder.findChildViewById(view, 2131362774) != null) {
                                        viewId = 2131362775;
                                        if ((Guideline) ViewFinder.findChildViewById(view, 2131362775) != null) {
                                            viewId = 2131364084;
                                            if ((TextView) ViewFinder.findChildViewById(view, 2131364084) != null) {
                                                return new ScannerBinding((ConstraintLayout) view, scannerView, composeView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; throws NullPointerException naming that view's
        // resource.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
