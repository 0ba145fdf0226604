package app.ui.base

/** Base of the request services (FavoriteService, PerfilPagoService): each adds its own calls. */
open class BaseService
