/*
 * Inflates the main screen layout, confirms four required children exist, and keeps only the root,
 * the tab layout and the terms-of-service ViewStub. The frame and the page header are looked up
 * solely so that a missing one fails inflation. Each lookup runs only if the previous one
 * succeeded, so the exception names the first id missing in the order frame, tab layout, header,
 * stub.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrira.lite.app_base.view.view.PageHeader;
import com.norrira.lite.main.view.view.MainTabLayout;

import app.res3.ViewIds;
import app.res3.LayoutRes2;

import app.base4.ViewFinder;
import app.base4.BoundView;

// Binding for main_main_layout.xml — ConstraintLayout root.
// Contains FrameLayout, MainTabLayout, PageHeader and ViewStub.
public final class MainLayoutBinding implements BoundView {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final MainTabLayout tabLayout;
    /** The terms-of-service ViewStub (deferred inflation). */
    @NonNull public final ViewStub vsTermsService;

    /**
     * Takes only the three views that are kept; the frame and header found during inflation are
     * not stored.
     */
    public MainLayoutBinding(@NonNull ConstraintLayout rootLayout1,
                             @NonNull MainTabLayout tabMain,
                             @NonNull ViewStub vsTermsService) {
        this.rootLayout = rootLayout1;
        this.tabLayout = tabMain;
        this.vsTermsService = vsTermsService;
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        final View rootView = inflater.inflate(LayoutRes2.main_main_layout, null, false);
        // Verify required children (inflation validation)
        final FrameLayout mainFrame = (FrameLayout) ViewFinder.findViewRecursive(rootView, ViewIds.fl_main);
        // Each later lookup depends on the one before: a null frame leaves every later variable
        // null without searching.
        final MainTabLayout tabLayout1 = mainFrame == null ? null
                : (MainTabLayout) ViewFinder.findViewRecursive(rootView, ViewIds.tabMain);
        final PageHeader toolBar = tabLayout1 == null ? null
                : (PageHeader) ViewFinder.findViewRecursive(rootView, ViewIds.tool_bar);
        final ViewStub termsStub1 = toolBar == null ? null
                : (ViewStub) ViewFinder.findViewRecursive(rootView, ViewIds.vsTermsService);
        // Example: frame and tab layout found, header missing, so toolBar is null, termsStub1
        // stays null unsearched, and the message names tool_bar.
        if (mainFrame == null || tabLayout1 == null || toolBar == null || termsStub1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(
                    mainFrame == null ? ViewIds.fl_main
                            : tabLayout1 == null ? ViewIds.tabMain
                            : toolBar == null ? ViewIds.tool_bar
                            : ViewIds.vsTermsService));
        }
        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new MainLayoutBinding((ConstraintLayout) rootView, tabLayout1, termsStub1);
    }
}
