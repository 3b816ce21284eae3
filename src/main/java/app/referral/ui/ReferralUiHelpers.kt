/*
 * Top-level wrappers that pass straight through to the app's view helpers and to the event
 * manager's stream.
 */
package app.referral.ui

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.support.EventSubscribeManager
import app.ui.ViewUtils
import app.ui.throttleClicks

// Helpers the referral screens call by these names.

internal fun throttleClicks(view: View, duration: Long) = view.throttleClicks(duration)

/**
 * clicks and event both return the same events stream, so a subscriber to either one sees every
 * value.
 */
internal val EventSubscribeManager.clicks get() = events

internal val EventSubscribeManager.event get() = events

internal fun showDialog(dialog: DialogFragment, manager: FragmentManager) = ViewUtils.showFragment(dialog, manager)
