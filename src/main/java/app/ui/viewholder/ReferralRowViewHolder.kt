package app.ui.viewholder

import app.screens.BaseViewHolder
import app.ui.binding.ReferralRowBinding

class ReferralRowViewHolder(val binding: ReferralRowBinding) : BaseViewHolder(binding)
