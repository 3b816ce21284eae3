package app.ui.viewholder

import app.screens.BaseViewHolder
import app.ui.binding.QuadTextBinding

class LastTransactionsViewHolder(val binding: QuadTextBinding) : BaseViewHolder(binding)
