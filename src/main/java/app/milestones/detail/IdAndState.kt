/*
 * Holds a mutable string id and WorkManager work state; two holders are equal when their ids match
 * and their states are the same enum constant.
 */
package app.milestones.detail

import androidx.work.WorkInfo.State as WorkState

class IdAndState {
    @JvmField
    var id: String? = null

    @JvmField
    var state: WorkState? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IdAndState) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return state === other.state
    }

    /**
     * Both fields must be set, because a null throws here.
     */
    override fun hashCode(): Int = id!!.hashCode() * 31 + state!!.hashCode()

    override fun toString(): String = "IdAndState(id=$id, state=$state)"
}
