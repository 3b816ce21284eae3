package affiliate

/**
 * Kind 0 reloads the plan; other kinds emit the loaded cover, or nothing before it has loaded.
 */
internal class CommPlanCoverHandler(
    private val viewModel: CommPlanViewModel,
    private val kind: Int,
) : s6.c_2<Any> {
    override fun accept(it: Any) {
        when (kind) {
            0 -> viewModel.loadCommPlan()

            else -> viewModel.commPlanCover.l()?.let { data ->
                viewModel.commPlanCoverEvent.e(data)
            }
        }
    }
}
