package app.ui2

/** The name some screens reach NavigationHelper's lookup by. */
typealias ButtonComposables = NavigationHelper
