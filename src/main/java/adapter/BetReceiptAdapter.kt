package adapter

/** The bet slip's list: one row per round provider of the order. */
typealias BetReceiptAdapter = app.ui.adapter.StringListAdapter
