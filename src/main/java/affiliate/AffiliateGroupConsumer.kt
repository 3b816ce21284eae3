/*
 * Updates AffiliateViewModel's group dialog state, or closes the dialog, depending on the kind
 * fixed at construction.
 */
package affiliate

import com.evneren.kinglotto4d.module.affiliate.model.AffiliateGroupModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 0 seeds the dialog from the member's group model; other kinds close it.
 */
class AffiliateGroupConsumer(private val owner: AffiliateViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                // Kind 0 throws ClassCastException for anything but an AffiliateGroupModel; null
                // names become empty strings.
                val model = value as AffiliateGroupModel
                owner.groupModel.onNext(model)
                owner.groupName.onNext(model.groupName.orEmpty())
                owner.groupDetail.onNext(model.username.orEmpty())
            }
            else -> owner.closeEvent.onNext(Unit)
        }
    }
}
