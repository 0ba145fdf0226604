/*
 * Hosts the app's navigation graph and its Compose bottom bar, and routes every way into the app
 * into navigation: the launching intent, later intents from auth redirects and links, push
 * notification extras and result codes from other screens. Most shared state lives in the
 * SessionManager2.app() singleton: the auth manager, the station lists, the last location,
 * homeReady and the pending notification. The activity keeps its own copy of the auth manager in
 * appSettings. onCreate reads the launch link, builds the DeepLinkManager and tries a login;
 * initAuthenticator runs OIDC discovery when no auth manager exists yet; loadInitialData runs once
 * home is showing. Location permission, GPS updates and the nearest-station search are chained
 * together through the 1001 permission request, and onPause and onResume arm and cancel the app's
 * inactivity timer.
 */
package com.welnevo.xmartplace.ui.screen

import android.content.Context
import android.content.Intent
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.os.PersistableBundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import analytics.EventTracker
import app.di.ViewModelNames
import appdi.InactivityTask
import apicallbacks.GApiCallback
import auth.AuthManager
import app.bridge.MultiRoleHandler as AuthResultHandler
import app.base.BasePresenter
import authflow.DiscoveryHandler
import authlog.AuthLog
import authsetup.AuthConfiguration
import authtype.DiscoveryType
import app.ui.base.BaseActivity
import base.IpReceiver
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.Preconditions
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.notification.NotificationData
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.welnevo.xmartplace.api.requestmodels.ingenico.Device
import com.welnevo.xmartplace.api.requestmodels.ingenico.IngenicoCustomer
import com.welnevo.xmartplace.domain_data.IngenicoConfiguration
import com.welnevo.xmartplace.new_architecture.features.home.MActivityViewModel
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import com.welnevo.xmartplace.ui.screen.newhome.HomeFragment
import com.welnevo.xmartplace.ui.screen.splash.SplashFragment
import com.google.android.gms.location.LocationServices
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import dagger.hilt.android.internal.managers.ActivityComponentManager
import config.DeepLinkManager
import config.SiteMinderConfig
import logging.LoggerHolder
import writer.ApiClient
import writer.AppPreferences
import databinding.ActivityMainBinding
import dagger.hilt.internal.GeneratedComponentManager
import dialogs.InfoDialog
import app.zentador.ErrorCodes
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.EntryPoints
import dagger.hilt.android.components.ActivityComponent
import app.payment3.CentralButtonController as GeolocController
import app.dispatch.ProviderFactory
import app.payment3.GeolocDisabled as GeolocDisabledScreen
import app.payment3.GeolocInsufficient as GeolocInsufficientScreen
import app.payment3.CentralButtonAction as GeolocStateCallback
import app.payment3.PaymentView as GeolocView
import geoloc.PaymentErrorScreen
import app.payment3.PaymentMethod
import geoloc.StationPaymentErrorScreen
import app.payment3.DieselOnly as StationScreen
import app.payment3.StationRenderAction
import host.MainHost
import app.loyalty.FunctionObserver
import listeners.NotificationDialogListener
import app.charger.GpsLocationListener
import app.login.MActivityObserver
import app.ui.content.ScreenContentLambda
import app.login.UriDeepLink
import app.login.ContextAvailableCallback
import app.login.LocationUpdateCallback
import app.login.LoginState
import app.login.SdkLoginState
import mainscreen.StationsLoadedAction
import app.animation2.WelnevoButtonItem
import netcallbacks.IpCallback
import oidc.DiscoveryResultCallback
import query.DefaultError
import query.DefaultStart
import query.UserQuery
import repo.UserRepository
import app.cashier.StationsRepository as StationRepository
import app.stations.result
import storage.SecureStorer
import app.ui2.SessionManager2
import support.PendingAuthIntent
import tracing.AuthTrace
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent
import app.dialog.getSerializableExtraCompat
import app.dialog.startWebViewInfoActivity
import app.dialog.hasFineLocationPermission
import app.dialog.windowHeightPx
import app.dialog.windowWidthPx
import mainscreen.AuthenticatorReadyAction
import mainscreen.isLocationEnabled
import mainscreen.openAppSettings
import vendor.VendorActions
import java.io.IOException
import java.io.Serializable
import java.net.URL
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.Objects
import java.util.Timer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import android.content.pm.PackageManager
import android.Manifest
import errors.ErrorCode

/**
 * The activity is its own Hilt GeneratedComponentManager, so entry points and the view model
 * factory below are resolved through generatedComponent().
 */
class MActivity : BaseActivity<ActivityMainBinding>(), GeolocView, MainHost, GeneratedComponentManager<Any>, app.navigation.LogoutAndClearFragments {
    /**
     * Set only by checkUserSession from the user repository result; once true, later
     * checkUserSession calls return at once.
     */
    override var isAuthenticated = false

    /**
     * Null until initAuthenticator receives the login state flow, so checkAuthState's
     * INTRO_REQUIRED update is skipped before that.
     */
    override var introState: MutableStateFlow<SdkLoginState>? = null
    /**
     * Passed unchanged to the view model on each link it handles.
     */
    var pendingDeepLinks: List<UriDeepLink>? = null
    /**
     * The data URI of the current intent, written by handleViewDeepLink; handleDeepLinks("")
     * consumes it and clears it, so it opens only once.
     */
    var deepLinkUri: Uri? = null
    /**
     * Assigned in onCreate after handleViewDeepLink; onNewIntent uses it, so onCreate must have
     * run first.
     */
    lateinit var deepLinkManager: DeepLinkManager
    /**
     * Volatile together with componentLock for the double-checked lazy creation in
     * generatedComponent().
     */
    @Volatile
    var generatedComponentManager: ActivityComponentManager? = null
    /**
     * Assigned in initViews; onDestroy checks isInitialized before removing updates, and
     * requestLocationUpdates needs initViews to have run first.
     */
    lateinit var locationListener: LocationListener
    /**
     * Set in initViews; requestLocationUpdates calls through this field with ?., so no updates are
     * registered while it is null.
     */
    var locationManager: LocationManager? = null
    val componentLock = Any()
    @JvmField
    var injected = false

    /**
     * Registered in init so the callback is already in place when the activity dispatches context
     * availability at the start of onCreate.
     */
    init {
        addOnContextAvailableListener(ContextAvailableCallback(this, 0))
    }

    /**
     * One shared preferences instance; user below is read from it once, at construction.
     */
    val preferences = AppPreferences.instance

    /**
     * Created through defaultViewModelProviderFactory, which is overridden below to return the
     * Hilt factory.
     */
    val viewModel: MActivityViewModel by viewModels()

    /**
     * A snapshot taken when the activity is built; a later sign-in does not change it (see
     * currentUser).
     */
    val user = preferences.user

    /** The user as signed in now ([user] is read once, when the activity is created): the centre sheet's QR way reads it at the tap. */
    val currentUser get() = preferences.user

    /**
     * The starting payment mode comes from the showCashPayment preference: true gives PellaRia,
     * false gives QrPayment. The controller gets this activity as its view, which
     * findNearestStation casts back.
     */
    val geolocController = GeolocController(this).also {
        it.paymentMode = if (preferences.showCashPayment) PaymentMethod.PellaRia else PaymentMethod.QrPayment
    }
    /**
     * Compose state handed to the view model with every link, so link handling can change what the
     * screen shows.
     */
    val screenState = mutableStateOf<Any?>(null)
    /**
     * Empty until initViews builds it; showApiError empties it again, and links are handled with
     * whatever list is current.
     */
    var navigationItems: List<WelnevoButtonItem> = emptyList()
    val vendorActions = VendorActions(this)
    /**
     * The single callback passed to every auth manager call here: resumeSession, startLogin and
     * processIntent.
     */
    val vendorPostAction = AuthResultHandler(this, 27)
    /** The app's own login (MultiRoleHandler.login): its backend reply (DispatchHandler kind 14) comes back to this activity. */
    val loginPresenter = BasePresenter(this, 10)

    /**
     * Android calls this two-argument overload only for activities that persist across reboots;
     * the normal start runs the one-argument onCreate below.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        LoggerHolder.logger.log()
        appSettings = SessionManager2.app().authManager
    }

    /**
     * Does nothing unless the screenProtection preference equals 1; otherwise the window flags are
     * left as they are.
     */
    fun setSecureScreen(secure: Boolean) {
        if (preferences.screenProtection == 1) {
            if (secure) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }
    }

    /**
     * Builds the bottom bar items in the order home, map, club, profile, then prepares location,
     * sets the bar's Compose content and starts the Remote Config fetch.
     */
    override fun initViews() {
        // Opciones del menú inferior
        navigationItems = listOf(
            WelnevoButtonItem(getString(R.string.navigation_bar__home), R.drawable.ic_nav_home),
            WelnevoButtonItem(getString(R.string.navigation_bar__map), R.drawable.ic_nav_map),
            WelnevoButtonItem(getString(R.string.generic__club), R.drawable.ic_nav_club),
            WelnevoButtonItem(getString(R.string.navigation_bar__profile), R.drawable.ic_nav_profile)
        )
        // This may still be null here, because discovery creates the auth manager later;
        // checkAuthState reads it again.
        appSettings = SessionManager2.app().authManager

        // Ubicación
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        LocationServices.getFusedLocationProviderClient(this)
        LocationUpdateCallback()
        // The listener that requestLocationUpdates registers and onDestroy removes.
        locationListener = GpsLocationListener(this, 1)

        // Componentes de la bottom bar
        (binding as ActivityMainBinding).bottomBar.setContent { ScreenContentLambda(this, 10)() }

        // Firebase Remote Config
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Within 60 s of the last successful fetch, fetchAndActivate reuses the cached values
            // and does not contact the backend again.
            minimumFetchIntervalInSeconds = 60L
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Both completion listeners are scoped to this activity and are removed when it stops. The
        // first one updates the loyalty flag only on success; the second one gets every
        // completion, successful or not.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Actualizar valores globales según Remote Config
                    updateGlobalVariables(remoteConfig)
                }
            }
            // The fetched flags that pick the central button's payment (cashier or club QR).
            .addOnCompleteListener(this, ProviderFactory(6, this, remoteConfig) as com.google.android.gms.tasks.OnCompleteListener<Boolean>)
    }

    /**
     * Actualiza las variables globales según los parámetros de Remote Config.
     */
    private fun updateGlobalVariables(remoteConfig: FirebaseRemoteConfig) {
        // If a key is in neither the fetched values nor the XML defaults, asBoolean returns false,
        // so the loyalty program then counts as inactive.
        XmartApp.isLoyaltyProgramActive = remoteConfig.getValue("is_loyalty_program_active").asBoolean()
    }

    /**
     * The launch link is read before the DeepLinkManager is built. lifecycleScope runs on
     * Main.immediate, so checkSession runs at once from here; while no auth manager exists yet it
     * does nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handleViewDeepLink()

        deepLinkManager = DeepLinkManager(navController)
        lifecycleScope.launch { checkSession() }
    }

    /**
     * There are three outcomes. A stored session is resumed. With no session, authenticated = true
     * goes to home. With no session and authenticated = false, the intro flow moves to
     * INTRO_REQUIRED.
     */
    override fun checkAuthState(authenticated: Boolean) {
        // The authenticator comes after the activity (discovery sets it up): take it here.
        appSettings = SessionManager2.app().authManager
        appSettings?.hasSession()
        LoggerHolder.logger.log()
        if (appSettings?.hasSession() == true) {
            SessionManager2.app().authManager?.resumeSession(this, vendorPostAction)
        } else if (authenticated) {
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.home_destination, true)
                .build()
            // popUpTo home inclusive removes any existing home entry first, so the back stack ends
            // with a single home.
            navControllerOrNull?.navigate(R.id.home_destination, null, options)
        } else {
            introState?.update { currentState ->
                currentState.copy(stateProcess = LoginState.INTRO_REQUIRED)
            }
        }
    }

    /**
     * Builds and returns an instance of [IngenicoCustomer] with the necessary configuration for ingenico payment
     *
     * @return the [IngenicoCustomer] instance
     */
    fun buildIngenicoCustomer(): IngenicoCustomer {
        // Each call builds a new Device and customer; nothing is cached between calls.
        val device = Device()

        // A WebView is created only to read its user agent, so this method must run on the main
        // thread.
        val userAgent = WebView(this).settings.userAgentString
        // Gives language_country from the default locale, for example "es_ES".
        val language =  Locale.getDefault().language + "_" + Locale.getDefault().country
        // getOffset returns milliseconds for the current instant, daylight saving included. For
        // example, UTC+2 gives 7200000 / 60000 = "120", and UTC-3:30 gives "-210"; the integer
        // division cuts off any seconds.
        val timeZoneDiff = (
                GregorianCalendar().timeZone.getOffset(
                    Date().time
                ) / 60000
                ).toString()
        // The window size in pixels, taken from the window and not the physical screen.
        val width = windowWidthPx
        val height = windowHeightPx

        // Only five values are passed in; acceptHeader, colorDepth and javaEnabled are read back
        // from this configuration below without being set here.
        val ingenicoConfiguration =
            IngenicoConfiguration(
                userAgent,
                language,
                timeZoneDiff,
                width,
                height
            )
        val customer = IngenicoCustomer()
        // The device is attached first, because every setter below reaches it through
        // customer.device.
        customer.device = device
        customer.device.setUserAgent(ingenicoConfiguration.userAgent)
        customer.device.setAcceptHeader(ingenicoConfiguration.acceptHeader)
        customer.device.setLocale(ingenicoConfiguration.locale)
        customer.device.setTimezoneOffsetUtcMinutes(ingenicoConfiguration.timezoneOffset)
        customer.device.browserData
            .setColorDepth(ingenicoConfiguration.colorDepth)
        customer.device.browserData
            .setJavaEnabled(ingenicoConfiguration.javaEnabled)

        customer.device.browserData
            .setScreenHeight(ingenicoConfiguration.screenHeight)
        customer.device.browserData
            .setScreenWidth(ingenicoConfiguration.screenWidth)
        return customer
    }

    /**
     * Has no null check: it assumes the host fragment is already in the container.
     * navControllerOrNull below is the form for callers that may run earlier.
     */
    val navController: NavController
        get() = (binding as ActivityMainBinding).navHostFragment.getFragment<NavHostFragment>().navController

    val navControllerOrNull: NavController?
        get() {
            // Returns null when the container holds no NavHostFragment, so callers using ?. simply
            // skip navigation.
            if ((binding as ActivityMainBinding).navHostFragment != null && (binding as ActivityMainBinding).navHostFragment.getFragment<NavHostFragment?>() != null) {
                val navHost = (binding as ActivityMainBinding).navHostFragment.getFragment<NavHostFragment>()
                return navHost.navController
            }
            return null
        }

    fun handleViewDeepLink() {
        val action = intent.action
        // Stored for any action, but the query is only inspected for ACTION_VIEW.
        deepLinkUri = intent.data
        if (Intent.ACTION_VIEW == action) {
            try {
                // A deep_link_value parameter is saved to preferences. getQueryParameter throws on
                // an opaque URI, which the catch below absorbs.
                val deepLinkValue = deepLinkUri?.getQueryParameter("deep_link_value")
                    ?.also { preferences.saveDeepLink(it) }
                // Old observers are removed before a new one is added, because this runs from
                // onCreate and again on each new intent; without it the observers would pile up
                // and each one would handle the data.
                if (deepLinkValue == null) {
                    viewModel.deepLinkData.removeObservers(this)
                    viewModel.deepLinkData.observe(this, FunctionObserver(MActivityObserver(this, 0)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds the auth configuration and starts OpenID discovery only when the session has no auth
     * manager yet. Otherwise it goes straight to checkAuthState(false).
     */
    fun initAuthenticator(state: MutableStateFlow<SdkLoginState>) {
        var alreadyRegistered = false
        // Kept before discovery starts, so checkAuthState can update this flow once the
        // authenticator is ready.
        introState = state
        if (SessionManager2.app().authManager == null) {
            val endPoint = getString(R.string.login_issuer_endpoint)
            val clientId = getString(R.string.login_client_id)
            val returnScheme = getString(R.string.login_scheme)
            val storerKey = getString(R.string.yek_occp)
            val storer = SecureStorer(this, storerKey)
            val discoveryType = DiscoveryType.issuerURL
            val configuration = AuthConfiguration()
            configuration.discoveryType = discoveryType
            configuration.endPoint = endPoint
            configuration.clientId = clientId
            configuration.appLogInReturnScheme = returnScheme
            configuration.storer = storer
            configuration.isEnabled = true
            LoggerHolder.logger.log()
            val appContext = this.applicationContext
            val callback = AuthenticatorReadyAction(this, state)
            val torviNoConfig = SiteMinderConfig(2, false)
            torviNoConfig.clientId = clientId
            torviNoConfig.returnScheme = returnScheme
            // The discovery result goes through DiscoveryResultCallback to this handler, and from
            // there to AuthenticatorReadyAction with the state flow.
            val discoveryHandler = DiscoveryHandler(callback, torviNoConfig, null, configuration, appContext, 18)
            val endPointUri = Uri.parse(endPoint)
            val discoveryCallback = DiscoveryResultCallback(discoveryHandler, 5)
            // The issuer path gets ".well-known/openid-configuration" appended as encoded path
            // segments, after any path the issuer already has.
            val discoveryUri = endPointUri.buildUpon().appendEncodedPath(".well-known/openid-configuration").build()
            Preconditions.checkNotNull(discoveryUri, "openIDConnectDiscoveryUri cannot be null")
            // A non-https issuer fails here with IllegalArgumentException, before any request is
            // made.
            Preconditions.checkArgument("https" == discoveryUri.scheme, "openIDConnectDiscoveryUri must be https")
            val url: URL
            try {
                // The URL is built only so that a malformed URI fails now; MalformedURLException
                // is an IOException and is rethrown as IllegalArgumentException.
                url = URL(discoveryUri.toString())
            } catch (e: IOException) {
                throw IllegalArgumentException("Malformed discovery doc URI", e)
            }
            // Runs asynchronously. Until its callback finishes, SessionManager2.app().authManager
            // stays null and checkSession does nothing.
            AuthorizationServiceConfiguration.fetchFromUrl(discoveryUri, discoveryCallback)
            val trace = AuthTrace.instance
            AuthTrace.enabled = true
            // The default Datadog core is set up once per process; a second call only logs.
            alreadyRegistered = Datadog.isInitialized()
            // Initialization sets crash reporting on, the EU1 site and GRANTED consent, with no
            // extra attributes.
            if (!alreadyRegistered) {
                val variant = "TorviNo".lowercase(Locale.ROOT)
                val extraInfo = emptyMap<String, Any>()
                val sdkConfiguration = Configuration.Builder("<DATADOG_CLIENT_TOKEN>", "release", variant, null)
                    .useSite(DatadogSite.EU1)
                    .setCrashReportsEnabled(true)
                    .setAdditionalConfiguration(extraInfo)
                    .build()
                Datadog.initialize(appContext, sdkConfiguration, TrackingConsent.GRANTED)
                // The logs feature is registered on the default core.
                Datadog.setVerbosity(4)
                Logs.enable(LogsConfiguration.Builder().build())
            } else {
                AuthLog.write(AuthLog.defaultLevel(), "HubAuth", "DataDog is already initialized", trace)
            }
            val message = "Initializing authenticator in application " + appContext.applicationInfo.name +
                    " with IDP: TorviNo"
            AuthLog.write(AuthLog.defaultLevel(), "HubAuth", message, trace)
        } else {
            LoggerHolder.logger.log()
            // The authenticator already exists, so the session is checked at once; with no stored
            // session, false leads to INTRO_REQUIRED.
            checkAuthState(false)
        }
    }

    fun checkSession() {
        LoggerHolder.logger.log()
        // Does nothing while discovery has not yet produced an auth manager.
        SessionManager2.app().authManager?.startLogin(this, vendorPostAction)
    }

    /** The sign-in, under the name the register screen's sign-in link calls it by. */
    fun navigateToLogin() = checkSession()

    fun showApiError(apiError: Error?) {
        hideLoading()
        // The session is cleared before the error is shown, so any choice made in the dialog
        // starts signed out.
        SessionManager2.app().clearSession()
        // The fallback after ?: runs only when this first call returns null, and then shows a
        // generic TECH_ERROR error.
        showErrorCodes(apiError) {
            navigationItems = emptyList()
            navController.popBackStack()
        } ?: showErrorCodes(Error(ErrorCode.TECH_ERROR.code, "", "")) {
            navController.popBackStack()
            setBottomBarVisible(true)
        }
    }

    fun openDieselStation(station: StationDieselPointM) {
        // Stations that allow payment open the payment screen with the station under
        // "serializable_data"; all others open the station screen.
        if (station.paymentAvailable) {
            val bundle = Bundle().apply {
                putSerializable("serializable_data", station)
            }
            val navController = navController
            navController.navigate(R.id.to_payment, bundle, null)
        } else {
            navigateToDieselStation(station)
        }
    }

    fun navigateToDieselStation(station: StationDieselPointM?) {
        val navController = navController
        val arguments = HashMap<String, Any>()
        // Kept for Java callers that can pass null; this rejects them before navigation.
        if (station == null) {
            throw IllegalArgumentException("Argument \"station\" is marked as non-null but was passed a null value.")
        }
        arguments["station"] = station
        val bundle = Bundle()
        if (arguments.containsKey("station")) {
            val value = arguments["station"] as StationDieselPointM?
            if (!Parcelable::class.java.isAssignableFrom(StationDieselPointM::class.java) && value != null) {
                // The station goes under "station" as Parcelable if its class implements it,
                // otherwise as Serializable; a class with neither throws
                // UnsupportedOperationException.
                if (!Serializable::class.java.isAssignableFrom(StationDieselPointM::class.java)) {
                    throw UnsupportedOperationException(
                        StationDieselPointM::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("station", Serializable::class.java.cast(value))
            } else {
                bundle.putParcelable("station", Parcelable::class.java.cast(value))
            }
        }
        navController.navigate(R.id.to_station, bundle, null)
    }

    /**
     * Builds the screen analytics from the scenario class. For StationScreen with location on,
     * pageName is "gow/recarga repostaje/estacion de servicio" and the hierarchy is "recarga
     * repostaje - estacion de servicio - geolocalizacion activada".
     */
    override fun trackScreenEvent(event: EventTracker) {
        val eventModel = event.event

        // An unlisted scenario gives "", so pageName ends in a bare slash: "gow/recarga
        // repostaje/".
        val screenName = when (event.scenario) {
            StationScreen::class -> "estacion de servicio"
            PaymentErrorScreen::class -> "error al realizar el pago"
            StationPaymentErrorScreen::class -> "estacion de servicio_error al realizar el pago"
            else -> ""
        }

        // Only the two location-off screens count as disabled; every other scenario, unknown ones
        // included, counts as location on.
        val geolocationCategory =
            if (event.scenario == GeolocDisabledScreen::class || event.scenario == GeolocInsufficientScreen::class) {
                "geolocalizacion desactivada"
            } else {
                "geolocalizacion activada"
            }

        // userLogin is always "si" here, unlike the nav bar event below, which sends it empty.
        val screenModel = ScreenModel(
            userLogin = "si",
            pageName = listOf("gow", "recarga repostaje", screenName).joinToString("/"),
            pageType = "activity",
            pageHierarchy = listOf("recarga repostaje", screenName, geolocationCategory).joinToString(" - "),
            pageLevel1 = "recarga repostaje",
            pageLevel2 = screenName,
            pageLevel3 = geolocationCategory
        )

        sendAnalyticsEvent(eventModel, screenModel)
    }

    fun findNearestStation() {
        val controller = geolocController
        // While a case's sheet is open the search does not run again; its dismissal clears the flag.
        if (!controller.dialogShowing) {
            // Set before any case is chosen, so a second tap during the search is ignored as well.
            controller.dialogShowing = true
            // All three handlers are built up front; exactly one of them is invoked below.
            val onGeolocDisabled = GeolocStateCallback(controller, 1)
            val onGeolocInsufficient = GeolocStateCallback(controller, 3)
            val onGeolocWorking = StationRenderAction(0, controller.builder)
            // The controller was created with this activity as its view, so the cast returns this
            // instance.
            val activity = controller.view as MActivity
            // Location must be on and fine permission granted; without either, the disabled sheet
            // opens and no stations are queried.
            if (activity.isLocationEnabled() && activity.hasFineLocationPermission()) {
                val nearestDiesel = StationRepository(5).queryStations(SessionManager2.app().dieselStations).result()
                // as? turns a result of any other type into null, so such a result counts as no
                // station found.
                val diesel = nearestDiesel as? StationDieselPointM
                val nearestRecharge = StationRepository(5).queryStations(SessionManager2.app().rechargeStations).result()
                val recharge = nearestRecharge as? StationRechargePointM
                // Insufficient opens only when neither kind is found; one found station is enough,
                // and the other one is passed as null.
                if (diesel == null && recharge == null) {
                    onGeolocInsufficient.invoke()
                } else {
                    onGeolocWorking.invoke(diesel, recharge)
                }
            } else {
                onGeolocDisabled.invoke()
            }
        }
    }

    /** The central button: the search for the nearest station, whose payment it opens. */
    fun prepareForSurtidor() = findNearestStation()

    /**
     * The push-open event is logged for every type; only type 11 navigates, and it first pops an
     * existing notification entry so there is only one.
     */
    fun handleNotificationType(type: Int) {
        SessionManager2.app()
        XmartApp.logEvent("af_opened_from_push_notification")
        if (type == 11) {
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.notification_destination, true)
                .build()
            navControllerOrNull?.navigate(R.id.notification_destination, null, options)
        }
    }

    fun requestLocationUpdates() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Checks whether GPS is enabled through a fresh LocationManager; the updates themselves
        // are registered on the field set in initViews.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            try {
                // Updates are delivered on the main looper, with at least 3000 ms and 10 m between
                // them.
                this.locationManager?.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    3000L,
                    10.0f,
                    locationListener,
                    Looper.getMainLooper()
                )
            } catch (ex: SecurityException) {
                // Registration without permission throws SecurityException. Asking for permission
                // here leads back through request 1001, which calls this method again once
                // permission is granted.
                requestLocationPermission()
            }
        } else {
            // requestLocationPermission also does nothing while GPS is off, so this path does not
            // loop.
            requestLocationPermission()
        }
    }

    fun shareMgmPromo(title: String?, codeMgm: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The title and the code fill the two format arguments of the string resource; a null
        // title is formatted as "null".
        val text =
            String.format(Locale.getDefault(), getString(R.string.mgm__promo_copy_message), title, codeMgm)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        // A null chooser title lets the system show its default heading.
        startActivity(Intent.createChooser(intent, null))
    }

    /**
     * A null item is sent as an empty label.
     */
    fun trackNavBarSelection(menuItem: String?) {
        sendAnalyticsEvent(
            EventModel(
                "select_content",
                "nav bar",
                menuItem ?: ""
            ),
            ScreenModel(
                userLogin = "",
                pageName = "",
                pageType = "",
                pageHierarchy = "",
                pageLevel1 = ""
            )
        )
    }

    /** Home is showing: pushes may now be shown, the stations near the user load and a waiting link opens. */
    fun loadInitialData() {
        // Set before anything else, so onResume can deliver a pending notification from now on.
        SessionManager2.app().homeReady = true
        checkGeolocationPermission()
        // An empty string tells handleDeepLinks to use the link the app was launched with.
        handleDeepLinks("")
    }

    /** Opens the given link, or without one the link the app was opened with, which is then forgotten (opened once). */
    fun handleDeepLinks(link: String) {
        // A non-empty link is parsed and used. Given "", the stored launch URI is taken and
        // cleared in the same step. With no stored URI either, the method returns.
        val uri = if (link.isNotEmpty()) Uri.parse(link) else deepLinkUri?.also { deepLinkUri = null } ?: return
        // The controller can be null here, and the view model receives it as it is.
        viewModel.handleDeepLinkWithUri(uri, pendingDeepLinks, navControllerOrNull, navigationItems, screenState, baseContext)
    }

    /**
     * Builds a new customer, and so a new WebView, on every call.
     */
    fun getIngenicoCustomer(): IngenicoCustomer = buildIngenicoCustomer()

    /** The device a card payment request describes: the same browser data as the payment customer's. */
    fun getDeviceInfo(): Device = buildIngenicoCustomer().device

    /** The central button's state (its payment method) under the name the payment screens use. */
    val centralButtonController: GeolocController get() = geolocController

    /** Opens the web page screen with the given arguments (its "serializable_data" WebData). */
    fun startWithBundle(bundle: Bundle) = startWebViewInfoActivity(bundle)

    fun showToolbar(visible: Boolean) = setBottomBarVisible(visible)

    /** After a link opened its screen: the bottom bar shows again. */
    fun postDeepLinkAction() {
        setBottomBarVisible(true)
    }

    /**
     * GONE removes the bar from layout, so the content below can use its space.
     */
    fun setBottomBarVisible(visible: Boolean) {
        (binding as ActivityMainBinding).bottomBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A screen's back button: the screen leaves the back stack, with the transition it came in by. */
    fun navBackStackWithBottomTransition(fragment: androidx.fragment.app.Fragment) {
        NavHostFragment.findNavController(fragment).popBackStack()
    }

    /** A GPS fix was kept (GpsLocationListener 1): the screens read it from the session when they draw distances; the activity keeps no other state of it. */
    fun onLocationUpdated() = Unit

    fun checkGeolocationPermission() {
        // With no known location the permission flow runs, and it also starts GPS updates;
        // otherwise the station search runs with StationsLoadedAction as its success step.
        if (SessionManager2.app().lastLocation == null) {
            requestLocationPermission()
        } else if (SessionManager2.app().lastLocation != null) {
            val repository = StationRepository(5)
            repository.execute(DefaultStart.INSTANCE, StationsLoadedAction.INSTANCE, DefaultError.INSTANCE)
        }
    }

    /**
     * Double-checked locking: the component manager is created once per activity instance, even
     * when several threads ask at the same time.
     */
    override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    /**
     * Recomputed on each access. Every view model class name from the entry point becomes a map
     * key, and the Hilt factory falls back to the default factory for other classes.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultFactory = super.defaultViewModelProviderFactory
        val entryPoint = EntryPoints.get(this, ActivityComponent::class.java) as ViewModelNames
        // Each name is loaded with Class.forName, so a name that does not resolve throws here.
        val viewModelKeys = entryPoint.viewModelClassNames().associate { Class.forName(it) as Class<*> to true }
        val singletonComponent = entryPoint.singletonComponent
        val retainedComponent = entryPoint.activityRetainedComponent
        val componentBuilder = entryPoint.viewModelComponentBuilder()
        if (intent != null) {
            intent.extras
        }
        return HiltViewModelFactory(viewModelKeys, defaultFactory, componentBuilder)
    }

    /**
     * Only requestCode is used; resultCode and data are ignored. Nothing happens when there is no
     * controller or no current destination.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val controller = navControllerOrNull
        if (controller != null) {
            val destination = controller.currentDestination
            if (destination != null) {
                // Assumes the current destination is a fragment destination; any other destination
                // kind would make this cast throw.
                val className = (destination as FragmentNavigator.Destination).className
                val locale = Locale.ROOT
                // Class names are compared in lower case against each fragment's canonical name,
                // also lower-cased.
                val currentScreen = className.lowercase(locale)
                val generalErrorCode = Integer.parseInt("500")
                // For this group of codes: on splash, go to a single home; on home, stay; on any
                // other screen, pop one entry.
                if (requestCode == generalErrorCode || requestCode == Integer.parseInt("80001") ||
                    requestCode == Integer.parseInt("80028") || requestCode == Integer.parseInt("80012") ||
                    requestCode == Integer.parseInt("80039") || requestCode == Integer.parseInt("80029") ||
                    requestCode == Integer.parseInt("80029") || requestCode == Integer.parseInt(ErrorCodes.primaryErrorCode)
                ) {
                    val splashName = SplashFragment::class.java.canonicalName?.lowercase(locale)
                    if (currentScreen == splashName) {
                        val options = NavOptions.Builder()
                            .setPopUpTo(R.id.home_destination, true)
                            .build()
                        navController.navigate(R.id.home_destination, null, options)
                    } else {
                        val homeName = HomeFragment::class.java.canonicalName?.lowercase(locale)
                        if (currentScreen != homeName) {
                            navController.popBackStack()
                        }
                    }
                } else if (requestCode == Integer.parseInt("80030")) {
                    // For this code, every screen except the refuel station screen pops one entry.
                    val refuelName = RefuelStationFragment::class.java.canonicalName?.lowercase(locale)
                    if (currentScreen != refuelName) {
                        navController.popBackStack()
                    }
                } else if (requestCode == Integer.parseInt(ErrorCode.SESSION_EXPIRED.code)) {
                    // Logs out and then re-checks with authenticated = true, so without a stored
                    // session the user lands on home.
                    SessionManager2.app().logout()
                    checkAuthState(true)
                } else if (requestCode == Integer.parseInt("20046")) {
                    openAppSettings()
                } else if (requestCode == Integer.parseInt("900001")) {
                    SessionManager2.app()
                    XmartApp.clearSession()
                    navController.popBackStack()
                } else if (requestCode == Integer.parseInt("100000001")) {
                    // Closes the activity and removes its task from recents.
                    finishAndRemoveTask()
                } else if (requestCode == Integer.parseInt("111223")) {
                    // Pops the current screen before opening subscriptions, so back does not
                    // return to it.
                    navController.popBackStack()
                    navController.navigate(R.id.subscriptionsFragment, null, null)
                }
            }
        }
    }

    /**
     * Handles, in order: the auth redirect, notification extras, then the new intent's view link
     * and DeepLinkManager routing.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Objects.toString(appSettings)
        LoggerHolder.logger.log()
        // Uses the cached appSettings, not the session's current manager; it can be null if
        // discovery has not finished.
        val manager: AuthManager? = appSettings
        val callback = vendorPostAction
        AuthLog.debug("HubAuth", "check Authorization $intent")
        if (intent.action != null) {
            val action = intent.action
            // Both the auth redirect action and any ACTION_VIEW intent are offered to the auth
            // manager.
            if (action == "$packageName.HANDLE_OIDC_AUTHORIZATION_RESPONSE" ||
                action == Intent.ACTION_VIEW
            ) {
                // The intent is stored first and cleared only after it has been processed, so with
                // no manager it stays in PendingAuthIntent.
                PendingAuthIntent.intent = intent
                AuthLog.debug("HubAuth", "Process intent")
                val pendingIntent = PendingAuthIntent.intent
                AuthLog.debug("HubAuth", "processIntent $pendingIntent")
                val processed: Boolean
                if (pendingIntent != null) {
                    if (manager != null) {
                        manager.processIntent(this, pendingIntent, callback)
                        PendingAuthIntent.intent = null
                        processed = true
                    } else {
                        AuthLog.warn("HubAuth", "processIntent - Authentication manager is NULL", null)
                        processed = false
                    }
                } else {
                    processed = false
                }
                AuthLog.debug("HubAuth", "Process intent processed = $processed")
            }
        }

        // Deeplinks de notificaciones
        if (intent.extras != null) {
            // A marketing push whose payload carries a link opens that link; one without a link
            // shows an information dialog instead.
            val deepLinkData = intent.getSerializableExtraCompat("mktcloud_notification_data") as NotificationData?
            if (deepLinkData != null) {
                SessionManager2.app()
                XmartApp.logEvent("af_opened_from_push_notification")
                val value = deepLinkData.od
                val opened: Unit?
                if (value != null) {
                    this.intent.removeExtra("mktcloud_notification_data")
                    val uri = Uri.parse(value)
                    if (uri != null) {
                        // The link is handled with the activity's current navigation state, the
                        // same way handleDeepLinks does.
                        viewModel.handleDeepLinkWithUri(
                            uri = uri,
                            pendingDeepLinks = pendingDeepLinks,
                            appNavController = navControllerOrNull,
                            navigationItems = navigationItems,
                            screenState = screenState,
                            context = this.baseContext
                        )
                        opened = Unit
                    } else {
                        opened = null
                    }
                } else {
                    opened = null
                }
                // The dialog takes its title from the payload, or "" when there is none.
                if (opened == null) {
                    val dialog = InfoDialog(false)
                    val title = deepLinkData.title ?: ""
                    // The message falls back from body to message to the alert text, and to an empty
                    // string if all are null.
                    val message = deepLinkData.body ?: deepLinkData.message ?: deepLinkData.alert ?: ""
                    dialog.iconRes = R.drawable.ic_notification_info
                    dialog.title = title
                    dialog.message = message
                    dialog.buttonText = getString(R.string.label_accept)
                    // The dialog's button goes to this listener together with the notification
                    // data.
                    dialog.listener = NotificationDialogListener(dialog, deepLinkData, this, 1)
                    dialog.show(supportFragmentManager, "mktcloud_notification_data")
                }
            }
            // A backend push is handled by its type; only type 11 navigates.
            val notificationData = intent.getSerializableExtraCompat("push_backend") as NotificationData?
            Objects.toString(notificationData)
            LoggerHolder.logger.log()
            if (notificationData != null) {
                handleNotificationType(notificationData.type)
            }
        }
        // Must come before handleViewDeepLink, which reads intent and would otherwise still see
        // the old one.
        setIntent(intent)
        handleViewDeepLink()
        // postDeepLinkAction shows the bottom bar again once the link has opened its screen.
        deepLinkManager.handleIntent(
            intent,
            ::postDeepLinkAction
        )
    }

    override fun onPause() {
        super.onPause()
        LoggerHolder.shared.d("depuro", "mActivity, onpause")
        val myApp = application as XmartApp
        // Each pause makes a new Timer and task on the app object, replacing the previous
        // references; onResume cancels whichever ones are current.
        myApp.inactivityTimer = Timer()
        myApp.inactivityTask = InactivityTask(myApp)
        // The task runs on the Timer's own thread after inactivityDelay milliseconds, unless
        // onResume cancels it first.
        myApp.inactivityTimer!!.schedule(myApp.inactivityTask, myApp.inactivityDelay)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only 1001 is handled; results for 1002 (notifications) are not acted on here.
        if (requestCode == 1001) {
            // Location updates start only when the first permission in the result was granted.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocationUpdates()
            }
            // The notification request is made whether or not location was granted, and only on
            // API 33 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1002)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LoggerHolder.logger.log()
        // Only logs; the pending notification is delivered further below.
        if (SessionManager2.app().pendingNotification != null) {
            LoggerHolder.shared.d("depuro", "mactivity hastoshowIncidente")
        }
        intent.extras?.size()
        LoggerHolder.logger.log()
        val myApp = application as XmartApp

        // The IP lookup and the G API fetch run only while their session values are missing, so
        // later resumes skip them.
        if (SessionManager2.app().ipAddress == null) {
            val ipReceiver = IpReceiver()
            ApiClient.instance.ipService.getIp().enqueue(IpCallback(ipReceiver, 24))
        }

        if (SessionManager2.app().gApiData.isEmpty()) {
            ApiClient.instance.gService.getGApi().enqueue(GApiCallback(25))
        }

        val notification = SessionManager2.app().pendingNotification
        // A notification waits until home is ready and no dialog is open; it is cleared before
        // sending, so it is delivered at most once.
        if (notification != null && SessionManager2.app().homeReady && !SessionManager2.app().dialogShowing) {
            SessionManager2.app().pendingNotification = null

            // Type 0 and types 1 or 2 go to different broadcasts, and any other type is dropped.
            // setPackage limits delivery to this app's own receivers.
            if (notification.type == 0) {
                try {
                    val intent = Intent("info_received")
                    intent.putExtra("serializable_data", notification)
                    intent.setPackage(packageName)
                    sendBroadcast(intent)
                } catch (e: Exception) {
                }
            } else if (notification.type == 1 || notification.type == 2) {
                try {
                    val intent = Intent("info_incidente_received")
                    intent.putExtra("serializable_data", notification)
                    intent.setPackage(packageName)
                    sendBroadcast(intent)
                } catch (e: Exception) {
                }
            }
        }
        // Cancels the timer armed in onPause; resetting timedOut lets the app count as active
        // again.
        myApp.inactivityTask?.cancel()
        myApp.inactivityTimer?.cancel()
        myApp.timedOut = false
    }

    override fun onDestroy() {
        // Updates are removed before super.onDestroy; if initViews never ran there is no listener
        // to remove.
        if (::locationListener.isInitialized) {
            locationManager?.removeUpdates(locationListener)
        }
        super.onDestroy()
    }

    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    fun requestLocationPermission() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Does nothing while GPS is off, so no permission prompt appears then.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The result arrives in onRequestPermissionsResult, which starts updates if
                // permission was granted.
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1001)
            } else {
                // With location already granted, notification permission is asked on API 33 and
                // later, and updates start right away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1002)
                }
                requestLocationUpdates()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun checkUserSession(activity: MActivity, fragment: HomeFragment) {
            // Runs only until the user is known: once isAuthenticated is true, the call does
            // nothing.
            if (!activity.isAuthenticated) {
                val repository = UserRepository()
                // A user exists when the repository returns a pair in which either half is
                // non-null.
                val userData = repository.fetch(UserQuery(repository, 0)).result() as Pair<*, *>?
                val hasUser = userData != null && (userData.first != null || userData.second != null)
                activity.isAuthenticated = hasUser
                // A known user goes on to the nearest-station search; otherwise the fragment may
                // show its MGM dialog.
                if (hasUser) {
                    (fragment.requireActivity() as MActivity).findNearestStation()
                } else {
                    fragment.showMgmDialogIfNeeded()
                }
            }
        }
    }

    /** The end of a flow: the user is logged out unless [keepSession], the screens behind are cleared and [navigate] goes on. */
    override fun logoutAndClearFragments(keepSession: Boolean, navigate: (androidx.navigation.NavController) -> Unit) {
        // Logs out unless keepSession is true, before the stack is touched.
        if (!keepSession) SessionManager2.app().logout()
        // popBackStack returns false once nothing is left to pop, so the loop empties the whole
        // back stack.
        while (navController.popBackStack()) Unit
        // navigate receives a controller with an empty back stack, so the destination it opens
        // becomes the only entry.
        navigate(navController)
    }
}
