package lambdas

/** Lambdas that the older terms view model hands on. */
object SharedLambdas {
    /** Whether the loaded terms hold any term. */
    @JvmField
    val termsMapper: (Any?) -> Boolean = { (it as? List<*>)?.isNotEmpty() == true }

    /** The saved cookie conditions need nothing more. */
    @JvmField
    val onCookiesSaved: (Any?) -> Unit = { }
}
