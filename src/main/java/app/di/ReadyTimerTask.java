/*
 * A TimerTask that sets paymentPending to true on the XmartApp it was built with each time it
 * runs.
 */
package app.di;

import com.welnevo.xmartplace.XmartApp;

import java.util.TimerTask;

public final class ReadyTimerTask extends TimerTask {
    public final XmartApp app;

    public ReadyTimerTask(XmartApp xmartApp) {
        this.app = xmartApp;
    }

    @Override
    public final void run() {
        this.app.paymentPending = true;
    }
}
