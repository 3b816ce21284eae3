/*
 * Collects Rx disposables in a lazily created CompositeDisposable and disposes them when the
 * lifecycle owner emits the chosen event. The bag registers itself as a lifecycle observer on
 * construction. dispose() unregisters it and disposes the composite; after that, RxJava disposes
 * anything added at once instead of keeping it. clear() disposes the current entries but leaves
 * the bag usable.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.DisposableContainer

/**
 * Collects disposables and disposes all of them when the owner's lifecycle reaches [disposeOn].
 */
class DisposeBag(
    owner: LifecycleOwner,
    private val disposeOn: Lifecycle.Event
) : Disposable, DisposableContainer, LifecycleEventObserver {

    private val isEnableDispose: Boolean = true
    private val lifecycle: Lifecycle = owner.lifecycle
    private val compositeDisposable by lazy { CompositeDisposable() }

    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (isEnableDispose) {
            // Only ON_PAUSE, ON_STOP and ON_DESTROY can trigger disposal, so a disposeOn such as
            // ON_RESUME never disposes the bag.
            if (event == Lifecycle.Event.ON_PAUSE && event == disposeOn) {
                dispose()
                return
            }
            if (event == Lifecycle.Event.ON_STOP && event == disposeOn) {
                dispose()
                return
            }
            if (event == Lifecycle.Event.ON_DESTROY && event == disposeOn) {
                dispose()
            }
        }
    }

    override fun dispose() {
        // Removing the observer first means no later lifecycle event reaches onStateChanged and
        // calls dispose again.
        lifecycle.removeObserver(this)
        compositeDisposable.dispose()
    }

    override fun isDisposed(): Boolean {
        return compositeDisposable.isDisposed
    }

    override fun remove(d: Disposable): Boolean {
        return compositeDisposable.remove(d)
    }

    /** Disposes what was added so far; the bag stays usable. */
    fun clear() = compositeDisposable.clear()

    override fun add(d: Disposable): Boolean {
        return compositeDisposable.add(d)
    }

    override fun delete(d: Disposable): Boolean {
        return compositeDisposable.delete(d)
    }
}
