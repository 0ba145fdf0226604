package app.graphics.brush

/**
 * A button background: a solid color or a gradient brush.
 */
abstract class ShaderValue
