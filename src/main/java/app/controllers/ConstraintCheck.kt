package app.controllers

import androidx.work.impl.constraints.ConstraintListener

/**
 * A listener of a work constraint tracker: keeps the tracker's last value and hands it to its
 * callback. TaskRunnable kind 4 does the update for each listener of a ConstraintTracker.
 */
open class ConstraintCheck(var callback: ((Any?) -> Unit)? = null) : ConstraintListener<Any?> {
    var currentValue: Any? = null

    fun updateCallback(callback: ((Any?) -> Unit)?, value: Any?) {
        callback?.invoke(value)
    }

    override fun onConstraintChanged(newValue: Any?) {
        currentValue = newValue
        updateCallback(callback, newValue)
    }
}
