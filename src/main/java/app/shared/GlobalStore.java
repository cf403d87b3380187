/*
 * One ImageCache shared by all callers, created when the class loads.
 */
package app.shared;

import app.cache.ImageCache;

public final class GlobalStore {
    public static ImageCache sharedStore = new ImageCache();
}
