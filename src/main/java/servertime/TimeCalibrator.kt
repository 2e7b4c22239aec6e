/*
 * Keeps the latest server time in one process-wide object. Callers poll it through hasServerTime
 * and getServerTime, or wait for it with onServerTime.
 */
package servertime

/**
 * Holds the server clock, learnt from the Date header of backend responses. Listeners registered
 * before the first time arrives are called once with it.
 */
object TimeCalibrator {

    /**
     * Volatile, so the readers see an update made on another thread without taking the lock.
     */
    @Volatile
    private var serverTime: Long = 0L
    private val listeners = mutableListOf<(Long) -> Unit>()

    fun hasServerTime(): Boolean = serverTime > 0L

    fun getServerTime(): Long = serverTime

    fun onServerTime(listener: (Long) -> Unit) {
        synchronized(listeners) {
            // Checked under the lock, so update cannot flush the list between this check and the
            // add.
            if (!hasServerTime()) {
                listeners.add(listener)
                return
            }
        }
        listener(serverTime)
    }

    fun update(time: Long) {
        // Only the first update hands out the queued listeners; later updates just replace the
        // time. The listeners run after the lock is released, from a copy taken inside it.
        val pending = synchronized(listeners) {
            val first = !hasServerTime()
            serverTime = time
            if (first) listeners.toList().also { listeners.clear() } else emptyList()
        }
        pending.forEach { it(time) }
    }
}
