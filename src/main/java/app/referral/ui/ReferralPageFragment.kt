package app.referral.ui

/**
 * The referral hub's summary tab: the affiliate summary over a date range, shown by
 * DateRangeFragment, which no other screen hosts.
 */
typealias ReferralPageFragment = DateRangeFragment
