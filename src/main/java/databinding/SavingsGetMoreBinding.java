/*
 * Inflates savings_get_more and finds its image, title, text and offers list once, in the
 * constructor. No adapter or content is set here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/** Binding of savings_get_more (SavingCollaboratorFragment): the partner's image, title, text and offers list. */
public final class SavingsGetMoreBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivImage;
    public final TextView tvTitle;
    public final TextView tvInfo;
    public final RecyclerView rvOffers;

    private SavingsGetMoreBinding(LinearLayout root) {
        this.root = root;
        // Each lookup throws IllegalArgumentException if the layout lacks that id.
        this.ivImage = root.requireViewById(R.id.ivImage);
        this.tvTitle = root.requireViewById(R.id.tvTitle);
        this.tvInfo = root.requireViewById(R.id.tvInfo);
        this.rvOffers = root.requireViewById(R.id.rvOffers);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SavingsGetMoreBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's own layout_ attributes are ignored; the root
        // must be a LinearLayout.
        return new SavingsGetMoreBinding((LinearLayout) inflater.inflate(R.layout.savings_get_more, null, false));
    }
}
