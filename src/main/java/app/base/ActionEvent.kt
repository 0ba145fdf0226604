package app.base

/** An event an [ActionHandler] handles (ViewModelCollector kind 1 hands each one on). */
abstract class ActionEvent
