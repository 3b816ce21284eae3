/*
 * Works on DepositViewModel3 by variant. Variant 1 stores a DepositMasterDataCover, and variant 0
 * then derives banks, the product and amount options from the stored masterData rather than from
 * its argument. Variant 2 fires refreshEvent, and any other variant selects a bank by index.
 */
package app.bank.viewmodel

import com.evneren.kinglotto4d.server.response.DepositMasterDataCover
import io.reactivex.rxjava3.functions.Consumer

class DepositMasterDataConsumer(private val viewModel: DepositViewModel3, private val variant: Int) :
    Consumer<Any?> {
    override fun accept(any: Any?) {
        when (variant) {
            0 -> {
                viewModel.masterData.value?.banks?.let {
                    // Null entries are dropped before the banks list is stored.
                    viewModel.banks.onNext(ArrayList(it.filterNotNull()))
                }
                viewModel.masterData.value?.products?.let {
                    // Only the first product is used; an empty list leaves product unchanged.
                    it.firstOrNull()?.let {
                        viewModel.product.onNext(it)
                    }
                }
                val dataList = ArrayList<String>()
                viewModel.masterData.value?.amountOption?.let {
                    // Each amount option becomes a label through its own toString.
                    for(map in it){
                        dataList.add(map.toString())
                    }
                }
                // Sent even when empty, so an unset amount list clears the options.
                viewModel.options.onNext(dataList)
            }
            1 -> {
                val it = any as DepositMasterDataCover
                viewModel.masterData.onNext(it)
            }
            2 -> {
                val it = any as Unit
                this.viewModel.refreshEvent.onNext(it)
            }
            else -> {
                val it = any as Int
                // The index is stored before the lookup, so it is kept even when no bank is found;
                // an out-of-range index makes get throw.
                viewModel.selectedIndex.onNext(it)
                viewModel.banks.value?.get(it)?.let {
                    viewModel.selectedBank.onNext(it)
                }
            }
        }
    }
}
