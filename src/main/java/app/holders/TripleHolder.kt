package app.holders

/**
 * A view binding held by position: first the root, second the call-to-action view, third the close
 * button. kind tells apart the layouts that share this shape.
 */
class TripleHolder(val first: Any?, val second: Any?, val third: Any?, val kind: Int)
