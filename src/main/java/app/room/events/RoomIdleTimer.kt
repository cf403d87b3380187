/*
 * Holds one shared five-minute countdown that posts true on the room58 channel when it finishes;
 * IdleTimerControl starts or cancels it.
 */
package app.room.events

import com.jeremyliao.liveeventbus.LiveEventBus

/** 5 分钟计时器，计时结束时发送房间事件 */
class RoomIdleTimer {
    companion object {
        val idleTimer = object : android.os.CountDownTimer(300_000, 300_000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                val idleEvent = LiveEventBus.get<Any>("room" + "58")
                idleEvent.post(true)
            }
        }


        object IdleTimerControl {
            /**
             * true starts the countdown; false cancels it before it can post.
             */
            fun setRunning(running: Boolean) {
                if (running) {
                    idleTimer.start()
                } else {
                    idleTimer.cancel()
                }
            }
        }
    }
}
