// Stand-in for a Firebase Remote Config internal (a config container) that the merged classes name: only the members used.
package com.google.firebase.remoteconfig.internal

class b_2(@JvmField val configs: Map<String, String>)
