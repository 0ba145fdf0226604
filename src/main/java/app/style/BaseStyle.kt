package app.style

/**
 * Base of the subscription-cancel screen's UI states: NoOpStyle, FallbackStyle, ConfirmedState
 * and ErrorState.
 */
abstract class BaseStyle
