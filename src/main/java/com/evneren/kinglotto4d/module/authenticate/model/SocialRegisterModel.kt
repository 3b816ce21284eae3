/*
 * Immutable Parcelable record of a social sign-up, with an optional id and a required email, name
 * and platform.
 */
package com.evneren.kinglotto4d.module.authenticate.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialRegisterModel(
    val id: String?,
    val email: String,
    val name: String,
    val platform: String,
) : Parcelable
