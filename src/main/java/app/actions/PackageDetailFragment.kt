/*
 * Shows the details of one package. onCreate copies the package and a title flag from the fragment
 * arguments into two state holders. onViewCreated reads their current values to build a row of
 * provider logos and fill the label grid, so onCreate must run first. With no arguments both
 * holders stay empty: no logos are added, the labels keep their layout text and the title label is
 * hidden.
 */
package app.actions

import app.subjects.MutableState
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.LiveDataFactory
import app.ui.ViewUtils
import app.screens.BaseBindingFragment2
import app.ui.binding.DetailPanelBinding
import com.evneren.kinglotto4d.server.response.Package
import app.callback2.IntentExtras

class PackageDetailFragment : BaseBindingFragment2<DetailPanelBinding>() {
    val packageData: MutableState<Package> = LiveDataFactory.emptySubject()
    val hideTitle: MutableState<Boolean> = LiveDataFactory.emptySubject()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DetailPanelBinding {
        return DetailPanelBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Nothing is read when the fragment has no arguments, and a parcelable that is not a
        // Package is ignored rather than failing.
        arguments?.let {
            // API 33+ reads the parcelable through the typed getter
            val data = if (Build.VERSION.SDK_INT >= 33) IntentExtras.getPackageParcelable(it) else it.getParcelable<Parcelable>("OBJECT")
            (data as? Package)?.let { packageData.onNext(it) }

            // Defaults to false when the key is absent, which leaves the title label visible.
            val visible = it.getBoolean("BOOLEAN", false)
            hideTitle.onNext(visible)
            // Drops the "LIST" entry from the arguments bundle, so later reads of that key find
            // nothing.
            it.remove("LIST")
        }
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {

            // Removes any children already in the panel, so it holds only this package's logos.
            panel.removeAllViews()
            // A null id list adds no logos; each id gets its own ImageView, appended in list
            // order.
            packageData.value?.providerImageDrawableIdList.orEmpty().forEach {
                val imageView = ImageView(requireContext())
                // The default size is 44dp square; the cases below replace it with 72, 86 or 60dp
                // for particular drawable ids.
                var params = LinearLayout.LayoutParams(sessionStore.dpToPx(44F), sessionStore.dpToPx(44f))
                // Some provider logos are drawn in a larger frame
                when (it) {
                    2131165561, 2131165615, 2131165634 -> {
                        params = LinearLayout.LayoutParams(sessionStore.dpToPx(72f), sessionStore.dpToPx(72f))
                    }
                    2131165558 -> {
                        params = LinearLayout.LayoutParams(sessionStore.dpToPx(86f), sessionStore.dpToPx(86f))
                    }
                    2131165625 -> {
                        params = LinearLayout.LayoutParams(sessionStore.dpToPx(60f), sessionStore.dpToPx(60f))
                    }
                }
                imageView.layoutParams = params
                // A null id leaves the ImageView without an image, but it still takes its slot in
                // the row.
                val drawable: Drawable? = it?.let { id -> ContextCompat.getDrawable(accountStore.context, id) }
                imageView.setImageDrawable(drawable)
                panel.addView(imageView)
            }

            // Shown only when hideTitle holds false; both true and a null value hide it.
            ViewUtils.setVisible(label19, hideTitle.value == false, false)

            val item = packageData.value
            item?.apply {

                // The name is filled into the resource's format string.
                label19.text = getString(2131821023, name)

                // Each group fills its labels by index, and getOrNull gives null text when the
                // list is null or too short. For example, a two-entry rebate list fills label12
                // and label13 and blanks label11.
                label9.text = firstPosition?.firstOrNull()
                label10.text = firstPosition?.getOrNull(1)
                label8.text = firstPosition?.getOrNull(2)
                label14.text = secondPosition?.firstOrNull()
                label15.text = secondPosition?.getOrNull(1)
                label17.text = thirdPosition?.firstOrNull()
                label18.text = thirdPosition?.getOrNull(1)
                label16.text = special?.firstOrNull()
                label1.text = consolation?.firstOrNull()
                label12.text = rebate?.firstOrNull()
                label13.text = rebate?.getOrNull(1)
                label11.text = rebate?.getOrNull(2)
                label3.text = downlineOne?.firstOrNull()
                label4.text = downlineOne?.getOrNull(1)
                label2.text = downlineOne?.getOrNull(2)
                label6.text = downlineTwo?.firstOrNull()
                label7.text = downlineTwo?.getOrNull(1)
                label5.text = downlineTwo?.getOrNull(2)
            }

        }
    }
}
