package app.viewmodel2

import android.app.Application
import app.screens.BaseViewModel
import app.util.LiveDataFactory
import com.evneren.kinglotto4d.manager.ConfigRepository
import com.evneren.kinglotto4d.manager.ContextProvider
import com.evneren.kinglotto4d.manager.EventSubscribeManager
import com.evneren.kinglotto4d.server.response.AppVersionCover
import java.io.File

/**
 * Holds the update screen state; the handler classes read and write these subjects directly.
 */
class UpdateViewModel(
    application: Application,
    val customDownloadManager: ConfigRepository,
    val fileStorageManager: ContextProvider,
    val eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {

    // ── State Forced-Update ───────────────────────
    val forceUpdate: H6.a_2<Boolean> = LiveDataFactory.subjectWithDefault(false)
    /**
     * Stays empty until VersionCoverHandler kind 0 stores a cover, so readers must cope with null.
     */
    val appVersionCover = LiveDataFactory.emptySubject<AppVersionCover>()

    val titleResId: H6.a_2<Int> = LiveDataFactory.emptySubject()
    val versionText: H6.a_2<String> = LiveDataFactory.emptySubject()

    // download progress
    val downloading: H6.a_2<Boolean> = LiveDataFactory.subjectWithDefault(false)
    /**
     * Starts false, so the progress bar stays hidden until a download begins.
     */
    val showProgress: H6.a_2<Boolean> = LiveDataFactory.subjectWithDefault(false)
    val progress = LiveDataFactory.subjectWithDefault(0f)

    // event link & file
    val apkFile = LiveDataFactory.eventSubject<File>()
    /**
     * Event subjects carry one-shot actions such as opening a link or installing a file.
     */
    val extraLink: H6.b_2<String> = LiveDataFactory.eventSubject()
}
