package app.ui2

import android.content.Context

/** The app's session (SessionManager2) from any of its contexts. */
fun Context.getSessionManager(): SessionManager2 = SessionManager2.getInstance(this)
