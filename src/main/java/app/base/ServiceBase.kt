/*
 * Base for services that list the service classes they depend on, with a latch sized to that list
 * and primary or secondary roles chosen by subtype.
 */
package app.base

import app.bootstrap.ARouterInitTask
import app.init.InitTask
import java.util.concurrent.CountDownLatch

abstract class ServiceBase : BaseTagAdapter {
    @Volatile
    var started: Boolean = false

    val serviceClasses: ArrayList<Class<out ServiceBase>> = arrayListOf()

    /** 计数为首次访问时依赖服务类的数量 */
    val latch: CountDownLatch by lazy { CountDownLatch(serviceClasses.size) }

    open fun isPrimaryService(): Boolean = this is ARouterInitTask
    open fun isSecondaryService(): Boolean = this is InitTask

    fun setServiceClasses(vararg classes: Class<out ServiceBase>) {
        // Replaces any earlier classes, but the latch count is fixed when the latch is first read.
        serviceClasses.clear()
        serviceClasses.addAll(classes)
    }

}
