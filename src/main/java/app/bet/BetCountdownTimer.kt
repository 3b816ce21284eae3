package app.bet

import android.os.CountDownTimer

/** Runs until the master data's next update time, then loads it again for the chosen date. */
class BetCountdownTimer(val viewModel: BetOneViewModel, millis: Long) : CountDownTimer(millis, 1000L) {
    /**
     * Ticks come once a second and are ignored.
     */
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        // Date mode keeps the number length and the balance.
        viewModel.fetchRounds(true)
    }
}
