package app.paymentmethods

/** The delete confirmation dialogs' main action: the delete that runs on confirm. */
typealias DeleteCallback = () -> Unit
