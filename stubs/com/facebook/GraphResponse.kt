// Stand-in for the Facebook SDK (Graph API), which can't be had here: only the members the app calls.
package com.facebook

import org.json.JSONObject

class GraphResponse(val request: GraphRequest, val jsonObject: JSONObject?, val error: String?)
