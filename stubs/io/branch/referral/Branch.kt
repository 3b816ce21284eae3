// Stand-in for the Branch deep-link SDK, which can't be had here: only the members the app uses
// (the class itself, as a lock). No deep link arrives without a Branch server.
package io.branch.referral

class Branch private constructor()
