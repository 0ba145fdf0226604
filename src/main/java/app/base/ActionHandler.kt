package app.base

import app.milestones.detail.ActionParams

/** Handles the [ActionEvent]s a flow emits, with the [ActionParams] its collector holds (ViewModelCollector kind 1). */
interface ActionHandler {
    fun handle(params: ActionParams, event: ActionEvent)
}
