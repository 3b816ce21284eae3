// Stand-in for the Firebase Remote Config rollouts subscriber that the merged classes name.
package rollouts

interface RolloutsStateListener {
    fun onRolloutsStateChanged(rolloutsState: RolloutsState)
}
