// Stand-in for the Firebase Remote Config rollouts state that the merged classes name.
package rollouts

class RolloutsState(@JvmField val rolloutAssignments: List<Assignment>) {
    class Assignment(
        @JvmField val rolloutId: String,
        @JvmField val parameterKey: String,
        @JvmField val parameterValue: String,
        @JvmField val variantId: String,
        @JvmField val templateVersion: Long,
    )
}
