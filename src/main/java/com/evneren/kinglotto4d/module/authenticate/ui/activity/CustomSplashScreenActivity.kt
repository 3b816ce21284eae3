/*
 * Launch screen that drives start-up through MainViewModel and reacts to its events. onCreate
 * attaches the view model to an ActivityHandler, then maps its streams to UI actions: closing the
 * whole task, showing a try-again label, handing the launch result to an IndexedObserver, asking
 * for the notification permission, and checking the app version. When Google Play is available,
 * start-up goes through an in-app update request; otherwise the update signal fires at once. The
 * permission answer comes back in onRequestPermissionsResult under request code 1.
 */
package com.evneren.kinglotto4d.module.authenticate.ui.activity

import androidx.core.app.ActivityCompat
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.view.isInvisible
import app.callback.IndexedObserver
import app.screens.BaseActivity
import com.evneren.kinglotto4d.R
import app.ui.binding.GuidelineLayoutBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import splash.ActivityHandler
import splash.requestInAppUpdate
import app.auth.MainViewModel

class CustomSplashScreenActivity : BaseActivity() {

    companion object {
        const val INITIAL_FLAG = 0
    }

    override fun hasBackNavigation() = false

    override fun getToolbarTitle() = ""

    private val viewModel: MainViewModel by viewModel()
    lateinit var binding: GuidelineLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = GuidelineLayoutBinding.inflate(layoutInflater)
        this.binding = binding
        initView(binding)
        bindViewModel(viewModel)
        viewModel.setupInput(ActivityHandler(this))
        viewModel.apply {
            subscribeUntilDestroy(backupLaunch) {
                finishAffinity()
            }

            subscribeUntilDestroy(tryAgainVisible) {
                // isInvisible hides the label but keeps its layout space, so other views do not
                // shift when it toggles.
                binding.tryAgainText.isInvisible = !it
            }

            subscribeUntilDestroy(launchEvent) {
                IndexedObserver(this@CustomSplashScreenActivity, 15).accept(it)
            }

            subscribeUntilDestroy(permissionEvent) {
                // Request code 1 must match the check in onRequestPermissionsResult, or the answer
                // is ignored.
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
            }

            subscribeUntilDestroy(dialogEvent) {
                showPermissionSettingsDialog(it)
            }

            subscribeUntilDestroy(appVersion) { version ->
                version.data?.let { checkAppVersion(it) }
            }
        }

        if (isGooglePlayAvailable) {
            requestInAppUpdate()
        } else {
            updateRelay.onNext(Unit)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 1 is the notification permission request
        if (requestCode == 1 && grantResults.isNotEmpty()) {
            if (grantResults[INITIAL_FLAG] == PackageManager.PERMISSION_GRANTED) {
                messageRelay.onNext(Unit)
                return
            }

            // With one permission requested, index 0 and last() are the same entry. For example,
            // [PERMISSION_DENIED] fails the grant check above and passes this one.
            if (PackageManager.PERMISSION_DENIED == grantResults.last()) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    // Below API 33 (TIRAMISU) the rationale case shows nothing, since
                    // POST_NOTIFICATIONS is a runtime permission only from that level.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val message = getString(
                            R.string.permission_content,
                            getString(R.string.text_add_notification)
                        )
                        val positiveText = getString(R.string.enable)
                        showPermissionDialog(
                            message,
                            positiveText,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                        )
                        return
                    }
                } else {
                    val message = getString(
                        R.string.permission_content,
                        getString(R.string.text_add_notification)
                    )
                    showPermissionSettingsDialog(message)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        configProvider.attach(this)
    }
}
