/*
 * Shows images one per page in a horizontal RecyclerView so the user can pick up to a maximum
 * count, and keeps the already chosen images in an ImageIndex. onCreate reads the starting state
 * from the Intent, binds an ImageSelectAdapter to the shared images list, and posts a
 * SelectionLoader whose results go to TrackCallbacks. Back returns the current selection, and
 * finish detaches the loader's pending work from its handler.
 */
package com.app.selectPicture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.selectPicture.model.FileModel;
import com.app.selectPicture.model.ImageModel;
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager;

import java.util.ArrayList;

import app.gift.track.DispatchListener;
import app.gift.track.ImageScrollListener;
import app.gift.track.ImageSelectAdapter;
import app.gift.track.TrackCallbacks;

import app.selectpicture.model.ImageIndex;

import async.BaseAsyncLoader;
import async.SelectionLoader;

import app.gallery.util.ImageFolderFilter;

import app.resource.LayoutRes2;
import app.resource.ResourceIds;
import app.resource.StringIds;

import decoration.DividerDecoration;

import app.titlebar.FullTitleBar;
import app.titlebar.TitleBar;

/**
 * 选择图片页面
 */
public class ShowImagesSelectActivity extends BaseFixOrientationActivity  {
    
    public static final int DEFAULT_VALUE = 0;
    
    public FullTitleBar toolbar;
    
    public TextView countText;
    
    public RecyclerView recyclerView;
    
    public FixLinearLayoutManager layoutManager;
    
    // 选中图片管理类
    public final ImageIndex selectionManager = new ImageIndex();
    
    // 所有图片信息
    public final ArrayList<ImageModel> images = new ArrayList<ImageModel>();
    
    public ImageSelectAdapter imageAdapter;
    
    // 当前图片类
    public FileModel currentImageFile;
    
    // 刷新数据Task
    public SelectionLoader refreshTask;
    
    public ImageFolderFilter folderFilter;
    
    // 可以选择图片最大数
    public int maxCount = 1;
    
    // 初始传入文件夹位置
    public int fileIndex = DEFAULT_VALUE;
    
    // 是否是点击拍摄回调
    public boolean takePhoto = false;
    
    /**
     * 是否支持gif
     */
    public boolean supportGif = false;
    
    public int currentPosition = 0;
    
    // 设置选中图片数量
    public final void updateSelectedCount() {
        String selectedLabel = getString(StringIds.select_picture_string_Selected);
        ImageIndex index = selectionManager;
        // In this class every read of index.images comes after a call to ensureInitialized.
        index.ensureInitialized();
        // For a label L with 3 images chosen and a maximum of 9, the text is "L(3/9)".
        String initialText = selectedLabel + "(" + index.images.size() + "/" + maxCount + ")";
        
        // 设置起点和终点的索引
        int startIndex = initialText.indexOf("(") + 1;
        int endIndex = initialText.indexOf("/");
        
        SpannableStringBuilder builder = new SpannableStringBuilder(initialText);
        
        builder.setSpan(new ForegroundColorSpan(0xFF00D8C9), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        countText.setText(builder);
    }
    
    public final void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        TitleBar titleBar = toolbar;
        // The expression is evaluated left to right, so the +1 is integer addition before
        // concatenation: position 0 of 12 images shows "1/12".
        String title = this.currentPosition + 1 + "/" + images.size();
        if (!TextUtils.isEmpty(title)) {
            titleBar.nameText.setText(title);
        }
    }
    
    @Override
    public final void finish() {
        // Any loader callback still pending is removed from its handler. Helper and handler are
        // cleared in finally, so they are dropped even if removeCallbacks throws.
        super.finish();
        BaseAsyncLoader loader = refreshTask;
        if (loader != null) {
            try {
                Handler handler = loader.resultHandler;
                if (handler != null) {
                    handler.removeCallbacks(loader.helper);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                loader.helper = null;
                loader.resultHandler = null;
            }
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutRes2.activity_show_images);
        
        toolbar = new FullTitleBar(this);
        toolbar.clickCallback = (app.callback.PairCallback) new DispatchListener(this, 0);
        toolbar.rightText.setVisibility(View.VISIBLE);
        
        countText =  findViewById(ResourceIds.activity_show_images_num);
        countText.setVisibility(View.GONE);
        
        recyclerView =  findViewById(ResourceIds.activity_show_images_recyclerView);
        
        // PagerSnapHelper makes each fling settle on one whole item, so the horizontal list
        // scrolls page by page.
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(recyclerView);
        
        layoutManager = new FixLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        
        recyclerView.addItemDecoration(new DividerDecoration(this));
        
        recyclerView.addOnScrollListener(new ImageScrollListener(this));
        
        Intent intent = getIntent();
        currentImageFile = intent.getParcelableExtra("currentImageFile");
        maxCount = intent.getIntExtra("MaxCount", 1);
        
        // 已选图片列表
        ArrayList<ImageModel> selectImages = intent.getParcelableArrayListExtra("selectData");
        // 初始传入文件夹位置
        fileIndex = intent.getIntExtra("File_Index", DEFAULT_VALUE);
        // 是否是点击拍摄回调
        takePhoto = intent.getBooleanExtra("IsTakePhoto", false);
        
        // The default here is true, unlike the field's initial false, so gif support stays on
        // unless the caller passes false.
        supportGif = intent.getBooleanExtra("IsSupportGif", true);
        
        selectionManager.setImages(selectImages);
        
        imageAdapter = new ImageSelectAdapter(this, this, LayoutRes2.layout_show_image_select);
        
        recyclerView.setAdapter(imageAdapter);
        
        // The adapter holds this same list instance, so images the activity adds later are in the
        // adapter's items without reassigning them.
        imageAdapter.items = images;
        
        // 异步加载图片数据
        refreshTask = new SelectionLoader(this, true, supportGif);
        // The loader is enabled and given its callback before its helper is posted, so the first
        // run already has both. The zero delay still queues the run on the handler instead of
        // running it inline.
        refreshTask.enabled = true;
        refreshTask.callback = (app.callback.ValueCallback2) new TrackCallbacks(this);
        refreshTask.resultHandler.postDelayed(refreshTask.helper, 0L);
        
        folderFilter = new ImageFolderFilter();
    }
    
    @Override
    public final boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        // Back is consumed here: the selection goes back under "selectData" with RESULT_CANCELED,
        // and returning true skips the default back handling.
        if (KeyEvent.KEYCODE_BACK == pKeyCode) {
            ImageIndex index = selectionManager;
            index.ensureInitialized();
            ArrayList<ImageModel> temp = index.images;
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("selectData", temp);
            setResult(RESULT_CANCELED, intent);
            finish();
            return true;
        }
        
        return super.onKeyDown(pKeyCode, pEvent);
    }
    
}
