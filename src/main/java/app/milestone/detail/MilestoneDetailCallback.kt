package app.milestone.detail

/**
 * The milestone claim's error (MilestoneDetailAction kind 0, in no file; written from that caller):
 * a failed points request hides the loader that the claim showed.
 */
class MilestoneDetailCallback(val kind: Int, val onExitConfirmVisible: Function1<Any?, Any?>) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        onExitConfirmVisible(false)
    }
}
