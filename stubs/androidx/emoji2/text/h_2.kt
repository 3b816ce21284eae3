// Stand-in for an AndroidX emoji2 internal (the emoji metadata repository) that the merged classes name: only the members used.
package androidx.emoji2.text

import android.graphics.Typeface
import emojimeta.MetadataReader

class h_2(@JvmField val typeface: Typeface, @JvmField val metadata: MetadataReader.Metadata)
