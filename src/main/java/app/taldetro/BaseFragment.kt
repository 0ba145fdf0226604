package app.taldetro

import app.ui.base.AnalyticsHelper

/** The binding fragment base under the name the info text screen extends. */
typealias BaseFragment<V> = AnalyticsHelper<V>
