/*
 * Turns a gift id, a base speed and a repeat count into one animation item and puts it into a
 * shared play queue. A fixed table of ids picks the asset names and scales the caller's speed, and
 * ids outside the table are logged and dropped. The insert and the playNext call after it happen
 * together under the queue's monitor. Ready items are placed ahead of waiting non-ready ones, and
 * all other items go to the end.
 */
package app.gift.animation;

import app.log.Logger;
import app.gift.queue.GiftPlayQueue;
import app.gift.queue.GiftPlayQueue.GiftItem;

import org.jetbrains.annotations.NotNull;

public final class GiftAnimationQueue {
    /**
     * f is the base speed, i the gift id and i2 the repeat count; nothing is queued unless id and
     * count are both positive and the id is in the table below.
     */
    public static void addGiftAnimation(@NotNull GiftPlayQueue giftPlayQueue, float f, int i, int i2) {
        if (i <= 0 || i2 <= 0) {
            Logger.warn(null, "超级礼物 异常 giftId = " + i + ", giftCount = " + i2);
            return;
        }
        GiftItem giftItem = new GiftItem();
        giftItem.repeatCount = i2;
        giftItem.speed = f;
        // Default delay of 0.1; the branches for 109, 110, 111, 112 and 999 never set delay, so
        // they keep it, and only id 13 uses 0.4.
        giftItem.delay = 0.1f;
        // Each branch scales the caller's speed rather than replacing it, so with f = 1.0 id 50
        // plays at 1.389 and id 109 at 2.3.
        if (i == 50) {
            giftItem.name = "bomb/";
            giftItem.dirPath = "baoza.json";
            giftItem.audioPath = "baoza.atlas";
            giftItem.text = "baoza";
            giftItem.speed = f * 1.389f;
            giftItem.delay = 0.1f;
        } else if (i == 26) {
            giftItem.name = "ferrari/";
            giftItem.dirPath = "Ferrari.json";
            giftItem.audioPath = "Ferrari.atlas";
            giftItem.text = "Ferrari";
            giftItem.speed = f * 1.389f;
            giftItem.delay = 0.1f;
        } else if (i == 52) {
            giftItem.name = "helicopter/";
            giftItem.dirPath = "Helicopter.json";
            giftItem.audioPath = "Helicopter.atlas";
            giftItem.text = "Helicopter";
            giftItem.speed = f * 1.289f;
            giftItem.delay = 0.1f;
        } else if (i == 13) {
            giftItem.name = "cruise/";
            giftItem.dirPath = "chuan.json";
            giftItem.audioPath = "chuan.atlas";
            giftItem.text = "chuan";
            giftItem.speed = f * 1.389f;
            giftItem.delay = 0.4f;
        } else if (i == 83) {
            giftItem.name = "fireworks/";
            giftItem.dirPath = "yanhua.json";
            giftItem.audioPath = "yanhua.atlas";
            giftItem.text = "yanhua";
            giftItem.speed = f * 1.389f;
            giftItem.delay = 0.1f;
        } else if (i == 84) {
            giftItem.name = "lamborghini/";
            giftItem.dirPath = "Lamborghini.json";
            giftItem.audioPath = "Lamborghini.atlas";
            giftItem.text = "Lamborghini";
            giftItem.speed = f * 1.389f;
            giftItem.delay = 0.1f;
        } else if (i == 96) {
            giftItem.name = "yezao/";
            giftItem.dirPath = "yezaoshu.json";
            giftItem.audioPath = "yezaoshu.atlas";
            giftItem.text = "animation";
            giftItem.speed = f * 1.389f;
            giftItem.delay = 0.1f;
        } else if (i == 109) {
            giftItem.name = "castle/";
            giftItem.dirPath = "castle.json";
            giftItem.audioPath = "castle.atlas";
            giftItem.text = "castle";
            giftItem.speed = f * 2.3f;
        } else if (i == 110) {
            giftItem.name = "fly/";
            giftItem.dirPath = "skeleton.json";
            giftItem.audioPath = "skeleton.atlas";
            giftItem.text = "animation";
            giftItem.speed = f * 2.0f;
        } else if (i == 112) {
            giftItem.name = "haidao/";
            giftItem.dirPath = "island.json";
            giftItem.audioPath = "island.atlas";
            giftItem.text = "animation";
            giftItem.speed = f * 1.389f;
        } else if (i == 111) {
            giftItem.name = "star/";
            giftItem.dirPath = "nan.json";
            giftItem.audioPath = "nan.atlas";
            giftItem.text = "animation";
            giftItem.speed = f * 2.4f;
        } else if (i == 999) {
            giftItem.name = "money/";
            giftItem.dirPath = "xiaoma.json";
            giftItem.audioPath = "xiaoma.atlas";
            giftItem.text = "xiaoma";
            giftItem.speed = f * 2.4f;
            // Only id 999 marks its item ready, which lets it skip ahead in the queue below.
            giftItem.isReady = true;
        } else {
            Logger.warn(null, "该礼物非超级礼物。。。");
            // Nulling the item makes the block below skip both the insert and playNext.
            giftItem = null;
        }
        if (giftItem != null) {
            synchronized (giftPlayQueue) {
                int i3 = 1;
                // An empty queue or a non-ready item just appends, so ordinary gifts play in
                // arrival order.
                if (giftPlayQueue.queue.size() <= 0 || !giftItem.isReady) {
                    giftPlayQueue.queue.add(giftItem);
                } else {
                    // A ready item goes before the first non-ready item after the head, or at index 1 if there is none.
                    while (true) {
                        if (i3 >= giftPlayQueue.queue.size()) {
                            // With no non-ready item after the head the item falls back to index
                            // 1. For [A, R, R] the scan ends at i3 = 3 and is reset to 1, giving
                            // [A, new, R, R]; for [A, R, N] it stops at 2, giving [A, R, new, N].
                            i3 = 1;
                            break;
                        } else if (!((GiftItem) giftPlayQueue.queue.get(i3)).isReady) {
                            break;
                        } else {
                            i3++;
                        }
                    }
                    giftPlayQueue.queue.add(i3, giftItem);
                }
                // Runs after every successful insert, while the lock is still held.
                giftPlayQueue.playNext();
            }
        }
    }
}
