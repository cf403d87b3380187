// Stand-in for the cocos2d-x gift player (the gift animation engine, not served by a registry
// here): plays nothing.
package org.cocos2dx.lib.out.gift;

public class YLGiftController {

    public static void play(String name, String dirPath, String audioPath, String text, float speed,
                            int loop, float delay) {
    }

    public void clearGiftAnimation() {
    }
}
