package app.ui.viewholder

import app.screens.BaseViewHolder
import app.ui.binding.DetailCardBinding

class BankViewHolder(val binding: DetailCardBinding) : BaseViewHolder(binding)
