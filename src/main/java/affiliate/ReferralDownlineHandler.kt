/*
 * Receives the downline request's result for ReferralViewModel. Kind 0 passes an ErrorInfo to
 * handleError. Any other kind takes a JsonGetDownline. If the response is valid and
 * updateListState returns true, it stores lastPage, advances pageNumber, recomputes isLoadingMore
 * and merges the users into the three lists.
 */
package affiliate

import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.JsonGetDownline

internal class ReferralDownlineHandler(
    private val viewModel: ReferralViewModel,
    private val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            // The true flag is passed to handleError along with the error.
            0 -> viewModel.handleError(it as ErrorInfo, true)

            else -> {
                val response = it as JsonGetDownline
                // Nothing changes when isResponseValid rejects the response.
                if (viewModel.isResponseValid(response)) {
                    val userList = response.data?.referralUserList?.userList
                    val isFirstPage = viewModel.updateListState(userList)
                    if (isFirstPage) {
                        response.data?.referralUserList?.lastPage?.let { lastPage ->
                            viewModel.pageOffset.onNext(lastPage.toInt())
                        }
                        // The page counter moves on only after a successful response, so the next
                        // loadDownline with firstLoad false asks for the following page.
                        viewModel.pageNumber.value?.plus(1)?.let { page ->
                            viewModel.pageNumber.onNext(page)
                        }
                        // More pages remain while lastPage is at least the next page number, with
                        // missing values treated as 0: for lastPage 3, after page 1 pageNumber is
                        // 2 and 3 >= 2 gives true; after page 3 it is 4 and 3 >= 4 gives false.
                        viewModel.isLoadingMore.onNext(
                            (viewModel.pageOffset.value ?: 0) >= (viewModel.pageNumber.value ?: 0)
                        )
                        // The new page goes to mergePagedList with the level-one, level-two and
                        // full downline lists.
                        response.data?.referralUserList?.userList?.let { list ->
                            viewModel.mergePagedList(
                                list,
                                viewModel.levelOneUsers,
                                viewModel.levelTwoUsers,
                                viewModel.downlineUsers,
                            )
                        }
                    }
                }
            }
        }
    }
}
