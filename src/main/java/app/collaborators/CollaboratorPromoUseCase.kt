package app.collaborators

import app.flow.emitter.PfmHolder
import usecase.UseCase

/** The partner offer's use cases over the partner repository: kind 0 loads an offer, kind 1 its cashback page's url. */
class CollaboratorPromoUseCase(repository: PfmHolder, val kind: Int) : UseCase(repository)
