/*
 * Callbacks for a countdown runner: one per tick with the remaining milliseconds, and one at the
 * end.
 */
package com.belrarex.xfzmsz.utlis

interface TaskListener {
    fun onTick(millis: Long)
    fun finish()
}
