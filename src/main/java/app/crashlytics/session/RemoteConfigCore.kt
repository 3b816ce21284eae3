/*
 * Copies rollout assignment changes into the crash reporter's rollout metadata. Each assignment
 * becomes a RolloutEntryImpl with its value truncated. The new list then replaces the stored
 * state, and a write is queued only when that state actually changed.
 */
package app.crashlytics.session

import android.util.Log
import app.dispatch2.DispatchRunnable
import metadata.ReportSender
import metadata.RolloutEntry
import metadata.RolloutEntryImpl
import rollouts.RolloutsState
import rollouts.RolloutsStateListener

class RemoteConfigCore(val userMetadata: ReportSender) : RolloutsStateListener {

    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        val rolloutAssignments = rolloutsState.rolloutAssignments
        val transformedRollouts = ArrayList<RolloutEntry>(rolloutAssignments.size)
        for (assignment in rolloutAssignments) {
            var parameterValue = assignment.parameterValue
            // parameter values are capped at 256 characters
            if (parameterValue.length > 256) {
                // Example: a 300-character value keeps characters 0 to 255, and a value of 256
                // characters or fewer passes unchanged.
                parameterValue = parameterValue.substring(0, 256)
            }
            transformedRollouts.add(
                RolloutEntryImpl(
                    assignment.rolloutId,
                    assignment.parameterKey,
                    parameterValue,
                    assignment.variantId,
                    assignment.templateVersion,
                ),
            )
        }

        val sr = userMetadata
        var updatedRolloutsState: List<RolloutEntry>
        // The update check, the snapshot and the queueing run under one lock, so each queued
        // snapshot matches the update that produced it. When update returns false, nothing is
        // queued.
        synchronized(sr.rolloutLock) {
            if (sr.rolloutLock.update(transformedRollouts)) {
                updatedRolloutsState = sr.rolloutLock.snapshot()
                sr.dispatcher.executor.execute(DispatchRunnable(5, sr, updatedRolloutsState))
            }
        }

        // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
