package app.callbacks

import app.ext.DialogCallback
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneActivity

/**
 * The button callback of bet one's minimum-bet dialog (kind 3), which only informs: the dialog
 * closes itself on the tap, and nothing more follows for [activity] or the amount [what].
 */
class ClickCallbackFactory(val kind: Int, val activity: BetOneActivity, val what: Int) : DialogCallback
