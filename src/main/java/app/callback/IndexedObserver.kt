/*
 * Routes many small UI and view-model reactions through one RxJava Consumer, picking the action
 * from an integer kind and casting the stored target to the type that action expects. The target
 * and kind are fixed at construction, so a caller must pair each kind with a matching target type
 * or the cast in accept throws ClassCastException. Some branches also cast the emitted value,
 * while others ignore it and act only on the target. The upload method runs separately from
 * accept: it treats the target as a TransportBackend, posts one gzip-compressed JSON payload over
 * HttpURLConnection, and turns the HTTP outcome or failure into a TransportBackend.Response.
 */
package app.callback

import affiliate.ReferralListViewModel
import affiliate.ReferralCoverViewModel
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import encoders.EncodingException
import encoders.json.JsonEncoder
import io.reactivex.rxjava3.functions.Consumer
import transport.TransportBackend
import transport.logging.LogUtil
import transport.model.TokenListener
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import app.api.AffiliateApi
import app.api.AuthApi
import app.auth.CurrencyViewModel
import app.auth.SpinnerProviderViewModel
import app.callbacks.IndexedDialogCallback
import app.lottery.ui.AnnouncementListFragment
import app.lottery.ui.PartnershipFragment
import app.login.LoginFragment
import app.login.RegisterFragment
import app.network.ServiceFactory
import app.referral.ui.CommissionListFragment
import app.referral.ui.ReferralListFragment
import app.referral.ui.ShareFragment
import app.referral.ui.TicketDetailFragment
import app.screens.LoadingState
import app.ui.ViewUtils
import app.ui.binding.ButtonPairSpinnerBinding
import app.ui.binding.DualPanelBinding
import app.ui.binding.GuidelineLayoutBinding
import app.ui.binding.KeyboardFormBinding
import app.ui.binding.RefreshPagerBinding
import app.ui.binding.SearchTabsBinding
import app.ui.binding.SpinnerFormBinding2
import app.ui.binding.SpinnerRowBinding
import app.ui.binding.ThreeChildRowBinding
import app.ui.binding.ReferralRowBinding
import app.viewmodel.PartnershipViewModel
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.SpinnerProviderModel
import com.evneren.kinglotto4d.common.model.CommonDialogModel
import com.evneren.kinglotto4d.module.affiliate.ui.activity.AddNewMemberActivity
import com.evneren.kinglotto4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.kinglotto4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.kinglotto4d.module.authenticate.ui.activity.ResetPasswordActivity
import com.evneren.kinglotto4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.kinglotto4d.server.response.BetTwoData
import com.evneren.kinglotto4d.server.response.Currency
import com.evneren.kinglotto4d.server.response.Package
import com.evneren.kinglotto4d.server.response.BonusCommission
import com.evneren.kinglotto4d.server.response.Partnership as ReferralAffiliateHistoryChild
import com.evneren.kinglotto4d.server.response.ReferralUser
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Shared callback whose behaviour is chosen by [kind]; [target] is the object the selected branch acts on.
 */
class IndexedObserver(
    val target: Any,
    val kind: Int,
) : Consumer<Any> {

    // Posts the gzipped JSON payload and maps the HTTP outcome to a response.
    @Throws(IOException::class)
    fun upload(request: TransportBackend.Request): TransportBackend.Response {
        // Upload works only when the target is a TransportBackend; the backend provides the read
        // timeout and the encoder settings used below.
        val backend = target as TransportBackend
        val url = request.url
        val requestTag = LogUtil.getTag("CctTransportBackend")
        // Level 4 is Log.INFO, so the request URL is logged only when info logging is enabled for
        // the derived tag.
        if (Log.isLoggable(requestTag, 4)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms (30 s), while the read timeout comes from the
        // backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed, so a 301, 302 or 307 reaches the status check below and is
        // handed back to the caller with its Location URL.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // This header has to match the body, which is written through the GZIPOutputStream below.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        // The response is decompressed only when the server actually answers with Content-Encoding
        // gzip, which is checked when the body is read.
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The API key header is sent only when the request carries a key; a null key leaves the
        // header out.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the gzip stream first, which writes its trailer, and
            // only then close the connection stream, so the compressed body is complete before the
            // response is read.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                    val settings = backend.dataEncoder.settings
                    // The JSON encoder uses the backend's own object encoders, value encoders,
                    // fallback encoder and null-skipping flag, so the output follows the backend's
                    // encoder settings.
                    val jsonEncoder = JsonEncoder(
                        BufferedWriter(OutputStreamWriter(gZIPOutputStream)),
                        settings.objectEncoders,
                        settings.valueEncoders,
                        settings.fallbackEncoder,
                        settings.ignoreNullValues
                    )
                    jsonEncoder.encode(request.payload)
                    jsonEncoder.finish()
                    // The BufferedWriter is never closed on its own, so this flush moves its
                    // buffered characters into the gzip stream before that stream closes; without
                    // the flush, the tail of the JSON would be lost.
                    jsonEncoder.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            LogUtil.error(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            // Every failure response carries no redirect URL and 0 for the next-request delay.
            return TransportBackend.Response(500, null, 0)
        } catch (e: UnknownHostException) {
            LogUtil.error(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return TransportBackend.Response(500, null, 0)
        } catch (e: EncodingException) {
            LogUtil.error(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return TransportBackend.Response(400, null, 0)
        } catch (e: IOException) {
            // Any other I/O failure while writing the body is reported the same way as an encoding
            // failure, with status 400.
            LogUtil.error(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return TransportBackend.Response(400, null, 0)
        }
        // Reading the response code is what sends the request and waits for the server's answer,
        // so it has to come after the body is fully written.
        val responseCode = connection.responseCode
        val statusTag = LogUtil.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(
                statusTag,
                String.format("Status Code: %d", responseCode)
            )
        }
        LogUtil.debug(
            "CctTransportBackend",
            "Content-Type: %s",
            connection.getHeaderField("Content-Type")
        )
        LogUtil.debug(
            "CctTransportBackend",
            "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding")
        )
        // Only these three codes count as redirects; for example, a 301 with a Location header
        // gives Response(301, URL(location), 0), while a 308 falls through to the non-200 branch.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val headerField = connection.getHeaderField("Location")
            return TransportBackend.Response(responseCode, URL(headerField), 0)
        }
        // Any other code that is not 200 comes back unchanged with no URL and no delay, for
        // example a 404 gives Response(404, null, 0).
        if (responseCode != 200) {
            return TransportBackend.Response(responseCode, null, 0)
        }
        // Only a 200 response reaches here, and its body is parsed to get the next-request delay
        // in milliseconds.
        return connection.inputStream.use { inputStream ->
            val inputStream2 = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            // Closing the possibly wrapped stream also closes the raw connection stream, so both
            // are released after parsing.
            inputStream2.use { inputStream1 ->
                TransportBackend.Response(
                    responseCode,
                    null,
                    TokenListener.parse(
                        BufferedReader(InputStreamReader(inputStream1))
                    ).nextRequestMillis
                )
            }
        }
    }

    /**
     * Each kind reads the target, and sometimes the emitted value, as a specific type; kinds 0 to
     * 27 are listed, and any other value goes to the else branch.
     */
    override fun accept(obj: Any) {
        when (kind) {
            0 -> {
                val it = target as DialogViewModel
                val packcovers = it.packageInfo.value
                var index = 0
                // This finds the rank whose rankKey equals message2. With keys A, B, C and
                // message2 B, index becomes 1. There is no break, so the last match wins, and with
                // no match the index stays 0.
                packcovers?.rankList?.forEachIndexed { rankIndex, rank ->
                    if (rank?.rankKey.equals(it.message2.value)) index = rankIndex
                }
                val realPackage = ArrayList<Package?>()
                val packages =
                    it.packageInfo.value?.rankList?.get(index)?.packageData as ArrayList<Package?>
                // Known package ids get a fixed list of provider drawables; unknown ids are still
                // added, but their provider images are left as they were.
                for (pack1 in packages) {
                    when (pack1?.id) {
                        "MPTSBKW" -> {
                            val img = ArrayList<Int?>()
                            img.add(R.drawable.checked)
                            img.add(R.drawable.boongking)
                            img.add(R.drawable.cq9)
                            img.add(R.drawable.pt)
                            img.add(R.drawable.wg)
                            img.add(R.drawable.sa)
                            img.add(R.drawable.yx)
                            pack1.providerImageDrawableIdList = img
                        }

                        "GNL" -> {
                            val img = ArrayList<Int?>()
                            img.add(R.drawable.glit_no_china_melbet)
                            img.add(R.drawable.ebet_melbet)
                            img.add(R.drawable.evo_melbet)
                            img.add(R.drawable.ezugi_melbet)
                            pack1.providerImageDrawableIdList = img
                        }

                        "H" -> {
                            val img = ArrayList<Int?>()
                            img.add(R.drawable.fc2)
                            pack1.providerImageDrawableIdList = img
                        }

                        "E" -> {
                            val img = ArrayList<Int?>()
                            img.add(R.drawable.pt2)
                            pack1.providerImageDrawableIdList = img
                        }
                    }
                    realPackage.add(pack1)
                }
                // The whole list, with provider images attached, is pushed to the view model's
                // packages stream.
                it.packages.onNext(realPackage)
            }

            1 -> {
                val it = target as SpinnerRowBinding
                val res = obj as Currency
                // The selected Currency fills the second spinner with its mobile code and flag.
                it.secondSpinner.setMobileCode(res.mobileCode, res.flag)
            }

            2 -> {
                val it = target as CommissionListFragment
                val value = obj as ArrayList<BonusCommission?>
                val recyclerAdapter = it.adapterHolder.value
                // The new commissions are added to the adapter's current items, unlike kind 27,
                // which replaces them; nothing happens until an adapter is held.
                recyclerAdapter?.addItems(value)
            }

            3 -> {
                val it = target as DualPanelBinding
                // This moves focus to the from-date card of the date range filter; kind 6 does the
                // same for the to-date card.
                ViewUtils.focusView(it.dateRangeFilter.fromDateCardView)
            }

            4 -> {
                val it = target as ButtonPairSpinnerBinding
                val value = obj as String
                it.thirdInput.setEditTextText(value)
            }

            5 -> {
                val it = target as ReferralListFragment
                val value = obj as Boolean
                val recyclerAdapter = it.adapter.value
                if (recyclerAdapter != null) {
                    // The emitted Boolean switches item selection on or off, and only once an
                    // adapter exists.
                    recyclerAdapter.selectable = value
                }
            }

            6 -> {
                val it = target as SearchTabsBinding
                ViewUtils.focusView(it.dateFilter.toDateCardView)
            }

            7 -> {
                val it = target as TicketDetailFragment
                val value = obj as String
                // A non-empty string opens the system share chooser as plain text, and an empty
                // string shows the generic error message instead; kind 8 does the same for
                // ShareFragment.
                if (value.isNotEmpty()) {
                    val send = Intent(Intent.ACTION_SEND)
                    send.type = "text/plain"
                    send.putExtra(Intent.EXTRA_TEXT, value)
                    it.startActivity(Intent.createChooser(send, null))
                } else {
                    it.showMessage(it.getString(R.string.err_message_something_went_wrong))
                }
            }

            8 -> {
                val it = target as ShareFragment
                val value = obj as String
                if (value.isNotEmpty()) {
                    val send = Intent(Intent.ACTION_SEND)
                    send.type = "text/plain"
                    send.putExtra(Intent.EXTRA_TEXT, value)
                    it.startActivity(Intent.createChooser(send, null))
                } else {
                    it.showMessage(it.getString(R.string.err_message_something_went_wrong))
                }
            }

            9 -> {
                val it = target as ReferralRowBinding
                val res = obj as ReferralUser
                // The four row fields are copied directly from the ReferralUser.
                it.username.setTextViewValue(res.username)
                it.lastDepositDate.setTextViewValue(res.lastDepositDate)
                it.createdDate.setTextViewValue(res.createdDate)
                it.affiliateGroupName.setTextViewValue(res.affiliateGroupName)
            }

            10 -> {
                val it = target as ThreeChildRowBinding
                // Both header texts are cleared, and the emitted value is ignored.
                it.header.text2.text = ""
                it.header.text4.text = ""
            }

            11 -> {
                val it = target as ReferralCoverViewModel
                // The loading state is set before the request starts; kind 5 of ResponseHandler and
                // kind 4 of CallbackDispatcher receive the outcome.
                it.viewState.onNext(LoadingState.LOADING)
                it.subscribeWithResult(
                    ServiceFactory.create(AffiliateApi::class.java, 60L).getReferral(),
                    ResponseHandler(it, 5),
                    CallbackDispatcher(it, 4)
                )
            }

            12 -> {
                val it = target as ReferralListViewModel
                // A transfer event is emitted only when a user is selected and that user has a
                // userId.
                val res = it.selectedUser.value?.userId
                res?.let { userId -> it.transferEvent.onNext(userId) }
            }

            13 -> {
                val it = target as CurrencyActivity
                val res = obj as Unit
                val i = CurrencyActivity.INITIAL_FLAG
                // This shows the update-available dialog, and its button results go to
                // IndexedDialogCallback with kind 2 for this activity.
                ViewUtils.showDialog(
                    it.supportFragmentManager,
                    CommonDialogModel(
                        it.getString(R.string.title_whats_new),
                        it.getString(R.string.new_version_is_available_you_must_update_new_version_so_that_you_can_enjoy_app_better),
                        it.getString(R.string.title_whats_new),
                        it.getString(2131820678),
                        R.drawable.warning,
                        true
                    ),
                    IndexedDialogCallback(it, 2)
                )
            }

            14 -> {
                val it = target as GuidelineLayoutBinding
                val res = obj as String
                val i = CustomSplashScreenActivity.INITIAL_FLAG
                // The emitted string becomes the try-again label text.
                it.tryAgainText.text = res
            }

            15 -> {
                val it = target as CustomSplashScreenActivity
                val res = obj as Unit
                val i = CustomSplashScreenActivity.INITIAL_FLAG
                // The splash activity starts MainActivity and then finishes, so Back does not
                // return to it.
                it.startActivity(Intent(it.packageContext, MainActivity::class.java))
                it.finish()
            }

            16 -> {
                val it = target as SplashScreenActivity
                val res = obj as Unit
                val i = SplashScreenActivity.INITIAL_FLAG
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
                // devices skip the check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val notificationPermission = ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                    if (notificationPermission != PackageManager.PERMISSION_GRANTED) {
                        // The permission is requested with request code 1, and the early return
                        // means messageRelay is not fired on this path. It fires directly only
                        // when the permission is already granted or the device is below API 33.
                        ActivityCompat.requestPermissions(
                            it,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            1
                        )
                        return
                    }
                }
                it.messageRelay.onNext(Unit)
            }

            17 -> {
                val it = target as RegisterFragment
                // This opens ResetPasswordActivity from the register screen, and the fragment
                // stays where it is.
                it.startActivity(Intent(it.requireContext(), ResetPasswordActivity::class.java))
            }

            18 -> {
                val it = target as SpinnerFormBinding2
                val res = obj as Currency
                // This works like kind 1, but the first spinner is filled through setMobilePrefix.
                it.firstSpinner.setMobilePrefix(res.mobileCode, res.flag)
            }

            19 -> {
                val it = target as LoginFragment
                it.startActivity(Intent(it.requireContext(), MainActivity::class.java))
                // The host activity is finished after MainActivity starts, so Back does not return
                // to the login screen.
                it.requireActivity().finish()
            }

            20 -> {
                val it = target as CurrencyViewModel
                // The logout loading indicator is shown before the call; kind 8 of CallbackDispatcher
                // and kind 6 of ResultHandler handle the result.
                it.showLogoutLoading.onNext(LoadingState.DISPLAY_LOADING)
                it.subscribe(
                    ServiceFactory.create(AuthApi::class.java, 60L).logout(),
                    CallbackDispatcher(it, 8),
                    ResultHandler(it, 6)
                )
            }

            21 -> {
                val it = target as SpinnerProviderViewModel
                val res = obj as SpinnerProviderModel
                // The selected provider goes out whole, and its code, numeric id and name each go
                // to their own stream. The numeric id is pushed only when id is non-null.
                it.selectedProvider.onNext(res)
                it.providerCode.onNext(res.code.toString())
                res.id?.let { id -> it.providerNumericId.onNext(id.toInt()) }
                it.providerName.onNext(res.name)
            }

            22 -> {
                val it = target as KeyboardFormBinding
                val res = obj as String
                // The emitted string becomes the label text of the keyboard form.
                it.labelText.text = res
            }

            23 -> {
                val it = target as BetThreeActivity
                val res = obj as BetTwoData
                val intent = Intent(it.packageContext, OrderDetailActivity::class.java)
                // The bet result goes under the "OBJECT" key to OrderDetailActivity, and the bet
                // screen then finishes; kind 24 does the same for BetTwoActivity.
                intent.putExtra("OBJECT", res)
                it.startActivity(intent)
                it.finish()
            }

            24 -> {
                val it = target as BetTwoActivity
                val res = obj as BetTwoData
                val intent = Intent(it.packageContext, OrderDetailActivity::class.java)
                intent.putExtra("OBJECT", res)
                it.startActivity(intent)
                it.finish()
            }

            25 -> {
                val it = target as AnnouncementListFragment
                // The announcement list is dismissed, and the emitted value is ignored.
                it.dismiss()
            }

            26 -> {
                val it = target as RefreshPagerBinding
                val res = obj as String
                // The emitted string becomes the footer text of the refresh pager.
                it.footerText.text = res
            }

            27 -> {
                val it = target as PartnershipFragment
                val value = obj as ArrayList<ReferralAffiliateHistoryChild?>
                val recyclerAdapter = it.partnershipAdapter.value
                // The partnership list replaces the adapter's items instead of adding to them.
                recyclerAdapter?.replaceItems(value)
            }

            else -> {
                // Every kind not listed above, including negative values, ends here and emits a
                // partnership click.
                val it = target as PartnershipViewModel
                it.partnershipClicked.onNext(Unit)
            }
        }
    }

}
