/*
 * Binds a RelativeLayout holding a left image, a right image and a text label, found through
 * ViewFinder rather than requireViewById. The same two views are exposed under several field
 * names, and getRoot returns the root whatever layoutIndex holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.ui2.ViewFinder;

import com.welnevo.xmartplace.R;

public final class ImageTextBinding2 implements ViewBinding {
    public final int layoutIndex;
    public final ImageView leftImage;
    public final TextView labelText;
    public final RelativeLayout root;
    public final ImageView rightImage;
    // The steps header read as a toolbar (the register screen): the left image is its back button
    public final ImageView backButton;
    public final TextView toolbarTitle;
    // The RFID help screen's header: the left image is its back button
    public final ImageView btnActionBack;

    /**
     * leftImage, backButton and btnActionBack all receive the same ImageView, and labelText and
     * toolbarTitle the same TextView, so a change made through any alias affects one shared view.
     */
    public ImageTextBinding2(RelativeLayout root, ImageView imageView, ImageView imageView2, TextView textView, int layoutIndex) {
        this.layoutIndex = layoutIndex;
        this.root = root;
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.labelText = textView;
        this.backButton = imageView;
        this.toolbarTitle = textView;
        this.btnActionBack = imageView;
    }

    public static ImageTextBinding2 bind(View rootView) {
        RelativeLayout rootView2 = (RelativeLayout) rootView;
        // idResId always holds the id looked up last, so when a lookup returns null the exception
        // below names that id; for example, a missing right image reports the resource name of
        // R.id.right_image.
        int idResId = R.id.left_image;
        ImageView imageViewByID = (ImageView) ViewFinder.findView(rootView, idResId);
        if (imageViewByID != null) {
            idResId = R.id.right_image;
            ImageView imageViewByID2 = (ImageView) ViewFinder.findView(rootView, idResId);
            if (imageViewByID2 != null) {
                idResId = R.id.label_button;
                TextView textViewByID = (TextView) ViewFinder.findView(rootView, idResId);
                if (textViewByID != null) {
                    // bind always passes 0 as layoutIndex.
                    return new ImageTextBinding2(rootView2, imageViewByID, imageViewByID2, textViewByID, 0);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idResId)));
    }

    @Override
    public final View getRoot() {
        switch (this.layoutIndex) {
            default:
                return this.root;
        }
    }
}
