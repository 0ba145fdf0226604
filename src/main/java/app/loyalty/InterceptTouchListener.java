/*
 * Touch listener that, on every event, asks the view's parent not to intercept the gesture and
 * returns false so the view still handles the touch itself.
 */
package app.loyalty;

import android.view.MotionEvent;
import android.view.View;

public final class InterceptTouchListener implements View.OnTouchListener {
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      view.getParent().requestDisallowInterceptTouchEvent(true);
      return false;
   }
}
