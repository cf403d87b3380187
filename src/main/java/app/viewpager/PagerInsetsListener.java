/*
 * Merges window insets for a ViewPager. The incoming insets first pass through ViewCompat.OooOO0,
 * and unless the check on the result returns early, tempRect takes their four sides. Each side
 * then drops to the smallest value any child returns, and OooO0o builds the returned insets from
 * them. tempRect is reused across calls, so its contents only hold during one call.
 */
package app.viewpager;

import app.viewtree.WindowInsetsListener;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * 页面内容范围调整监听器
 * 
 * @see WindowInsetsListener
 * @see ViewPager
 */
public final class PagerInsetsListener implements WindowInsetsListener {
	public final ViewPager pager;

	public final Rect tempRect;

	public PagerInsetsListener(ViewPager pager) {
		this.pager = pager;
		this.tempRect = new Rect();
	}

	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
		insets = ViewCompat.OooOO0(v, insets);
		// 如果这个inset已经被消费了，就不需要进一步处理了
		if (insets.OooO00o.OooOO0()) {
			return insets;
		}

		final Rect res = this.tempRect;
		res.left = insets.OooO0O0();
		res.top = insets.OooO0Oo();
		res.right = insets.OooO0OO();
		res.bottom = insets.OooO00o();

		ViewGroup vp = this.pager;
		for (int i = 0, z = vp.getChildCount(); i < z; i++) {
			// 分发给每个子视图，并取各边的最小值
			final WindowInsetsCompat childInsets = ViewCompat.OooO0O0(vp.getChildAt(i), insets);
			// Example: a bottom of 100 from the insets, with children returning 100 and 0, leaves
			// res.bottom at 0.
			res.left = Math.min(childInsets.OooO0O0(), res.left);
			res.top = Math.min(childInsets.OooO0Oo(), res.top);
			res.right = Math.min(childInsets.OooO0OO(), res.right);
			res.bottom = Math.min(childInsets.OooO00o(), res.bottom);
		}

		return insets.OooO0o(res.left, res.top, res.right, res.bottom);
	}
}
