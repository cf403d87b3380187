/*
 * Shows one image full-screen. The image grows out of the on-screen rectangle of the thumbnail it
 * was opened from, and shrinks back to it on exit. Launcher.start measures that rectangle from the
 * source ImageView and sends it, with the URL, as intent extras. onCreate reads them and wires the
 * download button and swipe handling; the first onResume loads a small thumbnail plus the full
 * image and runs a 300 ms scale-up with a background fade. Back presses go to playExitAnimation,
 * which scales the image back to the same rectangle and finishes the activity when the animation
 * ends. The download button asks for storage or media permissions and, once they are granted,
 * starts a fetch for the image URL.
 */
package com.norrira.lite.app_base.view.image_preview

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.norrira.lite.app_base.view.image_preview.ImageScaleUtils
import com.bumptech.glide.Glide
import com.norrira.lite.app_base.base.YLBaseActivity

import model.ImageLocationInfo
import app.gallery.util.ContextHolder
import app.gallery.util.OverlayFadeListener
import app.remote.ImageUrlBuilder
import app.remote.UrlFetchTask
import app.holder2.ImageLoader
import res.LayoutRes2
import app.res.ResourceIds
import app.res.StringIds
import app.ui.binding.ImagePreviewBinding
import app.ui3.StatusBarUtils
import app.ui3.ViewUtils
import app.ui3.ResourceUtils
import app.permission.PermissionRequester
import app.common.util.LazyBinding
import app.common.dialog.BaseDialog
import app.common.dialog.DialogHelper
import app.imagepreview.ImagePreviewLoadCallback
import app.imagepreview.PreviewActionHandler
import app.imagepreview.PreviewSwipeListener
import app.imagepreview.ClickHandler
import app.imagepreview.ClickAndNotifyListener
import app.gesture.SwipeDetector

class PreViewActivity : YLBaseActivity() {

    /**
     * Binding supplied by the LazyBinding delegate; its root becomes the content view in onCreate,
     * and the other methods reach the views through it.
     */
    val binding by LazyBinding(ImagePreviewBinding::class, this)

    /**
     * Set from the intent in onCreate, then read by onResume for loading and by the permission
     * grant handler for the fetch; being lateinit, reading it before onCreate throws.
     */
    lateinit var imageUrl: String
    /**
     * Source rectangle from Launcher.start, holding height in left, width in right, x in top and y
     * in bottom; both animations derive their scale pivots from it.
     */
    private lateinit var locationInfo: ImageLocationInfo
    /**
     * Limits the enter animation to the first onResume, so coming back from the permission dialog
     * or from the background does not replay it.
     */
    private var isFirstResume = true
    /**
     * Height of the whole display from the system metrics, not of this activity's window.
     */
    val screenHeight = Resources.getSystem().displayMetrics.heightPixels
    /**
     * Built from the application context in onCreate; only its context is used here, to read the
     * screen size for the pivot math.
     */
    private lateinit var mShowImageMoreAnimationUtil: ContextHolder

    /**
     * Dialog with a single save entry; the caller's click listener is wrapped, together with the
     * view and the dialog itself, in ClickAndNotifyListener.
     */
    class SaveImageDialog(activity: PreViewActivity, clickListener: View.OnClickListener) :
        BaseDialog(activity) {

        init {
            val view = LayoutInflater.from(activity)
                .inflate(LayoutRes2.layout_save_image_dlg, null, false)
            // save
            view.findViewById<TextView>(ResourceIds.tvSaveImg)
                .setOnClickListener(ClickAndNotifyListener(clickListener, view, this))

            setContentView(view)
            // touch outside can be dismiss
            setCancelable(true)
        }
    }

    /**
     * Reached through the listener set on the download button in onCreate; it only starts the
     * permission request.
     */
    override fun onNoDoubleClick(v: View) {

        requestMediaPermissions()
    }

    /**
     * Picks the permission list by API level: below Android 13 (TIRAMISU) the storage permissions,
     * from 13 on the granular media permissions, with CAMERA in both lists. The fetch starts only
     * in onGranted; a permanent refusal shows a dialog instead.
     */
    fun requestMediaPermissions() {
        PermissionRequester(this).apply {
            permissions(
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                } else {
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                }
            )
            // Fetches image info for the current URL: the URL goes through ImageUrlBuilder.build
            // with 0, 0, and the task runs with the "imageInfo" argument, reporting to a
            // ClickHandler bound to this activity.
            onGranted {
                val url = this@PreViewActivity.imageUrl
                val callback = ClickHandler(0, this@PreViewActivity)
                val task = UrlFetchTask()
                // At runtime only the ResultCallback type is checked; the type argument is erased.
                task.callback = callback as app.ui.callback.ResultCallback<app.gallery.model.ImageInfoModel>
                task.baseUrl = ImageUrlBuilder.build(0, 0, url)
                task.execute("imageInfo")
            }
            onAlwaysDenied {
                // Title and message both use the same enable-photo-permissions string.
                DialogHelper.showDialog(
                    this@PreViewActivity,
                    ResourceUtils.getString(StringIds.Enable_photo_permissions),
                    ResourceUtils.getString(StringIds.Enable_photo_permissions),
                    null
                )

            }
        }.requestPermissions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android 8.0: translucent activities must not keep a fixed orientation
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentActivity()) {
            try {
                // Writes the hidden mActivityInfo field before super.onCreate, because on Android
                // 8.0 the framework throws when a translucent activity asks for a fixed
                // orientation during creation; marking the orientation unspecified avoids that. A
                // reflection failure is only logged, and creation continues.
                val fields = Activity::class.java.getDeclaredField("mActivityInfo")
                fields.isAccessible = true
                val o = fields[this] as ActivityInfo
                o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                fields.isAccessible = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        super.onCreate(savedInstanceState)

        window.apply {

            // Makes the status bar transparent and then hides it with FLAG_FULLSCREEN, so the
            // preview covers the whole screen that the pivot math measures.
            StatusBarUtils.setTransparentStatusBar(window, 0, null)

            setFlags(

                WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // 关闭动画
        overridePendingTransition(0, 0)

        setContentView(binding.root)

        // A missing URL extra becomes an empty string and closes the activity.
        imageUrl = intent.extras?.getString(IMAGE_URL_ARG) ?: ""
        if (imageUrl.isEmpty()) finish()

        // Cast without a null check: the extra must be present, and Launcher.start always puts
        // one.
        locationInfo = intent.getSerializableExtra(IMAGE_VIEW_ARG) as ImageLocationInfo
        mShowImageMoreAnimationUtil = ContextHolder(applicationContext)

        // The activity itself is the click listener; clicks end in onNoDoubleClick.
        binding.downloadImage.setOnClickListener(this)
        // Tag-data events from the photo holder go to a PreviewActionHandler bound to this
        // activity.
        binding.photoHolder.setTagDataListener(PreviewActionHandler(this))

        // swipe handling of the photo holder
        val touchManager = SwipeDetector()
        // The detector and its listener refer to each other: the listener receives the detector in
        // its constructor, is then set as the detector's listener, and only after that does the
        // holder get the detector.
        val swipeListener = PreviewSwipeListener(this, touchManager)
        touchManager.gestureHandled = false
        touchManager.listener = swipeListener
        binding.photoHolder.setTouchManager(touchManager)
    }


    override fun onResume() {

        super.onResume()

        // Runs once per activity instance; later resumes skip the loading and the enter animation.
        if (isFirstResume) {

            with(binding) {

                val photoView = binding.photoHolder
                // photo holder
                photoView.apply {
                    // Copies the URL into the holder, clears its previous state and shows its
                    // progress bar before loading starts.
                    imageUrl = this@PreViewActivity.imageUrl
                    reset()
                    mProgressBar.visibility = View.VISIBLE
                    // Thumbnail URL: when the built URL is null or already has a query ("?"), it
                    // is used unchanged; otherwise a suffix built from "?imageMogr2/thumbnail/!",
                    // "10.0" and "p" is appended.
                    val sDecoder = ImageUrlBuilder.build(0, 0, this.imageUrl)
                    val decoder = if (sDecoder == null || sDecoder.contains("?")) {
                        sDecoder
                    } else {
                        ImageUrlBuilder.appendTo(
                            sDecoder,
                            ImageUrlBuilder.buildSuffix(
                                "?imageMogr2/thumbnail/!",
                                10.0.toString(),
                                "p"
                            )
                        )
                    }

                    // The small image is shown at once from that URL while Glide loads the full
                    // URL into imageView; ImagePreviewLoadCallback gets the holder so it can react
                    // to the load result.
                    ViewUtils.setVisible(imageViewSmall)
                    ImageLoader.load(decoder, imageViewSmall)

                    imageView.visibility = View.VISIBLE
                    Glide.with(context)
                        .load(this@PreViewActivity.imageUrl)
                        .listener(ImagePreviewLoadCallback(this))
                        .into(imageView)
                }

                // scale the photo holder from the origin view to full size
                val animationUtil = mShowImageMoreAnimationUtil
                // Start scale for the enter animation, derived from the source rectangle; the
                // holder grows from this scale to 1.
                val scalor = ImageScaleUtils.previewScale(this@PreViewActivity, locationInfo)

                // Screen width over height; multiplying by 1.0f forces float division.
                val screenRatio = ImageScaleUtils.screenWidth(animationUtil.context)
                    .times(1.0f)
                    .div(ImageScaleUtils.screenHeight(animationUtil.context))

                val locationInfo = locationInfo

                // This branch covers a source at least as wide, relative to its height, as the
                // screen. The pivot P is chosen so the scaled edge, at P*(1-scalor), lands on the
                // source: horizontally on x, and vertically centred so a full-height view scaled
                // to realHeight overlaps the source evenly. Example with a 1080x1920 screen, a
                // source 540 wide and 270 high at x=100, y=400, and scalor 0.5: pivotX = 100/0.5 =
                // 200, realHeight = 960, pivotY = (400-345)/0.5 = 110.
                val (mPivotX, mPivotY) = if ((locationInfo.right.times(1.0f))
                        .div(locationInfo.left) >= screenRatio
                ) {
                    val realHeight = ImageScaleUtils.screenHeight(animationUtil.context) * scalor
                    val mPivotY =
                        (locationInfo.bottom - (realHeight - locationInfo.left.toFloat()) / 2f) / (1 - scalor)
                    val mPivotX = locationInfo.top / (1 - scalor)
                    val pair = Pair(mPivotX, mPivotY)
                    pair
                } else {
                    // Taller sources, mirrored: the top edge lands on y, and the view scaled to
                    // realWidth is centred horizontally on the source.
                    val realWidth = ImageScaleUtils.screenWidth(animationUtil.context) * scalor
                    val mPivotX =
                        (locationInfo.top - (realWidth - locationInfo.right.toFloat()) / 2f) / (1 - scalor)
                    val mPivotY = locationInfo.bottom / (1 - scalor)
                    val pair = Pair(mPivotX, mPivotY)
                    pair
                }

                // The pivots must be set before the scale animators start, since scaling is
                // applied around them.
                photoView.pivotX = mPivotX
                photoView.pivotY = mPivotY
                val scaleXAnimator = ObjectAnimator.ofFloat(photoView, View.SCALE_X, scalor, 1f)
                val scaleYAnimator = ObjectAnimator.ofFloat(photoView, View.SCALE_Y, scalor, 1f)

                val animatorSet = AnimatorSet()
                animatorSet.playTogether(
                    scaleXAnimator,
                    scaleYAnimator
                )
                // 300 ms, the same as the background fade, so both end together.
                animatorSet.duration = 300L
                animatorSet.start()
                // The listener attached here does nothing on any callback.
                animatorSet.addListener(emptyListener)

                //背景色的渐变
                mShowImageMoreAnimationUtil.let {
                    // Animates from the same start scale to 1 and passes each value to
                    // OverlayFadeListener for the container, which ties the background fade to the
                    // zoom progress.
                    val anim: ValueAnimator =
                        ValueAnimator.ofFloat(
                            ImageScaleUtils.previewScale(
                                this@PreViewActivity,
                                this@PreViewActivity.locationInfo
                            ), 1f
                        )

                    anim.duration = 300L
                    anim.addUpdateListener(OverlayFadeListener(container))
                    anim.start()
                }
                // Cleared only after both animations have started.
                isFirstResume = false
            }
        }
    }


    /**
     * Runs at the end of the exit animation: closes the activity and turns off the window
     * transition, so the zoom-out is the last thing visible.
     */
    private val finishListener = object : Animator.AnimatorListener {

        override fun onAnimationRepeat(animator: Animator) {}

        override fun onAnimationEnd(animator: Animator) {
            finish()
            overridePendingTransition(0, 0)
        }

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationStart(animator: Animator) {}
    }

    /**
     * No-op listener; as a property it is initialised at construction, before onResume uses it.
     */
    private val emptyListener = EmptyAnimatorListener()
    /**
     * Reverses the enter effect on the full image view: a half-transparent background, then a
     * scale from the current scale down to the start scale around the same pivots as onResume,
     * while the translation runs back to 0.
     */
    fun playExitAnimation() {

        // 127 of 255, about half opacity, set at once rather than animated.
        binding.container.background.alpha = 127

        // The pivot math repeats onResume's, so the image shrinks back to the source rectangle it
        // grew from.
        val context = mShowImageMoreAnimationUtil
        val photoView = binding.photoHolder.imageView
        val scalor = ImageScaleUtils.previewScale(this, locationInfo)

        val screenRatio = ImageScaleUtils.screenWidth(context.context)
            .times(1.0f)
            .div(ImageScaleUtils.screenHeight(context.context))

        val locationInfo = locationInfo

        val (mPivotX, mPivotY) = if ((locationInfo.right.times(1.0f))
                .div(locationInfo.left) >= screenRatio
        ) {
            val realHeight = ImageScaleUtils.screenHeight(context.context) * scalor
            val mPivotY =
                (locationInfo.bottom - (realHeight - locationInfo.left.toFloat()) / 2f) / (1 - scalor)
            val mPivotX = locationInfo.top / (1 - scalor)
            val pair = Pair(mPivotX, mPivotY)
            pair
        } else {
            val realWidth = ImageScaleUtils.screenWidth(context.context) * scalor
            val mPivotX =
                (locationInfo.top - (realWidth - locationInfo.right.toFloat()) / 2f) / (1 - scalor)
            val mPivotY = locationInfo.bottom / (1 - scalor)
            val pair = Pair(mPivotX, mPivotY)
            pair
        }


        photoView.pivotX = mPivotX
        photoView.pivotY = mPivotY
        //缩小图层
        val scaleXAnimator = ObjectAnimator.ofFloat(photoView, View.SCALE_X, photoView.scaleX, scalor)
        val scaleYAnimator = ObjectAnimator.ofFloat(photoView, View.SCALE_Y, photoView.scaleY, scalor)

        // The start offset makes up for the pivot just moved: with pivot P and scale s the visual
        // shift is P*(1-s), so (screenWidth/2 - P)*(1-s) plus the current translation keeps the
        // image where it sat when scaled around the screen centre. Example: width 1080, s 0.8, P
        // 200 gives 540*0.2 - 200*0.2 = 68 px. The value then animates to 0, leaving only the
        // pivot-based position.
        val translationX =
            ObjectAnimator.ofFloat(
                photoView,
                View.TRANSLATION_X,
                (ImageScaleUtils.screenWidth(context.context) / 2
                        * (1 - photoView.scaleX)) -
                        (photoView.pivotX * (1 - photoView.scaleX)) +
                        photoView.translationX,
                0f
            )

        // Same offset on the vertical axis, using the screen height and pivotY.
        val translationY =
            ObjectAnimator.ofFloat(
                photoView,
                View.TRANSLATION_Y,
                (ImageScaleUtils.screenHeight(context.context) / 2
                        * (1 - photoView.scaleY)) -
                        (photoView.pivotY * (1 - photoView.scaleY)) +
                        photoView.translationY,
                0f
            )

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            scaleXAnimator,
            scaleYAnimator,
            translationX,
            translationY
        )
        animatorSet.duration = 300L
        animatorSet.start()
        // finishListener closes the activity once all four animators end.
        animatorSet.addListener(finishListener)

    }

    /**
     * On Android 8.0 a translucent activity ignores orientation requests, which the framework
     * would otherwise reject with an exception.
     */
    @SuppressLint("NewApi")
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentActivity()) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * Asks the hidden ActivityInfo.isTranslucentOrFloating whether this window's theme attributes,
     * read through the internal Window styleable array, describe a translucent or floating window.
     * A reflection failure, such as the hidden members being absent, is logged and yields false.
     */
    private fun isTranslucentActivity(): Boolean {
        var result = false
        try {
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowField = styleableClass.getField("Window")
            val intArray = windowField[null] as IntArray
            val array = obtainStyledAttributes(intArray)
            val isTranslucentOrFloatingMethod =
                ActivityInfo::class.java.getMethod(
                    "isTranslucentOrFloating",
                    TypedArray::class.java
                )
            isTranslucentOrFloatingMethod.isAccessible = true
            result = isTranslucentOrFloatingMethod.invoke(null, array) as Boolean
            isTranslucentOrFloatingMethod.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Back does not finish at once; the activity closes when the exit animation ends.
     */
    override fun onBackPressed() {
        playExitAnimation()
    }

    class Launcher {

        companion object {

            /**
             * Measures where the image is drawn inside imageView and opens the preview with that
             * rectangle; without a drawable, the default ImageLocationInfo is sent.
             */
            fun start(
                activity: Activity,
                imageUrl: String,
                imageView: ImageView
            ) {

                val cropBounds = ImageLocationInfo()
                if (imageView.drawable != null) {
                    val drawable = imageView.drawable
                    val rect = Rect()
                    // Starts from the view's visible on-screen rect, shifts it by the image matrix
                    // translation and sizes it from the drawable bounds times the matrix scale; a
                    // zero scale, as left when the matrix is null, counts as 1.
                    imageView.getGlobalVisibleRect(rect)

                    val bounds = drawable.bounds
                    val matrix = imageView.imageMatrix
                    val values = FloatArray(9)
                    matrix?.getValues(values)
                    rect.left = (rect.left + values[Matrix.MTRANS_X].toInt())
                    rect.top = (rect.top + values[Matrix.MTRANS_Y].toInt())
                    // right uses the already shifted left, so it is left plus the scaled width.
                    // Example: view rect at (0, 200), translation (0, 50), scale 2 and bounds
                    // 500x300 give left 0, top 250, right 1000, bottom 850.
                    rect.right = (rect.left + bounds.width() * if (values[Matrix.MSCALE_X] == 0f) 1.0f else values[Matrix.MSCALE_X]).toInt()
                    rect.bottom = (rect.top + bounds.height() * if (values[Matrix.MSCALE_Y] == 0f) 1.0f else values[Matrix.MSCALE_Y]).toInt()

                    // Stored as left = height, right = width, top = x, bottom = y, so the example
                    // becomes 600, 1000, 0, 250; the pivot math in this activity reads the fields
                    // in this layout.
                    cropBounds.left = rect.height()
                    cropBounds.right = rect.width()
                    cropBounds.top = rect.left
                    cropBounds.bottom = rect.top
                }

                val intent = Intent(activity, PreViewActivity::class.java)
                intent.putExtra(PreViewActivity.IMAGE_URL_ARG, imageUrl)
                intent.putExtra(PreViewActivity.IMAGE_VIEW_ARG, cropBounds)

                activity.startActivity(intent)

                // No transition, so the preview's own zoom replaces the system animation.
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Intent extra keys shared by Launcher.start and onCreate.
     */
    companion object {
        const val IMAGE_URL_ARG = "ImageUrl"
        const val IMAGE_VIEW_ARG = "ImageView"
    }
}
