/*
 * Wraps the payment QR layout in four QrPartBinding blocks plus the two countdown texts. inflate
 * inflates qr_payment without a parent and hands it to the public constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/** The payment QR screen (qr_payment): its state blocks and the countdown. */
public final class QrPaymentBinding implements ViewBinding {
    public final View root;
    public final QrPartBinding layoutQrLoading;
    public final QrPartBinding layoutQrError;
    public final QrPartBinding layoutQrGenerated;
    public final QrPartBinding layoutChoosePaymentMethod;
    public final TextView tvQrCountBackHeader;
    public final TextView tvQrCountBack;

    public QrPaymentBinding(View root) {
        this.root = root;
        // Each block id must be in the layout, because a null view would reach QrPartBinding,
        // whose constructor calls findViewById on it and throws NullPointerException.
        this.layoutQrLoading = new QrPartBinding(root.findViewById(R.id.layoutQrLoading));
        this.layoutQrError = new QrPartBinding(root.findViewById(R.id.layoutQrError));
        this.layoutQrGenerated = new QrPartBinding(root.findViewById(R.id.layoutQrGenerated));
        this.layoutChoosePaymentMethod = new QrPartBinding(root.findViewById(R.id.layoutChoosePaymentMethod));
        // The countdown texts are plain lookups and are null if their ids are absent.
        this.tvQrCountBackHeader = root.findViewById(R.id.tvQrCountBackHeader);
        this.tvQrCountBack = root.findViewById(R.id.tvQrCountBack);
    }

    public static QrPaymentBinding inflate(LayoutInflater inflater) {
        return new QrPaymentBinding(inflater.inflate(R.layout.qr_payment, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
