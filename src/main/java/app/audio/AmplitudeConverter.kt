/*
 * Turns an amplitude ratio into a volume level from 1 to 5.
 */
package app.audio

import kotlin.math.log10

/**
 * Maps a recorder amplitude ratio to a level of the five-step volume level-list
 * (chat_level_list_volume, levels 1 to 5): ratios up to 1 read as 0 dB (level 1), and each
 * further 6 dB (20 * log10(ratio)) raises the level by one, capped at 5.
 */
object AmplitudeConverter {
    @JvmStatic
    fun convert(ratio: Double): Int {
        val db = if (ratio > 1) 20 * log10(ratio) else 0.0
        // Ratio 10 gives 20 dB, 20/6 truncates to 3, level 4; ratio 100 gives 40 dB, 6, then 7,
        // capped at 5.
        return minOf(5, (db / 6).toInt() + 1)
    }
}
