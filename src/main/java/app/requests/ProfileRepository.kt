package app.requests

import app.ui.base.BaseService

/** The profile screen's request service (RemotePresenter's for ProfileFragment); its calls go through the presenter. */
class ProfileRepository : BaseService()
