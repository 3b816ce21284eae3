/*
 * RxJava Consumer that turns values from a fragment's streams into UI changes on the fragment's
 * activity. With action 0 each value is a LoadingState that picks one UI task. The first two
 * states post an ActionRunnable. The next four first stop the swipe-refresh spinner and then post
 * an ActionRunnable or a UiUpdateTask. Any other action takes a DialogMessageModel and posts a
 * ShowMessageAction.
 */
package app.screens;

import androidx.fragment.app.Fragment;

import com.evneren.kinglotto4d.base.DialogMessageModel;

import app.task.ShowMessageAction;
import io.reactivex.rxjava3.functions.Consumer;
import com.evneren.kinglotto4d.common.view.LottieAnimatorSwipeRefreshLayout;

public final /* synthetic */ class ResultHandler implements Consumer {

    /**
     * 0 selects the LoadingState branch; any other value selects the message branch, where the
     * cast throws if the value is not a DialogMessageModel.
     */
    public final /* synthetic */ int action;

    public final /* synthetic */ BaseBindingFragment fragment;

    public /* synthetic */ ResultHandler(BaseBindingFragment baseBindingFragment, int action) {
        this.action = action;
        this.fragment = baseBindingFragment;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                LoadingState loadingState = (LoadingState) obj;
                // The map turns each ordinal into the case numbers below. A null state becomes -1,
                // which matches no case, so nothing changes.
                // Cases 1 to 6 are the first six states in declaration order.
                int stateCase = loadingState == null ? -1 : loadingState.ordinal() + 1;
                BaseBindingFragment baseBindingFragment = this.fragment;
                switch (stateCase) {
                    // Cases 1 and 2 post ActionRunnable with actions 1 and 0 and leave the refresh
                    // spinner alone.
                    case 1:
                        try {
                            // getActivity is checked first because requireActivity throws
                            // IllegalStateException when the fragment is not attached; a detached
                            // fragment just skips the update.
                            if (baseBindingFragment.getActivity() != null) {
                                baseBindingFragment.requireActivity().runOnUiThread(new ActionRunnable(baseBindingFragment, 1));
                            }
                            break;
                        } catch (Exception e) {
                            e.getMessage();
                            break;
                        }
                    case 2:
                        try {
                            if (baseBindingFragment.getActivity() != null) {
                                baseBindingFragment.requireActivity().runOnUiThread(new ActionRunnable(baseBindingFragment, 0));
                            }
                            break;
                        } catch (Exception e) {
                            e.getMessage();
                            break;
                        }
                    case 3:
                        // From case 3 on, the spinner is stopped before the task is posted; a null
                        // swipeRefreshLayout skips that step. setRefreshing is called on the
                        // current thread, not through runOnUiThread.
                        LottieAnimatorSwipeRefreshLayout swipeRefreshHolder = baseBindingFragment.swipeRefreshLayout;
                        if (swipeRefreshHolder != null) {
                            swipeRefreshHolder.setRefreshing(false);
                        }
                        try {
                            if (baseBindingFragment.getActivity() != null) {
                                baseBindingFragment.requireActivity().runOnUiThread(new ActionRunnable(baseBindingFragment, 2));
                            }
                            break;
                        } catch (Exception e) {
                            e.getMessage();
                            break;
                        }
                    // Example: a state whose ordinal is 3 maps to case 4. It stops the spinner and
                    // posts UiUpdateTask with action 0, which shows errorLayout and blocks
                    // touches.
                    case 4:
                        LottieAnimatorSwipeRefreshLayout swipeRefreshHolder2 = baseBindingFragment.swipeRefreshLayout;
                        if (swipeRefreshHolder2 != null) {
                            swipeRefreshHolder2.setRefreshing(false);
                        }
                        try {
                            if (baseBindingFragment.getActivity() != null) {
                                baseBindingFragment.requireActivity().runOnUiThread(new UiUpdateTask(baseBindingFragment, 0));
                            }
                            break;
                        } catch (Exception e) {
                            e.getMessage();
                            break;
                        }
                    // Case 5 posts UiUpdateTask action 2, the empty layout with its retry button.
                    case 5:
                        LottieAnimatorSwipeRefreshLayout swipeRefreshHolder3 = baseBindingFragment.swipeRefreshLayout;
                        if (swipeRefreshHolder3 != null) {
                            swipeRefreshHolder3.setRefreshing(false);
                        }
                        try {
                            if (baseBindingFragment.getActivity() != null) {
                                baseBindingFragment.requireActivity().runOnUiThread(new UiUpdateTask(baseBindingFragment, 2));
                            }
                            break;
                        } catch (Exception e) {
                            e.getMessage();
                            break;
                        }
                    // Case 6 posts UiUpdateTask action 1, the no-internet layout with its reload
                    // button.
                    case 6:
                        LottieAnimatorSwipeRefreshLayout swipeRefreshHolder4 = baseBindingFragment.swipeRefreshLayout;
                        if (swipeRefreshHolder4 != null) {
                            swipeRefreshHolder4.setRefreshing(false);
                        }
                        try {
                            if (baseBindingFragment.getActivity() != null) {
                                baseBindingFragment.requireActivity().runOnUiThread(new UiUpdateTask(baseBindingFragment, 1));
                            }
                            break;
                        } catch (Exception e) {
                            e.getMessage();
                            break;
                        }
                }
                // States with an ordinal of 6 or more reach no case and change nothing.
                return;
            default:
                DialogMessageModel dialogMessageModel = (DialogMessageModel) obj;
                Fragment hostFragment = this.fragment;
                // The message is dropped if the activity is already finishing; otherwise
                // ShowMessageAction with action 17 is posted with the fragment and the model.
                if (!hostFragment.requireActivity().isFinishing()) {
                    hostFragment.requireActivity().runOnUiThread(new ShowMessageAction(17, hostFragment, dialogMessageModel));
                }
                return;
        }
    }
}
