/*
 * Routes callbacks from RxJava consumers, analytics and failed Google Play services tasks to
 * screens, view models and view bindings, picking one branch by the integer kind fixed at
 * construction. Each branch casts target, and usually the incoming value, to the types that kind
 * expects, so a wrong pairing throws ClassCastException only when the callback fires. The accept
 * branches fill adapters, emit on view model states, toggle views, start activities, switch
 * launcher components and build a tab pager. onItem uses the target as an analytics holder, and
 * onFailure passes the exception to a static handler on HiddenActivity.
 */
package app.lottery.ui

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.credentials.playservices.HiddenActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.callback.ResponseHandler
import app.callback.CallbackDispatcher
import app.viewmodel.AnnouncementViewModel
import app.viewmodel.PartnershipViewModel
import app.viewmodel.ClickHandler
import app.viewmodel2.LanguageViewModel
import app.viewmodel2.ContactViewModel
import app.viewmodel2.ContactUsViewModel
import app.viewmodel2.BlogCategoryViewModel
import app.viewmodel2.ProfileWalletViewModel
import main.ui.handlers.AppIconViewModel
import app.deposit.receipt.ReceiptUploadFragment
import app.deposit.receipt.MessageDialog
import app.deposit.receipt.HistoryFragment
import app.actions.UpdateDialogFragment
import app.actions.ArticleListFragment
import app.actions.CategoryFragment
import app.ui.binding.FormPanelBinding
import app.ui.binding.BetPanelBinding
import app.ui.binding.ListPanelBinding
import app.ui.binding.DualPanelTwoBinding
import app.ui.binding.ProfileHeaderBinding
import app.ui.binding.OrderDetailBinding
import app.ui.binding.FragmentSettingsBinding
import app.analytics.deferred.AnalyticsHolder
import app.api.CmsApi
import app.network.ServiceFactory
import app.ui.TextFormatUtil
import app.ui.ViewUtils
import app.screens.FragmentTabAdapter
import app.screens.LoadingState
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsListener
import app.analytics.PlaceholderAnalyticsListener
import com.evneren.kinglotto4d.module.account.ui.activity.ProfileActivity
import com.evneren.kinglotto4d.module.main.ui.activity.ChangeLanguageActivity
import com.evneren.kinglotto4d.module.main.ui.activity.CustomAppNameAndIconActivity
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import com.evneren.kinglotto4d.module.main.ui.activity.PromotionActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.DepositActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.HistoryActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.WithdrawActivity
import com.evneren.kinglotto4d.server.response.HistoryMasterDataCover
import com.evneren.kinglotto4d.server.response.Language
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.tabs.TabLayoutMediator
import java.io.File
import java.util.ArrayList
import io.reactivex.rxjava3.functions.Consumer
import app.subjects.MutableState
import com.evneren.kinglotto4d.server.response.Partnership

// Shared callback: [kind] selects the action, [target] is the object it acts on.
class EventDispatcher (
    val target: Any,
    val kind: Int,
) : Consumer<Any>, AnalyticsListener, OnFailureListener {

    /**
     * Holds the holder's lock so that the listener check, the buffering and the forwarding happen
     * as one step against any other code that synchronizes on the same holder.
     */
    override fun onItem(item: AnalyticsEvent) {
        val holder = target as AnalyticsHolder
        synchronized(holder) {
            // Events are kept while only the placeholder listener is set
            if (holder.listener is PlaceholderAnalyticsListener) holder.pendingEvents.add(item)
            // Runs in both cases: while the placeholder listener is set, the event is buffered and
            // also passed to that placeholder.
            holder.listener.onItem(item)
        }
    }


    /**
     * The value's type depends on kind, and kinds 5, 7, 13, 14, 16, 18 and the default branch
     * ignore it. Kinds with no branch of their own, such as 23, 24, anything above 28 or a
     * negative number, fall into the default branch.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val t0 = target as PartnershipFragment
                val s = value as String
                // Uri.parse does not validate the string, and if no installed activity handles the
                // resulting URL, startActivity throws ActivityNotFoundException.
                t0.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(s)))
            }

            1 -> {
                val t = target as AnnouncementViewModel
                val i = value as Int
                // The value must be a boxed Int, or the cast throws before anything is emitted.
                t.productClicked.emit(i)
            }

            2 -> {
                val t2 = target as PartnershipViewModel
                val v = value as ArrayList<*>
                // Resolves to the private extension at the end of the file, which keeps only
                // Partnership elements. For example, a list of [partnership A, "x", partnership B]
                // emits [A, B].
                t2.partnerships.emit(v)
            }

            3 -> {
                val t3 = target as ChangeLanguageActivity
                // Unchecked cast: only the list itself is checked here, and a wrong element type
                // surfaces later, when the adapter reads an item.
                val v = value as ArrayList<Language>
                val adapter = t3.languageAdapter.latest()
                // When no adapter has been published yet, the list is dropped and is not queued
                // for later.
                adapter?.replaceItems(v)
            }

            4 -> {
                val t4 = target as CustomAppNameAndIconActivity
                val i = value as Int
                val pm = t4.packageManager
                // ComponentName takes the package name from this context, so all four components
                // are resolved inside the app's own package.
                val pkg = t4.activityContext()
                // Each option enables one of the four launcher components and disables the other
                // three. The enabling call always comes first, so stopping partway leaves the
                // chosen entry enabled rather than all four disabled. DONT_KILL_APP keeps the
                // process running during the switch. Any value outside 0 to 3 changes nothing.
                when (i) {
                    0 -> {
                        pm.setComponentEnabledSetting(
                            ComponentName(pkg, "com.evneren.kinglotto4d.module.authenticate.ui.activity.SplashScreenActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                        pm.setComponentEnabledSetting(
                            ComponentName(pkg, "com.evneren.kinglotto4d.CustomGmailLauncherActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                        pm.setComponentEnabledSetting(
                            ComponentName(pkg, "com.evneren.kinglotto4d.CustomCameraLauncherActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                        pm.setComponentEnabledSetting(
                            ComponentName(pkg, "com.evneren.kinglotto4d.CustomGameLauncherActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                    }
                    1 -> {
                        pm.setComponentEnabledSetting(
                            ComponentName(pkg, "com.evneren.kinglotto4d.CustomGmailLauncherActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                        pm.setComponentEnabledSetting(
                            ComponentName(pkg, "com.evneren.kinglotto4d.CustomCameraLauncherActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                        pm.setComponentEnabledSetting(
                            ComponentName(pkg, "com.evneren.kinglotto4d.CustomGameLauncherActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                        pm.setComponentEnabledSetting(
                            ComponentName(pkg, "com.evneren.kinglotto4d.module.authenticate.ui.activity.SplashScreenActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                    }
                    2 -> {
                        pm.setComponentEnabledSetting(
                            ComponentName(pkg, "com.evneren.kinglotto4d.CustomCameraLauncherActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                        pm.setComponentEnabledSetting(
                            ComponentName(pkg, "com.evneren.kinglotto4d.CustomGmailLauncherActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                        pm.setComponentEnabledSetting(
                            ComponentName(pkg, "com.evneren.kinglotto4d.CustomGameLauncherActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                        pm.setComponentEnabledSetting(
                            ComponentName(pkg, "com.evneren.kinglotto4d.module.authenticate.ui.activity.SplashScreenActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                    }
                    3 -> {
                        pm.setComponentEnabledSetting(
                            ComponentName(pkg, "com.evneren.kinglotto4d.CustomGameLauncherActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                        pm.setComponentEnabledSetting(
                            ComponentName(pkg, "com.evneren.kinglotto4d.CustomGmailLauncherActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                        pm.setComponentEnabledSetting(
                            ComponentName(pkg, "com.evneren.kinglotto4d.CustomCameraLauncherActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                        pm.setComponentEnabledSetting(
                            ComponentName(pkg, "com.evneren.kinglotto4d.module.authenticate.ui.activity.SplashScreenActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                    }
                }
            }

            5 -> {
                val t5 = target as AppIconViewModel
                // Reads the index from the view model's own state and ignores the incoming value.
                // A null index means nothing is stored and no event is emitted.
                val selectedIcon = t5.selectedIndex.latest()
                selectedIcon?.let {
                    // Stores the index under this preference key before the change event is
                    // emitted. Note that the value comes first and the key second in this call.
                    t5.sessionManager.preferences.put(it, "APP_CUSTOM_NAME_AND_ICON")
                    t5.iconChangeEvent.emit(it)
                }
            }

            6 -> {
                val t6 = target as ProfileHeaderBinding
                val visible = value as Boolean
                ViewUtils.setVisible(t6.indicatorView, visible, false)
            }

            7 -> {
                val t7 = target as MainActivity
                // Ignores the value and opens the profile screen on each call.
                t7.startActivity(Intent(t7.activityContext(), ProfileActivity::class.java))
            }

            8 -> {
                val t8 = target as PromotionActivity
                val list = value as ArrayList<*>
                val adapter = t8.promotionAdapter.latest()
                adapter?.replaceItems(list)
            }

            9 -> {
                val t9 = target as UpdateDialogFragment
                val file = value as File
                // The authority must match a FileProvider declared in the app manifest, and the
                // file must lie under one of its configured paths, or getUriForFile throws
                // IllegalArgumentException.
                val uri = FileProvider.getUriForFile(
                    t9.requireContext(), "com.evneren.kinglotto4d.fileprovider", file
                )
                // The package-archive MIME type routes the content URI to the system installer.
                // The read-URI grant is needed because the installer cannot otherwise open the
                // provider's URI.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, "application/vnd.android.package-archive")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                t9.startActivity(intent)
            }

            10 -> {
                val t10 = target as ArticleListFragment
                val list = value as ArrayList<*>
                val adapter = t10.articleAdapter.latest()
                adapter?.replaceItems(list)
            }

            11 -> {
                val t11 = target as CategoryFragment
                val list = value as ArrayList<*>
                val adapter = t11.categoryAdapter.latest()
                adapter?.replaceItems(list)
            }

            12 -> {
                val t12 = target as FragmentSettingsBinding
                val checked = value as Boolean
                t12.toggleSwitch.setChecked(checked)
            }

            13 -> {
                val t13 = target as BlogCategoryViewModel
                // Ignores the value and only triggers a reload on the view model.
                t13.loadData()
            }

            14 -> {
                val t14 = target as LanguageViewModel
                // A missing master data object or a null language list leaves languageList
                // unchanged.
                val lang = t14.sessionManager.getMasterData()?.language
                if (lang != null) {
                    t14.languageList.emit(lang)
                }
            }

            15 -> {
                val t15 = target as ContactViewModel
                val index = value as Int

                // A null contact list makes item, and so type, null. That case reaches the else
                // branch, where the null value means nothing is emitted. An index outside the list
                // throws IndexOutOfBoundsException.
                val listValue = t15.contactList.latest()
                val item = listValue?.get(index)
                val type = item?.key

                // Keys are compared in order with exact, case-sensitive equality. For example, a
                // "Phone" key or any unknown key falls through to linkEvent, which then receives
                // the item's value.
                when (true) {
                    (type == "phone") -> {
                        val str = item?.value
                        str?.let { t15.phoneEvent.emit(it) }
                    }

                    (type == "email") -> {
                        val str = item?.value
                        str?.let { t15.emailEvent.emit(it) }
                    }

                    (type == "whatsapp") -> {
                        val str = item?.value
                        str?.let { t15.whatsappEvent.emit(it) }
                    }

                    (type == "wechat") -> {
                        val str = item?.value
                        str?.let { t15.wechatEvent.emit(it) }
                    }

                    (type == "telegram") -> {
                        val str = item?.value
                        str?.let { t15.telegramEvent.emit(it) }
                    }

                    else -> {
                        val url = item?.value
                        url?.let { t15.linkEvent.emit(it) }
                    }
                }
            }

            16 -> {
                val t16 = target as ContactUsViewModel
                // Loading is shown before the service is created and the request subscribed, so
                // the state changes even if creating the request fails.
                t16.loadingState.emit(LoadingState.DISPLAY_LOADING)
                with(t16) {

                    val create = ServiceFactory.create(
                        CmsApi::class.java,
                        60L
                    )

                    // The numbers 17 and 15 are kinds of ResponseHandler and CallbackDispatcher.
                    // They are separate from this class's kind, so they do not select the branches
                    // of the same numbers here.
                    subscribe(
                        create.getCmsData(),
                        ResponseHandler(this, 17),
                        CallbackDispatcher(this, 15)
                    )
                }
            }

            17 -> {
                val t17 = target as ProfileWalletViewModel
                val index = value as Int

                // The position is emitted first, then the rank id if one exists, then the package
                // list, so observers see the selection before the packages for it.
                t17.selectedPosition.emit(index)

                val getPackageInfo = t17.packageInfo.latest()
                // A null packageInfo, rankList or rankId skips only this emission. An index past
                // the end of rankList still throws IndexOutOfBoundsException.
                getPackageInfo?.rankList?.get(index)?.rankId?.let {
                    t17.selectedRankId.emit(it.toString())
                }

                // A new list is emitted instead of the rank's own packageData list. The state
                // therefore gets a distinct list object whose elements are the same package
                // objects.
                var updatedPackages = ArrayList<com.evneren.kinglotto4d.server.response.Package?>()

                // packageData must be present for the selected rank, because the loop's !! throws
                // NullPointerException when it or anything before it is null.
                var packages =
                    t17.packageInfo.latest()?.rankList?.get(index)?.packageData

                // Each package is changed in place, so the objects still held in packageInfo carry
                // the new drawable lists as well. Four ids get fixed lists of seven, four, one and
                // one entries. Every other id keeps whatever list it had, and null items are
                // copied through as null.
                for (pkgItem in packages!!) {
                    val id = pkgItem?.id
                    if (id == "MPTSBKW") {
                        val drawableIds = ArrayList<Int>()
                        drawableIds.add(2131165619)
                        drawableIds.add(2131165636)
                        drawableIds.add(2131165668)
                        drawableIds.add(2131165653)
                        drawableIds.add(2131165655)
                        drawableIds.add(2131165654)
                        drawableIds.add(2131165662)

                        pkgItem?.providerImageDrawableIdList = drawableIds
                    } else if (id == "GNL") {
                        val drawableIds = ArrayList<Int>()
                        drawableIds.add(2131165561)
                        drawableIds.add(2131165615)
                        drawableIds.add(2131165634)
                        drawableIds.add(2131165678)

                        pkgItem?.providerImageDrawableIdList = drawableIds
                    } else if (id == "H") {
                        val drawableIds = ArrayList<Int>()
                        drawableIds.add(2131165558)
                        pkgItem?.providerImageDrawableIdList = drawableIds
                    } else if (id == "E") {
                        val drawableIds = ArrayList<Int>()
                        drawableIds.add(2131165625)
                        pkgItem?.providerImageDrawableIdList = drawableIds
                    }

                    updatedPackages.add(pkgItem)
                }
                t17.packageList.emit(updatedPackages)
            }

            18 -> {
                val t18 = target as DepositActivity
                // Builds a new dialog on every call and ignores the value, so repeated calls show
                // separate instances.
                val bottomSheet = MessageDialog()
                val fm: FragmentManager = t18.supportFragmentManager
                ViewUtils.showFragment(bottomSheet, fm)
            }

            19 -> {
                val t19 = target as HistoryActivity
                val statuses = value as ArrayList<HistoryMasterDataCover?>
                val binding = t19.binding
                val viewPager = binding.pager
                // The activity context must be a FragmentActivity, or this cast throws. A fresh
                // adapter replaces any earlier one on every call.
                val adapter = FragmentTabAdapter(t19.activityContext() as FragmentActivity)
                // Tabs follow the order of the list, and each HistoryFragment gets its status id
                // under the "STRING" key. A null status passes a null id.
                statuses.forEach { status ->
                    val fragment = HistoryFragment()
                    val textBundle = Bundle()
                    textBundle.putString("STRING", status?.id)
                    fragment.arguments = textBundle
                    adapter.addFragment(fragment)
                }
                viewPager.adapter = adapter

                val tabLayout = binding.tabs
                // The same status list goes to the mediator, so tab count and order match the
                // pages built above.
                TabLayoutMediator(tabLayout, viewPager, ClickHandler(statuses, 20)).attach()
                // Keeps one page on each side of the current one alive outside the screen.
                viewPager.offscreenPageLimit = 1
            }

            20 -> {
                val t20 = target as OrderDetailBinding
                val text = value as String
                // Empty text hides the remark layout, but the formatted text is still set on the
                // view.
                ViewUtils.setVisible(t20.remarkLayout, text.isNotEmpty(), false)
                t20.remarkTextView.setText(TextFormatUtil.format(text))
            }

            21 -> {
                val t21 = target as WithdrawActivity
                val intent = Intent(t21.activityContext(), HistoryActivity::class.java).apply {
                    putExtra("OPEN_TYPE", "WITHDRAW_ORDER")
                }
                // Finishing after the start removes the withdraw screen, so going back from
                // history does not return to it.
                t21.startActivity(intent)
                t21.finish()
            }

            22 -> {
                val t22 = target as FormPanelBinding
                val text = value as String
                t22.infoTextView.setText(text)
            }

            25 -> {
                val t25 = target as BetPanelBinding
                val text = value as String
                t25.inputField.setEditTextText(text)
            }

            26 -> {
                val t26 = target as ReceiptUploadFragment
                val list = value as ArrayList<*>
                val adapter = t26.bankAdapterSource.latest()
                // Unchecked cast: the elements are assumed to be strings and are not checked here.
                adapter?.replaceItems(list as ArrayList<String>)
            }

            27 -> {
                val t27 = target as ListPanelBinding
                val visible = value as Boolean
                ViewUtils.setVisible(t27.statusView, visible, false)
            }

            28 -> {
                val t28 = target as HistoryFragment
                val checked = value as Boolean
                val adapter = t28.keywordState.latest()
                // With no adapter yet, the checked state is not stored; it shows the list's footer row.
                adapter?.selectable = checked
            }

            else -> {
                // Every kind without its own branch ends here, so the target must be a
                // DualPanelTwoBinding or the cast throws.
                val t29 = target as DualPanelTwoBinding
                ViewUtils.hideKeyboard(t29.root)
            }
        }
    }

    override fun onFailure(exception: Exception) {
        // The target must be a HiddenActivity, which is handed to that class's static handler
        // together with the exception.
        HiddenActivity.`$r8$lambda$VEpGZ_lRc13jsiB_O5ww6UDWZp4`(target as HiddenActivity, exception)
    }

}

/** Emits the Partnership entries of a list of any element type (kind 2). */
private fun MutableState<ArrayList<Partnership>>.emit(list: ArrayList<*>) = emit(ArrayList(list.filterIsInstance<Partnership>()))
