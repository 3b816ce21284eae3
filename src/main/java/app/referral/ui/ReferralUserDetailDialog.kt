/*
 * Shows one referral user's details in a bottom sheet. onCreate applies the bottom-sheet style and
 * reads the ReferralUser passed under "OBJECT", as ReferralEventHandler supplies it, into
 * referralUserSubject. inflate2 binds eight text views, and onViewCreated copies the user's fields
 * into them, formatting the turnover and win/loss amounts with the session currency. If no user
 * was passed, the state stays empty and onViewCreated leaves every view as the layout defines it.
 */
package app.referral.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.ui.LiveDataFactory
import app.ui.TextFormatUtil
import app.screens.BaseBottomSheetFragment
import app.subjects.MutableState
import app.ui.binding.NineTextBinding
import androidx.viewbinding.ViewBindings
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.view.CustomTextView
import com.evneren.kinglotto4d.server.response.ReferralUser
import kotlin.reflect.KClass

class ReferralUserDetailDialog : BaseBottomSheetFragment<NineTextBinding>() {

    /**
     * Holds the user from the arguments; stays empty when the argument is missing or is not a
     * ReferralUser.
     */
    private val referralUserSubject: MutableState<ReferralUser> =
        LiveDataFactory.create<ReferralUser>()

    /**
     * Looks up the eight required text views in a fixed order, updating missingId before each
     * lookup so the exception names the first one absent. Any miss ends in NullPointerException,
     * and a root that is not a LinearLayout ends in ClassCastException. Example: if the first
     * three are found and the fourth lookup returns null, the throw reports the fourth id.
     */
    override fun inflate2(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NineTextBinding {
        val view = inflater.inflate(
            R.layout.dialog_referral_user_detail, container, false
        )
        // Id of the first required child view that could not be found
        var missingId = 2131230842
        val affiliateGroupTextView = ViewBindings.findChildViewById(view, 2131230842) as CustomTextView?
        if (affiliateGroupTextView != null) {
            missingId = 2131231016
            val createdDateTextView = ViewBindings.findChildViewById(view, 2131231016) as CustomTextView?
            if (createdDateTextView != null) {
                missingId = 2131231131
                val firstDepositDateTextView = ViewBindings.findChildViewById(view, 2131231131) as CustomTextView?
                if (firstDepositDateTextView != null) {
                    missingId = 2131231278
                    val lastDepositDateTextView = ViewBindings.findChildViewById(view, 2131231278) as CustomTextView?
                    if (lastDepositDateTextView != null) {
                        missingId = 2131231279
                        val lastLoginTextView = ViewBindings.findChildViewById(view, 2131231279) as CustomTextView?
                        if (lastLoginTextView != null) {
                            missingId = 2131231746
                            val totalTurnoverTextView = ViewBindings.findChildViewById(view, 2131231746) as CustomTextView?
                            if (totalTurnoverTextView != null) {
                                missingId = 2131231764
                                val usernameTextView = ViewBindings.findChildViewById(view, 2131231764) as CustomTextView?
                                if (usernameTextView != null) {
                                    missingId = 2131231796
                                    val totalWinlossTextView = ViewBindings.findChildViewById(view, 2131231796) as CustomTextView?
                                    if (totalWinlossTextView != null) {
                                        // Arguments are positional, so their order must match the
                                        // constructor of NineTextBinding.
                                        return NineTextBinding(
                                            view as LinearLayout,
                                            affiliateGroupTextView,
                                            createdDateTextView,
                                            firstDepositDateTextView,
                                            lastDepositDateTextView,
                                            lastLoginTextView,
                                            totalTurnoverTextView,
                                            usernameTextView,
                                            totalWinlossTextView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the bottom-sheet style is in place
        // when the dialog is created.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogStyle
        )
        // Without arguments nothing is emitted and referralUserSubject stays empty.
        arguments?.let {
            // Reads the "OBJECT" argument according to the expected type
            val type: KClass<*> = ReferralUser::class
            val referralUser: Any? = when {
                type == String::class -> it.getString("OBJECT")
                type == Int::class -> it.getInt("OBJECT", 0)
                type == Double::class -> it.getDouble("OBJECT", 0.0)
                type == Boolean::class -> it.getBoolean("OBJECT", false)
                Parcelable::class.java.isAssignableFrom(ReferralUser::class.java) ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable("OBJECT", ReferralUser::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable<Parcelable>("OBJECT") as? ReferralUser
                    }
                else -> null
            }

            (referralUser as? ReferralUser)?.let { user ->
                referralUserSubject.emit(user)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!
        (referralUserSubject.currentValue())?.let {
            binding.usernameTextView.setTextViewValue(it.username)
            binding.createdDateTextView.setTextViewValue(it.createdDate)
            binding.affiliateGroupTextView.setTextViewValue(it.affiliateGroupName)
            binding.lastLoginTextView.setTextViewValue(it.lastLoginAt)
            binding.firstDepositDateTextView.setTextViewValue(it.firstDepositDate)
            binding.lastDepositDateTextView.setTextViewValue(it.lastDepositDate)
            // A null amount passes null straight to the view instead of a formatted string; the
            // session currency, which may be null, prefixes the amount.
            binding.totalTurnoverTextView.setTextViewValue(
                it.totalTurnoverAmount?.let { amount -> TextFormatUtil.format(sessionManager.getCurrency()?.currency, amount) }
            )
            // Win/loss follows the same rule as turnover: a null amount stays null, and any other
            // amount is formatted with the session currency.
            binding.totalWinlossTextView.setTextViewValue(
                it.totalWinlossAmount?.let { amount -> TextFormatUtil.format(sessionManager.getCurrency()?.currency, amount) }
            )
        }
    }
}
