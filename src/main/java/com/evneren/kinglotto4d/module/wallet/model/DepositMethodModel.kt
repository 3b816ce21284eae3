/*
 * Holds one deposit option as a parcelable value: its display name, type and icon string, plus the
 * fragment shown for it.
 */
package com.evneren.kinglotto4d.module.wallet.model

import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import android.os.Parcelable

@Parcelize
data class DepositMethodModel(
    var depositMethodName: String? = null,
    var depositMethodType: String? = null,
    var depositMethodIcon: String? = null,
    var fragment: @RawValue Fragment? = null
): Parcelable
