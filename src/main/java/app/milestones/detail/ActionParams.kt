package app.milestones.detail

/** The parameters ViewModelCollector kind 1 hands to its ActionHandler with each event. */
class ActionParams
