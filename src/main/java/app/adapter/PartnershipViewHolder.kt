/*
 * Holds a partnership row's ButtonPhotoBinding; everything else comes from BaseViewHolder.
 */
package app.adapter

import app.screens.BaseViewHolder
import app.ui.binding.ButtonPhotoBinding

class PartnershipViewHolder(val binding: ButtonPhotoBinding) : BaseViewHolder(binding)
