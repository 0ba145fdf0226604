package app.handler;

import android.app.Application;

import app.di.AppComponent;
import app.di.SingletonComponent;
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.SubscriptionsApiService;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import app.measurement.AppLogger;
import modules.AppModule;
import writer.AppPreferences;
import app.measurement.GetRelatedActiveByCardUseCase;

import app.http.ApiCallback;
import image.cache.CaptureSessionCallback;
import javax.inject.Provider;

import androidx.navigation.NavOptions;
import app.base.BasePresenter;
import app.login.LoginState;
import app.login.SdkLoginState;
import app.ui2.SessionManager2;
import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.api.models.error.Error;
import com.welnevo.xmartplace.api.models.user.UserM;
import com.welnevo.xmartplace.api.responsemodels.login.ResponseProfile;
import com.welnevo.xmartplace.api.responsemodels.login.ResponseProfileData;
import com.welnevo.xmartplace.ui.screen.MActivity;
import kotlinx.coroutines.flow.MutableStateFlow;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import errors.ErrorCode;

/**
 * Creates objects by kind. Kind 18 is the application's component supplier: AppBase's
 * ComponentHolder calls it once, on first request, to build the app's component. Kind 14 is the
 * reply to the app's login (MultiRoleHandler.login), whose presenter's view is MActivity.
 */
public final class DispatchHandler implements Provider<Object>, Callback<Object> {
    public final Object owner;
    public final int kind;

    public DispatchHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Kind 19, the subscriptions data source: holds the subscriptions API service. */
    public DispatchHandler(SubscriptionsApiService subscriptionsApiService) {
        this(subscriptionsApiService, 19);
    }

    /** Kind 22, the subscription cancel use case: holds the subscriptions repository (kind 20). */
    public DispatchHandler(DispatchHandler subscriptionsRepository, byte marker) {
        this(subscriptionsRepository, 22);
    }

    /** Kind 21, the profile's local data source: holds the stored preferences. */
    public DispatchHandler(AppPreferences preferences) {
        this(preferences, 21);
    }

    /** Kind 20, the subscriptions repository: holds its data source (kind 19). */
    public DispatchHandler(DispatchHandler subscriptionsDataSourceImpl) {
        this(subscriptionsDataSourceImpl, 20);
    }

    /** Kind 19's subscriptions API service, which the subscription requests call. */
    public Object getApiService() {
        return owner;
    }

    /** Kind 20's data source (kind 19), which the subscriptions list reads through its use case's repository. */
    public DispatchHandler getDataSource() {
        return (DispatchHandler) owner;
    }

    /** Kind 23, the pay methods use case: holds the pay methods repository (app.http.ApiCallback). */
    public DispatchHandler(ApiCallback payMethodsRepository, byte marker) {
        this(payMethodsRepository, 23);
    }

    /** Kind 25, the nearby chargers' pathing use case: holds the galneBex repository (app.http.ApiCallback kind 16). */
    public DispatchHandler(ApiCallback galneBexRepository) {
        this(galneBexRepository, 25);
    }

    /** Kind 24, the station screen's pay methods use case: holds the station repository. */
    public DispatchHandler(CaptureSessionCallback stationsRepository) {
        this(stationsRepository, 24);
    }

    @Override
    public Object get() {
        switch (kind) {
            case 18:
                return createAppComponent((Application) owner);
            default:
                throw new IllegalStateException("DispatchHandler kind " + kind);
        }
    }

    /**
     * Kind 14: the backend took the sign-in provider's token. The user and the session token are
     * kept; a user to reactivate, one who has not accepted the terms or one whose code is not yet
     * validated goes there, anyone else home.
     */
    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        MActivity activity = (MActivity) ((BasePresenter) owner).view;
        if (activity == null) return;
        activity.hideLoading();
        ResponseProfile body = (ResponseProfile) response.body();
        if (!response.isSuccessful() || body == null || !"ok".equals(body.getResponse()) || body.getData() == null) {
            activity.showApiError(body != null ? body.getError() : new Error(ErrorCode.TECH_ERROR.getCode(), "", ""));
            return;
        }
        ResponseProfileData data = body.getData();
        UserM user = data.getUser();
        AppPreferences.getInstance().saveUser(user);
        // The user's country, as the sign-up keeps it (RegistrationResponseCollector): the payment screens read it.
        if (data.getCountry() != null) AppPreferences.getInstance().putString("location_web_country", data.getCountry());
        // The backend's session header (api.interceptor.HeadersInterceptor) is the token it just took.
        AppPreferences.getInstance().putString("nekotsseccaresu", SessionManager2.getInstance().accessToken);
        activity.setAuthenticated(true);
        MutableStateFlow<SdkLoginState> state = activity.getIntroState();
        if (state != null && user != null && user.getStatus() == 4) {
            state.setValue(new SdkLoginState(LoginState.NAVIGATE_REACTIVATE, null));
        } else if (state != null && !data.getAcceptedTerms()) {
            state.setValue(new SdkLoginState(LoginState.NAVIGATE_TERMS, null));
        } else if (state != null && user != null && !user.getEmailOtpValidated()) {
            state.setValue(new SdkLoginState(LoginState.NAVIGATE_PHONE, null));
        } else {
            // As MActivity resets the stack to home elsewhere.
            NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.home_destination, true).build();
            activity.getNavController().navigate(R.id.home_destination, null, options);
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        MActivity activity = (MActivity) ((BasePresenter) owner).view;
        if (activity != null) activity.showApiError(new Error("80001", "", ""));
    }

    /**
     * The app's singleton component, with its module instances in the constructor's order (the
     * merged classes app.measurement.AppLogger and GetRelatedActiveByCardUseCase, and AppModule);
     * the components read nothing from them, so their kind is 0.
     */
    private static AppComponent createAppComponent(Application application) {
        return new SingletonComponent(new ApplicationContextModule(application), new GetRelatedActiveByCardUseCase(0),
                new AppModule(), new AppLogger(0), new GetRelatedActiveByCardUseCase(0), new AppModule(), new AppLogger(0),
                new GetRelatedActiveByCardUseCase(0), new AppModule(), new AppLogger(0), new GetRelatedActiveByCardUseCase(0),
                new AppModule());
    }
}
