package com.norrira.lite.android_lib.images

import imageloader.AppImageModule

/**
 * Empty subclass; all image loader setup comes from AppImageModule.
 */
class GlideModule: AppImageModule()
