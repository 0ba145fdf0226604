package androidx.recyclerview.widget

import app.ui.textfield.ReducerEvent

/**
 * The app's own drop-down picker on a form field, rows of an image and a value (app.saving.ClickAction's
 * default kind); [sendClickAnalytics] hears the taps on the field and [onItemClickListener] the row
 * picked (app.forms.ItemClickRouter's other kinds), as AutoCompleteController's fields of those
 * names do for its rows.
 */
class DropdownController(@JvmField val sendClickAnalytics: ((ReducerEvent) -> Unit)?, @JvmField val onItemClickListener: (Int) -> Unit)
