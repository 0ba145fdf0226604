package app.toggle

/** Whether a toggle has been flipped since it was shown (app.station.dialog.DialogActionLambda's default kind sets it). */
class ToggleState {
    var changed = false
}
