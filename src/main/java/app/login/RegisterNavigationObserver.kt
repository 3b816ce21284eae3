/*
 * Acts on navigation events from the view model. Kind 0 opens BaseWebViewActivity with the model's
 * URL and title id as extras. Any other kind starts Google sign-in with the given string as the
 * nonce.
 */
package app.login

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.evneren.kinglotto4d.base.BaseWebViewActivity
import com.evneren.kinglotto4d.base.BaseWebViewModel
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.functions.Consumer

class RegisterNavigationObserver(private val fragment: LoginFragment, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val model = value as BaseWebViewModel
                val intent = Intent(fragment.requireContext(), BaseWebViewActivity::class.java).apply {
                    putExtra("URL", model.url)
                    putExtra("TITLE_ID", model.titleId)
                }
                fragment.startActivity(intent)
            }
            else -> {
                val netWorkId = value as String
                // The suspend sign-in runs in the fragment's lifecycle scope, so it is cancelled
                // when the fragment is destroyed.
                fragment.lifecycleScope.launch { fragment.signInWithGoogle(netWorkId) }
            }
        }
    }
}
