package jobs.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.screens.CommonDialogFragment
import app.support.SessionManager
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppHost

/** What the auth job tests do on the screens, as a person would. */
object Screens {
    /**
     * Looked up on every use, so it belongs to the current test's Koin context and not to one an
     * earlier test stopped.
     */
    val session: SessionManager get() = GlobalContext.get().get()

    /** Taps a bottom-menu tab of the main screen and returns the page it shows. */
    fun tab(main: MainActivity, tab: View): Fragment {
        tap(tab)
        var page: Fragment? = null
        // The tab switch happens after the tap. The page counts only once the nav host holds a
        // fragment whose view is made.
        AppHost.idleUntil { page = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment); page?.view != null }
        return page!!
    }

    fun field(page: Fragment, id: Int): CustomSpinnerEditText = page.requireView().findViewById<CustomSpinnerEditText>(id)!!

    fun CustomSpinnerEditText.type(text: String) = binding.customEditText.setText(text)

    /** The error the field shows under it, or null. */
    val CustomSpinnerEditText.error: String?
        get() = binding.errorMaterialTextView.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    fun click(page: Fragment, id: Int) = tap(page.requireView().findViewById<View>(id)!!)

    /** The sign-in card [id] of [page], once it shows laid out with its [word] in it. */
    fun card(page: Fragment, id: Int, word: Int): ViewGroup {
        val card = page.requireView().findViewById<ViewGroup>(id)!!
        // A card that is hidden or has zero height is not tapped. The failure names the card by
        // its resource name.
        check(AppHost.idleUntil { card.isShown && card.height > 0 }) { "card ${page.resources.getResourceEntryName(id)} not shown" }
        // The card's first child must read [word], which catches an id pointing at another card.
        check((card.getChildAt(0) as TextView).text.toString() == page.getString(word))
        return card
    }

    fun tap(view: View) = AppHost.tap(view)

    /** Waits for the screen [from] (or the app) opens next. */
    fun nextScreen(from: Activity): Intent {
        var next: Intent? = null
        // Robolectric removes the intent it returns, so each call waits for the next screen
        // started.
        AppHost.idleUntil { next = shadowOf(from).nextStartedActivity; next != null }
        return next ?: error("no screen opened")
    }

    /** Waits until a toast says [text]. */
    fun toastSays(text: String) = AppHost.idleUntil { ShadowToast.showedToast(text) }

    private fun dialog(manager: FragmentManager): CommonDialogFragment {
        var dialog: CommonDialogFragment? = null
        // The first CommonDialogFragment in [manager] counts only once its view is made.
        AppHost.idleUntil { dialog = manager.fragments.filterIsInstance<CommonDialogFragment>().firstOrNull(); dialog?.view != null }
        return dialog ?: error("no dialog shown")
    }

    /** The texts of the dialog open in [manager]. */
    fun dialogTexts(manager: FragmentManager): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            // Only visible texts are kept, in the order they appear in the tree.
            if (view is TextView && view.visibility == View.VISIBLE) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(dialog(manager).requireView())
        return texts
    }

    /** Taps the confirm button of the dialog open in [manager]. */
    fun confirmDialog(manager: FragmentManager) = tap(dialog(manager).requireView().findViewById<View>(R.id.positiveButton)!!)
}
