/*
 * Restores normal WebView display after a page's fullscreen custom view. customView,
 * customViewContainer, customViewCallback, savedFlags and requestedOrientation are assumed to be
 * filled in on entry to fullscreen; exitFullscreen undoes each in turn. event lets the host send a
 * back-style event here: it is consumed only while a custom view is showing.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.util.Pair;

import java.util.HashSet;

public final class WebFullscreenHelper implements WebViewExtension, EventHandler {
    public final Activity activity;

    public FrameLayout customViewContainer = null;

    public View customView = null;

    public WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Pairs of window flags saved on entry, each stored as (mask, flags) and applied again on
     * exit.
     */
    public HashSet<Pair<Integer, Integer>> savedFlags = null;
    public final WebView webView;
    /**
     * Orientation to restore on exit.
     */
    public int requestedOrientation;

    public WebFullscreenHelper(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        savedFlags = new HashSet<>();
    }

    @Override
    public final boolean event() {
        if (this.customView != null) {
            // Returns true so the caller knows the event caused the exit from fullscreen.
            exitFullscreen();
            return true;
        }
        return false;
    }

    public final void exitFullscreen() {
        // Without a custom view there is nothing to undo, so calling this twice is harmless.
        if (this.customView == null) {
            return;
        }
        Activity activity = this.activity;
        if (activity != null) {
            activity.setRequestedOrientation(this.requestedOrientation);
        }
        HashSet<Pair<Integer, Integer>> hashSet = this.savedFlags;
        if (!hashSet.isEmpty()) {
            // restore the window flags saved when entering fullscreen: (mask, flags)
            for (Pair<Integer, Integer> flags : hashSet) {
                activity.getWindow().setFlags(flags.second, flags.first);
            }
            // Cleared so the same flags are not applied again on a later exit.
            hashSet.clear();
        }
        // 8 is View.GONE; the view is hidden before it is removed from the container.
        this.customView.setVisibility(8);
        ViewGroup frameLayout = this.customViewContainer;
        if (frameLayout != null) {
            View view = this.customView;
            if (view != null) {
                frameLayout.removeView(view);
            }
        }
        FrameLayout frameLayout2 = this.customViewContainer;
        if (frameLayout2 != null) {
            frameLayout2.setVisibility(8);
        }
        WebChromeClient.CustomViewCallback customViewCallback = this.customViewCallback;
        if (customViewCallback != null) {
            // Tells the WebChromeClient that the custom view is gone, after it has been removed
            // from the layout.
            customViewCallback.onCustomViewHidden();
        }
        // Cleared so later calls to event return false and exitFullscreen does nothing.
        this.customView = null;
        WebView webView = this.webView;
        if (webView != null) {
            // 0 is View.VISIBLE; the WebView shows again only after the custom view is gone.
            webView.setVisibility(0);
        }
    }
}
