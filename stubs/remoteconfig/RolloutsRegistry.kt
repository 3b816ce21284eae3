// Stand-in for the Firebase Remote Config rollouts registry that the merged classes name.
package remoteconfig

import rollouts.RolloutsStateListener

class RolloutsRegistry {
    @JvmField val subscribers = ArrayList<RolloutsStateListener>()

    fun registerSubscriber(subscriber: RolloutsStateListener) {
        synchronized(subscribers) { subscribers.add(subscriber) }
    }
}
