/*
 * Compound text input that inflates a layout with a bordered card, start icon, label,
 * auto-complete text box, eraser, secret toggle, dropdown icon and message row. Each part is
 * driven by an observable property whose setter shows, hides or configures the matching child. The
 * init block reads styled attributes into those properties, then hooks the eraser, secret toggle,
 * focus border and IME next action. Text moves through getText and setText, with the companion's
 * static accessors and a text watcher serving two-way binding. The field saves and restores its
 * text itself rather than through its children.
 */
package com.welnevo.xmartplace.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.InverseBindingListener
import com.welnevo.xmartplace.R
import com.google.android.material.card.MaterialCardView
import ui.createTypefaceSpan
import kotlin.properties.Delegates

/**
 * attrs must be non-null: the init block reads both the styled attributes and the android
 * namespace values from it.
 */
open class GowTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Static accessors that take the field as their first argument, the shape data binding
     * adapters call; they read and write the text through the instance methods.
     */
    companion object {

        @JvmStatic
        fun getTextValue(view: GowTextField): String {
            return view.getText()
        }

        /** getTextValue under the names the text watchers read it by. */
        @JvmStatic
        fun getText(view: GowTextField): String = getTextValue(view)

        @JvmStatic
        fun readText(view: GowTextField): String = getTextValue(view)

        @JvmStatic
        fun setTextValue(view: GowTextField, text: String?) {
            // Skipping equal text breaks the two-way binding loop: setText fires afterTextChanged,
            // onChange reads the value back and would write it again, resetting the cursor each
            // time.
            if (view.getText() != text) {
                view.setText(text)
            }
        }

        @JvmStatic
        fun setTextChangedListener(view: GowTextField, listener: InverseBindingListener) {
            // Each call adds one more watcher, so registering twice reports each edit twice; with
            // no text view nothing is attached.
            view.getTextContainer()?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    listener.onChange()
                }
            })
        }
    }

    /**
     * Read by the wrapper installed in setOnClickListener at click time, so assigning this field
     * directly also changes what a click runs.
     */
    var clickListener: View.OnClickListener? = null
    private var eraserClickListener: View.OnClickListener? = null
    private var focusChangeListener: View.OnFocusChangeListener? = null
    var payload: Any? = null
    /**
     * Called after each secret toggle with true when the text is now masked.
     */
    var notifyToggleSecretChanged: ((Boolean) -> Unit)? = null
    /**
     * Grows with each addInputFilter call and is written whole to the text view; filters are never
     * removed.
     */
    private val inputFilters: ArrayList<InputFilter> = ArrayList()
    /**
     * Captured in init after inflation; reading it earlier throws IllegalStateException.
     */
    private var originalStrokeColor: Int by Delegates.notNull()

    /**
     * Child views are looked up on every access and are null if the layout lacks the id, except
     * this one and container, which throw instead.
     */
    private val mContainerView: MaterialCardView
        get() = findViewById<MaterialCardView>(R.id.mtvTextFieldContainer)!!

    private val mStartIcon: ImageView?
        get() = findViewById(R.id.gowStartIcon)

    val mLabelView: TextView?
        get() = findViewById(R.id.gowLabel)

    val mTextView: AutoCompleteTextView?
        get() = findViewById(R.id.gowText)

    private val mMessageContainerView: View?
        get() = findViewById(R.id.gowMessageContainer)

    private val mEraserIcon: ImageButton?
        get() = findViewById(R.id.gowEraser)

    private val mToggleSecretIcon: ImageButton?
        get() = findViewById(R.id.gowToggleSecret)

    private val mDropdownIcon: ImageView?
        get() = findViewById(R.id.gowDropdown)

    private val mMessageIcon: ImageView?
        get() = findViewById(R.id.gowMessageIcon)

    private val mMessageValue: TextView?
        get() = findViewById(R.id.gowMessageValue)

    val container: ConstraintLayout
        get() = findViewById<ConstraintLayout>(R.id.gowFieldLayout)
            ?: throw RuntimeException("This view must exist and being a constraint layout")

    /**
     * The observable setters run only on assignment: initial values never reach the views, so a
     * child keeps the layout's own state until its property is set.
     */
    var icon: Drawable? by Delegates.observable<Drawable?>(null) { _, _, newValue ->
        mStartIcon?.apply {
            visibility = if (newValue != null) View.VISIBLE else View.GONE
            setImageDrawable(newValue)
        }
    }

    var label: CharSequence? by Delegates.observable<CharSequence?>(null) { _, _, newValue ->
        mLabelView?.apply {
            visibility = if (newValue.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = newValue
        }
    }

    var hint: String? by Delegates.observable<String?>(null) { _, _, newValue ->
        mTextView?.hint = newValue
    }

    /**
     * Null or empty hides the whole message row; errorMessageVisible hides only the message text
     * inside it.
     */
    var message: String? by Delegates.observable<String?>(null) { _, _, newValue ->
        mMessageValue?.text = newValue
        mMessageContainerView?.visibility = if (newValue.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The put names keep these generated setters from clashing on the JVM with the explicit set
     * functions further down.
     */
    @set:JvmName("putErrorMessageVisible")
    var errorMessageVisible: Boolean by Delegates.observable(true) { _, _, newValue ->
        mMessageValue?.visibility = if (newValue) View.VISIBLE else View.GONE
    }

    @set:JvmName("putErasable")
    var erasable: Boolean? by Delegates.observable<Boolean?>(null) { _, _, newValue ->
        mEraserIcon?.visibility = if (newValue == true) View.VISIBLE else View.GONE
    }

    var isDropdown: Boolean? by Delegates.observable<Boolean?>(null) { _, _, newValue ->
        mDropdownIcon?.visibility = if (newValue == true) View.VISIBLE else View.GONE
    }

    var error: Boolean? by Delegates.observable<Boolean?>(null) { _, _, newValue ->
        mMessageIcon?.visibility = if (newValue == true) View.VISIBLE else View.GONE
    }

    var disabled: Boolean? by Delegates.observable<Boolean?>(null) { _, _, newValue ->
        mTextView?.isEnabled = newValue != true
    }

    var isSecret: Boolean? by Delegates.observable<Boolean?>(null) { _, _, newValue ->
        mToggleSecretIcon?.visibility = if (newValue == true) View.VISIBLE else View.GONE
        mTextView?.transformationMethod =
            if (newValue == true) PasswordTransformationMethod.getInstance() else null
    }

    var multiline: Boolean? by Delegates.observable<Boolean?>(null) { _, _, newValue ->
        mTextView?.isSingleLine = newValue != true
    }

    @set:JvmName("putMaxLength")
    var maxLength: Int by Delegates.observable(0) { _, _, newValue ->
        if (newValue > 0) {
            // Each positive value adds another LengthFilter while earlier ones stay, so the
            // smallest limit wins: setting 10 then 20 still caps the text at 10; zero or less adds
            // nothing.
            addInputFilter(InputFilter.LengthFilter(newValue))
        }
    }

    var inputType: Int by Delegates.observable(InputType.TYPE_CLASS_TEXT) { _, _, newValue ->
        mTextView?.inputType = newValue
        // Assigning inputType on the text view can reset single-line mode and the transformation
        // method, so both are re-applied when their properties are true.
        if (multiline == true) mTextView?.isSingleLine = false
        if (isSecret == true) mTextView?.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    /**
     * When false the text view cannot take focus and onInterceptTouchEvent hands every touch to
     * the field's own click listener.
     */
    @set:JvmName("putTextEditable")
    var isTextEditable: Boolean by Delegates.observable(true) { _, _, newValue ->
        mTextView?.isFocusable = newValue
    }

    var onClickEraserListener: View.OnClickListener?
        get() = eraserClickListener
        @JvmName("putOnClickEraserListener")
        set(value) {
            eraserClickListener = value
        }

    init {
        // Attributes are read before inflation but applied after it, because every property setter
        // looks up child views; the array is recycled only at the end.
        val array = context.obtainStyledAttributes(attrs, R.styleable.GowTextField, 0, 0)
        View.inflate(context, R.layout.view_gow_text_field, this)
        icon = if (array.hasValue(3)) {
            array.getDrawable(3)?.apply {
                callback = this@GowTextField
            }
        } else {
            null
        }
        label = if (array.hasValue(4)) array.getString(4) else null
        hint = if (array.hasValue(7)) array.getString(7) else null
        // The text is set before maxLength installs its filter, so text given in attributes is not
        // cut by the length limit.
        setText(if (array.hasValue(9)) array.getString(9) else null)
        message = if (array.hasValue(5)) array.getString(5) else null
        if (array.hasValue(2) && array.getBoolean(2, false)) {
            error = true
        }
        if (array.hasValue(0) && array.getBoolean(0, false)) {
            disabled = true
        }
        if (array.hasValue(8) && array.getBoolean(8, false)) {
            isSecret = true
        }
        if (array.hasValue(6) && array.getBoolean(6, false)) {
            multiline = true
        }
        if (array.hasValue(1) && array.getBoolean(1, false)) {
            erasable = true
        }
        // The android namespace inputType and maxLength default to the current values,
        // TYPE_CLASS_TEXT and 0, when absent; inputType comes after isSecret and multiline so its
        // setter re-applies them.
        inputType = attrs.getAttributeIntValue(
            "http://schemas.android.com/apk/res/android",
            "inputType",
            this@GowTextField.inputType
        )
        maxLength = attrs.getAttributeIntValue(
            "http://schemas.android.com/apk/res/android",
            "maxLength",
            this@GowTextField.maxLength
        )
        setFocusable(View.FOCUSABLE)
        isClickable = true
        // Passing null through the override still installs the forwarding wrapper, so a later
        // clickListener assignment takes effect and the frame is clickable.
        setOnClickListener(null)
        originalStrokeColor = mContainerView.strokeColor
        // Clearing goes through setText, so watchers and two-way binding see the empty text before
        // the eraser listener runs.
        mEraserIcon?.setOnClickListener {
            setText("")
            eraserClickListener?.onClick(it)
        }
        mToggleSecretIcon?.setOnClickListener {
            mTextView?.let { tv ->
                val hidden = tv.transformationMethod != null
                tv.transformationMethod = if (hidden) null else PasswordTransformationMethod.getInstance()
                tv.setSelection(tv.text.length)
                notifyToggleSecretChanged?.invoke(!hidden)
            }
        }
        // The listener given to setOnFocusChangeListener is fired from here with the field itself
        // as the view; focus paints the border with text_field_focus and blur restores the
        // captured colour.
        mTextView?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                focusChangeListener?.onFocusChange(this, true)
                mContainerView.strokeColor = ResourcesCompat.getColor(resources, R.color.text_field_focus, null)
            } else {
                focusChangeListener?.onFocusChange(this, false)
                mContainerView.strokeColor = originalStrokeColor
            }
        }
        getTextContainer()?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // Returning false still lets the platform run its default handling for the action.
                focusSearch(View.FOCUS_DOWN)?.requestFocus()
            }
            false
        }
        mTextView?.apply {
            // Only a hint present at this point, from attributes or the layout, gets the regular
            // font and 14 dp size spans; a hint set later through the property stays plain.
            hint?.let { mtvHint ->
                val sb = SpannableString(mtvHint)
                val len = hint.toString().length
                sb.setSpan(
                    createTypefaceSpan(ResourcesCompat.getFont(this.context, R.font.poppins_regular)),
                    0,
                    len,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sb.setSpan(AbsoluteSizeSpan(14, true), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.hint = sb
            }
        }
        array.recycle()
    }

    /**
     * Resolves one colour resource and paints the border, the text and hint colours of the label,
     * text and message, and a colour filter on the three icons; absent children are skipped.
     */
    private fun applyStrokeColor(colorId: Int) {
        val color = ResourcesCompat.getColor(resources, colorId, null)

        mContainerView.strokeColor = color

        listOf(
            mLabelView,
            mTextView,
            mMessageValue
        ).forEach { view ->
            view?.setTextColor(color)
            view?.setHintTextColor(color)
        }

        listOf(
            mStartIcon,
            mEraserIcon,
            mMessageIcon
        ).forEach { view ->
            view?.setColorFilter(color)
        }
    }

    fun addInputFilter(filter: InputFilter) {
        // Without a text view the filter is not kept; otherwise the whole list replaces the text
        // view's filter array, dropping any filter set on it directly.
        getTextContainer()?.let { textContainer ->
            inputFilters.add(filter)
            textContainer.filters = inputFilters.toTypedArray()
        }
    }

    /** Runs [action] after each edit of [field]'s text. */
    fun onTextChanged(field: GowTextField, action: () -> Unit) {
        field.getTextContainer()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) = action()
        })
    }

    fun clearError() {
        this@GowTextField.message = null
        this@GowTextField.error = false
    }

    fun setErrorMessage(errorMessage: String) {
        this@GowTextField.message = errorMessage
        this@GowTextField.error = true
    }

    // The property setters in the call form the screens use.
    fun setErrorMessageVisible(visible: Boolean) { errorMessageVisible = visible }

    fun setErasable(erasable: Boolean?) { this.erasable = erasable }

    fun setMaxLength(length: Int) { maxLength = length }

    fun setTextEditable(editable: Boolean) { isTextEditable = editable }

    fun setOnClickEraserListener(listener: View.OnClickListener?) { onClickEraserListener = listener }

    /** Shows errorText as the field's error; null clears it. */
    fun setErrorText(errorText: String?) {
        if (errorText == null) clearError() else setErrorMessage(errorText)
    }

    /**
     * Width becomes staticMarginEnd plus rightOffset and the right padding becomes rightOffset,
     * e.g. 8 and 16 give a 24 wide icon with 16 right padding; non-margin layout params make the
     * cast throw.
     */
    fun updateStartIconLayout(
        staticMarginEnd: Int,
        defaultHeight: Int,
        rightOffset: Int
    ) {
        mStartIcon?.apply {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.apply {
                width = staticMarginEnd + rightOffset
                height = defaultHeight
                layoutParams = lp
            }
            val newPaddingLeft = paddingLeft
            setPadding(newPaddingLeft, paddingTop, rightOffset, paddingBottom)
            requestLayout()
        }
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        clickListener = l
        super.setOnClickListener { clickListener?.onClick(it) }
    }

    /** A text box that takes no typing (a list's or a picker's) leaves a finger's touch to the field's own click. */
    override fun onInterceptTouchEvent(ev: android.view.MotionEvent?): Boolean = !isTextEditable || super.onInterceptTouchEvent(ev)

    /**
     * The focus listener is never installed on the frame; it fires only when the inner text view
     * gains or loses focus.
     */
    override fun getOnFocusChangeListener(): View.OnFocusChangeListener? = focusChangeListener

    override fun setOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        focusChangeListener = l
    }

    fun getText(): String = mTextView?.text.toString()

    fun getTextContainer(): AutoCompleteTextView? = mTextView

    /** The same text and text view as properties, the form the Kotlin screens read them in. */
    val text: String
        /**
         * Renamed on the JVM so the getter does not clash with getText().
         */
        @JvmName("textValue") get() = getText()

    val textContainer: AutoCompleteTextView?
        @JvmName("textContainerValue") get() = mTextView

    fun setText(text: String?) {
        mTextView?.setText(text)
        if (text != null) {
            // Moves the cursor to the end of the text the field kept: a length filter may have cut it.
            mTextView?.let { it.setSelection(it.text.length) }
        }
    }

    // The field keeps its text under its own id: the inner text views of every field share one id, so the
    // platform's per-child state would give each field, when a screen comes back, the last field's text
    override fun dispatchSaveInstanceState(container: android.util.SparseArray<android.os.Parcelable>) = dispatchFreezeSelfOnly(container)

    /**
     * Only this field's own state is restored from the container; its children are not thawed.
     */
    override fun dispatchRestoreInstanceState(container: android.util.SparseArray<android.os.Parcelable>) = dispatchThawSelfOnly(container)

    override fun onSaveInstanceState(): android.os.Parcelable =
        android.os.Bundle().apply { putParcelable("super", super.onSaveInstanceState()); putString("text", getText()) }

    override fun onRestoreInstanceState(state: android.os.Parcelable?) {
        if (state !is android.os.Bundle) return super.onRestoreInstanceState(state)
        super.onRestoreInstanceState(state.getParcelable("super"))
        // Restored text passes through setText, so filters apply and text watchers, two-way
        // binding included, fire.
        setText(state.getString("text"))
    }
}
