package fragment.violation

import android.util.Log
import android.view.View
import com.facebook.appevents.aam.MetadataViewObserver

/**
 * Kind 0 logs and throws a strict mode violation; any other kind runs the metadata view observer.
 */
class PolicyRunnable constructor(val kind:Int,val firstArg:Any,val secondArg:Any) : Runnable{

    override fun run() {
        // kind decides how firstArg and secondArg are cast; a mismatched pair throws
        // ClassCastException.
        when(kind){
            0->{
                val host = firstArg as String
                val violation = secondArg as FragmentViolation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $host", violation)
                // Logged first, then thrown on whatever thread runs this Runnable.
                throw violation
            }else->{
                val root:View = firstArg as View
                val listener = secondArg as MetadataViewObserver
                MetadataViewObserver.OooO00o(root,listener)
            }
        }
    }
}
