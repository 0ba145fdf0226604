/*
 * Drives an elapsed-time display: a CountDownTimer set for 120000000 ms and ticking every 200 ms
 * writes the seconds since start, plus startSeconds, to the fragment's timeText on each tick.
 */
package app.recharge;

import android.os.CountDownTimer;

import app.dialog.ContextUtilsKt;

import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment;

public final class RechargeCountdownTimer extends CountDownTimer {
    public final RecargarVehiculoFragment fragment;
    public final int startSeconds;

    public RechargeCountdownTimer(int seconds, RecargarVehiculoFragment fragment) {
        super(120000000L, 200L);
        this.startSeconds = seconds;
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Must equal the duration passed to super. For example, 119995000 ms left with
        // startSeconds 60 gives 5 + 60 = 65.
        long millis = 120000000L;
        // Shows the seconds elapsed since the timer started, offset by the initial value.
        this.fragment.getBinding().timeText.setText(ContextUtilsKt.formatHms(((millis - millisUntilFinished) / 1000) + this.startSeconds));
    }
}
