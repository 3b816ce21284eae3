package app.screens

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.ConstraintRootBinding
import com.evneren.kinglotto4d.R
import app.ui.ViewUtils

 /**
  * Gets a plain ViewBinding bound to fragment_constraint, so no typed views are exposed.
  */
 class ConstraintScreenFragment: BaseBindingFragment<ViewBinding>() {


     override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
         ConstraintRootBinding.bind(inflater.inflate(R.layout.fragment_constraint, container, false))

    override fun onStart() {
        super.onStart()
      // The dialog width is set again on every onStart, not just the first.
      ViewUtils.resizeDialog(this, 70)

    }


}
