// Stand-in for a datatransport internal (a log-event-dropped record and its reasons) that the merged classes name.
package Y3

class c_2 {
    enum class a_2 { REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR }
}
