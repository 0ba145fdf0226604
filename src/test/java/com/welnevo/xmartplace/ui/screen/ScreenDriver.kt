package com.welnevo.xmartplace.ui.screen

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// What the screen tests do as a user does: let the main thread run, find Compose texts, tap them.

fun idle() = repeat(20) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    Thread.sleep(20)
}

fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

fun roots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

/** Taps the Compose element that shows [text] in the window of [window] with a finger's down and up. */
fun tap(window: View, text: String) {
    val (root, node) = roots(window).firstNotNullOf { r ->
        flatten(r.semanticsOwner.unmergedRootSemanticsNode)
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?.let { r to it }
    }
    val center = node.boundsInRoot.center
    val time = SystemClock.uptimeMillis()
    root.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
    shadowOf(Looper.getMainLooper()).idle()
    root.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, center.x, center.y, 0))
    idle()
}
