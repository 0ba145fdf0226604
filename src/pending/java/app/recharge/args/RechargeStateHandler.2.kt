// Rest of app.recharge.args.RechargeStateHandler (src/main/java/app/recharge/args/RechargeStateHandler.kt), line for line as
// the first commit has it: kinds 6 (the operator's vouchers) and 8 (the MB WAY status), which set
// RechargePointClickListener (pending: its voucher sheet, app.dialog2.VoucherBottomSheet, is pending) on the screen's
// views. They go back into the class's when() when that listener comes in.
            6 -> {
                val p0 = value as ArrayList<VoucherData>
                fragment.hideLoading()
                // The empty-list branch does not change voucher view visibility, only the coupon
                // flag and screen analytics.
                if (p0.size > 0) {
                    fragment.withCoupons = true
                    showView(fragment.binding.llVouchers)
                    hideView(fragment.binding.llNoVouchers)
                    fragment.setupScreenAnalytics(fragment.buildScreenModel())
                } else {
                    fragment.withCoupons = false
                    fragment.setupScreenAnalytics(fragment.buildScreenModel())
                }
                fragment.chargerList = p0
                // The carousel count always follows the list size, including zero.
                fragment.binding.voucherCarousel.setCount(p0.size)
                fragment.binding.llVouchers.setOnClickListener(RechargePointClickListener(fragment, index = 6))
            }
            8 -> {
                value as ResponseStatusMbway
                // The warning appears when the status code is "EXPR" or the amount truncates to
                // zero, e.g. 0.9 gives 0.
                if (value.data.status.code == "EXPR" || value.data.status.amount.toInt() == 0) {
                    showView(fragment.binding.llWarningMbway)

                    fragment.binding.mbwayButton.setOnClickListener(RechargePointClickListener(fragment, 0))
                }
            }
