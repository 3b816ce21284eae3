// Stand-in for the Firebase Cloud Messaging component registrar that the merged classes name.
package com.google.firebase.messaging

import components.MessagingContext
import components.TaskContext

object FirebaseMessagingRegistrar {
    /** Builds the messaging component. */
    @JvmStatic fun a(context: MessagingContext, container: TaskContext): Any = FirebaseMessaging.getInstance()
}
