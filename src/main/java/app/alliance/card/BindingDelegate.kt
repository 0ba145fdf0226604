package app.alliance.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

/** A view's binding, inflated from this context into [parent] (attached) on first use. */
fun <B> Context.inflate(inflater: (LayoutInflater, ViewGroup, Boolean) -> B, parent: ViewGroup): Lazy<B> =
    lazy(LazyThreadSafetyMode.NONE) { inflater(LayoutInflater.from(this), parent, true) }
