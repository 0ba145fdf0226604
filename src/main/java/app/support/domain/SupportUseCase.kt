package app.support.domain

/**
 * The support form's use case (SupportViewModel): service.ServiceHolder kind 2 over the support
 * repository, which the injection creates for it.
 */
typealias SupportUseCase = service.ServiceHolder
