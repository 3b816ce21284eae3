// Stand-in for an AndroidX emoji2 internal (the emoji font metadata reader) that the merged classes name: only the members used.
package emojimeta

import java.nio.ByteBuffer

object MetadataReader {
    class Metadata(@JvmField val size: Int)

    @JvmStatic fun read(buffer: ByteBuffer): Metadata = Metadata(buffer.remaining())
}
