/*
 * Extends Glide's AppGlideModule but overrides nothing, so it adds no configuration of its own.
 */
package com.norrira.lite.android_lib.images

import com.bumptech.glide.module.AppGlideModule as AppImageModule

class GlideModule: AppImageModule()
