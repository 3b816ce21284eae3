// Stand-in for a Firebase Crashlytics internal (a rollout assignment) that the merged classes name.
package metadata

data class RolloutEntryImpl(
    override val rolloutId: String,
    val parameterKey: String,
    val parameterValue: String,
    val variantId: String,
    val templateVersion: Long,
) : RolloutEntry
