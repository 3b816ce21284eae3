/*
 * Unwraps a stream of State values for a downstream collector: Data passes its value on, both
 * failure kinds rethrow their stored exception, and Uninitialized is treated as an impossible
 * state that raises an error.
 */
package datastore

import kotlinx.coroutines.flow.FlowCollector

class DataStoreResultCollector(val upstream: FlowCollector<Any?>) : FlowCollector<State<Any?>> {
    override suspend fun emit(value: State<Any?>) {
        when (value) {
            is Data -> upstream.emit(value.value)
            is Failure -> throw value.exception
            is FinalFailure -> throw value.exception
            is Uninitialized -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
    }
}
