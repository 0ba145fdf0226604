package com.welnevo.xmartplace.ui.screen.intro

/** A new ArrayList holding the collection's elements in order. */
fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)
