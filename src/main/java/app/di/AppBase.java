/*
 * Application base that owns the app's generated component holder and hands the component out
 * through generatedComponent.
 */
package app.di;

import android.app.Application;

import components.GeneratedComponentOwner;
import app.handler.DispatchHandler;
import com.welnevo.xmartplace.XmartApp;

public abstract class AppBase extends Application implements GeneratedComponentOwner {
    public final ComponentHolder componentManager = new ComponentHolder(new DispatchHandler(this, 18));
    /**
     * Guards onCreate so that the check below runs once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected into the app; only the component and app types are checked.
            AppComponent component = (AppComponent) this.componentManager.generatedComponent();
            // Throws ClassCastException unless the running application is an XmartApp.
            XmartApp app = (XmartApp) this;
        }
        // The check runs before Application startup continues.
        super.onCreate();
    }
}
