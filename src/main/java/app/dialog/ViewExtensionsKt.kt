/*
 * Holds the Android helpers the screens share. Text input layouts are restyled into neutral,
 * focused and error looks by mutating the edit text's GradientDrawable background and setting its
 * icon tints. Other helpers toggle visibility, hide the keyboard and format strings and numbers
 * for display. Lookup tables turn card brands, product codes, issuer codes and connector names
 * into drawables or strings, with a generic or empty fallback. The three stroke helpers share one
 * path: each border width comes from dpToPx, which reads displayMetrics. Functions marked with
 * JvmName give plain, non-receiver entry points that delegate to the extensions.
 */
@file:JvmName("ViewExtensionsKt")

package app.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.color
import androidx.core.text.inSpans
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToLong
import theme.HighlightColor
import ui.createTypefaceSpan

private val helper = ViewHelper()



/**
 * clearError calls this to undo the red text and hint colours that applyErrorTint sets.
 */
fun EditText.setTextAndHintColors() {
    setTextColor(ContextCompat.getColor(context, R.color.colorPrimary80))
    setHintTextColor(ContextCompat.getColor(context, R.color.colorTextHint))
}

fun TextInputLayout.clearError() {
    // Only the text colours and the error are reset here. The red border and red icon tints stay
    // until tintInputLayout or tintInputLayoutFocus runs.
    editText?.setTextAndHintColors()
    error = null
    setErrorIconTintList(null)
}

/**
 * Joins with a comma and no space, so 38.7 and -9.1 give "38.7,-9.1".
 */
fun LatLng.toCoordinateString(): String { return "$latitude,$longitude" }

// Rounds the value to the given number of decimal places
fun roundToDecimals(decimals: Int, value: Double): Double {
    // Scales up, rounds to a whole number, then scales back. With decimals 2 and 3.14159 the
    // product is 314.159, which rounds to 314, giving 3.14. The scaled value must fit in a Long.
    return (10.0.pow(decimals) * value).roundToLong() / 10.0.pow(decimals)
}

// Appends the highlighted text in the highlight color and font
fun SpannableStringBuilder.appendHighlightedText(context: Context) {
    val typeface = ResourcesCompat.getFont(context, R.font.highlight)
    // toArgb turns the Compose color into an ARGB int. The color span wraps the typeface span, so
    // the appended text carries both.
    color(HighlightColor.toArgb()) {
        inSpans(createTypefaceSpan(typeface)) {
            append(context.getText(R.string.highlight_text))
        }
    }
}

fun View.applyStrokeBackground() {
    // mutate keeps the change from reaching other drawables that share this background's state. A
    // non-null background that isn't a GradientDrawable throws ClassCastException. A null
    // background makes every following step a no-op.
    val drawable = background?.mutate() as GradientDrawable?
    val borderWidthPx = context.dpToPx(1f).toInt()
    // One dp is cut down by toInt. On a density 2.75 screen, 2.75 px becomes a 2 px border.
    drawable?.setStroke(borderWidthPx, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary20)))
    // The fill is reset to white on every call, so any earlier fill colour is overwritten.
    drawable?.setColor(
        ColorStateList.valueOf(
        ContextCompat.getColor(
            context,android.R.color.white)))
}

/**
 * Neutral look. It differs from the focus and error variants only in the stroke and icon colours.
 */
fun TextInputLayout.tintInputLayout() {
    editText?.applyStrokeBackground()
    setStartIconTintList(
        ColorStateList.valueOf(
            ContextCompat.getColor(context,R.color.colorHintText)
        ))
    setEndIconTintList(
        ColorStateList.valueOf(
            ContextCompat.getColor(context,R.color.colorHintText)
        ))
}

/**
 * Same steps as applyStrokeBackground, with an alert red stroke. applyErrorTint uses it.
 */
fun View.applyAltStrokeBackground() {
    val drawable = background?.mutate() as GradientDrawable?
    val borderWidthPx = context.dpToPx(1f).toInt()
    drawable?.setStroke(borderWidthPx, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.alertRed)))
    drawable?.setColor(
        ColorStateList.valueOf(
            ContextCompat.getColor(
                context,android.R.color.white)))
}

/**
 * Turns the border, text, hint, start and end icons, error icon and error text red. To go back,
 * call clearError for the text colours and error icon, then a tint helper for the border and
 * icons.
 */
fun TextInputLayout.applyErrorTint() {
    editText?.applyAltStrokeBackground()
    editText?.setTextColor(ContextCompat.getColor(context, R.color.alertRed))
    editText?.setHintTextColor(ContextCompat.getColor(context, R.color.alertRed))

    setStartIconTintList(
        ColorStateList.valueOf(
            ContextCompat.getColor(context,R.color.alertRed)))

    setEndIconTintList(
        ColorStateList.valueOf(
            ContextCompat.getColor(context,R.color.alertRed)))

    setErrorIconTintList(
        ColorStateList.valueOf(
            ContextCompat.getColor(context,R.color.alertRed)))

    setErrorTextColor(
        ColorStateList.valueOf(
            ContextCompat.getColor(context,R.color.alertRed)))
}

/**
 * Same steps as the other stroke helpers, with the darker primary stroke used while focused.
 */
fun View.applyFocusStrokeBackground() {
    val drawable = background?.mutate() as GradientDrawable?
    val borderWidthPx = context.dpToPx(1f).toInt()
    drawable?.setStroke(borderWidthPx, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary80)))
    drawable?.setColor(
        ColorStateList.valueOf(
            ContextCompat.getColor(
                context,android.R.color.white)))
}

/**
 * Focused look. Pair it with tintInputLayout when focus is lost, since nothing here resets itself.
 */
fun TextInputLayout.tintInputLayoutFocus() {
    editText?.applyFocusStrokeBackground()
    setStartIconTintList(
        ColorStateList.valueOf(
            ContextCompat.getColor(context,R.color.colorPrimary60)
        ))
    setEndIconTintList(
        ColorStateList.valueOf(
            ContextCompat.getColor(context,R.color.colorPrimary60)
        ))
}

internal fun Double.formatTwoDecimals(): String = "%.2f".format(this)


fun Invoice.toInvoiceSummary(context: Context): InvoiceExtendedView {
    // The euro_nospace string is used as a format pattern, and each amount fills its placeholder.
    val totalAmount = context.getString(R.string.euro_nospace).format(this.formattedTotal)
    val pointsUsed = context.getString(R.string.euro_nospace).format(this.formattedPointsUsedAmount)

    // Only a cashPayment of exactly false takes the card branch. Both true and null fall through
    // to the cash labels.
    val paymentInfo = when {
        this.cashPayment == false -> {
            // Spaces are removed from the pan before keeping its last four characters, so "1234
            // 5678 9012 3456" shows "**** 3456". A null pan shows "****". A non-cash invoice with
            // no bank card gets all-null payment fields.
            this.bankCard?.let { card ->
                PaymentInfo(
                    methodLabel = context.getString(R.string.payment_method),
                    details = card.pan?.let { "**** ${it.removeSpaces().takeLast(4)}" } ?: "****",
                    brandCard = card.brand,
                    panCard = card.pan,
                    isCobrand = card.isCobrand
                )
            } ?: PaymentInfo(null,null,null,null,null)
        }
        else -> PaymentInfo(
            methodLabel = context.getString(R.string.payment_cash),
            details = context.getString(R.string.payment_cash_pay)
        )
    }

    // Builds the view positionally from the two amounts and four of the payment fields.
    return InvoiceExtendedView(totalAmount, pointsUsed, paymentInfo.methodLabel, paymentInfo.details, paymentInfo.brandCard, paymentInfo.panCard)
}
fun Window.setScreenBrightness(isTorchOn: Boolean) {
    val layoutParams = attributes
    // 1f is full brightness. BRIGHTNESS_OVERRIDE_NONE returns control to the user's own setting.
    layoutParams.screenBrightness = if (isTorchOn) 1f else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
    // Assigning attributes back is what pushes the change to the window. Editing the returned
    // params alone does not.
    attributes = layoutParams
}

fun View.showView() {
    visibility = View.VISIBLE
}

/**
 * Applies showView to each view in list order. An empty list does nothing.
 */
fun List<View>.showAll() =
    forEach {it.showView()}

/**
 * The JvmName keeps this from clashing on the JVM with the extension above. Both would otherwise
 * compile to a static showAll(List) method.
 */
@JvmName("showAllOf")
fun showAll(views: List<View>) = views.showAll()

fun View.hideView() {
    // GONE also frees the view's layout space, unlike makeInvisible, which keeps it.
    visibility = View.GONE
}

fun List<View>.hideAll() =
    forEach {it.hideView()}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // windowToken is null when the view isn't attached, and then nothing is hidden. The 0 passes
    // no flags.
    inputMethodManager.hideSoftInputFromWindow(
        windowToken,
        0
    )
}

fun String.normalizeWhitespace(): String {
    // Each space-separated word is lowercased and its first letter capitalised; only the ends are
    // trimmed. "RUA  DA PRAIA " splits into "rua", "", "da", "praia" and "". Empty pieces keep the
    // double space, so the result is "Rua  Da Praia".
    val formattedText = this.lowercase(Locale.getDefault()).split(" ").joinToString(" ") {
        it.replaceFirstChar { char -> char.uppercaseChar() }
    }
    return formattedText.trim()
}

fun String.joinWords(): String {
    // Lowercases only the first letter of each word. "ABC DEF" gives "aBC dEF".
    return this.split(" ").joinToString(" ") { it.replaceFirstChar { char -> char.lowercaseChar() } }
}

// Power levels and network names are uppercased, short words after the first stay lowercase
fun String.formatConnectorName(): String {
    var formatted = ""
    // Trace for "TYPE 2 connector ii": "type" is at index 0, so it is capitalised to "Type". "2"
    // has three or fewer characters after the first word, so it stays as is. "connector" becomes
    // "Connector", and the listed token "ii" becomes "II". The result is "Type 2 Connector II".
    this.lowercase().split(" ").forEachIndexed { index, power ->
        if (power != "i" && power != "ii" && power != "iii" && power != "i,"
                    && power != "ii," && power != "iii," && power != "n-i"
                    && power != "n-ii" && power != "n-iii" && power != "ionity"
        ) {
            formatted = if (index != 0 && power.length <= 3) "$formatted $power"
            else "$formatted ${power.capitalizeFirst()}"
        } else {
            formatted = "$formatted ${power.uppercase()}"
        }
    }
    // Each word is appended after a space, so the string starts with one. trim removes it.
    return formatted.trim()
}

fun String.removeSpaces(): String {
    // Only the plain space character is replaced. The trims afterwards drop other whitespace, such
    // as tabs, from the ends.
    return this.replace(" ", "").trimStart().trimEnd().trim()
}

fun String.toCommaDecimal(): String {
    // Every dot is replaced, so "12.50" becomes "12,50".
    return this.replace(".", ",")
}

fun ImageView.setCardBrandImage(brand: String?) {
    setImageDrawable(getCardBrandDrawable(context, brand))
}

fun TextView.setCardBrandDrawableStart(brand: String?) {
    setCompoundDrawablesWithIntrinsicBounds(getCardBrandDrawable(context, brand), null, null, null)
}

private fun getCardBrandDrawable(context: Context, brand: String?): Drawable? {
    val resources = context.resources
    // The brand is uppercased with the default locale before matching. A null or unknown brand
    // gets the generic card icon.
    val drawableRes = when (brand?.uppercase(Locale.getDefault())) {
        "MBWAY_SMALL" -> R.drawable.ic_mbway_small
        "MASTERCARD" -> R.drawable.ic_mastercard
        "VISA WELNEVO" -> R.drawable.ic_visa
        "AMERICAN EXPRESS" -> R.drawable.ic_amex
        "MasterCard" -> R.drawable.ic_mastercard
        "AMEX" -> R.drawable.ic_amex
        "VISA" -> R.drawable.ic_visa
        "MBWAY" -> R.drawable.ic_mbway
        "MASTERCARD WELNEVO" -> R.drawable.ic_mastercard
        else -> R.drawable.ic_card_generic
    }
    // A null theme resolves the drawable without theme attributes.
    return ResourcesCompat.getDrawable(resources, drawableRes, null)
}

// Some products use a different icon in Portugal
fun ImageView.setProductIcon(productCode: String?, country: String) {
    // Matching is exact on the code string. The country is compared case-sensitively with "PT".
    // Several long codes reuse the short codes' icons, and a null or unknown code clears the
    // image.
    when (productCode) {
        "1" -> setImageResource(R.drawable.ic_product_1)
        "2" -> setImageResource(R.drawable.ic_product_2)
        "3" -> setImageResource(R.drawable.ic_product_3)
        "5" -> setImageResource(if (country == "PT") R.drawable.ic_product_5_pt else R.drawable.ic_product_5)
        "6" -> setImageResource(if (country == "PT") R.drawable.ic_product_6_pt else R.drawable.ic_product_6)
        "7" -> setImageResource(R.drawable.ic_product_7)
        "10" -> setImageResource(R.drawable.ic_product_10)
        "11" -> setImageResource(R.drawable.ic_product_11)
        "14" -> setImageResource(R.drawable.ic_product_14)
        "012009" -> setImageResource(R.drawable.ic_product_14)
        "023574" -> setImageResource(if (country == "PT") R.drawable.ic_product_5_pt else R.drawable.ic_product_5)
        "023576" -> setImageResource(R.drawable.ic_product_3)
        "023581" -> setImageResource(R.drawable.ic_product_2)
        "041385" -> setImageResource(R.drawable.ic_product_1)
        "041386" -> setImageResource(if (country == "PT") R.drawable.ic_product_6_pt else R.drawable.ic_product_6)
        else -> setImageDrawable(null)
    }
}

fun ImageView.setIssuerLogo(code: Int) {
    // Any code not listed falls back to the default issuer logo.
    when (code) {
        1111 -> setImageResource(R.drawable.ic_issuer_1111)
        200996 -> setImageResource(R.drawable.ic_issuer_200996)
        308147 -> setImageResource(R.drawable.ic_issuer_308147)
        419403, 425549 -> setImageResource(R.drawable.ic_issuer_419403)
        524724, 524726 -> setImageResource(R.drawable.ic_issuer_524724)
        636995 -> setImageResource(R.drawable.ic_issuer_636995)
        637784 -> setImageResource(R.drawable.ic_issuer_637784)
        708234 -> setImageResource(R.drawable.ic_issuer_708234)
        708346, 782570 -> setImageResource(R.drawable.ic_issuer_default)
        903345 -> setImageResource(R.drawable.ic_issuer_903345)
        903470, 903472 -> setImageResource(R.drawable.ic_issuer_903470)
        else -> setImageResource(R.drawable.ic_issuer_default)
    }
}

fun ImageView.setConnectorIcon(connector: String?) {
    // Matching is exact and case-sensitive, which is why both CHAdeMO spellings are listed. A null
    // or unknown connector clears the image.
    when (connector) {
        "Type F Schuko" -> setImageResource(R.drawable.ic_connector_schuko)
        "Type 2 Connector (Cable Attached)" -> setImageResource(R.drawable.ic_connector_type2)
        "Type 1 Connector (Cable Attached)" -> setImageResource(R.drawable.ic_connector_type1)
        "Type 3 Outlet" -> setImageResource(R.drawable.ic_connector_type3)
        "CCS Combo 1 Plug (Cable Attached)" -> setImageResource(R.drawable.ic_connector_ccs1)
        "CCS Combo 2 Plug (Cable Attached)" -> setImageResource(R.drawable.ic_connector_ccs2)
        "CHADEMO" -> setImageResource(R.drawable.ic_connector_chademo)
        "CHAdeMO" -> setImageResource(R.drawable.ic_connector_chademo)
        "CCS Combo" -> setImageResource(R.drawable.ic_connector_ccs)
        "Type 2 Outlet" -> setImageResource(R.drawable.ic_connector_type2)
        else -> setImageDrawable(null)
    }
}

fun ImageView.setConnectorIconAlt(connector: String?) {
    // This variant also accepts the IEC_62196 identifiers, mapping the combo one to the CCS icon.
    // Unknown values clear the image.
    when (connector) {
        "Type F Schuko" -> setImageResource(R.drawable.ic_connector_schuko_2)
        "Type 2 Connector (Cable Attached)" -> setImageResource(R.drawable.ic_connector_type2_2)
        "IEC_62196_T2_COMBO" -> setImageResource(R.drawable.ic_connector_ccs_2)
        "Type 1 Connector (Cable Attached)" -> setImageResource(R.drawable.ic_connector_type1)
        "Type 3 Outlet" -> setImageResource(R.drawable.ic_connector_type3)
        "IEC_62196_T2" -> setImageResource(R.drawable.ic_connector_type2_2)
        "CCS Combo 1 Plug (Cable Attached)" -> setImageResource(R.drawable.ic_connector_ccs_2)
        "CCS Combo 2 Plug (Cable Attached)" -> setImageResource(R.drawable.ic_connector_ccs_2)
        "CHADEMO" -> setImageResource(R.drawable.ic_connector_chademo_2)
        "CHAdeMO" -> setImageResource(R.drawable.ic_connector_chademo_2)
        "Type 2 Outlet" -> setImageResource(R.drawable.ic_connector_type2_2)
        else -> setImageDrawable(null)
    }
}

fun ViewGroup.inflate(layoutRes: Int): View {
    // The parent only supplies layout params because attachToRoot is false. The caller must add
    // the view itself.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

// Unknown connector names are shown as received
fun Context.getConnectorName(connector: String?): String {
    // Both Type 2 spellings resolve to the same string. A null connector gives an empty string.
    return when (connector) {
        "Type F Schuko" -> getString(R.string.Type_F_Schuko)
        "Type 2 Connector (Cable Attached)" -> getString(R.string.Type_2_Outlet)
        "IEC_62196_T2_COMBO" -> getString(R.string.CCS_Combo_2_Plug_Cable_Attached)
        "Type 1 Connector (Cable Attached)" -> getString(R.string.Type_1)
        "CCS Combo 1 Plug (Cable Attached)" -> getString(R.string.CCS_Combo_1_Plug_Cable_Attached)
        "CCS Combo 2 Plug (Cable Attached)" -> getString(R.string.CCS_Combo_2_Plug_Cable_Attached)
        "CHADEMO" -> getString(R.string.CHAdeMO)
        "CHAdeMO" -> getString(R.string.CHAdeMO)
        "Type 2 Outlet" -> getString(R.string.Type_2_Outlet)
        else -> connector ?: ""
    }
}

fun TextView.setConnectorName(connector: String?) {
    // Goes through getConnectorName, so an unknown connector shows its raw value.
    text = context.getConnectorName(connector)
}

fun View.setDebouncedClickListener(action: (View) -> Unit) {
    // Replaces any click listener already set on the view. The action, the view and 500L are
    // handed to ThrottledClickListener.
    setOnClickListener(ThrottledClickListener(action, this, 500L))
}

// Shows a snackbar whose content is replaced by a custom layout
fun Context.showSnackbar(message: String?, anchorView: CoordinatorLayout) {
    // The text is empty because the built-in message view is removed below.
    val snackbar = Snackbar.make(anchorView, "", Snackbar.LENGTH_SHORT)
    val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
    // A transparent background plus removeAllViews leaves only the custom layout visible.
    snackbarLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
    snackbarLayout.removeAllViews()
    val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Inflated without attaching, so that addView below adds it exactly once.
    val childCustomView = inflater.inflate(R.layout.snackbar_custom, snackbarLayout, false)
    // If the layout has no textviewTitle, the message is not shown. A null message shows as empty.
    childCustomView.findViewById<TextView>(R.id.textviewTitle)?.let {
        it.text = message.orEmpty()
    }
    snackbarLayout.addView(childCustomView)
    snackbar.show()
}

fun String.capitalizeFirst(): String {
    if (this.isNotEmpty()) {
        // titlecase can return more than one character, so "ßeta" gives "Sseta". A first character
        // that isn't lowercase is kept unchanged.
        val inicial = this[0].let { c -> if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString() }
        return inicial + this.substring(1)
    }
    return this
}

fun Context.dpToPx(dp: Float): Float {
    // With density 3.0, 16 dp gives 48 px. Each call asks the window manager again through
    // displayMetrics.
    return dp * this.displayMetrics().density
}

fun Context.displayMetrics(): DisplayMetrics {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    // Fills a new DisplayMetrics from the default display. The context must be able to supply
    // WINDOW_SERVICE.
    windowManager.defaultDisplay.getMetrics(metrics)
    return metrics
}

// The same helpers in the plain form some callers use.
@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Float) = context.dpToPx(dp)

/**
 * Each JvmName here avoids a JVM signature clash. An extension and a plain function with the same
 * parameter both compile to one static method in this class.
 */
@JvmName("showViewOf")
fun showView(view: View) = view.showView()

@JvmName("hideViewOf")
fun hideView(view: View) = view.hideView()

@JvmName("makeInvisibleOf")
fun makeInvisible(view: View) = view.makeInvisible()

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()

@JvmName("removeSpacesOf")
fun removeSpaces(text: String) = text.removeSpaces()

@JvmName("applyErrorTintOf")
fun applyErrorTint(layout: TextInputLayout) = layout.applyErrorTint()

@JvmName("clearErrorOf")
fun clearError(layout: TextInputLayout) = layout.clearError()

/**
 * Every inflater accessor below delegates here, so all of them give the same result for a given
 * context.
 */
fun Context.inflater(): LayoutInflater = LayoutInflater.from(this)

// The same inflater, under the forms the adapters call it by.
val Context.layoutInflater: LayoutInflater get() = inflater()

/**
 * The JvmName on the plain version below keeps it from clashing with this extension's static
 * layoutInflater(Context).
 */
fun Context.layoutInflater(): LayoutInflater = inflater()

@JvmName("layoutInflaterOf")
fun layoutInflater(context: Context): LayoutInflater = context.inflater()

/** The same two-decimal format, called with the amount as its argument. */
internal fun formatTwoDecimals(amount: Number): String = amount.toDouble().formatTwoDecimals()
