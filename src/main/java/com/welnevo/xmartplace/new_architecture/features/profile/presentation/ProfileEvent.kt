package com.welnevo.xmartplace.new_architecture.features.profile.presentation

/** One-shot events of ProfileViewModel (app.profile.ShowError). */
interface ProfileEvent
