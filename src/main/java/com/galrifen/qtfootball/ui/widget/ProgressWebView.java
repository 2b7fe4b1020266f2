/*
 * Stacks a progress bar above a WebView from one inflated layout and installs a chrome client that
 * drives the bar from page load progress and passes page titles to an optional listener. Callers
 * load pages through getWebView.
 */
package com.galrifen.qtfootball.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galrifen.qtfootball.R;

/**
 * 带进度条的WebView
 */
public class ProgressWebView extends LinearLayout {

	/** 进度条 **/
	private ProgressBar progressbar;
	/** WebView **/
	private WebView mLoader;

	/**
	 * Only this two-argument constructor exists, so the view is created from XML or with an
	 * explicit attribute set.
	 */
	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setOrientation(LinearLayout.VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.progress_webview_layout, this);
		progressbar = (ProgressBar) findViewById(R.id.web_progress);
		mLoader = (WebView) findViewById(R.id.web_activity_loader);

		// The client is an inner class so it can reach progressbar and titleListener of this view.
		mLoader.setWebChromeClient(new WebChromeClient());
	}

	public WebView getWebView() {
		return mLoader;
	}

	/**
	 * WebChrome内核
	 */
	public class WebChromeClient extends android.webkit.WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {

			// At 100 the bar hides; any lower value shows it again, so starting a new load brings
			// the bar back.
			if (newProgress == 100) {
				// gone the progress
				progressbar.setVisibility(GONE);
			} else {
				if (progressbar.getVisibility() == GONE)
					progressbar.setVisibility(VISIBLE);
				progressbar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (titleListener != null) {
                titleListener.onReceiveTitle(title);
            }
        }
	}

    public void setOnTitleReceivedListener(OnTitleReceivedListener listener) {
        this.titleListener = listener;
    }

    /**
     * Package-private and null until set; titles received before a listener is set are not
     * replayed.
     */
    OnTitleReceivedListener titleListener;

    public interface OnTitleReceivedListener {
        void onReceiveTitle(String title);
    }
}
