// Stand-in for the entry point of the view-animation DSL (see animation/AnimationBuilder.kt): builds the animation
// of the given duration from the block; nothing runs until start().
package app.ui2

import animation.AnimationBuilder

fun please(duration: Long = 300L, block: AnimationBuilder.() -> Unit): AnimationBuilder =
    AnimationBuilder(duration).apply(block)
