package com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel

/** A sign-up's states as RegisterViewModel's registerResult sees them: loading, done with data, or a message. */
sealed class EventSourceBulkRequest {
    class Loading(val loading: Boolean) : EventSourceBulkRequest()
    class RegisterSuccess(val data: Any?) : EventSourceBulkRequest()
    class NotifyAction(val msg: Any?) : EventSourceBulkRequest()
}
