package analytics

/** The older consent screen's analytics bundles: the register consent screen's AnalyticsBundles. */
typealias Analytic = app.ui.base.AnalyticsBundles
