package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * One state block of the QR screens (loading, error with its retry button, the generated code,
 * choose a payment method); image and btnRetry are null in the blocks that have none.
 */
public final class QrPartBinding implements ViewBinding {
    public final View root;
    public final ImageView image;
    /** The club's QR screens' name for image. */
    public final ImageView ivQr;
    public final Button btnRetry;

    public QrPartBinding(View root) {
        this.root = root;
        this.image = root.findViewById(R.id.image);
        this.ivQr = this.image;
        this.btnRetry = root.findViewById(R.id.btnRetry);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
