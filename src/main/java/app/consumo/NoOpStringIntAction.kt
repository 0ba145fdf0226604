/*
 * Default adapter analytics callback that ignores its text and recharge type.
 */
package app.consumo

object NoOpStringIntAction : (String, Int) -> Unit {

	override fun invoke(p1:String, p2:Int) = Unit
}
