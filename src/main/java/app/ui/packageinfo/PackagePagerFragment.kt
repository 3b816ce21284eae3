/*
 * Shows a list of packages as non-swipeable pages, one PackageDetailFragment each, with a tab
 * strip that follows the selected page. onCreate pushes the title and package cover from the
 * arguments into subjects. onViewCreated hands them to DialogViewModel through its Input, and the
 * fragment rebuilds the pager whenever viewModel.packages emits. The page callback is kept in a
 * subject so onDestroyView can unregister it.
 */
package app.ui.packageinfo

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.callback.DialogViewModel
import app.actions.PackageDetailFragment
import app.screens.FragmentTabAdapter
import app.screens.BaseBindingFragment
import app.ui.binding.TabPagerHeaderBinding
import app.ui.createSubject
import com.evneren.kinglotto4d.server.response.GetPackageInfoCover
import org.koin.androidx.viewmodel.ext.android.viewModel

class PackagePagerFragment : BaseBindingFragment<TabPagerHeaderBinding>() {

    private val viewModel: DialogViewModel by viewModel()

    private val title = createSubject<String>()

    private val packageCover = createSubject<GetPackageInfoCover>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): TabPagerHeaderBinding = TabPagerHeaderBinding.inflate(
        inflater,
        container,
        false,
    )

    // ViewPager page-change callback, tracked so it can be unregistered.
    private val pageCallback =
        createSubject<ViewPager2.OnPageChangeCallback>()

    // The same holder, for ActionDispatcher2's package-tabs branch.
    val pageCallbacks get() = pageCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            args.getArgument<String>("STRING")?.let { title.onNext(it) }
            // Missing or mistyped arguments leave the subject without a value.
            args.getArgument<GetPackageInfoCover>("OBJECT")?.let { packageCover.onNext(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Unregister the ViewPager2 page change callback.
            if (pageCallback.value != null) {
                // Only the most recently stored callback is removed here, and errors such as a
                // missing binding are ignored.
                binding!!.viewPager.unregisterOnPageChangeCallback(pageCallback.value!!)
            }
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        observeViewModel(viewModel)
        // The Input is wired before viewCreatedEvent is emitted at the end of this method.
        viewModel.setupInput(object : DialogViewModel.Input {
            override fun onLifecycleEvent() = lifecycleEvent()
            override fun onViewCreatedEvent() = viewCreatedEvent
            override fun onTitle() = title
            override fun onPackageCover() = packageCover
        })
        val binding = binding!!
        observe(viewModel.packages) { packages ->
            binding.viewPager.isUserInputEnabled = false

            // One page per package, each without its own title.
            binding.viewPager.adapter = FragmentTabAdapter(this).apply {
                // Each page gets its package under OBJECT and BOOLEAN set to true.
                packages.forEach { addFragment(PackageDetailFragment().apply { arguments = Bundle().apply { putParcelable("OBJECT", it); putBoolean("BOOLEAN", true) } }) }
            }

            // Install a page change listener so the tab strip reflects the paged view.
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.tabLayout.selectTab(
                        binding.tabLayout.getTabAt(position),
                    )
                }
            }
            // Stored before registering so onDestroyView can find it; a later packages emission
            // replaces the stored callback.
            pageCallback.onNext(callback)
            binding.viewPager.registerOnPageChangeCallback(callback)
        }
        // Emitted last, after the packages observer is in place.
        viewCreatedEvent.onNext(Unit)
    }
}

/**
 * Reads the argument stored under [key] as [T], or null when it is missing or of another type.
 */
@Suppress("DEPRECATION")
private inline fun <reified T> Bundle.getArgument(key: String): T? {
    val value: Any? = when (T::class) {
        String::class -> getString(key)
        // For Int, Double and Boolean, a missing key yields 0, 0.0 or false rather than null.
        Int::class -> getInt(key, 0)
        Double::class -> getDouble(key, 0.0)
        Boolean::class -> getBoolean(key, false)
        else -> if (Parcelable::class.java.isAssignableFrom(T::class.java)) {
            // From API 33 the typed getter is used; older versions cast the untyped result, which
            // gives null on a type mismatch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(key, T::class.java)
            } else {
                getParcelable<Parcelable>(key) as? T
            }
        } else {
            null
        }
    }
    return value as? T
}
