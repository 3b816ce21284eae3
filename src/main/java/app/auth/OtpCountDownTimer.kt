package app.auth

import android.os.CountDownTimer

/**
 * Counts down the wait before another OTP may be asked for: each second resendPrefix shows the
 * seconds left, and it is emptied at the end so the request button is enabled again.
 */
class OtpCountDownTimer(val viewModel: RegisterViewModel) : CountDownTimer(60_000L, 1_000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down, so 59,400 ms left shows as "59s".
        viewModel.resendPrefix.onNext("${millisUntilFinished / 1000}s")
    }

    override fun onFinish() {
        viewModel.resendPrefix.onNext("")
    }
}
