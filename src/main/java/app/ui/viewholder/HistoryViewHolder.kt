package app.ui.viewholder

import app.screens.BaseViewHolder
import app.ui.binding.FourTextRowBinding

class HistoryViewHolder(val binding: FourTextRowBinding) : BaseViewHolder(binding)
