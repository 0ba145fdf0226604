package app.vouchers

import app.base.BasePresenter
import com.welnevo.xmartplace.new_architecture.features.vouchers.data.VoucherApiService

/** Use case holder of the voucher service (the int is the merged kind: all vouchers, by id, by operator). */
class VoucherUseCase(@JvmField val service: VoucherApiService, kind: Int) : BasePresenter(5)
