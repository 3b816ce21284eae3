// Stand-in for an AppCompat internal (the view that receives content an input method commits) that the merged classes name.
package androidx.appcompat.widget

import android.content.Context
import android.view.View

open class j_2(context: Context) : View(context)
