package app.callback2

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.evneren.kinglotto4d.server.response.Announcements
import com.evneren.kinglotto4d.server.response.Package

/**
 * The typed Parcelable reads of API 33 and later, for the extras the screens pass.
 */
object IntentExtras {
    /**
     * These class-typed overloads exist only from API 33, so callers must check the version first.
     */
    @JvmStatic
    fun getParcelableObject(bundle: Bundle): Parcelable? = bundle.getParcelable("OBJECT", Parcelable::class.java)

    @JvmStatic
    fun getPackageParcelable(bundle: Bundle): Package? = bundle.getParcelable("OBJECT", Package::class.java)

    @JvmStatic
    fun getAnnouncementList(bundle: Bundle): ArrayList<Announcements>? =
        bundle.getParcelableArrayList("LIST", Announcements::class.java)

    /** The Parcelable under the "STRING" key of [intent]. */
    inline fun <reified T : Parcelable> getParcelableExtra(intent: Intent): T? =
        intent.getParcelableExtra("STRING", T::class.java)
}
