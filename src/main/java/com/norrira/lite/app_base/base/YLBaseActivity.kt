/*
 * Base activity that subclasses extend for shared setup. On create it can paint a white status bar
 * with dark icons, and every attached context is rebuilt with the app's chosen locale. Both
 * content-view setters hand the tool_bar header to the status-bar helper. While a room is open,
 * onResume moves the room service's hook view onto this window, and openRoom routes to the room
 * screen.
 */
package com.norrira.lite.app_base.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import app.ui.gift.NoDoubleClickListener
import com.norrira.lite.account.view.act.ReOpenAccountActivity
import com.norrira.lite.android_lib.base.BaseActivity
import com.norrira.lite.app_base.arouter.RoomService
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.RoomLoginModel
import com.norrira.lite.app_base.view.view.PageHeader
import app.base.util.LayoutDirectionUtils
import app.res.ResourceIds
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import app.account.AppServices
import app.ui3.SpanTextUtils as NumberUtils
import app.ui3.ViewUtils
import java.util.Locale

abstract class YLBaseActivity : BaseActivity(), View.OnClickListener {

    /**
     * Read once in onCreate after super.onCreate, so a subclass must set it to false in a field
     * initializer or before that call to skip status-bar styling.
     */
    @JvmField
    var immersiveStatusBar = true

    /**
     * Looks up tool_bar once and caches the result, null included, so it must first be read after
     * setContentView has inflated the layout.
     */
    @JvmField
    val pageHeaderLazy = lazy {
        findViewById<PageHeader>(ResourceIds.tool_bar)
    }

    val pageHeader: PageHeader? get() = pageHeaderLazy.value

    /**
     * Creates one listener on first click whose callback forwards to onNoDoubleClick; onClick
     * delegates here, so subclasses override onNoDoubleClick rather than onClick.
     */
    @JvmField
    val clickHandlerLazy = lazy {
        object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) = this@YLBaseActivity.onNoDoubleClick(v)
        }
    }

    override fun onClick(v: View) {
        clickHandlerLazy.value.onClick(v)
    }

    /**
     * 单击事件
     *
     * @param view
     */
    open fun onNoDoubleClick(view: View) {


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (immersiveStatusBar) {
            findViewById<View>(android.R.id.content)?.apply {
                // The light status bar flag exists from API 23; together with the white color
                // below, it keeps the status icons dark and readable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    systemUiVisibility =
                        systemUiVisibility or 0 or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    window.statusBarColor = 0xffffffff.toInt()
                }
            }
        }
    }

    /**
     * Gate for the room overlay in onResume; it is true for every activity except
     * ReOpenAccountActivity, and subclasses may override it.
     */
    open fun isRoomOverlayAllowed(): Boolean = this !is ReOpenAccountActivity

    override fun onResume() {
        // If super.onResume throws IllegalArgumentException, mCalled is forced to true so the
        // framework's check that super.onResume ran does not throw; reflection errors are only
        // printed.
        try {
            super.onResume()
        } catch (e: IllegalArgumentException) {
            try {
                // mCalled is declared on Activity itself, not on the concrete subclass
                val mCalled = Activity::class.java.getDeclaredField("mCalled").apply {
                    isAccessible = true
                }
                mCalled.setBoolean(this, true)
            } catch (e2: IllegalAccessException) {
                e2.printStackTrace()
            } catch (e1: NoSuchFieldException) {
                e1.printStackTrace()
            }
        }

        val roomService: RoomService = AppServices.roomService
        val isRoomOverlayOnScreen: Boolean = roomService.isRoomOpen()
        if (isRoomOverlayAllowed() && isRoomOverlayOnScreen) {
            // The hook view may still sit in another activity's window, so it is detached first,
            // because adding a view that already has a parent throws.
            val hookView: View? = roomService.getHookView()
            val root: View = this.window.decorView
            if (root is FrameLayout) {
                hookView?.parent?.let {
                    ViewUtils.removeFromParent(hookView)
                }
                root.addView(hookView)
            }
        }
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Both overloads pass the header to the status-bar helper once the layout exists; this one is
     * final, so subclasses using a layout id cannot skip that step.
     */
    final override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        pageHeader?.let { getStatusBarHelper().setTitleBar(it) }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        pageHeader?.let { getStatusBarHelper().setTitleBar(it) }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Wraps the base context in a configuration that carries the app locale, built from
     * LayoutDirectionUtils' language plus the current locale's country and variant; on any failure
     * the original context is used.
     */
    final override fun attachBaseContext(newBase: Context) {
        var newBase = newBase
        try {
            val locale = Locale(
                LayoutDirectionUtils.getLanguage(),
                LayoutDirectionUtils.getLocale().country, LayoutDirectionUtils.getLocale().variant
            )
            val resources: Resources = newBase.resources
            val configuration: Configuration = resources.configuration
            configuration.setLocale(locale)
            newBase = newBase.createConfigurationContext(configuration)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.attachBaseContext(newBase)
        // On API 26 and below, the activity's own resources are also updated in place after
        // attaching.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            try {
                val locale = Locale(
                    LayoutDirectionUtils.getLanguage(),
                    LayoutDirectionUtils.getLocale().country, LayoutDirectionUtils.getLocale().variant
                )
                val resources: Resources = resources
                val configuration: Configuration = resources.configuration
                configuration.setLocale(locale)
                resources.updateConfiguration(configuration, resources.displayMetrics)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The toolbar home button behaves like back, which finishes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * Parses barid with toLongOrDefault and copies ip and port only when ipAndPort returns a
     * value. It then routes to /room/room_act with the model under the "room" key.
     */
    fun openRoom(context: Context, data: RoomInfoModel) {
        RoomLoginModel(NumberUtils.toLongOrDefault(data.barid)).also { roomLoginModel ->
            data.ipAndPort()?.let { tuple ->
                roomLoginModel.ip = tuple.first
                roomLoginModel.port = tuple.second
            }
            roomLoginModel.name = data.barname
            roomLoginModel.baridx = data.baridx
            roomLoginModel.image = data.barimage
            roomLoginModel.sessionId = data.sessionId

        }.let { roomLoginModel ->
            RouteNavigator.getInstance().build("/room/room_act")
                .withParcelable("room", roomLoginModel)
                .navigation(this)
        }

    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }


}
