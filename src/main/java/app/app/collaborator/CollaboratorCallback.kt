package app.app.collaborator

/** The tap on a partner card row to add (SavingCategoryAdapter's mode 3): AddCollaboratorsFragment hands its onAdapterItemClicked. */
typealias CollaboratorCallback = (Any) -> Unit
