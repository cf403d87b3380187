/*
 * Holds the options for one picture selection, tied to its host activity and carrying the current
 * selection data. The constructor sets single selection, with maxCount 1, and a 1:1 crop aspect
 * ratio. All boolean options start false until the caller sets them.
 */
package app.picker;

import androidx.fragment.app.FragmentActivity;

import com.app.selectPicture.model.SelectImageData;
import com.norrira.lite.app_base.base.YLBaseActivity;

import org.jetbrains.annotations.NotNull;

public final class SelectPictureConfig {
	@NotNull
	public final FragmentActivity hostActivity;
	@NotNull
	public SelectImageData selectedData;

	public boolean multiSelect;
	public int maxCount;
	public boolean allowGif;
	public boolean showCamera;
	public boolean compressImage;
	public boolean showPreview;
	public float aspectX;
	public float aspectY;

	/**
	 * Takes a YLBaseActivity and stores it as a FragmentActivity.
	 */
	public SelectPictureConfig(@NotNull YLBaseActivity hostActivity) {
		super();
		this.hostActivity = hostActivity;
		this.maxCount = 1;
		this.aspectX = 1.0F;
		this.aspectY = 1.0F;
		this.selectedData = new SelectImageData();
		new SelectImageData();
	}
}
