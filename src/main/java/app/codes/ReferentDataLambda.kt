/*
 * invoke suspends on the holder service's referent-data lookup for code.
 */
package app.codes

class ReferentDataLambda(val repository: MgmServiceHolder, val code: String) {
    suspend fun invoke() = repository.service.getReferentData(code)
}
