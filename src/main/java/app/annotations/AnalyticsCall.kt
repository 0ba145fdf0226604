package app.annotations

/** Marks the helpers that send analytics. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class AnalyticsCall
