// Stand-in for a Firebase components internal (a registrar's qualified key) that the merged classes name.
package components

class MessagingContext(@JvmField val name: String)
