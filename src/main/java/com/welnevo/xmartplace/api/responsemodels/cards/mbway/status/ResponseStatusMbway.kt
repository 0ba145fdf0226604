/*
 * Top-level status response: a Data block plus a response string. With no import, Data resolves
 * within the status package.
 */
package com.welnevo.xmartplace.api.responsemodels.cards.mbway.status

data class ResponseStatusMbway(val data: Data, val response: String)
