// Stand-in for a Firebase platform-info internal (a library name and version) that the merged classes name: only the members used.
package I5

class a_2(@JvmField val name: String, @JvmField val version: String)
