package app.rank.ui

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

object LiveEventBusHelper {
    // The bus key is the first two parts joined; the third is only a description of the result
    @JvmStatic fun getEvent(GlobalOpenPay: String, packageName: String, tag: String): Observable<Any> {
        // There is no separator, so "ab"+"c" and "a"+"bc" share one key.
        return LiveEventBus.get(GlobalOpenPay + packageName)
    }
}
