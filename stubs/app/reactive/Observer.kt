// Stand-in for the RxJava observer role that the merged classes name (a replaying observer wrapper).
package app.reactive

import io.reactivex.rxjava3.disposables.Disposable

interface Observer<T> {
    fun onSubscribe(disposable: Disposable)
    fun onNext(value: T)
    fun onError(e: Throwable)
    fun onComplete()
}
