package app.requests

import app.ui.base.BaseService

/**
 * The favourites request service the presenters hold (RemotePresenter's and FavoritePresenter's
 * service, PathingRepository's cache of it); its requests go out through ApiClient. kind is the
 * variant number some callers pass and nothing reads.
 */
class FavoriteRequestHelper(val kind: Int) : BaseService() {
    constructor() : this(0)
}
