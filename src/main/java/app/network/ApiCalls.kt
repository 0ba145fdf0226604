/*
 * Wraps suspend calls to the app's feature API services so that callers get a result object
 * instead of an exception. apiFlow does this for flows by adding a catch stage. Each callX
 * function is an extension on one service type: it runs the given lambda with that service as
 * receiver, wraps the value in Success, and routes thrown failures through errorResult. The
 * functions share no state and need no call order; they differ only in receiver type, so any
 * change to the error handling must be repeated in all thirteen.
 */
package app.network

import com.welnevo.xmartplace.new_architecture.features.map.data.ChargePointApiService
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.data.GalneBexApiService
import com.welnevo.xmartplace.new_architecture.features.pay_methods.data.PayMethodsApiService
import com.welnevo.xmartplace.new_architecture.features.profile.data.ProfileApiService
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.data.IxleLiaApiService
import com.welnevo.xmartplace.new_architecture.features.promotions.data.PromotionsApiService
import com.welnevo.xmartplace.new_architecture.features.register.data.RegisterApiService
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService
import com.welnevo.xmartplace.new_architecture.features.settings.data.SettingsApiService
import com.welnevo.xmartplace.new_architecture.features.station_fuel.data.EvteRoApiService
import com.welnevo.xmartplace.new_architecture.features.transaction.data.TransactionApiService
import com.welnevo.xmartplace.new_architecture.features.dravania.data.PartnerApiService
import com.welnevo.xmartplace.new_architecture.features.vouchers.data.VoucherApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import result.Success

// Builds a flow from the block and emits an error result if it throws
fun apiFlow(block: suspend FlowCollector<Any?>.() -> Unit): Flow<Any?> =
    flow(block).catch { emit(errorResult(it)) }

/**
 * Generic wrapper extension making it easy to call any ApiService without boilerplate:
 * the call's value is wrapped in a success result, cancellation is rethrown, and anything else
 * thrown becomes an error result.
 */
suspend fun <T : Any> ChargePointApiService.callChargePoint(block: suspend ChargePointApiService.() -> T?)  =
    try { Success(block()) } catch (e: CancellationException) { throw e } catch (e: Throwable) { errorResult(e) }

/**
 * The block's type is T?, so a null from the block is still wrapped in Success and is not treated
 * as a failure; callers must check the value inside.
 */
suspend fun <T : Any> GalneBexApiService.callGalneBex(block: suspend GalneBexApiService.() -> T?)  =
    try { Success(block()) } catch (e: CancellationException) { throw e } catch (e: Throwable) { errorResult(e) }

/**
 * The try covers only the block. Anything the block throws, checked or not, becomes an error
 * result through errorResult instead of reaching the caller; only cancellation is rethrown.
 */
suspend fun <T : Any> PayMethodsApiService.callPayMethods(block: suspend PayMethodsApiService.() -> T?)  =
    try { Success(block()) } catch (e: CancellationException) { throw e } catch (e: Throwable) { errorResult(e) }

/**
 * The CancellationException clause must stay before the Throwable one. Otherwise a cancelled
 * coroutine's exception would become an error result, and the caller would carry on as if the call
 * had merely failed.
 */
suspend fun <T : Any> ProfileApiService.callProfile(block: suspend ProfileApiService.() -> T?) =
    try { Success(block()) } catch (e: CancellationException) { throw e } catch (e: Throwable) { errorResult(e) }

/**
 * Because the block has the service as receiver, a caller writes service.callIxleLia { ... } and
 * calls the service's suspend methods inside the braces without qualifying them.
 */
suspend fun <T : Any> IxleLiaApiService.callIxleLia(block: suspend IxleLiaApiService.() -> T?) =
    try { Success(block()) } catch (e: CancellationException) { throw e } catch (e: Throwable) { errorResult(e) }

/**
 * Catching Throwable also catches Errors, not just Exceptions, so those come back as error results
 * too.
 */
suspend fun <T : Any> PromotionsApiService.callPromotions(block: suspend PromotionsApiService.() -> T?) =
    try { Success(block()) } catch (e: CancellationException) { throw e } catch (e: Throwable) { errorResult(e) }

/**
 * A network failure inside the block, such as an IOException from the service call, ends up in
 * errorResult(e).
 */
suspend fun <T : Any> RegisterApiService.callRegister(block: suspend RegisterApiService.() -> T?) =
    try { Success(block()) } catch (e: CancellationException) { throw e } catch (e: Throwable) { errorResult(e) }

/**
 * T is inferred from the block's return type; the non-null bound applies to T, while the block may
 * still return null.
 */
suspend fun <T : Any> RfidApiService.callRfid(block: suspend RfidApiService.() -> T?)      =
    try { Success(block()) } catch (e: CancellationException) { throw e } catch (e: Throwable) { errorResult(e) }

suspend fun <T : Any> SettingsApiService.callSettings(block: suspend SettingsApiService.() -> T?) =
    try { Success(block()) } catch (e: CancellationException) { throw e } catch (e: Throwable) { errorResult(e) }

suspend fun <T : Any> EvteRoApiService.callEvteRo(block: suspend EvteRoApiService.() -> T?) =
    try { Success(block()) } catch (e: CancellationException) { throw e } catch (e: Throwable) { errorResult(e) }

suspend fun <T : Any> TransactionApiService.callTransaction(block: suspend TransactionApiService.() -> T?) =
    try { Success(block()) } catch (e: CancellationException) { throw e } catch (e: Throwable) { errorResult(e) }


suspend fun <T : Any> PartnerApiService.callPartner(block: suspend PartnerApiService.() -> T?) =
    try { Success(block()) } catch (e: CancellationException) { throw e } catch (e: Throwable) { errorResult(e) }

/**
 * This function follows the same rules as the other twelve.
 */
suspend fun <T : Any> VoucherApiService.callVoucher(block: suspend VoucherApiService.() -> T?) =
    try { Success(block()) } catch (e: CancellationException) { throw e } catch (e: Throwable) { errorResult(e) }
