/*
 * Shows a swipeable pager of images whose paths come in the launching Intent, opening at a given
 * index with the position out of the total as the title. The Intent supplies the list under
 * "data", the start index under "File_Index" and a flag under "IsImageViewFinishActivity", and a
 * missing list closes the screen at once. Title-bar clicks go to an ImageLoadListener, page
 * changes go to a PageIndicatorListener and image-load completion goes to a LoadFinishListener,
 * each built with this activity.
 */
package com.app.selectPicture.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.booking.rtlviewpager.RtlViewPager;

import java.util.ArrayList;

import app.gift.track.ImageLoadListener;
import app.gift.track.LoadFinishListener;
import app.gift.track.PageIndicatorListener;

import app.resource.LayoutRes2;
import app.resource.ResourceIds;

import showimage.ImagePagerAdapter;

import app.titlebar.FullTitleBar;
import app.titlebar.TitleBar;

public class ShowImagesLoadActivity extends BaseFixOrientationActivity {
    
    public static final int INITIAL_INDEX = 0;
    
    public FullTitleBar toolbar;
    public RtlViewPager viewPager;
    
    // 是否在屏幕点击时关闭
    public boolean finishOnReturn = false;
    
    public ArrayList<String> imagePaths;
    
    // 当前页面索引
    public int currentIndex = 0;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutRes2.activity_show_images_load);
        
        toolbar = new FullTitleBar(this);
        
        toolbar.clickCallback = (app.callback.PairCallback) new ImageLoadListener(this);
        
        toolbar.rightText.setVisibility(View.GONE);
        
        viewPager =  findViewById(ResourceIds.activity_show_images_load_viewpager);
        
        viewPager.addOnPageChangeListener(new PageIndicatorListener(this));
        
        currentIndex = getIntent().getIntExtra("File_Index", INITIAL_INDEX);
        
        imagePaths = getIntent().getStringArrayListExtra("data");
        
        finishOnReturn = getIntent().getBooleanExtra("IsImageViewFinishActivity", false);
        
        // Returning right after finish stops the adapter and title code from reading a null list.
        if (imagePaths == null) {
            finish();
            return;
        }
        
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, imagePaths);
        adapter.loadFinishListener = new LoadFinishListener(this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentIndex);
        
        TitleBar titleBar = toolbar;
        // The title is one-based, so start index 2 in a list of 5 paths shows "3/5".
        String title = (currentIndex + 1) + "/" + imagePaths.size();
        if (!TextUtils.isEmpty(title)) {
            titleBar.nameText.setText(title);
        }
    }
    
}
