/*
 * Turns a drag on the trackpad view into remote key presses sent through the fragment. The press
 * point is stored in touchOrigin on ACTION_DOWN and read back on ACTION_UP, so the list must hold
 * a down point before any up event arrives. All other actions are ignored. The longer axis of the
 * drag picks the direction, its length picks how many keys are sent, and a short drag counts as
 * OK.
 */
package app.trackpad

import android.view.MotionEvent
import android.view.View
import fxc.dev.common.premium.PremiumManager
import fxc.dev.app.ui.remotetv.fragment.TrackpadFragment

class TrackpadTouchListener(
    val touchOrigin: ArrayList<Float>,
    val fragment: TrackpadFragment
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val coordinates = touchOrigin
        val thiss = fragment
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                coordinates.clear()
                coordinates.add(0, event.x)
                coordinates.add(1, event.y)
                // Stops parent views from intercepting the rest of this gesture, so the up event
                // reaches this listener.
                v!!.parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                // Gestures are dropped without sending anything for users without premium.
                if (PremiumManager.getInstance().isPremium()) {
                    val deltaX = event.x - coordinates[0]
                    val deltaY = event.y - coordinates[1]
                    // When the offsets on both axes are equal, the vertical branch handles the
                    // drag.
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        when {
                            deltaX > 10 -> {
                                val direction = "RIGHT"
                                // One key is sent per full 200 pixels, plus one: a drag of 450
                                // gives the range 0..2 and three RIGHT keys, while a drag of 15
                                // gives 0..0 and a single key.
                                val moveRight = (0..(deltaX.toInt() / 200))
                                for (element in moveRight) {
                                    thiss.sendRemoteKey(direction, thiss.getViewModel())
                                }
                            }

                            deltaX < -10 -> {
                                val direction = "LEFT"
                                val moveLeft = (0..(Math.abs(deltaX).toInt() / 200))
                                for (element in moveLeft) {
                                    thiss.sendRemoteKey(direction, thiss.getViewModel())
                                }
                            }

                            else -> {
                                // A drag of at most 10 pixels along its main axis is sent as OK.
                                val direction = "OK"
                                thiss.sendRemoteKey(direction, thiss.getViewModel())
                            }
                        }
                    } else {
                        when {
                            deltaY > 10 -> {
                                val direction = "DOWN"
                                val moveDown = (0..(deltaY.toInt() / 200))
                                for (element in moveDown) {
                                    thiss.sendRemoteKey(direction, thiss.getViewModel())
                                }
                            }

                            deltaY < -10 -> {
                                val direction = "UP"
                                val moveUp = (0..(Math.abs(deltaY).toInt() / 200))
                                for (element in moveUp) {
                                    thiss.sendRemoteKey(direction, thiss.getViewModel())
                                }
                            }

                            else -> {
                                val direction = "OK"
                                thiss.sendRemoteKey(direction, thiss.getViewModel())
                            }
                        }
                    }
                }
            }
        }
        // Returning true consumes every event, including those for users without premium.
        return true
    }
}
