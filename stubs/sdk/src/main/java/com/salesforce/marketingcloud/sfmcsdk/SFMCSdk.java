// Stand-in for the Salesforce Marketing Cloud SDK (not the real library), written from the app's calls.
// No network: there is no push server; messages that reach the app through Firebase are shown here.
package com.salesforce.marketingcloud.sfmcsdk;

import android.content.Context;

import com.salesforce.marketingcloud.UrlHandler;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The SDK entry point: configured once, then handed to every requestSdk caller. */
public final class SFMCSdk {
    public interface ReadyListener {
        void ready(SFMCSdk sdk);
    }

    private static SFMCSdk sInstance;
    private static final List<ReadyListener> sWaiting = new ArrayList<>();

    private final PushModuleInterface mPush;

    private SFMCSdk(PushModuleInterface push) {
        mPush = push;
    }

    /**
     * Sets the SDK up with the app's notification customisation, reports the status, and then
     * serves the requests that were waiting for it.
     */
    public static void configure(Context context, NotificationManager.NotificationChannelIdProvider channelIdProvider,
            NotificationManager.NotificationLaunchIntentProvider launchIntentProvider, UrlHandler urlHandler,
            Function1<? super InitializationStatus, Unit> onStatus) {
        PushMessageManager messages = new PushMessageManager(context, channelIdProvider, launchIntentProvider, urlHandler);
        RegistrationManager registration = new RegistrationManager();
        List<ReadyListener> waiting;
        synchronized (SFMCSdk.class) {
            sInstance = new SFMCSdk(new PushModuleInterface() {
                @Override
                public PushMessageManager getPushMessageManager() {
                    return messages;
                }

                @Override
                public RegistrationManager getRegistrationManager() {
                    return registration;
                }
            });
            waiting = new ArrayList<>(sWaiting);
            sWaiting.clear();
        }
        if (onStatus != null) {
            onStatus.invoke(new InitializationStatus(InitializationStatus.Status.SUCCESS));
        }
        for (ReadyListener listener : waiting) {
            listener.ready(sInstance);
        }
    }

    /** Calls back now when configured, else once configure has run. */
    public static void requestSdk(ReadyListener listener) {
        SFMCSdk sdk;
        synchronized (SFMCSdk.class) {
            sdk = sInstance;
            if (sdk == null) {
                sWaiting.add(listener);
                return;
            }
        }
        listener.ready(sdk);
    }

    /** Hands the push module to the listener. */
    public void mp(PushModuleReadyListener listener) {
        listener.ready(mPush);
    }
}
