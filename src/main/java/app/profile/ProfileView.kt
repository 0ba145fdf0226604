package app.profile

import app.ui.base.LoadingView

/** The view role of the profile presenters (PhoneOtpPresenter, CardOptionsPresenter). */
interface ProfileView : LoadingView
