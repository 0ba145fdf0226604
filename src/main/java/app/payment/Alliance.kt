package app.payment

/**
 * An alliance card that a payment can use (ClubGrupoItem, DecoItem, ClubCarrefourItem): each
 * subclass keeps its own id; isChecked tells whether the user applied it.
 */
abstract class Alliance(id: String, var isChecked: Boolean) {
    abstract fun getId(): String
}

/** The name the alliance items and their JSON adapters use. */
typealias AlignmentImpl = Alliance
