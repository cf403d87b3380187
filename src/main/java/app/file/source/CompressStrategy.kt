/*
 * The class is open, so a caller can subclass it and override shouldCompress. The test lowercases
 * the path first, so photo.GIF is skipped too.
 */
package app.file.source

/**
 * Written from its caller (ImageCompressor, the Builder's strategy): which sources are compressed.
 * This one compresses every image except GIFs, whose frames a re-encode would drop.
 */
open class CompressStrategy {
    open fun shouldCompress(path: String): Boolean = !path.lowercase().endsWith(".gif")
}
