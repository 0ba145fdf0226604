package app.milestones.detail

/**
 * A holder whose kind tells what it holds. Kind 7: ContinueDialog's binding (dialog_continue), its
 * root layout and the compose view that draws its button.
 */
class TaggedHolder(val kind: Int, val root: Any, val content: Any, val flag: Boolean)
