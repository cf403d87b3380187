/*
 * Plays queued gift animations one at a time through the gift controller. playNext reads the head
 * item: while its repeat count is above zero it decrements the count and queues a play on the GL
 * thread, keeping the playing flag set. At zero it removes the item and posts a handler message
 * that calls playNext again. onPlayFinished must be called after each play to clear the flag and
 * continue.
 */
package app.gift.queue;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.out.gift.YLGiftController;

public final class GiftPlayQueue {

    public final String tag = GiftPlayQueue.class.getSimpleName();

    /**
     * Items stay at the head across their repeats and leave only through removeItem, which
     * playNext calls once the count reaches zero.
     */
    public final LinkedList<GiftItem> queue = new LinkedList<>();
    public final AtomicBoolean playing = new AtomicBoolean();
    public final YLGiftController giftController;
    public final PlayHandler handler;
    public final Cocos2dxGLSurfaceView glView;

    public GiftPlayQueue(YLGiftController controller, Cocos2dxGLSurfaceView view) {
        this.giftController = controller;
        playing.set(false);
        this.handler = new PlayHandler(this);
        this.glView = view;
    }

    /**
     * Clears the animation only while playing; queued items and the flag are left unchanged.
     */
    public synchronized void exitAndClearGifts() {
        if (playing.get()) {
            Log.e(tag, "exitActivityAndGift:" + queue.size());
            giftController.clearGiftAnimation();
        }
    }

    public synchronized void playNext() {
        if (!playing.get()) {
            playing.set(true);
            GiftItem current = null;
            if (queue.size() > 0) {
                current = queue.get(0);
            }
            if (current != null) {

                // For example, repeatCount 2 plays twice and the third playNext removes the item;
                // an item added with 0 is removed without playing.
                if (current.repeatCount > 0) {
                    current.repeatCount = current.repeatCount - 1;
                    if (glView != null) {
                        final GiftItem playItem = current;
                        // Playback has to run on the GL thread
                        glView.queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                Log.i(tag, "Queue: start play");
                                YLGiftController.play(playItem.name, playItem.dirPath, playItem.audioPath, playItem.text,
                                        playItem.speed, 0, playItem.delay);
                                Log.i(tag, "Queue: end play");
                            }
                        });
                    }
                } else {
                    // Cleared first so the posted playNext is not skipped.
                    playing.set(false);
                    GiftItem giftPlayItem = current;
                    removeItem(giftPlayItem);
                    if (queue.size() > 0) {
                        // Runs later on the handler's thread, not inside this call.
                        handler.obtainMessage(1).sendToTarget();
                        Log.d(tag, "播放下一个吧");
                    } else {
                        Log.e(tag, "播放完了");
                    }
                }
            } else {
                playing.set(false);
            }
        } else {
            Log.e(tag, "正在运行,跳过");
        }
    }

    public synchronized void onPlayFinished() {
        Log.e(tag, "onPlayFinish:" + queue.size());
        playing.set(false);
        if (queue.size() > 0) {
            playNext();
        }
    }

    public synchronized void removeItem(GiftItem giftItem) {
        queue.remove(giftItem);
    }

    /**
     * Holds the queue weakly so pending messages do not keep it reachable; the no-argument Handler
     * constructor binds to the creating thread's Looper, which that thread must have.
     */
    public static final class PlayHandler extends Handler {
        public final WeakReference<GiftPlayQueue> outerRef;

        public PlayHandler(GiftPlayQueue outer) {
            outerRef = new WeakReference<>(outer);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GiftPlayQueue outer = outerRef.get();
            if (outer != null) {
                if (msg.what == 1) {
                    outer.playNext();
                }
            }
        }
    }

    public static final class GiftItem {
        public String name;
        public String dirPath;
        public String audioPath;
        public String text;
        public int repeatCount = 0;
        public float speed = 1;
        public float delay = 0F;
        public boolean isReady = false;
    }
}
