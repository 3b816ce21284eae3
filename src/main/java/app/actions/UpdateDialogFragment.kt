/*
 * Runs an update dialog over a HomeBannerBinding layout, driven by UpdateViewModel. In onCreate
 * the arguments become the downloading flag and the version cover, and each resume emits
 * closeEvent. onViewCreated wires fragment events and throttled clicks into the view model, then
 * binds the view model's outputs back to views and handlers.
 */
package app.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.callback2.ActionDispatcher
import app.callback2.DispatchCallback
import app.lottery.ui.EventDispatcher
import app.screens.BaseBindingFragment
import app.ui.LiveDataFactory
import app.ui.binding.HomeBannerBinding
import app.ui.throttleClicks
import app.viewmodel.ClickHandler
import app.viewmodel2.ApkDownloadHandler
import app.viewmodel2.UpdateInstallTask
import app.viewmodel2.UpdateViewModel
import app.viewmodel2.VersionCoverHandler
import com.evneren.kinglotto4d.server.response.AppVersionCover
import main.ui.handlers.BindingObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class UpdateDialogFragment : BaseBindingFragment<ViewBinding>() {
    private val viewModel by viewModel<UpdateViewModel>()

    val downloadingEvent = LiveDataFactory.createSubject<Boolean>()
    val coverEvent = LiveDataFactory.createSubject<AppVersionCover>()
    val closeEvent = LiveDataFactory.createSubject<Unit>()

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBinding {
        return HomeBannerBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getBoolean yields false when "BOOLEAN" is absent, so downloadingEvent always gets a
        // value, while coverEvent gets one only when the cover argument is present.
        arguments?.let {
            downloadingEvent.onNext(it.getBoolean("BOOLEAN"))
            it.getArgument<AppVersionCover>("OBJECT")?.let { cover ->
                coverEvent.onNext(cover)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including the first one after onViewCreated, so the closeEvent
        // observer runs each time the dialog returns to the foreground.
        closeEvent.onNext(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancelable false, back press and outside touches do not dismiss the dialog.
        setCancelable(false)
        observeViewModel(viewModel)
        initStartItemViewModel(binding!! as HomeBannerBinding, viewModel)
        initFinalItemViewModel(binding!! as HomeBannerBinding, viewModel)
        dialogEvents.onNext(Unit)
    }

    // Feeds the fragment's events and clicks into the view model.
    fun initStartItemViewModel(view: HomeBannerBinding, vm: UpdateViewModel) {
        // The dispose bag is supplied before any of the observe calls below.
        vm.content.onNext(disposeBag)
        // Handler classes repeat with different second arguments: UpdateInstallTask serves the
        // downloading flag and the cancel button, and ApkDownloadHandler serves both download
        // views, each click source throttled with 500L.
        vm.observe(downloadingEvent, UpdateInstallTask(vm, 0))
        vm.observe(coverEvent, VersionCoverHandler(vm, 0))
        vm.observe(view.downloadButton.throttleClicks(500L), ApkDownloadHandler(vm, 0))
        vm.observe(view.cancelButton.throttleClicks(500L), UpdateInstallTask(vm, 1))
        vm.observe(closeEvent, VersionCoverHandler(vm, 1))
        vm.observe(view.downloadTextView.throttleClicks(500L), ApkDownloadHandler(vm, 1))
    }

    // Binds the view model's outputs to the views and to this fragment.
    fun initFinalItemViewModel(view: HomeBannerBinding, vm: UpdateViewModel) {
        // forceUpdate and showProgress both go through BooleanConsumer, with index 0 toggling the
        // cancel button and index 1 swapping footer and container.
        observe(vm.forceUpdate, BooleanConsumer(view, 0))
        observe(vm.titleResId, DispatchCallback(14, view, this))
        observe(vm.versionText, ActionDispatcher(13, this, view))
        observe(vm.showProgress, BooleanConsumer(view, 1))
        observe(vm.progress, ClickHandler(view, 9))
        observe(vm.apkFile, EventDispatcher(this, 9))
        observe(vm.extraLink, BindingObserver(this, 1))
        observe(vm.reloadEvent, ClickHandler(this, 10))
    }
}
