package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.recaptcha.RecaptchaClient;
import com.welnevo.xmartplace.api.models.location.LocationM;
import com.welnevo.xmartplace.XmartApp;
import com.welnevo.xmartplace.api.responsemodels.getpuntos.PuntosLoyalty;

import writer.AppPreferences;

/**
 * What the running session knows beside the stored preferences: where the user is, the tokens of
 * the current sign-in and the flags that screens leave for each other. One instance per app; the
 * app creates it at start (init) and every accessor returns that one.
 */
public final class SessionManager2 {
    private static SessionManager2 instance;

    public final Context context;

    public LocationM lastLocation;
    public LocationM deviceLocation;
    public LocationM currentLocation;
    public LocationM location;
    public String ipAddress;
    public RecaptchaClient recaptchaClient;
    public String recaptchaToken;
    public String accessToken;
    public String capA;
    public String capAction;
    public Object pendingState;
    public PuntosLoyalty loyaltyPoints;
    public boolean socketActive;
    public boolean changeOfActivity;
    /** The signed-in session with the sign-in provider, once discovery has set it up. */
    public auth.AuthManager authManager;
    public java.util.ArrayList<com.welnevo.xmartplace.api.models.stations.StationDieselPointM> dieselStations = new java.util.ArrayList<>();
    public java.util.ArrayList<com.welnevo.xmartplace.api.models.stations.StationRechargePointM> rechargeStations = new java.util.ArrayList<>();
    public String gApiData = "";
    /** A push that arrived while the home screen was not ready; shown once it is. */
    public com.welnevo.xmartplace.api.models.notification.NotificationData pendingNotification;
    /** The card of the last RFID charge's push (RfidHandler): the one its notice's disable screen disables. */
    public String rfidChargeUid;
    public boolean homeReady;
    public boolean dialogShowing;
    /** The backend's global settings, as the splash received them (defaults when that failed). */
    public com.welnevo.xmartplace.api.models.settings.SettingsM settings;

    private boolean refreshNeeded;
    private boolean refreshPending;
    private boolean logout;
    private boolean cardsUpdated;
    private boolean active = true;
    private boolean transactionReceived;
    private boolean enabled = true;
    private boolean transactionMachineSessionActive;
    private boolean dradaNix;

    private SessionManager2(Context context) {
        this.context = context;
    }

    /** Creates the session for this app, or returns it when it already belongs to this app. */
    public static synchronized SessionManager2 init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new SessionManager2(app);
        }
        return instance;
    }

    public static SessionManager2 getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SessionManager2 used before the app started");
        }
        return instance;
    }

    public static SessionManager2 getInstance(Context context) {
        return init(context);
    }

    public static SessionManager2 get(Context context) {
        return init(context);
    }

    public static SessionManager2 current() {
        return getInstance();
    }

    public static SessionManager2 getApp() {
        return getInstance();
    }

    public static SessionManager2 app() {
        return getInstance();
    }

    public static SessionManager2 session() {
        return getInstance();
    }

    public static SessionManager2 getInstancia() {
        return getInstance();
    }

    /** The session, under the name the push service touches it by before it logs an event. */
    public static SessionManager2 ensureInitialized() {
        return getInstance();
    }

    public Context getAppContext() {
        return context;
    }

    public boolean isRefreshNeeded() { return refreshNeeded; }
    public void setRefreshNeeded(boolean value) { refreshNeeded = value; }
    public boolean isRefreshPending() { return refreshPending; }
    public void setRefreshPending(boolean value) { refreshPending = value; }
    public boolean isLogout() { return logout; }
    public void setLogout(boolean value) { logout = value; }
    public boolean isCardsUpdated() { return cardsUpdated; }
    public void setCardsUpdated(boolean value) { cardsUpdated = value; }
    public boolean isActive() { return active; }
    public void setActive(boolean value) { active = value; }
    public boolean isTransactionReceived() { return transactionReceived; }
    public void setTransactionReceived(boolean value) { transactionReceived = value; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean value) { enabled = value; }
    public boolean isTransactionMachineSessionActive() { return transactionMachineSessionActive; }
    public void setTransactionMachineSessionActive(boolean value) { transactionMachineSessionActive = value; }
    public boolean isDradaNix() { return dradaNix; }
    public void setDradaNix(boolean value) { dradaNix = value; }

    public void connectSocket(String token) {
        XmartApp.getAppContext().connectSocket(token);
    }

    /** The session, as the cashier payment's socket connection reaches it. */
    public static SessionManager2 getSalesSessionInstanceV2() {
        return getInstance();
    }

    /** Follows a cashier payment's transaction: opens the status socket on its id; pending marks it still to settle. */
    public void subscribeToLiveTransaction(String transactionId, boolean pending, boolean machineSession) {
        XmartApp.getAppContext().connectSocket(transactionId, pending);
        setTransactionMachineSessionActive(machineSession);
    }

    /** Follows a charge's transaction: opens the status socket on its id. */
    public void trackTransaction(String transactionId) {
        connectSocket(transactionId);
    }

    public void disconnectSocket(boolean clear) {
        XmartApp.getAppContext().disconnectSocket(clear);
    }

    /** The station lists under the names the start's loaders give them: nearby (fuel) and route (charging). */
    public java.util.ArrayList getNearbyStations() { return dieselStations; }
    public java.util.ArrayList getRouteStations() { return rechargeStations; }
    /** The same lists as home's nearest-station card reads them: charging points, fuel stations. */
    public java.util.List<com.welnevo.xmartplace.api.models.stations.StationRechargePointM> getPendingRequests() { return rechargeStations; }
    public java.util.List<com.welnevo.xmartplace.api.models.stations.StationDieselPointM> getRetryQueue() { return dieselStations; }
    /** As the charge point screen reads the session: its charging stations, loyalty balance and busy flag. */
    public static SessionManager2 get() { return getInstance(); }
    public java.util.List<com.welnevo.xmartplace.api.models.stations.StationRechargePointM> getStations() { return rechargeStations; }
    public PuntosLoyalty getLoyalty() { return loyaltyPoints; }
    public boolean loading;
    public void setLoading(boolean value) { loading = value; }

    /** Puts the session's flags back as a fresh session has them; the sign-in stays. */
    public void clearSessionFlags() {
        refreshNeeded = false;
        refreshPending = false;
        logout = false;
        cardsUpdated = false;
        active = true;
        transactionReceived = false;
        enabled = true;
        transactionMachineSessionActive = false;
        dradaNix = false;
    }

    public void clearSession() {
        XmartApp.getAppContext().clearSession(true);
    }

    public void clearPendingReference() {
        XmartApp.getAppContext().clearPendingReference();
    }

    public void logAppsFlyerEvent(String name) {
        XmartApp.getAppContext().logAppsFlyerEvent(name);
    }

    /** Signs the user out: ends the session and forgets the stored user. */
    public void logout() {
        clearSession();
        if (authManager != null) authManager.logout();
        AppPreferences.getInstance().saveUser(null);
        setLogout(true);
    }

    /** Signs out and starts the app again from its first screen. */
    public void closeSession(Activity activity) {
        logout();
        Intent start = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (start != null) {
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(start);
        }
        activity.finish();
    }

    /** The key for the places service, kept with the app's settings. */
    public String decryptSessionToken(Context context) {
        return XmartApp.getAppContext().getPlacesApiKey(context);
    }
}
