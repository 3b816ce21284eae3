package app.repository

import app.api.WalletApi
import app.network.ServiceFactory
import com.evneren.kinglotto4d.server.body.AddBankParams

/**
 * Balance, banks, deposits, withdrawals and history.
 */
class WalletRepository {
    /**
     * Built when the repository is constructed; each instance has its own client.
     */
    val api: WalletApi = ServiceFactory.create(WalletApi::class.java, 60L)

    /**
     * Null params are passed to the API as is.
     */
    fun addBank(params: AddBankParams?) = api.addBank(params)

    /** The balance alone, without the last transactions. */
    fun getWallet() = api.getWalletBalance(0)
}
