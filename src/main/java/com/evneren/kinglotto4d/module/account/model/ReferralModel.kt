/*
 * Holds an optional tab label with its Fragment as a Parcelable, with @RawValue marking the
 * Fragment field, which is not itself Parcelable.
 */
package com.evneren.kinglotto4d.module.account.model

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class ReferralModel(
    val tabName: String? = null,
    val fragment: @RawValue Fragment? = null,
) : Parcelable
