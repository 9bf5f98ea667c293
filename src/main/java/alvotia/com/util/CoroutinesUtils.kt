/*
 * Launches suspend work on the main thread in a new scope tied to no lifecycle, so only the
 * returned Job can cancel it.
 */
package alvotia.com.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutinesUtils {
    fun main(work: suspend () -> Unit): Job =
        CoroutineScope(Dispatchers.Main).launch { work() }
}
