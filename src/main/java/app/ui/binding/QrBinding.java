/*
 * Wraps the card QR layout. Each of the three state blocks becomes a QrPartBinding built on the
 * block's root view, and the other views are plain fields. inflate inflates qr_code with no parent
 * and passes it to the public constructor, which can also wrap a view inflated elsewhere. The
 * three block ids must exist, since QrPartBinding calls findViewById on the view it is given and a
 * null would throw NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The card QR screen (qr_code): its state blocks, the card info and the countdown; the club's QR
 * screens also use the title bar, the card, the hint, the close buttons and the club group button.
 * layoutQr is the generated-code block under the name those screens use.
 */
public final class QrBinding implements ViewBinding {
    public final View root;
    public final QrPartBinding layoutQrLoading;
    public final QrPartBinding layoutQrError;
    public final QrPartBinding layoutQrGenerated;
    public final View lyInfoCard;
    public final TextView tvQrCountBackHeader;
    public final TextView tvQrCountBack;
    public final QrPartBinding layoutQr;
    public final TextView tvTitle;
    public final View btnActionClose;
    public final CardView cvQrCard;
    public final ImageView ivCard;
    public final TextView tvCardTitle;
    public final TextView tvCardNumber;
    public final TextView tvQrInfo;
    public final View llContainerBtnClubGroupQR;
    public final ProgressBar pbBtnClubGroupQR;
    public final ComposeView btnClubGroupQR;
    public final ComposeView btnBottomClose;

    public QrBinding(View root) {
        this.root = root;
        this.layoutQrLoading = new QrPartBinding(root.findViewById(R.id.layoutQrLoading));
        this.layoutQrError = new QrPartBinding(root.findViewById(R.id.layoutQrError));
        this.layoutQrGenerated = new QrPartBinding(root.findViewById(R.id.layoutQrGenerated));
        // From here on, lookups may yield null: the club-only views such as tvTitle or
        // btnClubGroupQR are null in a layout that does not contain their ids.
        this.lyInfoCard = root.findViewById(R.id.lyInfoCard);
        this.tvQrCountBackHeader = root.findViewById(R.id.tvQrCountBackHeader);
        this.tvQrCountBack = root.findViewById(R.id.tvQrCountBack);
        // layoutQr is the same QrPartBinding object as layoutQrGenerated, so showing or hiding
        // through either name changes one block.
        this.layoutQr = this.layoutQrGenerated;
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.btnActionClose = root.findViewById(R.id.btnActionClose);
        this.cvQrCard = root.findViewById(R.id.cvQrCard);
        this.ivCard = root.findViewById(R.id.ivCard);
        this.tvCardTitle = root.findViewById(R.id.tvCardTitle);
        this.tvCardNumber = root.findViewById(R.id.tvCardNumber);
        this.tvQrInfo = root.findViewById(R.id.tvQrInfo);
        this.llContainerBtnClubGroupQR = root.findViewById(R.id.llContainerBtnClubGroupQR);
        this.pbBtnClubGroupQR = root.findViewById(R.id.pbBtnClubGroupQR);
        this.btnClubGroupQR = root.findViewById(R.id.btnClubGroupQR);
        this.btnBottomClose = root.findViewById(R.id.btnBottomClose);
    }

    public static QrBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent params to resolve
        // against and the view is not attached; the caller places it.
        return new QrBinding(inflater.inflate(R.layout.qr_code, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
