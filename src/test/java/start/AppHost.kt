package start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.api.AuthApi
import app.network.ServiceFactory
import app.support.SessionManager
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.body.LoginParams
import com.evneren.kinglotto4d.server.body.RegisterParams
import com.evneren.kinglotto4d.server.body.RegisterVerifyOtpParams
import com.evneren.kinglotto4d.server.response.UserCover
import com.evneren.kinglotto4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/**
 * Does the host's part, as Android would: starts the stand-in server, points the app's base URL at
 * it, launches the launcher activity, answers the permission prompt, and follows the start-up flow
 * to the next screen.
 */
object AppHost {
    /**
     * Lazy, so the server starts once per JVM and sets app.baseUrl before the app reads it;
     * launch, signIn and open touch it first for that reason.
     */
    val server: StandInServer by lazy { StandInServer().also { System.setProperty("app.baseUrl", it.start()) } }

    /** Runs the main looper until [done] holds or [millis] pass (network replies come on other threads). */
    fun idleUntil(millis: Long = 10_000, done: () -> Boolean): Boolean {
        // Gives up and returns false once millis pass; the 20 ms sleep lets network threads
        // deliver their replies.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Launches the launcher activity and returns the screen the start-up flow opens next. */
    fun launch(): Activity {
        server
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launcher).setup().get()
        val shadow = shadowOf(splash)
        var next: Intent? = null
        var answered: Any? = null
        idleUntil(30_000) {
            val request = shadow.lastRequestedPermission
            // Compared by identity, so each request is answered once and a later new request is
            // answered too.
            if (request != null && request !== answered) {
                answered = request
                val permissions: Array<String> = request.requestedPermissions
                shadowOf(splash.application).grantPermissions(*permissions)
                splash.onRequestPermissionsResult(request.requestCode, permissions,
                    IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            // nextStartedActivity removes what it returns, so an intent seen earlier is kept.
            next = shadow.nextStartedActivity ?: next
            // An intent with no component cannot be opened as a class, so it is logged and the
            // wait goes on.
            if (next?.component == null && next != null) { println("start-up opened: $next"); next = null }
            next != null
        }
        val intent = next ?: error("start-up did not leave the splash screen")
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return open(screen, intent)
    }

    /**
     * Waits until [main] has handled its start-up reply (the CMS data), which puts up the first page
     * and builds the menus: a tab tapped before that reply is undone by it. False if it never came.
     */
    fun loaded(main: MainActivity): Boolean =
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)?.isResumed == true }

    /**
     * Signs [mobile] in through the app's AuthApi (making the account on the stand-in server with a
     * texted OTP the first time) and keeps the user in the session, as the login screen does.
     */
    fun signIn(mobile: String = "0123456789", password: String = "secret12"): UserCover {
        server
        val api = ServiceFactory.create(AuthApi::class.java, 60L)
        val login = { api.login(LoginParams(mobile = mobile, password = password)).blockingFirst().data!! }
        // Login failing for any reason is taken as an unknown number, which is then registered.
        val user = runCatching(login).getOrNull() ?: run {
            val prefix = api.sendRegisterOtp(RegisterVerifyOtpParams(mobile, null)).blockingFirst().data?.verifyPrefix
            api.register(RegisterParams(password = password, confirmPassword = password, name = "Ann", mobile = mobile,
                otp = "$prefix-${server.lastCode(mobile)}")).blockingFirst()
            login()
        }
        // The last sign-in replaces the session user.
        GlobalContext.get().get<SessionManager>().userCover = user
        return user
    }

    /** Opens [screen] as the app would with [intent] and returns it once created and shown. */
    fun <T : Activity> open(screen: Class<T>, intent: Intent = Intent()): T {
        server
        // A MainActivity is returned only after its start-up reply or the 10 s wait; the result of
        // loaded is not checked here.
        return Robolectric.buildActivity(screen, intent).setup().get().also { if (it is MainActivity) loaded(it) }
    }

    private var lastTap = 0L

    /** Taps [view] as a person does: the app's buttons ignore a second tap within half a second. */
    fun tap(view: View) {
        // One time for all views, unlike Wallet.press, which spaces presses per view.
        idleUntil { System.currentTimeMillis() - lastTap > 700 }
        view.performClick()
        lastTap = System.currentTimeMillis()
    }

    /** The toolbar [activity] shows on top: its title, back arrow, subtitle and menu. */
    fun toolbar(activity: Activity): Toolbar = activity.findViewById(R.id.toolbar)!!

    /** Whether [activity]'s toolbar shows [title] and the back arrow. */
    fun showsBar(activity: Activity, title: String) = toolbar(activity).let { it.title == title && it.navigationIcon != null }

    /** Taps the item [id] of the menu [activity]'s toolbar shows, once the toolbar shows it. */
    fun tapMenu(activity: Activity, id: Int) {
        val menu = toolbar(activity).menu
        // Fails with the item's resource name if it never becomes visible.
        check(idleUntil { menu.findItem(id)?.isVisible == true }) { "menu item ${activity.resources.getResourceEntryName(id)} not shown" }
        menu.performIdentifierAction(id, 0)
        // Runs the main-thread work the menu action posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts a person sees on [activity]'s screen. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && !view.text.isNullOrBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
