/*
 * Checks that a view tree holds three required children, then wraps its ConstraintLayout root.
 * bind tests the ids in a fixed order and keeps the id under test in a local, so the exception
 * names the first absent one. Only the root is stored. The longer constructor accepts more views
 * but keeps none of them, and it records variant 0 where the root-only constructor records 1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.ui2.ViewFinder;
import com.welnevo.xmartplace.R;

public final class ConstraintBarrierBinding implements ViewBinding {
    // Which constructor built this binding: 0 for the full view list, 1 for the root-only form
    public final int variant;
    public final ConstraintLayout root;
    
    public ConstraintBarrierBinding(ConstraintLayout root) {
        // bind uses this constructor, so a bound instance always has variant 1.
        variant = 1;
        this.root = root;
    }
    
    /**
     * Every argument except root is dropped, so these views cannot be read back from the binding.
     */
    public ConstraintBarrierBinding(ConstraintLayout root, ComposeView composeView, FrameLayout frameLayout, TextView itemLabel, TextView compatText, TextView itemText, TextView voucherText, ImageView imageView, TextView hoursText, TextView locationText, RelativeLayout mapContainer) {
        variant = 0;
        this.root = root;
    }
    
    @Override
    public View getRoot() {
        // Both branches return the same root, so the variant does not change the result.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
    
    public static ConstraintBarrierBinding bind(View view) {
        // id always holds the view about to be tested. For example, if the barrier is found but
        // collaborator_type_title is not, the throw reports collaborator_type_title.
        int id = R.id.constraint_barrier;
        if ((Barrier) ViewFinder.findChildViewById(view, R.id.constraint_barrier) != null) {
            id = R.id.collaborator_type_title;
            if ((TextView) ViewFinder.findChildViewById(view, R.id.collaborator_type_title) != null) {
                id = R.id.image_two_text_second_label;
                if ((TextView) ViewFinder.findChildViewById(view, R.id.image_two_text_second_label) != null) {
                    // The cast to ConstraintLayout runs only after all three children are found.
                    return new ConstraintBarrierBinding((ConstraintLayout) view);
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws Resources.NotFoundException if the id is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
