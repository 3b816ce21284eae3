// Stand-in for the Firebase instance-id result that the merged classes name.
package app.instanceid

class InstanceIdResult(@JvmField val id: String, @JvmField val token: String)
