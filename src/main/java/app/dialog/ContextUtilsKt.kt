/*
 * Gathers top-level extension helpers that screens call to open activities and outside apps: the
 * error and information screens, a link chooser, the store page, navigation and directions URLs,
 * and the dialer. It also holds NavController helpers that log a failure or fall back to the home
 * destination instead of crashing. Text helpers find the first occurrence of each highlight and
 * bold or colour it in a SpannableStringBuilder, and formatters turn seconds, floats and HTML into
 * display strings. Other helpers draw a QR bitmap, merge LiveData sources, measure the window and
 * register broadcast receivers on the session's application context. The last region only maps the
 * names the screens use onto these helpers.
 */
@file:JvmName("ContextUtilsKt")

package app.dialog

import logging.AppLogger
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout
import com.welnevo.xmartplace.ui.screen.MActivity
import android.view.WindowInsets
import android.view.WindowManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.location.LocationM
import com.welnevo.xmartplace.api.models.notification.NotificationData
import com.welnevo.xmartplace.ui.screen.informacion.InformationActivity
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorActivity
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragmentArgs
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebViewInfoActivity
import com.google.android.gms.maps.model.LatLng
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.io.Serializable
import java.util.Formatter
import java.util.Locale
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import logging.LoggerHolder
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.theme2.TextColors
import app.ui2.SessionManager2 as SessionManager

/**
 * Opens the error screen for a result, so the caller gets requestCode back in onActivityResult; a
 * null bundle starts the screen with no extras.
 */
fun Activity.startInformationErrorActivity(bundle: Bundle?, requestCode: Int) {
    val intent = Intent(this, InformationErrorActivity::class.java)
    bundle?.let { intent.putExtras(it) }
    startActivityForResult(intent, requestCode)
}

/** The error screen of BaseActivity: InformationErrorActivity with the error's bundle and code. */
fun showErrorDialog(activity: Activity, bundle: Bundle?, requestCode: Int) =
    activity.startInformationErrorActivity(bundle, requestCode)

// Extensión para iniciar InformationActivity
fun FragmentActivity.startInformationActivity(mode: Int, actionDestination: Int? = null) {
    // The mode is always put under "mode"; "actiondestination" is added only when given, so the
    // receiving screen can tell a missing destination from any real id.
    val intent = Intent(this, InformationActivity::class.java)
    val bundle = Bundle().apply {
        putInt("mode", mode)
        actionDestination?.let { putInt("actiondestination", it) }
    }
    intent.putExtras(bundle)
    startActivity(intent)
}

/**
 * A null title gives the system chooser its default heading; every app that can VIEW the parsed
 * URI is offered.
 */
fun Context.openUrlChooser(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    startActivity(Intent.createChooser(intent, null))
}

/**
 * Starts the chooser through Hilt's fragment context wrapper, for views whose context is that
 * wrapper rather than an Activity.
 */
fun ViewComponentManager.FragmentContextWrapper.openUriChooser(url: Uri) {
    startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, url),null))
}

fun Context.openPlayStore() {
    val appPackage = "com.example.shopapp"
    val playStoreIntent = Intent(Intent.ACTION_VIEW).apply {
        // The market: scheme with the package set to the store app restricts resolution to that
        // one app; without it installed, startActivity throws ActivityNotFoundException.
        data = Uri.parse("market://details?id=$appPackage")
        `package` = "com.android.vending"
    }
    startActivity(playStoreIntent)
}

fun Context.openNavigationTo(location: LocationM?) {
    // A null location still builds a URI, since Kotlin string templates print null as "null" for
    // both coordinates.
    Uri.parse("google.navigation:q=${location?.lat},${location?.lon}").also { gmmIntentUri ->
        val intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        val chooserIntent = Intent.createChooser(intent, null)
        chooserIntent?.let { startActivity(it) }
    }
}

fun FragmentActivity.openNavigationToCoordinates(latitude: Double, longitude: Double) {
    // Same as openNavigationTo but takes raw coordinates, so there is no null case.
    Uri.parse("google.navigation:q=${latitude},${longitude}").also { gmmIntentUri ->
        val intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        val chooserIntent = Intent.createChooser(intent, null)
        chooserIntent?.let { startActivity(it) }
    }
}

fun Context.dialNumberIfPresent(phone: String?) {
    // A null phone does nothing; Uri.fromParts encodes the number as the opaque part of a tel:
    // URI.
    if (phone != null) {
        Uri.fromParts("tel", phone, null).also { telPrefix ->
            val intent = Intent(Intent.ACTION_DIAL, telPrefix)
            val chooserIntent = Intent.createChooser(intent, null)
            chooserIntent?.let { startActivity(it) }
        }
    }
}

fun Context.openDirections(
    origen: LatLng,
    destination: LatLng,
    points: ArrayList<LatLng>
) {
    // Waypoints are joined with "|" and a trailing "|" after each one: for points A and B the loop
    // builds "A|B|", which the trim below turns into "A|B". No points leave the empty string.
    var strPoints = ""
    for (latLng in points) {
        val latLngStr = latLng.toCoordinateString()
        strPoints += "$latLngStr|"
    }
    // The check skips the trim when nothing was added, so an empty list sends an empty waypoints
    // parameter.
    if (strPoints.length > 1)
        strPoints = strPoints.substring(0, strPoints.length - 1)

    val builder = Uri.Builder()
    // The empty path segment yields a trailing slash, giving a path of /maps/dir/ before the query
    // parameters.
    builder.scheme("https")
        .authority("www.google.com")
        .appendPath("maps")
        .appendPath("dir")
        .appendPath("")
        .appendQueryParameter("api", "1")
        .appendQueryParameter("origin", origen.toCoordinateString())
        .appendQueryParameter("destination", destination.toCoordinateString())
        .appendQueryParameter("travelmode", "driving")
        .appendQueryParameter("waypoints", strPoints)
    val url = builder.build().toString()

    val gmmIntentUri = Intent(Intent.ACTION_VIEW)
    // NEW_TASK lets this start from any Context, including an application context that has no task
    // of its own.
    gmmIntentUri.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    gmmIntentUri.data = Uri.parse(url)
    startActivity(gmmIntentUri)
}


/**
 * Registers on the session's application context rather than a screen's, so the receiver outlives
 * the screen until unregisterReceiverSafely is called; if that context is null, nothing is
 * registered and nothing is reported.
 */
fun registerReceiverSafely(receiver: BroadcastReceiver, filter: String) {
    LoggerHolder.shared.d("Registering receiver")


    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Android 13 o superior, ahora puedes usar RECEIVER_EXPORTED o RECEIVER_NOT_EXPORTED.
        SessionManager.getInstancia().appContext?.registerReceiver(
            receiver,
            IntentFilter(filter),
            Context.RECEIVER_NOT_EXPORTED
        )
    } else {
        // Para versiones anteriores, simplemente llama a registerReceiver sin el flag.
        SessionManager.getInstancia().appContext?.registerReceiver(receiver, IntentFilter(filter))
    }
}

/**
 * Only IllegalArgumentException is caught, which NavController throws when the action is not
 * reachable from the current destination; other exceptions still propagate.
 */
fun NavController.navigateSafely(directions: NavDirections) {
    try {
        this.navigate(directions)
    } catch (e: IllegalArgumentException) {
        Log.e("NavigationError", "Navigation action cannot be found or executed.", e)
    }
}

fun Fragment.navigateToInformationError(informationErrorMode: InformationErrorFragment.Modes, actionId: Int?) {
    findNavController().navigateToInformationError(informationErrorMode, actionId)
}

fun NavController.navigateToInformationError(informationErrorMode: InformationErrorFragment.Modes, actionId: Int?) {
    // The mode goes through the generated Args builder so the error fragment reads it back with
    // the matching key and type.
    val bundle = InformationErrorFragmentArgs.Builder().setMode(informationErrorMode).build().toBundle()
    // With an actionId the back stack is popped down to that destination, keeping it, before the
    // error screen is pushed; without one the stack is left as is.
    val navOptions: NavOptions? = if (actionId != null) {
        NavOptions.Builder().setPopUpTo(actionId, false).build()
    } else null
    // Uses the global action, so this works from any destination in the graph.
    navigate(R.id.action_global_informationErrorFragment, bundle, navOptions)
}

fun String.withTrimmedPrefix(trimmedString: (String) -> Unit) {
    // Caps the length at 20: a 25-character string hands its first 20 characters to the callback,
    // while a 7-character one is passed whole.
    var length = this.length
    if (length > 20) {
        length = 20
    }
    val sub = this.substring(0, length)
    trimmedString.invoke(sub)
}


/**
 * Must run on the same application context the receiver was registered on; an unregistered
 * receiver makes unregisterReceiver throw, which is caught and only printed.
 */
fun unregisterReceiverSafely(receiver: BroadcastReceiver) {
    LoggerHolder.shared.d("Unregistering receiver $receiver")
    try {
        // Intenta desregistrar el receptor.
        SessionManager.getInstancia().appContext?.unregisterReceiver(receiver)
    } catch (e: Exception) {
        // Si el receptor no está registrado, se maneja la excepción.
        e.printStackTrace()
    }
}

/**
 * Only the first occurrence of each highlight is bolded; for "Pay 10 now" with ["10"], indexOf
 * gives 4, so characters 4 to 6 become bold.
 */
fun Context.buildHighlightedSpans(completeText: String, highLights: List<String>): SpannableStringBuilder {
    val totalLen = completeText.length
    val ssBuilder = SpannableStringBuilder()
    val map = HashMap<Pair<Int, Int>, Boolean>()
    var lastIndexEnd = 0
    for (highLight in highLights) {
        val index = completeText.indexOf(highLight)
        val indexEnd = index + highLight.length
        // A highlight missing from the text is skipped before its end index is used.
        if (index == -1) continue
        if (index != 0) map[Pair(lastIndexEnd, index)] = false
        map[Pair(index, indexEnd)] = true
        lastIndexEnd = indexEnd
    }
    if (lastIndexEnd < totalLen) map[Pair(lastIndexEnd, totalLen)] = false
    // The whole text is appended once, so spans are set at the text's own indices and the map's
    // unordered iteration does not matter.
    ssBuilder.append(completeText)
    for (mutableEntry in map) {
        // Plain entries carry no style and exist only as map keys.
        if (!mutableEntry.value) continue
        ssBuilder.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD), mutableEntry.key.first,
                mutableEntry.key.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return ssBuilder
}
/**
 * Rebuilds the text segment by segment and colours the highlighted ones; several highlights can be
 * passed in one string separated by ";".
 */
fun Context.buildHighlightedText(completeText: String, highLight: String, color: Color): SpannableStringBuilder {
    val totalLen = completeText.length
    val ssBuilder = SpannableStringBuilder()
    val map = HashMap<Pair<Int, Int>, Boolean>()
    var lastIndexEnd = 0

    val highLights = arrayListOf<String>()
    if (highLight.contains(";")) {
        for (item in highLight.split(";")) {
            highLights.add(item)
        }
    } else {
        highLights.add(highLight)
    }

    // Sorting by first position lets segments be cut left to right; a highlight not in the text
    // sorts first with -1 and is skipped below.
    for (mHighLight in highLights.sortedBy { completeText.indexOf(it) }) {
        val index = completeText.indexOf(mHighLight)
        val indexEnd = index + mHighLight.length
        if (index == -1) continue
        // A plain segment runs from the end of the previous highlight to the start of this one.
        // Overlapping highlights produce segments that cover the same text
        // twice.
        if (index > lastIndexEnd) map[Pair(lastIndexEnd, index)] = false
        // Example: "Hola Ana, paga 5" with "Ana;5" gives plain 0–5, coloured 5–8, plain 8–15 and
        // coloured 15–16; since 16 equals the length, no trailing plain segment is added.
        map[Pair(index, indexEnd)] = true
        lastIndexEnd = indexEnd
    }
    if (lastIndexEnd < totalLen) map[Pair(lastIndexEnd, totalLen)] = false

    // HashMap order is arbitrary, so entries are re-sorted by start index to append the pieces in
    // reading order.
    for (mutableEntry in map.toSortedMap(compareBy<Pair<Int, Int>> { it.first })) {
        if (mutableEntry.value) {
            // The span uses the builder's own offsets, not completeText's, because the builder
            // grows piece by piece.
            val start = ssBuilder.length
            ssBuilder.append(completeText.substring(mutableEntry.key.first, mutableEntry.key.second))
            ssBuilder.setSpan(
                ForegroundColorSpan(color.toArgb()), start,
                ssBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            ssBuilder.append(completeText.substring(mutableEntry.key.first, mutableEntry.key.second))
        }
    }

    return ssBuilder
}
fun Context.buildHighlightedText(completeText: String, highLight: String): SpannableStringBuilder {
    // Same algorithm as the overload above, with the colour taken from the theme's primary text
    // colour bits.
    val color: Color = Color(TextColors.primaryTextColor.toULong())
    val totalLen = completeText.length
    val ssBuilder = SpannableStringBuilder()
    val map = HashMap<Pair<Int, Int>, Boolean>()
    var lastIndexEnd = 0

    val highLights = arrayListOf<String>()
    if (highLight.contains(";")) {
        for (item in highLight.split(";")) {
            highLights.add(item)
        }
    } else {
        highLights.add(highLight)
    }

    for (mHighLight in highLights.sortedBy { completeText.indexOf(it) }) {
        val index = completeText.indexOf(mHighLight)
        val indexEnd = index + mHighLight.length
        if (index == -1) continue
        if (index > lastIndexEnd) map[Pair(lastIndexEnd, index)] = false
        map[Pair(index, indexEnd)] = true
        lastIndexEnd = indexEnd
    }
    if (lastIndexEnd < totalLen) map[Pair(lastIndexEnd, totalLen)] = false

    for (mutableEntry in map.toSortedMap(compareBy<Pair<Int, Int>> { it.first })) {
        if (mutableEntry.value) {
            val start = ssBuilder.length
            ssBuilder.append(completeText.substring(mutableEntry.key.first, mutableEntry.key.second))
            ssBuilder.setSpan(
                ForegroundColorSpan(color.toArgb()), start,
                ssBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            ssBuilder.append(completeText.substring(mutableEntry.key.first, mutableEntry.key.second))
        }
    }

    return ssBuilder
}



/**
 * Each source's change recomputes the value from the whole array, so transform sees every source's
 * current value; the result stays unset until some source emits, and updates only while it has an
 * active observer.
 */
fun <T> mergeSources(sources: Array<LiveData<*>>, transform: (Array<LiveData<*>>) -> T): MediatorLiveData<T> {
    val result = MediatorLiveData<T>()
    for (source in sources) {
        result.addSource(source) { result.value = transform(sources) }
    }
    return result
}


// region numero de telefono
fun Context.dialPhone(phone: String) {
    val uri = Uri.parse("tel:$phone")
    val intent = Intent(Intent.ACTION_DIAL, uri)
    val chooserIntent = Intent.createChooser(intent, null)
    startActivity(chooserIntent)
}
// endregion

fun String.encodeBase64(): String =
    Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP).trim()


/**
 * Whole values drop the decimals: 3.0f gives "3", and 2.5f with the default gives "2.5"; the
 * decimal separator follows the default locale.
 */
@Suppress("DEPRECATION")

fun Float.formatDecimal(decimals: Int = 1): String =
    if (this % 1.0 == 0.0) {
        toInt().toString()
    } else {
        "%.${decimals}f".format(this)
    }

@Throws(WriterException::class)
fun String.createQrBitmap(size: Int): Bitmap {
    // Any non-WriterException from the encoder is wrapped, so callers need to catch only
    // WriterException.
    val result = try {
        MultiFormatWriter().encode(this, BarcodeFormat.QR_CODE, size, size)
    } catch (e: WriterException) {
        throw e
    } catch (e: Exception) {
        throw WriterException(e)
    }

    val w = result.width
    val h = result.height
    // Pixels are stored row-major: row y starts at y * w.
    val pixels = IntArray(w * h)

    for (y in 0 until h) {
        val offset = y * w
        for (x in 0 until w) {
            // Set modules get the fixed ARGB constant; clear ones get -0x1, which is opaque white.
            pixels[offset + x] = if (result[x, y]) 0xFF424760.toInt() else -0x1
        }
    }

    // ARGB_8888 keeps each 32-bit value from the pixel array as given.
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
    return bitmap
}


fun Fragment.findNavControllerOrNull(): NavController? {
    // findNavController throws when the fragment has no NavController; the isAdded check returns
    // null for a fragment that is not attached instead.
    return if (isAdded) {
        LoggerHolder.shared.d("Buscando navController")
        findNavController()
    } else {
        null
    }
}

/**
 * Splits seconds into hours, minutes and seconds: 3725 gives 1 hour, leaving 125, then 2 minutes,
 * leaving 5, so "01:02:05". Hours are not capped, and a negative input passes through both checks
 * unchanged.
 */
fun Long.formatHms(): String {
    var seconds = this
    var hours: Long = 0
    var minutes: Long = 0

    if (seconds >= 60 * 60) {
        hours = (seconds / (60 * 60))
        seconds -= (hours * 60 * 60)
    }

    if (seconds >= 60) {
        minutes = (seconds / 60)
        seconds -= minutes * 60
    }
    return Formatter().format("%1\$02d:%2\$02d:%3\$02d", hours, minutes, seconds).toString()
}

/**
 * Minutes are not folded into hours: 125 gives "02:05" and 3725 gives "62:05".
 */
val Long.minuteSecondsFormatter: String get() =
    "%02d:%02d".format(this.seconds.inWholeMinutes,
        (this.seconds - this.seconds.inWholeMinutes.minutes).inWholeSeconds
    )

@Suppress("DEPRECATION")
fun Intent.getSerializableExtraCompat(key: String): Serializable? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // On Android 13 and later only a NotificationData value is requested; earlier versions
        // return whatever Serializable is stored under the key.
        getSerializableExtra(key, NotificationData::class.java)
    } else {
        getSerializableExtra(key)
    }
}

fun String.toSpanned(): Spanned {
    // Compact mode separates block elements with a single line break.
    return Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
}

/**
 * Only fine location counts; a user who granted only approximate location gets false.
 */
fun Context.hasFineLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

@Suppress("DEPRECATION")
@get:SuppressLint("ObsoleteSdkInt")
val Activity.windowWidthPx: Int get() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // On Android 11 and later, system bar insets are subtracted whether or not the bars are
        // showing, so the width does not change when they hide.
        this.windowManager.currentWindowMetrics.let { windowMetrics ->
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars()
                )
            windowMetrics.bounds.width() - insets.left - insets.right
        }
    } else {
        // Older versions read the default display's metrics, which already leave out some system
        // decorations.
        val dm = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(dm)
        dm.widthPixels
    }
@Suppress("DEPRECATION")
@get:SuppressLint("ObsoleteSdkInt")
val Activity.windowHeightPx: Int get() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        this.windowManager.currentWindowMetrics.let { windowMetrics ->
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars()
                )
            // Height removes the top and bottom bar insets, such as the status and navigation
            // bars.
            windowMetrics.bounds.height() - insets.top - insets.bottom
        }

    } else {
        val dm = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(dm)
        dm.heightPixels
    }


// region Log v2
fun AppLogger.logInfo(tag: String, message: String) {
    // Writes at verbose level through the shared logger.
    LoggerHolder.shared.v(tag, message)
}

fun AppLogger.logDebug(tag: String, message: String) {
    LoggerHolder.shared.d(tag, message)
}
// endregion

// region Bearing
fun Context.isInsideBearingRange(insideZero: Boolean, bearing: Double, looking: Double): Boolean {
    // insideZero chooses between two range tests. For example, with insideZero true and looking
    // 200, a bearing above 200 or below 20 returns true; with it false and looking 100, only
    // bearings above 100 pass within 0–360.
    if (insideZero) {
        if (looking > 180) {
            if (bearing > looking || bearing < (looking - 180)) {
                return true
            }
        } else {
            if (bearing > looking && bearing < (looking + 180)) {
                return true
            }
        }
    } else {
        if (looking < 90) {
            if (bearing > looking && bearing < (looking + 180)) {
                return true
            }
        } else {
            if (bearing > looking || bearing < (looking - 180)) {
                return true
            }
        }
    }
    // A bearing exactly equal to looking, or to looking plus or minus 180, is never inside, since
    // every comparison is strict.
    return false
}
// endregion

// Navega con la acción si su destino existe en el grafo; si no, va al destino por defecto
fun NavController.navigateIfDestinationExists(actionId: Int) {
    // 0 means the current destination has no such action, which sends the user to home.
    val destinationId = currentDestination?.getAction(actionId)?.destinationId ?: 0
    currentDestination?.let { current ->
        val graph = current as? NavGraph ?: current.parent
        if (destinationId != 0) {
            graph?.findNode(destinationId)?.let {
                try {
                    // The action is tried only once its target node is found; a failure while
                    // navigating also falls back to home.
                    navigate(actionId, null, null)
                } catch (e: Exception) {
                    navigate(R.id.home_destination, null, null)
                }
            } ?: navigate(R.id.home_destination, null, null)
        } else {
            navigate(R.id.home_destination, null, null)
        }
    } ?: navigate(R.id.home_destination, null, null)
}

/**
 * A null bundle starts the web view screen without extras.
 */
fun Context.startWebViewInfoActivity(bundle: Bundle?) {
    val intent = Intent(this, WebViewInfoActivity::class.java)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}

// region Location
val Context.isGpsEnabled: Boolean
    get() {
        // Only the GPS provider is checked, so a device with only network location on reports
        // false.
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
// endregion

// region The names the screens call these helpers by (each joins the helper above, or in
// ViewExtensionsKt, that does the same work)
fun Context.hasLocationPermission(): Boolean = hasFineLocationPermission()

/**
 * Same value as isGpsEnabled, so it does not check permissions.
 */
fun Context.isLocationEnabled(): Boolean = isGpsEnabled

fun AppLogger.logEvent(tag: String, message: String) = logDebug(tag, message)

/**
 * Routes to the sink's tagged logging rather than to LoggerHolder.
 */
fun app.logsink.LogSink.logEvent(tag: String, message: String) = logWithTag(tag, message)

/** A click the app records (home's "openApp" with the user's id): a line in the app's log. */
fun addClickEvent(activity: Activity, name: String, detail: String, context: Context?, value: Any?, extra: Any?) =
    logging.LoggerHolder.logger.logWithTag(name, detail)

/**
 * Returns null for a fragment that is not attached instead of throwing.
 */
fun findNavController(fragment: Fragment): NavController? = fragment.findNavControllerOrNull()

fun Fragment.getNavController(): NavController? = findNavControllerOrNull()

/**
 * Falls back to home when the action cannot be used, as navigateIfDestinationExists does.
 */
fun NavController.navigateTo(actionId: Int) = navigateIfDestinationExists(actionId)

fun FragmentActivity.openCoordinates(latitude: Double, longitude: Double) =
    openNavigationToCoordinates(latitude, longitude)

fun FragmentActivity.openCoordinatesInMaps(latitude: Double, longitude: Double) =
    openNavigationToCoordinates(latitude, longitude)

fun Context.openLocation(location: LocationM?) = openNavigationTo(location)

fun Context.openLocationInMaps(location: LocationM?) = openNavigationTo(location)

fun Context.openLink(url: String) = openUrlChooser(url)

fun openWebViewInfo(context: Context, bundle: Bundle?) = context.startWebViewInfoActivity(bundle)

fun dial(context: Context, phone: String) = context.dialPhone(phone)

/**
 * Same strict bearing tests as isInsideBearingRange.
 */
fun Context.isOnRouteSide(insideZero: Boolean, bearing: Double, looking: Double): Boolean =
    isInsideBearingRange(insideZero, bearing, looking)

/**
 * Registers on the session's application context; pair it with unregisterListener.
 */
fun registerListener(receiver: BroadcastReceiver, filter: String) = registerReceiverSafely(receiver, filter)

fun unregisterListener(receiver: BroadcastReceiver) = unregisterReceiverSafely(receiver)

/** The name, cut to its first 20 characters, handed to the callback. */
fun applyText(text: String, callback: (String) -> Unit) = text.withTrimmedPrefix(callback)

fun Context.buildBoldText(completeText: String, highLights: List<String>): SpannableStringBuilder =
    buildHighlightedSpans(completeText, highLights)

fun Context.buildBubbleText(completeText: String, highLight: String): SpannableStringBuilder =
    buildHighlightedText(completeText, highLight)

/** The plain lead-in, a space and the formatted rest. */
fun buildStyledText(context: Context, text: String, rest: CharSequence): SpannableStringBuilder =
    SpannableStringBuilder(text).append(" ").append(rest)

fun buildConnectorText(context: Context, text: String, rest: CharSequence): SpannableStringBuilder =
    buildStyledText(context, text, rest)

fun SpannableStringBuilder.appendLink(context: Context) = appendHighlightedText(context)

fun SpannableStringBuilder.appendStyledText(context: Context) = appendHighlightedText(context)

fun Context.dimensionToPixels(dp: Float): Float = dpToPx(dp)

/**
 * The fraction is dropped before formatting: 90.9 becomes 90, shown as "01:30".
 */
fun Number.formatRemainingTime(): String = toLong().minuteSecondsFormatter

fun String.formatLabel(): String = this

/**
 * A null string becomes an empty Spanned instead of failing.
 */
fun String?.sanitizeText(): Spanned = (this ?: "").toSpanned()

/**
 * Uses the inset-adjusted window height, not the raw display height.
 */
fun getScreenHeight(activity: Activity): Int = activity.windowHeightPx

/** A tenth of the window's height. */
fun Activity.heightUnit(): Int = windowHeightPx / 10

fun TextInputLayout.focusEmptyField() = tintInputLayoutFocus()

fun TextInputLayout.blurEmptyField() = tintInputLayout()

fun ImageView.setCardImage(brand: String?) = setCardBrandImage(brand)

@JvmName("setCardImageOf")
fun setCardImage(view: ImageView, brand: String?) = view.setCardBrandImage(brand)

fun ImageView.setConnectorIconSmall(connector: String?) = setConnectorIconAlt(connector)

fun setOperatorIcon(view: ImageView, productCode: String?, country: String) = view.setProductIcon(productCode, country)

fun ImageView.setProviderIcon(code: Int) = setIssuerLogo(code)

/** Distances show only while the app knows where the user is. */
fun Context.shouldShowDistance(): Boolean = SessionManager.getInstance().lastLocation != null
// endregion

fun inflateView(parent: ViewGroup, layoutRes: Int): View = parent.inflate(layoutRes)

/** Back to home with the stack cleared, as after a payment page approved (the int tags the caller). */
fun MActivity.openHome(source: Int) {
    // popUpTo home inclusive removes the existing home entry and everything above it before the
    // new home is pushed, leaving a single home on the stack.
    val options = NavOptions.Builder().setPopUpTo(R.id.home_destination, true).build()
    navController.navigate(R.id.home_destination, null, options)
}

/** Hides the soft keyboard from the focused view, or the window's. */
fun Activity.hideKeyboard() = (currentFocus ?: window.decorView).hideKeyboard()

/** A debug line through the shared log, as the screens write it: the holder, a tag, the text. */
fun logMessage(holder: logging.LoggerHolder, vararg parts: Any?) = holder.log(*parts)

/** The width of the activity's display in pixels (the alliances pager's side padding depends on it). */
fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels
