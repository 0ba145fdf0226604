package app.ui.textfield

/** What the user did on a text field: tapped its container, tapped the text itself, or focused it. */
enum class ReducerEvent {
    ON_CLICK_CONTAINER,
    ON_CLICK_TEXT_FIELD,
    ON_FOCUS,
}
