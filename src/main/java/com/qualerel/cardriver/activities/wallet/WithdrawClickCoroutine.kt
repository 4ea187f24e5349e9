package com.qualerel.cardriver.activities.wallet

fun WithdrawClickCoroutine(activity: MyWalletActivity) {
    when(activity.secretStatus) {
        "0"-> activity.showVerificationDialog()
        else-> activity.presenter.loadMoreBills()
    }
}
