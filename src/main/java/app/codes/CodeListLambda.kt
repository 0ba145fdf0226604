/*
 * invoke suspends on the holder service's code-list lookup for code.
 */
package app.codes

class CodeListLambda(val repository: MgmServiceHolder, val code: String) {
    suspend fun invoke() = repository.service.getCodeList(code)
}
