package affiliate

/**
 * Kind 0 reloads from page 1; other kinds store the emitted text as the search keyword.
 */
internal class ReferralNameConsumer(
    private val viewModel: ReferralViewModel,
    private val kind: Int,
) : s6.c_2<Any> {
    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                viewModel.firstLoad.e(true)
                viewModel.loadDownline()
            }

            else -> viewModel.keyword.e((it as String).toString())
        }
    }
}
