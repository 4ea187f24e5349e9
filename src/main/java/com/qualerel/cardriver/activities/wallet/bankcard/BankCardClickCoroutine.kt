package com.qualerel.cardriver.activities.wallet.bankcard

import android.view.View
import com.qualerel.cardriver.tools.utils.ToastUtils2
import kotlinx.coroutines.CoroutineScope

/**
 * Click handler registered in [BankCardFragment.onCreateView]; checks the withdrawal
 * password state before a bank card may be bound.
 */
internal suspend fun CoroutineScope.bankCardClickCoroutine(it: BankCardFragment, view: View?) {
    // "0".equals tolerates a null status. An unset withdrawal password is checked first, so it
    // always leads to the set-password dialog.
    if ("0".equals(it.secretStatus)) {
        ToastUtils2.showShort("绑定银行卡前请设置提现密码")
        it.showVerifyDialog()
    } else {
        // Only one card may be bound, so an existing card blocks adding another.
        if (it.hasBoundCard) {

            ToastUtils2.showShort("只能添加一张银行卡,如需更改需要先解绑银行卡")

        } else {
            ToastUtils2.showShort("绑定银行卡前请输入提现密码")
            it.showUnbindDialog(false)
        }

    }
}
