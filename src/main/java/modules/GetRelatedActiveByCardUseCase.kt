package modules

/**
 * One of the modules the singleton component is built with (its converterFactory, converterB,
 * callAdapter and cacheDirectory); the objects they stand for are created by app.di.ServiceFactory.
 */
class GetRelatedActiveByCardUseCase
