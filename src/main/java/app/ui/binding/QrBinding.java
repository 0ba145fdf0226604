package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/** The card QR screen (qr_code): its state blocks, the card info and the countdown. */
public final class QrBinding implements ViewBinding {
    public final View root;
    public final QrPartBinding layoutQrLoading;
    public final QrPartBinding layoutQrError;
    public final QrPartBinding layoutQrGenerated;
    public final View lyInfoCard;
    public final TextView tvQrCountBackHeader;
    public final TextView tvQrCountBack;

    public QrBinding(View root) {
        this.root = root;
        this.layoutQrLoading = new QrPartBinding(root.findViewById(R.id.layoutQrLoading));
        this.layoutQrError = new QrPartBinding(root.findViewById(R.id.layoutQrError));
        this.layoutQrGenerated = new QrPartBinding(root.findViewById(R.id.layoutQrGenerated));
        this.lyInfoCard = root.findViewById(R.id.lyInfoCard);
        this.tvQrCountBackHeader = root.findViewById(R.id.tvQrCountBackHeader);
        this.tvQrCountBack = root.findViewById(R.id.tvQrCountBack);
    }

    public static QrBinding inflate(LayoutInflater inflater) {
        return new QrBinding(inflater.inflate(R.layout.qr_code, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
