package com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel

/** A sign-up not sent yet (RegisterViewModel's registerResult clears its error on it). */
sealed class Product {
    object QrPendingState : Product()
}
