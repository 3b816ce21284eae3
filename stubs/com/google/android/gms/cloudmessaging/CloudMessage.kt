// Stand-in for the Play services cloud-messaging message that the merged classes name.
package com.google.android.gms.cloudmessaging

import android.content.Intent

class CloudMessage(val intent: Intent)
