/*
 * A search bar view that inflates search_bar into itself, exposes the input field's text as a
 * read-write property, and offers the search icon's clicks as an Observable.
 */
package com.evneren.kinglotto4d.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import app.ui.binding.SearchBarBinding
import app.ui.LiveDataFactory

import com.evneren.kinglotto4d.R

import io.reactivex.rxjava3.core.Observable

class CustomSearchEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val binding: SearchBarBinding

    var editTextText: CharSequence
        get() = binding.input.text
        set(value) {
            binding.input.setText(value)
        }

    /**
     * Each read builds a new Observable through LiveDataFactory.throttleClicks with a 500 ms
     * argument, so hold on to one instance.
     */
    val throttleClick: Observable<Unit>
        get() = LiveDataFactory.throttleClicks(binding.searchImageView, 500L)

    init {
        LayoutInflater.from(context).inflate(R.layout.search_bar, this)
        // Inflate attached the layout to this view, so binding is made from this.
        binding = SearchBarBinding.bind(this)
    }
}
