package app.base.util

/** FormatUtils.formatThousands as an extension: 1234567 gives "1,234,567". */
fun Any?.formatThousands(): String = FormatUtils.formatThousands(this)
