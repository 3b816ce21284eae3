package affiliate

/**
 * Kinds 0 and other both reload from page 1; kind 1 selects a row by index.
 */
internal class ReferralSelectConsumer(
    private val viewModel: ReferralViewModel,
    private val kind: Int,
) : s6.c_2<Any> {
    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                viewModel.firstLoad.e(true)
                viewModel.loadDownline()
            }

            1 -> {
                val index = it as Int
                // The index is read from the current list with get, so it must lie within the
                // list's range.
                viewModel.downlineUsers.l()?.get(index)?.let { user ->
                    viewModel.selectedUser.e(user)
                }
            }

            else -> {
                viewModel.firstLoad.e(true)
                viewModel.loadDownline()
            }
        }
    }
}
