/*
 * Value key of a work spec id plus generation; two keys are equal when both fields match.
 */
package app.milestones.detail

data class WorkGenerationalId(val workSpecId: String, val generation: Int)
