/*
 * Inflates a LinearRootBinding as its whole view and, once that view exists, sets isCancelable to
 * true. It binds no view model and subscribes to nothing.
 */
package app.deposit.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.screens.BaseBindingFragment
import app.ui.binding.LinearRootBinding

class MessageDialog : BaseBindingFragment<LinearRootBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LinearRootBinding {
        return LinearRootBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        this.isCancelable = true
    }
}
