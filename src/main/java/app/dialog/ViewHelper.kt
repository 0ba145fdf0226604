package app.dialog

/** Held by the view extensions; they call nothing on it. */
class ViewHelper
