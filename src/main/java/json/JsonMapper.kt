package json

import app.cache.ImageCache

/**
 * Written from AppConfigApplier, which stores a JsonMapper as the shared JSON reader of GlobalStore.
 */
class JsonMapper : ImageCache()
