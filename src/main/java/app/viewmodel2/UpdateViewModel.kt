/*
 * Holds the update screen's state as subjects that the update handlers read and write. The
 * download call, the file storage and the event posting come in through the constructor.
 */
package app.viewmodel2

import android.app.Application
import app.screens.BaseViewModel
import app.ui.LiveDataFactory
import app.support.ConfigRepository
import app.support.ContextProvider
import app.support.EventSubscribeManager
import com.evneren.kinglotto4d.server.response.AppVersionCover
import java.io.File
import app.subjects.EventSubject
import app.subjects.MutableState

class UpdateViewModel(
    application: Application,
    val customDownloadManager: ConfigRepository,
    val fileStorageManager: ContextProvider,
    val eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {

    // ── State Forced-Update ───────────────────────
    val forceUpdate: MutableState<Boolean> = LiveDataFactory.subjectWithDefault(false)
    /**
     * The last version cover received; its latestApkLink, filename and extraLink feed the download
     * and the alternative link.
     */
    val appVersionCover = LiveDataFactory.emptySubject<AppVersionCover>()

    val titleResId: MutableState<Int> = LiveDataFactory.emptySubject()
    /**
     * Holds forceUpdateVer or latestVer, chosen by forceUpdate when the cover arrives.
     */
    val versionText: MutableState<String> = LiveDataFactory.emptySubject()

    // download progress
    val downloading: MutableState<Boolean> = LiveDataFactory.subjectWithDefault(false)
    /**
     * Set true when a download starts; VersionCoverHandler sets it to false again unless
     * downloading is false.
     */
    val showProgress: MutableState<Boolean> = LiveDataFactory.subjectWithDefault(false)
    /**
     * VersionCoverHandler resets this to 0 together with showProgress.
     */
    val progress = LiveDataFactory.subjectWithDefault(0f)

    // event link & file
    val apkFile = LiveDataFactory.eventSubject<File>()
    val extraLink: EventSubject<String> = LiveDataFactory.eventSubject()
}
