package com.galrifen.qtfootball.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.base.BaseActivity;
import com.galrifen.qtfootball.ui.widget.ProgressWebView;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.utils.StringUtils;

/**
 * Shows one web page whose URL comes from the "WebUrl" extra, and puts the page title into the
 * toolbar text view as each title arrives.
 */
public class BrowseActivity extends BaseActivity {

    private Logger logger = Logger.getLogger(BrowseActivity.class);

    private String mLoadingUrl;

    private WebView web;

    @Bind(R.id.browser_web)
    ProgressWebView mWebView;

    @Bind(R.id.toolbar_title)
    TextView mBarTitle;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar up arrow closes this screen rather than navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // This is null when the extra is absent. That case is handled at load time with a toast,
        // not here.
        mLoadingUrl = extras.getString("WebUrl");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_browse;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mWebView;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        ActionBar mBar = getSupportActionBar();
        mBar.setDisplayHomeAsUpEnabled(true);
        mBar.setDisplayShowTitleEnabled(false);
        mBar.setTitle("");

        web = mWebView.getWebView();

        WebSettings setting = web.getSettings();

        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setAppCacheEnabled(false);
        setting.setDefaultTextEncodingName("UTF-8");
        setting.setJavaScriptCanOpenWindowsAutomatically(true);

        // This clears every WebView cookie in the app, not only this site's, before the first
        // load.
        CookieManager.getInstance().removeAllCookie();

        //关键点
        setting.setUseWideViewPort(true);//​设定支持viewport
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//自适应屏幕

        mWebView.setOnTitleReceivedListener(new ProgressWebView.OnTitleReceivedListener() {
            @Override
            public void onReceiveTitle(String title) {
                mBarTitle.setText(title);
            }
        });

        // The load is deferred 200 ms past setup. A null or empty URL shows a toast and loads
        // nothing.
        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isEmpty(mLoadingUrl)) {
                    showToast(getString(R.string.target_url_empty));
                } else {
                    web.loadUrl(mLoadingUrl);
                }
            }
        }, 200);

        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser. It is set before the delayed load runs.
        web.setWebViewClient(new WebViewClient());

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
