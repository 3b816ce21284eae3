/*
 * Serves UpdateViewModel both as a Consumer and as the download's completion Action. As a
 * Consumer, kind 0 records whether the update is forced, and any other kind posts APP_UPDATE and a
 * reload signal. run() ignores kind; once the download completes, it picks the local APK file
 * inside the update directory.
 */
package app.viewmodel2

import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.manager.ActionType
import java.io.File
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

class UpdateInstallTask(val viewModel: UpdateViewModel, val kind: Int) : Consumer<Any>, Action {
    override fun accept(target: Any) {
        when (kind) {
            0 -> {
                val isForce = target as Boolean
                viewModel.forceUpdate.onNext(isForce)
            }

            else -> {
                // A skipped update ends the update step: APP_UPDATE lets BaseActivity go on with
                // start-up, before the reload signal.
                viewModel.eventSubscribeManager.post(ActionEvent(ActionType.APP_UPDATE))
                viewModel.reloadEvent.onNext(Unit)
            }
        }
    }

    override fun run() {
        val vm = viewModel

        vm.titleResId.onNext(2131820781)

        val version = vm.appVersionCover
        val storage = vm.fileStorageManager
        // If the directory still does not exist, statusCode gets a fixed value instead and no file
        // is emitted.
        val updateDir = storage.getOrCreateDir("/kinglotto4d", false, false)

        if (updateDir.exists()) {
            vm.downloading.onNext(true)

            val cover = version.value
            val baseName = cover?.filename?.let { File(it).name }

            // Ensures the name ends in .apk, ignoring case: "App.APK" stays, "app-2" becomes
            // "app-2.apk", and a missing name becomes "android.apk".
            val fileName = if (baseName?.endsWith(".apk", ignoreCase = true) == true) {
                baseName
            } else {
                "${baseName ?: "android"}.apk"
            }

            vm.apkFile.onNext(File("${updateDir.path}${File.separator}$fileName"))
        } else {
            vm.statusCode.onNext(2131820803)
        }
    }
}
