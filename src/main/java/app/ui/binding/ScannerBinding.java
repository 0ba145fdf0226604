/*
 * Binds the scanner screen: a ConstraintLayout root holding a barcode view and a compose view.
 * bind checks a fixed list of required children in order: the included toolbar, the barcode and
 * compose views, six guidelines and a message text. It builds the binding only when all of them
 * are found, but it keeps just the root and the two views.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.ui2.ViewFinder;
import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;

public final class ScannerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final DecoratedBarcodeView scannerView;
    public final androidx.compose.ui.platform.ComposeView composeView;

    /**
     * Stores the three views without checks.
     */
    public ScannerBinding(ConstraintLayout root, DecoratedBarcodeView scannerView, androidx.compose.ui.platform.ComposeView composeView) {
        this.root = root;
        this.scannerView = scannerView;
        this.composeView = composeView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ScannerBinding inflate(android.view.LayoutInflater inflater) {
        // Inflated with no parent, so the root carries no layout params until it is added; bind
        // then checks its children.
        return bind(inflater.inflate(com.welnevo.xmartplace.R.layout.activity_scanner, null, false));
    }

    public static ScannerBinding bind(View view) {
        // viewId always holds the id being looked up, so a failed lookup leaves the first missing
        // id in it. For example, a layout that has everything before scanner_guide_top but not
        // that guideline fails with viewId set to scanner_guide_top.
        int viewId = R.id.form_toolbar;
        View innerView = ViewFinder.findChildViewById(view, R.id.form_toolbar);
        if (innerView != null) {
            // Binds the included layout; the result is not kept.
            IncludedBinding.bind(innerView);
            viewId = R.id.scanner_barcode_view;
            // A view found under an id but of another type fails its cast with a
            // ClassCastException instead of the missing-view exception.
            DecoratedBarcodeView scannerView = (DecoratedBarcodeView) ViewFinder.findChildViewById(view, R.id.scanner_barcode_view);
            if (scannerView != null) {
                viewId = R.id.scanner_compose_view;
                androidx.compose.ui.platform.ComposeView composeView = (androidx.compose.ui.platform.ComposeView) ViewFinder.findChildViewById(view, R.id.scanner_compose_view);
                if (composeView != null) {
                    viewId = R.id.scanner_guide_start;
                    // The guidelines and the message text are only checked for presence and type;
                    // none of them is stored.
                    if ((Guideline) ViewFinder.findChildViewById(view, R.id.scanner_guide_start) != null) {
                        viewId = R.id.scanner_guide_end;
                        if ((Guideline) ViewFinder.findChildViewById(view, R.id.scanner_guide_end) != null) {
                            viewId = R.id.scanner_guide_top;
                            if ((Guideline) ViewFinder.findChildViewById(view, R.id.scanner_guide_top) != null) {
                                viewId = R.id.scanner_guide_bottom;
                                if ((Guideline) ViewFinder.findChildViewById(view, R.id.scanner_guide_bottom) != null) {
                                    viewId = R.id.scanner_guide_hint;
                                    if ((Guideline) ViewFinder.findChildViewById(view, R.id.scanner_guide_hint) != null) {
                                        viewId = R.id.scanner_guide_footer;
                                        if ((Guideline) ViewFinder.findChildViewById(view, R.id.scanner_guide_footer) != null) {
                                            viewId = R.id.mensaje;
                                            if ((TextView) ViewFinder.findChildViewById(view, R.id.mensaje) != null) {
                                                // The root must be a ConstraintLayout for this cast.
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
        // Reached only after a lookup returned null; the message carries the full resource name of
        // viewId.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
