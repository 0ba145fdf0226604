package modules

/**
 * One of the modules the singleton component is built with (its apiServiceA, B and C); the
 * services they stand for are created by app.di.ServiceFactory.
 */
class AppLogger
