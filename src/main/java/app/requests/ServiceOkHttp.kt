package app.requests

import app.ui.base.BaseService

/** The request service ChartPresenter (the QR reader and vehicle charge screens) builds for itself. */
class ServiceOkHttp : BaseService()
