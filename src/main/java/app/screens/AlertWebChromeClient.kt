/*
 * Connects a WebView's page events to the hosting activity. Load progress drives a progress bar
 * and records the current URL on the activity. JavaScript alert() and confirm() calls are shown as
 * native AlertDialogs in place of the WebView's own handling. Every way each dialog can close
 * answers the pending JsResult, so the page script waiting on that answer is always released.
 */
package app.screens

import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import app.ui.binding.WebProgressBinding
import app.ui.attachAlertDialogStyle
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.BaseWebViewActivity

 class AlertWebChromeClient(
     val binding: WebProgressBinding,
     val activity: BaseWebViewActivity
 ) : WebChromeClient() {

     override fun onProgressChanged(view: WebView, newProgress: Int) {
         with(binding.progressBar) {
             // Values of 100 or more hide the bar. Anything lower shows it and sets its value, so
             // 40 makes it visible at 40.
             if (newProgress >= 100) {
                 // Loading finished
                 visibility = View.GONE
             } else {
                 // Update progress
                 if (visibility != View.VISIBLE) {
                     visibility = View.VISIBLE
                 }
                 progress = newProgress
             }
         }
         // Runs on every progress callback, finished or not, so currentUrl follows view.url at
         // each step.
         activity.currentUrl = view.url
     }

     override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
         val builder = AlertDialog.Builder(activity)
         builder.setTitle(url)
         builder.setMessage(message)
         builder.setPositiveButton(activity.getString(R.string.ok)) { _, _ -> result.confirm() }
         // A back press or an outside tap also confirms, since an alert has no other outcome.
         builder.setOnCancelListener { result.confirm() }
         val dialog = builder.create()
         // getButton only returns the buttons once the dialog has been shown, so styling waits for
         // the show listener.
         dialog.setOnShowListener {
             val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
             positiveButton.attachAlertDialogStyle(context = activity)
         }
         dialog.show()
         // Returning true tells the WebView that this client shows the dialog and will resolve
         // result.
         return true
     }

     override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
         val builder = AlertDialog.Builder(activity)
         builder.setTitle(url)
         builder.setMessage(message)
         builder.setPositiveButton(activity.getString(R.string.ok)) { _, _ -> result.confirm() }
         builder.setNegativeButton(activity.getString(R.string.cancel)) { _, _ -> result.cancel() }
         // A cancelled dialog answers like the Cancel button, so confirm() returns false in the
         // page.
         builder.setOnCancelListener { result.cancel() }
         val dialog = builder.create()
         dialog.setOnShowListener {
             dialog.getButton(AlertDialog.BUTTON_POSITIVE).attachAlertDialogStyle(context = activity)
             dialog.getButton(AlertDialog.BUTTON_NEGATIVE).attachAlertDialogStyle(context = activity)
         }
         dialog.show()
         return true
     }
 }
