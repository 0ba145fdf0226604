/*
 * Holds the text_compose layout: a LinearLayoutCompat root, a ComposeView, an included toolbar
 * binding and a title TextView. inflate inflates with no parent and delegates to bind.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;

public final class TextComposeBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final ComposeView composeView;

  public final IncludedBinding includedBinding;

  public final TextView titleText;

  public TextComposeBinding(LinearLayoutCompat rootView,
      ComposeView composeView, IncludedBinding includedBinding,
      TextView titleText) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.includedBinding = includedBinding;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TextComposeBinding bind(View view) {
    // findViewById is used here, so an id absent from the layout leaves a null field rather than
    // throwing. The included view is passed to IncludedBinding.bind as found. The constructor
    // takes composeView before includedBinding.
    return new TextComposeBinding((LinearLayoutCompat) view, view.findViewById(R.id.composeView),
        IncludedBinding.bind(view.findViewById(R.id.includedBinding)), view.findViewById(R.id.titleText));
  }

  public static TextComposeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.text_compose, null, false));
  }
}
