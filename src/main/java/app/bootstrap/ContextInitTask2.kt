/*
 * Initializes the ImageLoader singleton with the given context, and marks itself as a primary
 * service.
 */
package app.bootstrap

import android.content.Context
import app.base.ServiceBase
import app.holder2.ImageLoader

class ContextInitTask2(val mContext: Context) : ServiceBase() {
    override fun run() {
        // ImageLoader
        ImageLoader.getInstance().init(mContext)
    }
    
    override fun isPrimaryService(): Boolean = true
}
