package app.ui.click;

import app.ui.gift.NoDoubleClickListener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.Strings;

/**
 * NoDoubleClickHandler — a NoDoubleClickListener that forwards each
 * filtered click to outer.onClickView.
 */
public final class NoDoubleClickHandler extends NoDoubleClickListener {

    /** Captured outer ClickOwner. */
    public final ClickOwner owner;

    /**
     * @param owner captured outer ClickOwner whose outer receives the clicks
     */
    public NoDoubleClickHandler(ClickOwner owner) {
        super(0L, 1, null);
        this.owner = owner;
    }

    /**
     * Forward the click to outer.onClickView.
     *
     * @param view the clicked view
     */
    @Override
    public void onNoDoubleClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, Strings.StringResolver(""));
        this.owner.outer.onClickView(view);
    }
}
