package com.evneren.kinglotto4d.common.model

/**
 * Where a wallet or history screen was opened from; passed by name in the "OPEN_TYPE" extra.
 */
enum class OpenType {
    PROFILE,
    WITHDRAW_ORDER,
    HISTORY_ORDER,
    USER_TRANSFER_ORDER,
}
