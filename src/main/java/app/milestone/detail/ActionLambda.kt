package app.milestone.detail

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Runs the wrapped action; depending on kind, either returns its result or Unit.
class ActionLambda(
	@JvmField val action: () -> Any?,
	@JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {
	/**
	 * Kinds 3, 6, 12, 13, 23, 24, 25 and 28 return the action's result cast to ViewModelStoreOwner, failing if it
	 * is another type; every other kind, including unknown ones, returns Unit.
	 */
	override fun invoke(): Any? {
		return when (kind) {
			0 -> { action.invoke(); Unit }
			1 -> { action.invoke(); Unit }
			2 -> { action.invoke(); Unit }
			3 -> action.invoke() as ViewModelStoreOwner
			4 -> { action.invoke(); Unit }
			5 -> { action.invoke(); Unit }
			6 -> action.invoke() as ViewModelStoreOwner
			7 -> { action.invoke(); Unit }
			8 -> { action.invoke(); Unit }
			9 -> { action.invoke(); Unit }
			10 -> { action.invoke(); Unit }
			11 -> { action.invoke(); Unit }
			12 -> action.invoke() as ViewModelStoreOwner
			13 -> action.invoke() as ViewModelStoreOwner
			14 -> { action.invoke(); Unit }
			15 -> { action.invoke(); Unit }
			16 -> { action.invoke(); Unit }
			17 -> { action.invoke(); Unit }
			18 -> { action.invoke(); Unit }
			19 -> { action.invoke(); Unit }
			20 -> { action.invoke(); Unit }
			21 -> { action.invoke(); Unit }
			22 -> { action.invoke(); Unit }
			23 -> action.invoke() as ViewModelStoreOwner
			24 -> action.invoke() as ViewModelStoreOwner
			25 -> action.invoke() as ViewModelStoreOwner
			26 -> { action.invoke(); Unit }
			27 -> { action.invoke(); Unit }
			28 -> action.invoke() as ViewModelStoreOwner
			else -> { action.invoke(); Unit }
		}
	}
}
