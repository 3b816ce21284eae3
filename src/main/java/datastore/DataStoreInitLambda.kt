/*
 * Runs one of two unrelated jobs depending on caseIndex, and the receiver's type must match that
 * index or the cast throws. Case 0 gets the file from a SingleProcessDataStore, records its path
 * in the activeFiles set that all stores share, and returns the file. Every other index treats the
 * receiver as an OnBackPressedDispatcher and cancels the back gesture on the newest enabled
 * callback.
 */
package datastore

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

class DataStoreInitLambda(val receiver: Any, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when(caseIndex) {
        0 -> {
            val singleProcessDataStore = this.receiver as SingleProcessDataStore<*>
            val file = singleProcessDataStore.produceFile()
            // The absolute path is the key in activeFiles, so every store that resolves to the
            // same File produces the same entry.
            val canonicalPath = file.absolutePath
            // Only one DataStore may use a given file at a time.
            synchronized(SingleProcessDataStore.lock) {
                val set = SingleProcessDataStore.activeFiles
                // The check and the add happen inside one lock, so two stores starting at the same
                // moment cannot both pass the check and claim the same path.
                if (!set.contains(canonicalPath)) {
                    set.add(canonicalPath)
                } else error(
                    "There are multiple DataStores active for the same file: $file. You should either " +
                            "maintain your DataStore as a singleton or confirm that there is no two DataStore's " +
                            "active on the same file (by confirming that the scope is cancelled).")
            }
            file
        }
        else -> {
            // Looks up the last enabled callback and clears the one in progress.
            var obj: Any?
            val onBackPressedDispatcher = this.receiver as OnBackPressedDispatcher
            val callbacks = onBackPressedDispatcher.onBackPressedCallbacks
            // Starting the iterator at size walks the list from the end, so the most recently
            // added enabled callback is found first; if the list is empty or no callback is
            // enabled, obj ends up null and nothing is cancelled.
            val listIterator = callbacks.listIterator(callbacks.size)
            while (true) {
                if (!listIterator.hasPrevious()) {
                    obj = null
                    break
                }
                obj = listIterator.previous()
                if ((obj as OnBackPressedCallback).isEnabled) {
                    break
                }
            }
            val lastEnabledCallback = obj as OnBackPressedCallback?
            onBackPressedDispatcher.inProgressCallback = null
            lastEnabledCallback?.handleOnBackCancelled()
            Unit
        }
    }
}
