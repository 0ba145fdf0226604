/*
 * Runs when the activity's context becomes available, and kind selects the action. Kind 0 marks an
 * MActivity as injected and looks up its generated component once. Any other kind installs the
 * AppCompat view factory and calls the delegate's onCreate with the state saved under
 * androidx:appcompat.
 */
package app.login;

import android.content.Context;

import com.welnevo.xmartplace.ui.screen.MActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class ContextAvailableCallback implements OnContextAvailableListener {
    public final int kind;
    public final AppCompatActivity target;

    public ContextAvailableCallback(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.target = appCompatActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0 -> {
                        // Kind 0 needs the target to be an MActivity; otherwise the cast throws
                        // ClassCastException.
                        MActivity mActivity = (MActivity) target;
                        // The injected flag limits the component lookup to the first callback for
                        // this activity.
                        if (!mActivity.injected) {
                            mActivity.injected = true;
                            ((ComponentMarker) mActivity.generatedComponent()).getClass();
                        }
                    }
            default -> {
                AppCompatActivity appCompatHost = target;
                AppCompatDelegate appCompatDelegate = appCompatHost.getDelegate();
                // The factory is installed before onCreate, which gets the restored state; that
                // state is null when nothing was saved under the key.
                appCompatDelegate.installViewFactory();
                appCompatDelegate.onCreate(appCompatHost.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
            }
        }
    }
}
