/*
 * Source-only annotation whose companion holds the feedback category codes as strings; the codes
 * are not consecutive, and 4 has no constant.
 */
package com.norrira.lite.app_base.utils

@Retention(AnnotationRetention.SOURCE)
annotation class FeedbackType {

    companion object {
        /**
         * 1.App问题
         */
        const val AppProblems = "1"

        /**
         * 3.充值
         */
        const val Recharge = "3"

        /**
         * 2.建议
         */
        const val Suggestions = "2"

        /**
         * 5.其他
         */
        const val Others = "5"

    }
}
