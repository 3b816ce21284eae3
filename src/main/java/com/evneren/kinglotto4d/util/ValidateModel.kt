package com.evneren.kinglotto4d.util

/**
 * The outcome of checking one input: [status] is WalletViewModel.SUCCESS or ERROR, with the error
 * as text or as a string id.
 */
data class ValidateModel(
    val status: Int,
    val errorMessage: String? = null,
    val errorMessageId: Int? = null,
)
