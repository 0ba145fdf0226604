package navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import util.EventModelFactory;

/**
 * Arguments of the MB WAY waiting dialog: the message it shows while the payment waits for the
 * user's approval (optional, null when absent).
 */
public final class WaitingMbwayDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static WaitingMbwayDialogArgs fromBundle(@NonNull Bundle bundle) {
        WaitingMbwayDialogArgs args = new WaitingMbwayDialogArgs();
        if (EventModelFactory.hasArgument(bundle, "message", WaitingMbwayDialogArgs.class)) {
            args.arguments.put("message", bundle.getString("message"));
        } else {
            args.arguments.put("message", null);
        }
        return args;
    }

    public String getMessage() {
        return (String) this.arguments.get("message");
    }
}
