package app.requests

import app.ui.base.BaseService

/** The request service RemotePresenter picks for the splash and the Carrefour card screens. */
class CarrefourRepository : BaseService()
