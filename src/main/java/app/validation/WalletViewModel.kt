package app.validation

/**
 * The status values of a ValidateModel.
 */
object WalletViewModel {
    const val SUCCESS: Int = 0
    const val ERROR: Int = 1
}
