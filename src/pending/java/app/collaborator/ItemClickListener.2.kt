// The rest of ItemClickListener.kt: its branch 4 (vouchers) and the three imports only it uses, line for line as
// the first commit has them. Nothing creates ItemClickListener(_, _, _, 4), and the VoucherAdapter here has no
// onSelected, onButtonClick or public selectedPosition; it goes back into the when() if a caller is found.

import app.recharge.args.VoucherAdapter
import app.logging.LoggerHolder
import com.welnevo.xmartplace.domain_data.VoucherData

            4 -> { // vouchers
                with(item as VoucherAdapter) {
                    val voucher = target as VoucherData
                    LoggerHolder.logger.log(voucher.id)
                    //get the current position

                    val prevPos = selectedPosition
                    val currentListener = onSelected
                    val currentBtnListener = onButtonClick
                    // Tapping the selected voucher deselects it, clears the button target and
                    // reports title plus "_on"; otherwise it selects and reports "_off".
                    if(prevPos != -1 && prevPos == position){
                        selectedPosition = -1
                        currentBtnListener(null)
                        currentListener(voucher.title+"_on")
                    }else{
                        selectedPosition = position
                        currentBtnListener(voucher)
                        currentListener(voucher.title+"_off")
                    }

                    notifyDataSetChanged()
                }
            }
