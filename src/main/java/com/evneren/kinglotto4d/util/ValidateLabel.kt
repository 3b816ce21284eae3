package com.evneren.kinglotto4d.util

/**
 * What an input shows for a [ValidateModel]: the error text and its colour resource, and whether
 * the error shows at all.
 */
data class ValidateLabel(
    val errorText: String?,
    val errorTextColor: Int?,
    val isShowError: Boolean,
)
