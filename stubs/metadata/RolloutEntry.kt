// Stand-in for a Firebase Crashlytics internal (a rollout assignment) that the merged classes name.
package metadata

interface RolloutEntry {
    val rolloutId: String
}
