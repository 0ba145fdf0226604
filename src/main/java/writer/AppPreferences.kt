/*
 * Keeps the app's settings and signed-in user in one private SharedPreferences file, and many
 * aliases lead to the same few reads and writes. Writes go through an editor and apply(), so the
 * in-memory values change at once and the disk write follows in the background. Values that are
 * not primitives or strings are stored as JSON with the shared Gson, and each JSON read gives null
 * instead of throwing when the stored text doesn't parse. The companion's instance must be set by
 * init(context) before any shortcut is used, and the user it reads stays cached until reload() or
 * saveUser().
 */
package writer

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.welnevo.xmartplace.api.models.location.LocationM
import com.welnevo.xmartplace.api.models.user.CookiesConditionsData
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.domain_data.PendingChargeData

/**
 * The app's stored settings and signed-in user, kept in one SharedPreferences file. Callers reach
 * the one instance as AppPreferences.instance / getInstance() or through the companion's shortcuts.
 * Where callers read a value both as a property and through its getter, both forms are declared.
 */
class AppPreferences(context: Context) {

    @JvmField
    val preferences: SharedPreferences = context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Both aliases return the same object as preferences, so an edit made through any of them is
     * seen by all.
     */
    val prefs: SharedPreferences get() = preferences

    val sharedPreferences: SharedPreferences get() = preferences

    /**
     * The last user read or saved. getUserM returns it without parsing, so callers that change its
     * fields see each other's changes until reload() or the next saveUser().
     */
    private var cachedUser: UserM? = null

    fun getString(key: String, defValue: String?): String? = preferences.getString(key, defValue)

    fun getString(key: String): String? = getString(key, null)

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    /**
     * A null value removes the key, since SharedPreferences treats putString(key, null) as a
     * removal.
     */
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun saveString(key: String, value: String?) = putString(key, value)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /** Value first, key second, as its callers pass them. */
    fun putInt(value: Int, key: String) = preferences.edit().putInt(key, value).apply()

    /**
     * Picks the editor call from the value's runtime type. For example, 3 is stored as an int and
     * 3L as a long, so each must be read back with the matching getter. Types not listed, such as
     * a Double or a data object, are stored as a JSON string.
     */
    fun put(key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            // A null value removes the key, and nothing is stored.
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> editor.putString(key, gson.toJson(value))
        }
        editor.apply()
    }

    fun save(key: String, value: Any?) = put(key, value)

    fun saveBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun setValue(key: String, value: Any?) = put(key, value)

    fun remove(key: String, value: Any?) = preferences.edit().remove(key).apply()

    /** Forgets the cached user so the next read comes from storage. */
    fun reload() {
        // Only the in-memory copy is dropped. The stored JSON stays, so the next getUserM parses
        // it again.
        cachedUser = null
    }

    fun initialize() = reload()

    // ---- user ----

    /** The stored user, or null when nobody has signed in. */
    fun getUserM(): UserM? {
        cachedUser?.let { return it }
        val json = preferences.getString(KEY_USER, null) ?: return null
        // Text that doesn't parse gives null and is not cached, so every later call tries to parse
        // it again.
        return runCatching { gson.fromJson(json, UserM::class.java) }.getOrNull()?.also { cachedUser = it }
    }

    /** The stored user, or an empty one when nobody has signed in. */
    fun getUser(): UserM = getUserM() ?: UserM()

    var user: UserM
        /**
         * The JvmName keeps this getter from clashing with getUser() on the JVM, so Java callers
         * use userValue().
         */
        @JvmName("userValue") get() = getUser()
        set(value) = saveUser(value)

    val currentUser: UserM get() = getUser()

    fun saveUser(user: UserM?) {
        cachedUser = user
        // A null user stores null, which removes the key. The cache is set first, so a read right
        // after returns the new value without parsing.
        preferences.edit().putString(KEY_USER, user?.let { gson.toJson(it) }).apply()
    }

    /** The stored user as home reads it: null when nobody has signed in (home's guest checks). */
    fun loadUser(): UserM? = getUserM()

    /** The session token kept for the signed-in user; null before the first sign-in. */
    val storedSession: String? get() = preferences.getString(KEY_SESSION, null)

    // ---- country ----

    fun getCountry(): String = preferences.getString(KEY_COUNTRY, null) ?: DEFAULT_COUNTRY

    /**
     * Named countryValue for Java so it doesn't clash with getCountry(). With no stored country,
     * every country read here and in the companion gives ES.
     */
    val country: String @JvmName("countryValue") get() = getCountry()

    fun country(): String = getCountry()

    fun getCountryCode(): String = getCountry()

    val countryCode: String @JvmName("countryCodeValue") get() = getCountry()

    fun countryCode(): String = getCountry()

    fun getSelectedCountry(): String = getCountry()

    // ---- locations ----

    fun getCurrentLocation(): LocationM? =
        preferences.getString(KEY_CURRENT_LOCATION, null)?.let { runCatching { gson.fromJson(it, LocationM::class.java) }.getOrNull() }

    /**
     * Same parse-or-null read as getCurrentLocation, but from a different key.
     */
    fun getLastLocation(): LocationM? =
        preferences.getString(KEY_LAST_LOCATION, null)?.let { runCatching { gson.fromJson(it, LocationM::class.java) }.getOrNull() }

    // ---- flags and settings ----

    val cookiesConditions: CookiesConditionsData?
        get() = preferences.getString(KEY_COOKIES, null)?.let { runCatching { gson.fromJson(it, CookiesConditionsData::class.java) }.getOrNull() }

    /** The cookie terms the user accepted (app.consent's filters read them); throws before any were saved. */
    fun terms(): CookiesConditionsData = cookiesConditions!!

    fun getStationName(): String? = preferences.getString(KEY_STATION_NAME, null)

    val stationName: String? @JvmName("stationNameValue") get() = getStationName()

    val codeMgmReferrer: String? get() = preferences.getString(KEY_MGM_REFERRER, null)

    /**
     * Defaults to true, so the alert shows until the flag is stored as false.
     */
    val showElectricChargeAlert: Boolean get() = preferences.getBoolean(KEY_ELECTRIC_ALERT, true)

    val isCcgOnboardingAlreadyShown: Boolean get() = preferences.getBoolean(KEY_CCG_ONBOARDING, false)

    val isElectric: Boolean get() = preferences.getBoolean(KEY_ELECTRIC, false)

    val visibleMgmBanners: Boolean get() = preferences.getBoolean(KEY_MGM_BANNERS, false)

    /**
     * The stored flag is inverted: banners show while cobrand_banner is absent or false, and
     * storing true hides them.
     */
    val showCobrandBanners: Boolean get() = !preferences.getBoolean(KEY_COBRAND_BANNER, false)

    val showCashPayment: Boolean get() = preferences.getBoolean(KEY_CASH_PAYMENT, false)

    /**
     * 0 when nothing was ever stored.
     */
    val screenProtection: Int get() = preferences.getInt(KEY_SCREEN_PROTECTION, 0)

    val isFakePoint: Boolean get() = preferences.getBoolean(KEY_FAKE_POINT, false)

    fun setFakePoint(enabled: Boolean) = putBoolean(KEY_FAKE_POINT, enabled)

    /**
     * Written through putInt, which takes the value before the key.
     */
    var selectedOption: Int
        get() = preferences.getInt(KEY_SELECTED_OPTION, 0)
        set(value) = putInt(value, KEY_SELECTED_OPTION)

    /** The security option picked on the security screen. */
    fun getMode(): Int = selectedOption

    /**
     * Despite the question-like name, this stores the given flag under the sync key and returns
     * nothing.
     */
    fun isDeepLinkSync(synced: Boolean) = putBoolean(KEY_DEEP_LINK_SYNC, synced)

    fun saveDeepLink(value: String) = putString(KEY_DEEP_LINK, value)

    /** The charge started from this phone that the charging screen still follows, if any. */
    val pendingChargeData: PendingChargeData?
        get() = preferences.getString(KEY_PENDING_CHARGE, null)
            ?.let { runCatching { gson.fromJson(it, PendingChargeData::class.java) }.getOrNull() }

    /**
     * A null charge removes the key. Any other charge is stored as Gson JSON and read back by
     * pendingChargeData.
     */
    fun setPendingChargeData(data: PendingChargeData?) = putString(KEY_PENDING_CHARGE, data?.let { gson.toJson(it) })

    fun savePendingCharge(data: PendingChargeData?) = setPendingChargeData(data)

    /**
     * Every shortcut here goes through getInstance(), so each of them throws if init(context)
     * hasn't run yet.
     */
    companion object {
        private const val FILE_NAME = "xmartplace_preferences"
        private const val DEFAULT_COUNTRY = "ES"
        private const val KEY_USER = "user"
        private const val KEY_SESSION = "session"
        private const val KEY_COUNTRY = "location_web_country"
        private const val KEY_CURRENT_LOCATION = "last_location_gps"
        private const val KEY_LAST_LOCATION = "last_location"
        private const val KEY_COOKIES = "seikooc"
        private const val KEY_STATION_NAME = "station_Name"
        private const val KEY_PENDING_CHARGE = "pending_charge"
        private const val KEY_MGM_REFERRER = "code_mgm_referrer"
        private const val KEY_ELECTRIC_ALERT = "show_electric_charge_alert"
        private const val KEY_CCG_ONBOARDING = "ccg_onboarding_already_shown"
        private const val KEY_ELECTRIC = "critcelesi"
        private const val KEY_MGM_BANNERS = "visible_mgm_banners"
        private const val KEY_COBRAND_BANNER = "cobrand_banner"
        private const val KEY_CASH_PAYMENT = "show_cash_payment"
        private const val KEY_SCREEN_PROTECTION = "screen_protection"
        private const val KEY_FAKE_POINT = "tnipekaf"
        private const val KEY_SELECTED_OPTION = "selected_option"
        private const val KEY_DEEP_LINK_SYNC = "deep_link_sync"
        private const val KEY_DEEP_LINK = "deep_link_value"

        // One Gson shared by every instance for the user, location, cookie and charge JSON, and
        // for put's fallback.
        @JvmField
        val gson: Gson = Gson()

        /** Set by the app at start (XmartApp), before any screen reads it. */
        lateinit var instance: AppPreferences
            // Renamed to instanceValue on the JVM so it doesn't clash with the @JvmStatic
            // getInstance() below. Reading it before init(context) throws
            // UninitializedPropertyAccessException.
            @JvmName("instanceValue") get

        // Each call builds a new instance and replaces the shared one, so a user cached on the old
        // instance is not carried over.
        @JvmStatic
        fun init(context: Context): AppPreferences = AppPreferences(context).also { instance = it }

        @JvmStatic
        fun getInstance(): AppPreferences = instance

        val INSTANCE: AppPreferences get() = getInstance()
        val session: AppPreferences get() = getInstance()
        val api: AppPreferences get() = getInstance()
        val pref: AppPreferences get() = getInstance()
        val shared: AppPreferences get() = getInstance()

        // Unlike init(context), this creates nothing: it only drops the current instance's cached
        // user.
        fun init() = getInstance().reload()

        val preferences: SharedPreferences get() = getInstance().preferences
        val sharedPreferences: SharedPreferences get() = getInstance().preferences

        fun getString(key: String, defValue: String?): String? = getInstance().getString(key, defValue)
        fun getBoolean(key: String, defValue: Boolean): Boolean = getInstance().getBoolean(key, defValue)
        fun putString(key: String, value: String?) = getInstance().putString(key, value)
        fun putInt(value: Int, key: String) = getInstance().putInt(value, key)
        fun setValue(key: String, value: Any?) = getInstance().setValue(key, value)
        fun remove(key: String, value: Any?) = getInstance().remove(key, value)

        fun getUser(): UserM = getInstance().getUser()
        fun getUserM(): UserM? = getInstance().getUserM()
        val user: UserM @JvmName("userValue") get() = getUser()
        fun getCurrentUser(): UserM = getUser()
        val userProfile: UserM get() = getUser()
        val userInfo: UserM get() = getUser()
        fun saveUser(user: UserM?) = getInstance().saveUser(user)
        // Unlike the instance's loadUser, this never returns null: with nobody signed in it gives
        // an empty UserM.
        fun loadUser(): UserM = getUser()

        fun getCountry(): String = getInstance().getCountry()
        val country: String @JvmName("countryValue") get() = getCountry()
        fun getCountryCode(): String = getCountry()
        val countryCode: String @JvmName("countryCodeValue") get() = getCountry()
        fun getSelectedCountry(): String = getCountry()
        val selectedCountryCode: String get() = getCountry()

        val codeMgmReferrer: String? get() = getInstance().codeMgmReferrer

        val stationName: String? @JvmName("stationNameValue") get() = getInstance().getStationName()

        // Null when no charge is stored or its JSON doesn't parse.
        fun getPendingCharge(): PendingChargeData? = getInstance().pendingChargeData
        /** The screen a link left for after the club's sign-up; null clears it. */
        fun setPendingNavigation(navigation: String?) = setValue("pending_navigation", navigation)
        /** The stored user's club membership (the club's sign-up sets it); saveInstance keeps it stored. */
        var hasLoyalty: Boolean
            get() = getUser().hasLoyalty
            set(value) = saveUser(getUser().also { it.hasLoyalty = value })
        // A null charge clears the stored one.
        fun setPendingCharge(data: PendingChargeData?) = getInstance().setPendingChargeData(data)
    }
}
