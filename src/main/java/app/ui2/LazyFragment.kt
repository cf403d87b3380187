/*
 * Derives one visible flag for a fragment from three inputs: whether its activity is created, its
 * user hint or hidden state, and its parent's user visibility. Lifecycle callbacks record their
 * input and call updateVisibility, which fires onVisibilityChanged on each change and
 * onFirstVisible once, then recomputes child LazyFragments. The fragment doubles as a main-thread
 * coroutine scope, which onDestroy cancels.
 */
package app.ui2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * 支持父子 Fragment 的延迟加载
 */
abstract class LazyFragment : Fragment(), CoroutineScope {
    private val scope = MainScope()
    final override val coroutineContext = scope.coroutineContext

    open fun onVisibilityChanged(nowVisible: Boolean) {}

    open fun onFirstVisible() {}

    private fun updateVisibility() {
        // A top-level fragment passes this check, while a parent that is not a LazyFragment always
        // blocks it; only the parent's userVisible is read, not its combined visible flag.
        val parentVisible = when (val parent = parentFragment) {
            null -> true
            is LazyFragment -> parent.userVisible
            else -> false
        }
        val nowVisible = activityCreated && userVisible && parentVisible
        if (visible != nowVisible) {
            visible = nowVisible
            onVisibilityChanged(visible)
            if (visible && !initialized) {
                onFirstVisible()
                initialized = true
            }
            // childFragmentManager is only read while the fragment is added.
            if (isAdded) {
                childFragmentManager.fragments.forEach {
                    (it as? LazyFragment)?.updateVisibility()
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityCreated = true
        updateVisibility()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    final override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        updateVisibility()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // visible is reset without calling onVisibilityChanged, so the first recompute after the
        // view is rebuilt reports a change again; initialized stays true, so onFirstVisible is not
        // repeated.
        activityCreated = false
        visible = false
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        userVisible = !hidden
        updateVisibility()
    }

    override fun onResume() {
        super.onResume()
        updateVisibility()
    }

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        updateVisibility()
    }

    /**
     * 获取 onAttach 时传入的 Context
     */
    fun requireHostContext(): Context {
        return mContext
    }

    private lateinit var mContext: Context

    private var visible = false

    private var initialized = false

    private var activityCreated = false

    private var userVisible = false
}
