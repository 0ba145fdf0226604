/*
 * Provides a delegated property for GowTextField, where the kind number picks the view changes
 * that afterChange applies each time the value is set. Kinds are the constants below, and any
 * number outside them is handled as the single-line switch. Each kind expects one value type, such
 * as a Drawable, a CharSequence or String, a Boolean or an Int, and afterChange casts both the old
 * and the new value to it, so a value of another type throws. The start value is not applied to
 * any view; views change only on later sets.
 */
package app.ui.textfield

import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import app.ui.extensions.dpToPx
import app.ui.extensions.helper
import app.dialog.hideView
import app.dialog.makeInvisible
import app.dialog.showView
import app.fragment.FieldWatcher
import com.welnevo.xmartplace.ui.components.GowTextField
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Kind numbers read in afterChange, where each one selects a single branch.
 */
private const val WITH_START_ICON = 0
private const val WITH_LABEL = 1
private const val OVERRIDE_HINT = 2
private const val WITH_HELP_MESSAGE = 3
private const val SHOW_ERROR = 4
private const val WITH_ERASER_ICON = 5
private const val WITH_DROPDOWN = 6
private const val DISABLE_BACKGROUND = 7
private const val DISABLE_TEXTFIELD = 8
private const val WITH_SECRET_TEXT = 9
private const val ENABLE_CHECKS = 10
private const val FORCED_MAXIMUM_LINES = 11
private const val INPUT_TYPE = 12

class GowTextFieldProperty : ObservableProperty<Any?> {
    val textField: GowTextField
    val kind: Int

    // Starts from null; the flag only selects this constructor
    constructor(textField: GowTextField, kind: Int, nullInitial: Boolean) : super(null) {
        this.kind = kind
        this.textField = textField
    }

    /**
     * The start value depends on kind: Int.MAX_VALUE for FORCED_MAXIMUM_LINES, 1 for INPUT_TYPE
     * and true for every other kind. Kinds that cast to Drawable or String would throw on a start
     * value of true, so they need the three-argument constructor.
     */
    constructor(textField: GowTextField, kind: Int) : super(
        when (kind) {
            FORCED_MAXIMUM_LINES -> Int.MAX_VALUE
            INPUT_TYPE -> 1
            else -> true
        }
    ) {
        this.kind = kind
        this.textField = textField
    }

    public override fun afterChange(property: KProperty<*>, before: Any?, change: Any?) {
        // Kept as given unless a disable branch replaces it, and only those branches pass it to
        // applyStrokeColor.
        var backgroundColor: Int = 2131099856
        when (kind) {
            WITH_START_ICON -> {
                val newValue: Drawable? = change as Drawable?
                val oldValue: Drawable? = before as Drawable?
                val startIconImageView: ImageView? = textField.startIconOf()
                // When there is no start icon view, the whole field is made invisible rather than
                // the icon.
                if (startIconImageView != null) {
                    startIconImageView.setImageDrawable(newValue)
                    showView(startIconImageView)
                } else {
                    makeInvisible(textField)
                }
            }
            WITH_LABEL -> {
                val newValue: CharSequence? = change as CharSequence?
                val oldValue: CharSequence? = before as CharSequence?
                val labelView: TextView? = textField.mLabelView
                if (labelView != null) {
                    // A null label hides the label view, and a missing label view means nothing
                    // changes.
                    if (newValue != null) {
                        labelView.text = newValue
                        showView(labelView)
                    } else {
                        hideView(labelView)
                    }
                }
            }
            OVERRIDE_HINT -> {
                val newValue: String? = change as String?
                val oldValue: String? = before as String?
                val widget: TextView? = textField.mTextView
                if (widget != null) {
                    widget.hint = newValue
                    // Each hint change adds another FieldWatcher, so repeated sets stack watchers
                    // on the same text view.
                    widget.addTextChangedListener(FieldWatcher(3, textField, widget))
                }
            }
            WITH_HELP_MESSAGE -> {
                val newValue: String? = change as String?
                val oldValue: String? = before as String?
                if (newValue != null) {
                    val messageViewX: View? = textField.messageContainerOf()
                    if (messageViewX != null) {
                        showView(messageViewX)
                    }
                    val view: TextView? = textField.messageValueOf()
                    if (view != null) {
                        view.text = textField.message
                    }
                } else {
                    val messageViewX: View? = textField.messageContainerOf()
                    if (messageViewX != null) {
                        hideView(messageViewX)
                    }
                }
            }
            SHOW_ERROR -> {
                // Both values are cast to non-null Boolean, so this kind needs the two-argument
                // constructor, whose start value is true.
                val newValue: Boolean = change as Boolean
                val oldValue: Boolean = before as Boolean
                textField.isError = newValue
                val messageViewX: View? = textField.messageContainerOf()
                if (messageViewX != null) {
                    // The message container follows the error flag directly: visible on true and
                    // gone on false.
                    messageViewX.visibility = (if (newValue) View.VISIBLE else View.GONE)
                }
            }
            WITH_ERASER_ICON -> {
                val newValue: Boolean? = change as Boolean?
                val oldValue: Boolean? = before as Boolean?
                val eraserImageView: View? = textField.eraserIconOf()
                if (eraserImageView != null) {
                    // The eraser gets FieldClickListener mode 0, and each set adds a watcher that
                    // carries the new flag and the eraser view.
                    eraserImageView.setOnClickListener(FieldClickListener(textField, 0))
                    val widget: TextView? = textField.mTextView
                    if (widget != null) {
                        widget.addTextChangedListener(FieldWatcher(2, newValue, eraserImageView))
                    }
                }
            }
            WITH_DROPDOWN -> {
                val newValue: Boolean? = change as Boolean?
                val oldValue: Boolean? = before as Boolean?
                val dropdownImage: ImageView? = textField.dropdownIconOf()
                if (dropdownImage != null) {
                    if (newValue == true) showView(dropdownImage)
                    else hideView(dropdownImage)
                }
            }
            DISABLE_BACKGROUND -> {
                val newValue: Boolean? = change as Boolean?
                val oldValue: Boolean? = before as Boolean?
                if (textField.disabled != true) {
                    if (newValue == true) {
                        backgroundColor = 2131099746
                    }
                    textField.applyStrokeColor(backgroundColor)
                }
            }
            DISABLE_TEXTFIELD -> {
                val newValue: Boolean? = change as Boolean?
                val oldValue: Boolean? = before as Boolean?
                if (newValue == true) {
                    backgroundColor = 2131099860
                }
                textField.applyStrokeColor(backgroundColor)
                // allViews includes the field itself, so the field and every descendant become
                // non-focusable and non-clickable on true, and are restored on false or null.
                textField.allViews.forEach {
                    it.setFocusable(if (newValue == true) View.NOT_FOCUSABLE else View.FOCUSABLE)
                    it.isClickable = !(newValue == true)
                }
            }
            WITH_SECRET_TEXT -> {
                val newValue: Boolean? = change as Boolean?
                val oldValue: Boolean? = before as Boolean?
                textField.notifyToggleSecretChanged?.invoke(newValue)
                val imageView: View? = textField.view_toggle_secret
                if (imageView != null) {
                    if (newValue == true) {
                        imageView.setOnClickListener(FieldClickListener(textField, 1))
                        // The transformation follows isSecretText, not the new value, and runs in
                        // a coroutine launched on the main dispatcher, so it is applied after this
                        // call returns.
                        MainScope().launch {
                            textField.mTextView?.transformationMethod =
                                if (textField.isSecretText == true) PasswordTransformationMethod.getInstance() else null
                        }
                        showView(imageView)
                    } else {
                        hideView(imageView)
                    }
                }
            }
            ENABLE_CHECKS -> {
                val newValue: Boolean? = change as Boolean?
                val oldValue: Boolean? = before as Boolean?
                if (newValue == true) {
                    // Hide everything inside the card, then turn the text view into a multi-line area
                    val containerView = textField.containerOf().children.first() as ViewGroup
                    containerView.children.forEach { view ->
                        hideView(view)
                    }
                    textField.mTextView?.let { textView ->
                        val heightPx: Int = textView.context.dpToPx(16F).toInt()
                        // Pads the text view 16 dp at top and bottom and fixes its height at 80
                        // dp, converting each value to pixels with the view's context.
                        textView.setPadding(
                            textView.paddingLeft,
                            heightPx,
                            textView.paddingRight,
                            heightPx)
                        textView.isSingleLine = false
                        textView.gravity = Gravity.TOP
                        textView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        textView.setHeight(textView.context.dpToPx(80F).toInt())
                        // Shown again in case the text view was among the children hidden above.
                        showView(textView)
                    }
                }
            }
            FORCED_MAXIMUM_LINES -> {
                val newValue: Int = change as Int
                val oldValue: Int = before as Int
                // The new value becomes a LengthFilter, which caps the number of characters; the
                // start value is Int.MAX_VALUE.
                textField.addInputFilter(InputFilter.LengthFilter(newValue))
            }
            INPUT_TYPE -> {
                val newValue: Int = change as Int
                val oldValue: Int = before as Int
                val textView: TextView? = textField.mTextView
                // Without a text view the type change is skipped, but the email check below still
                // runs.
                if (textView != null) {
                    textView.setInputType(newValue)
                }
                // Compares the masked variation, so only email address fields get the helper
                // filter.
                if ((newValue and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                    textField.addInputFilter(helper)
                }
            }
            // single line
            else -> {
                // Every kind number outside the constants lands here and must carry a non-null
                // Boolean.
                val newValue: Boolean = change as Boolean
                val oldValue: Boolean = before as Boolean
                // false removes the key listener, which stops typing, and sends taps to
                // iconClickListener. true removes the click listener and sets the field's input
                // type to plain text.
                if (!newValue) {
                    textField.mTextView?.let { textView ->
                        textView.setOnClickListener(textField.iconClickListener)
                        textView.keyListener = null
                    }
                } else {
                    textField.mTextView?.let { textView ->
                        textView.setOnClickListener(null)
                    }
                    textField.inputType = InputType.TYPE_CLASS_TEXT
                }
            }
        }
    }
}
