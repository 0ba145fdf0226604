package usecase

import app.flow.emitter.PfmHolder

/** A use case over one repository; the flows it starts call the data source that the repository holds ([PfmHolder.instance]). */
open class UseCase(val repository: PfmHolder)
