package com.app.selectPicture.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Written from its subclasses (AllImagesActivity, ShowImagesLoadActivity, ShowImagesSelectActivity):
 * the plain base activity of the picture picker screens; they only use AppCompatActivity members.
 */
public class BaseFixOrientationActivity extends AppCompatActivity {
}
