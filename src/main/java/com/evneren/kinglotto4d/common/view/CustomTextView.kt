/*
 * A titled row view that inflates title_row inside itself and fills the label, value and icon from
 * the CustomTextView styleable attributes set in XML. The setters that follow change only the
 * label view.
 */
package com.evneren.kinglotto4d.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import app.ui.binding.TitleRowBinding

import com.evneren.kinglotto4d.R

class CustomTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val binding: TitleRowBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.title_row, this, false)
        addView(root)
        binding = TitleRowBinding.bind(root)

        // Load attributes
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CustomTextView, 0, 0
        )
        // index 0: label text
        if (a.hasValue(0)) {
            binding.label.text = a.getString(0)
        }
        // index 2: value text
        if (a.hasValue(2)) {
            binding.value.text = a.getString(2)
        }
        // index 1: icon drawable
        if (a.hasValue(1)) {
            // If the attribute is present but resolves to no drawable, the icon area is hidden; if
            // the attribute is absent, the layout's own visibility is kept.
            val drawable = a.getDrawable(1)
            if (drawable != null) {
                binding.icon.setImageDrawable(drawable)
                binding.iconLayout.visibility = VISIBLE
            } else {
                binding.iconLayout.visibility = GONE
            }
        }
    }

    /**
     * This writes the label, the view filled from index 0, not the value view filled from index 2.
     */
    fun setTextViewValue(tvValue: String?) {
        binding.label.text = tvValue
    }

    fun setTextColor(color: Int) {
        // color is a color resource id resolved against this view's context, not a packed ARGB
        // value.
        binding.label.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setTextViewValueVisibility(visibility: Int) {
        binding.label.visibility = visibility
    }
}
