/*
 * Extras that hold nothing, so every key lookup returns null.
 */
package app.viewmodel.factory

object EmptyCreationExtras : ViewModelExtras() {
    override fun get(key: CreationExtrasKey<*>): Any? = null
}
