/*
 * Launch screen that drives start-up through MainViewModel and opens MainActivity once launchEvent
 * fires. onCreate attaches the view model to an ActivityCallback, then maps its streams to UI
 * actions: closing the whole task on backupLaunch, toggling a try-again label, asking for the
 * notification permission, showing a settings dialog, and checking the app version. With Google
 * Play available, start-up goes through an in-app update request; otherwise the update signal
 * fires at once. The permission answer returns in onRequestPermissionsResult under request code 1.
 */
package com.evneren.kinglotto4d.module.authenticate.ui.activity

import androidx.core.app.ActivityCompat
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.view.isInvisible
import app.screens.BaseActivity
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import com.evneren.kinglotto4d.R
import app.ui.binding.GuidelineLayoutBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import splash.ActivityCallback
import splash.requestInAppUpdate
import app.auth.MainViewModel

class SplashScreenActivity : BaseActivity() {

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
        viewModel.setupInput(ActivityCallback(this))
        viewModel.apply {
            subscribeUntilDestroy(backupLaunch) {
                finishAffinity()
            }

            subscribeUntilDestroy(tryAgainVisible) {
                // isInvisible keeps the label's layout space, so toggling it does not move other
                // views.
                binding.tryAgainText.isInvisible = !it
            }

            subscribeUntilDestroy(launchEvent) {
                startActivity(Intent(this@SplashScreenActivity, MainActivity::class.java))
                // finish removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                finish()
            }

            subscribeUntilDestroy(permissionEvent) {
                // The request code 1 here is what onRequestPermissionsResult checks for.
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

            // Only one permission is requested, so last() reads the same entry as index 0.
            // Reaching here with [PERMISSION_DENIED] means a plain denial.
            if (PackageManager.PERMISSION_DENIED == grantResults.last()) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    // Below API 33 (TIRAMISU) a rationale case shows nothing, since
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
                    // Without a rationale after a denial, the system typically stops showing the
                    // prompt, so the user is sent toward settings instead.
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
