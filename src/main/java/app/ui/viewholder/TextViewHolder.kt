package app.ui.viewholder

import app.screens.BaseViewHolder
import app.ui.binding.SimpleTextBinding

class TextViewHolder(val binding: SimpleTextBinding) : BaseViewHolder(binding)
