/*
 * Shows a list of announcements passed in the arguments and connects it to AnnouncementViewModel.
 * onCreate parses the "LIST" argument into announcementListSubject; onViewCreated attaches the
 * adapter, binds the close button to dismiss, then subscribes the view model to the list, the
 * adapter's clicks and checkedEvent, and observes its announcements, productClicked and refreshed
 * outputs with handlers given this fragment and its binding. The window is pinned to the bottom
 * each time the fragment starts, and a registered page-change callback is removed before the view
 * is destroyed.
 */
package app.lottery.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.adapter.AnnouncementAdapter
import app.bet.handlers.BetDepositHandler
import app.callback.DialogAction
import app.callback.IndexedObserver
import app.callback2.ActionDispatcher2
import org.koin.core.annotation.KoinInternalApi
import kotlin.Lazy
import app.screens.BaseBindingFragment
import app.subjects.EventSubject
import app.subjects.MutableState
import app.ui.binding.TabbedPagerBinding
import app.ui.LiveDataFactory
import app.ui.ViewUtils
import app.viewmodel.AnnouncementSubscriber
import app.viewmodel.AnnouncementViewModel
import com.evneren.kinglotto4d.server.response.Announcements
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import app.callback2.IntentExtras

class AnnouncementListFragment : BaseBindingFragment<TabbedPagerBinding>() {

    /**
     * Resolved from Koin on first access and scoped to this fragment's viewModelStore; with
     * LazyThreadSafetyMode.NONE there is no lock, so it must be first read from a single thread.
     */
    @OptIn(KoinInternalApi::class)
    val viewModel: Lazy<AnnouncementViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            AnnouncementViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null,
        )
    }

    val announcementListSubject: MutableState<ArrayList<Announcements>> = LiveDataFactory.mutableState()
    /**
     * One adapter instance lasts for the fragment's whole lifetime, so its clickSubject stays the
     * same object across view recreations.
     */
    val adapter: MutableState<AnnouncementAdapter> = LiveDataFactory.mutableStateOf(AnnouncementAdapter())
    /**
     * Empty unless a callback is emitted into it; onDestroyView only unregisters when a value is
     * present.
     */
    val pageChangeCallback: MutableState<ViewPager2.OnPageChangeCallback> = LiveDataFactory.mutableState()

    val selectedIndex: MutableState<Int> = LiveDataFactory.mutableStateOf(0)

    val checkedEvent: EventSubject<Boolean> = LiveDataFactory.eventSubject()

    /** The binding for the handlers outside this class; null once the view is gone. */
    val viewBinding: TabbedPagerBinding? get() = binding

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TabbedPagerBinding = TabbedPagerBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the "LIST" argument the way its item type is stored in the bundle
        val parsed = arguments?.let { args ->
            val type: KClass<*> = Announcements::class
            var list: ArrayList<Announcements>? = null
            // With type fixed to Announcements::class this test is always true, so the else branch
            // never runs; the list is read only when Announcements implements Parcelable, and is
            // null otherwise.
            if (type != String::class && type != Int::class && type != CharSequence::class) {
                if (Parcelable::class.java.isAssignableFrom(Announcements::class.java)) {
                    list = if (Build.VERSION.SDK_INT >= 33) {
                        args.getParcelableArrayList("LIST", Announcements::class.java)
                    } else {
                        // Below API 33 the elements are not checked against Announcements, so a
                        // list holding other Parcelables is accepted here.
                        @Suppress("UNCHECKED_CAST")
                        args.getParcelableArrayList<Parcelable>("LIST") as ArrayList<Announcements>?
                    }
                }
            } else {
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                list = args.get("LIST") as? ArrayList<Announcements>
            }
            list
        }
        parsed?.let { announcementListSubject.emit(it) }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView while the binding still exists, since viewBinding turns
        // null once the view is gone.
        if (pageChangeCallback.value != null) {
            val binding = viewBinding!! as TabbedPagerBinding
            val vp = binding.viewPager
            val cb = pageChangeCallback.value!!
            vp.unregisterOnPageChangeCallback(cb)
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        ViewUtils.setWindowGravity(this, Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding!! as TabbedPagerBinding
        val recycler = binding.recycler
        recycler.adapter = adapter.value

        val closeImage = binding.closeImageView
        LiveDataFactory.bindClick(closeImage, disposeBag) { dismiss() }

        observeViewModel(viewModel.value)

        val tabbed = viewBinding!! as TabbedPagerBinding

        val viewModel = viewModel.value
        // Hands this fragment's disposeBag to the view model's content subject before the
        // subscriptions below are made.
        viewModel.content.onNext(disposeBag)
        viewModel.subscribeOnMain(announcementListSubject, AnnouncementSubscriber(viewModel, 0))
        // The adapter's clickSubject is the one attached to the recycler above, so taps on list
        // items reach the view model through this subscription.
        viewModel.subscribeOnMain(adapter.value!!.clickSubject, EventDispatcher(viewModel, 1))
        // A tap on "do not show again" passes the box's state on to checkedEvent.
        LiveDataFactory.bindClick(tabbed.doNotShowAnnouncementCheckBox, disposeBag, BetDepositHandler(3, this, tabbed))
        viewModel.subscribeOnMain(checkedEvent, AnnouncementSubscriber(viewModel, 1))

        observe(viewModel.announcements, DialogAction(this, 28))

        // The handlers here and above receive the binding read at this point; they can also reach
        // it later through viewBinding, which is null after the view is destroyed.
        val tabbed2 = viewBinding!! as TabbedPagerBinding

        observe(viewModel.productClicked, ActionDispatcher2(11, this, tabbed2))

        observe(viewModel.refreshed, IndexedObserver(this, 25))
    }
}
