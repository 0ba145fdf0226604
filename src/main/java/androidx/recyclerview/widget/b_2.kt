package androidx.recyclerview.widget

import app.ui.textfield.ReducerEvent

/**
 * The app's own drop-down picker on a form field, rows of an image and a value (app.saving.ClickAction's
 * default kind); [d] hears the taps on the field, [b] the row picked (app.forms.ItemClickRouter's other
 * kinds), as AutoCompleteController's onItemClickListener does for its rows.
 */
class b_2(@JvmField val d: ((ReducerEvent) -> Unit)?, @JvmField val b: (Int) -> Unit)
