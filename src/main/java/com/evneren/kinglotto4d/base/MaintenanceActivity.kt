/*
 * Screen without back navigation and with an empty toolbar title, whose onCreate inflates an empty
 * layout binding and passes it to initView.
 */
package com.evneren.kinglotto4d.base

import android.os.Bundle
import app.ui.binding.EmptyLayoutBinding
import app.screens.BaseActivity

class MaintenanceActivity : BaseActivity() {

    override fun hasBackNavigation(): Boolean = false
    override fun getToolbarTitle(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = EmptyLayoutBinding.inflate(layoutInflater)
        initView(binding)
    }
}
