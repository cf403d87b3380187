package app.exception

import platform.PlatformImplementations

open class ThrowableSuppressor : PlatformImplementations() {

    object SdkVersion {

        @JvmField
        val sdkVersion: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)
                .let { it as? Int }
                ?.takeIf { it > 0 }
        }.getOrNull()
    }

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // A known level below 19 uses the inherited fallback; otherwise, or when the level is
        // unknown, Throwable.addSuppressed is used.
        SdkVersion.sdkVersion?.takeIf { it < 19 }?.also {
            super.addSuppressed(cause, exception)
        } ?: cause.addSuppressed(exception)
    }
}
