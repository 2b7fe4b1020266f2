/*
 * Runs the first registration step: the user enters a mobile number, requests a verification code
 * and then submits it. getValidateCode checks the number and the network, starts a 60-second
 * countdown and asks the shared UserPresenterImpl for a code. goNextSteps checks the code and asks
 * the presenter to register. The presenter calls back through the UserView methods: onGetCode
 * re-enables the button, showError stops the countdown, and onRegister opens RegisterUserActivity
 * with the number.
 */
package com.galrifen.qtfootball.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.BaseResponseEntity;
import com.galrifen.qtfootball.bean.UserEntity;
import com.galrifen.qtfootball.presenter.impl.UserPresenterImpl;
import com.galrifen.qtfootball.ui.base.UserBaseActivity;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.utils.StringUtils;
import com.galrifen.qtfootball.utils.TimeCountUtil;
import com.galrifen.qtfootball.view.UserView;

public class RegisterCodeActivity extends UserBaseActivity implements UserView {

    @Bind(R.id.txt_mobile)
    EditText mTxtMobile;

    @Bind(R.id.btn_validate)
    Button mBtnGetCode;

    @Bind(R.id.btn_register_next_step)
    Button mBtnNextStep;

    @Bind(R.id.txt_protocol)
    TextView mTxtProtocol;

    @Bind(R.id.txt_code)
    EditText mEditCode;

    /**
     * Set every time a code is requested, even to an invalid number. goNextSteps reads the input
     * field only while this is empty, so a number edited after a request is not picked up.
     */
    private String mMobile;

    /**
     * Counts 60000 ms in 1000 ms ticks and is given the mobile field and the get-code button.
     */
    private TimeCountUtil timeCountUtil;

    private Logger logger = Logger.getLogger(RegisterCodeActivity.class);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_choose_compare, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean bFlag = true;

        if (id == android.R.id.home) {
            finish();
        } else {
            bFlag = super.onOptionsItemSelected(item);
        }

        return bFlag;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register_code;
    }

    @Override
    protected View getLoadingTargetView() {
        return ButterKnife.findById(this, R.id.rl_loading);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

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
    protected void initViewsAndEvents() {
        // The superclass setup runs first; mShowDialog, used by the loading and callback methods,
        // is inherited.
        super.initViewsAndEvents();

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setTitle("");

        // The presenter is a shared instance, so setListener redirects its callbacks to this
        // activity.
        mUserPresenter = UserPresenterImpl.getInstance();
        mUserPresenter.setListener(this, this);

        //创建验证码工具类
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, mTxtMobile, mBtnGetCode);

        // Tapping the protocol text opens BrowseActivity with a fixed WebUrl extra.
        mTxtProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extra = new Bundle();
                extra.putString("WebUrl", "http://wap.meituan.com");
                readyGo(BrowseActivity.class, extra);
            }
        });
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * The get-code button stays disabled while the dialog is up, so no second request can be
     * started from it during a call.
     */
    @Override
    public void showLoading(String msg) {
        if( mBtnGetCode != null ){
            mBtnGetCode.setEnabled(false);
        }

        if (mShowDialog != null) {
            mShowDialog.setMessage(msg);
            mShowDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mShowDialog != null) {
            mShowDialog.dismiss();
        }

        if( mBtnGetCode != null ){
            mBtnGetCode.setEnabled(true);
        }
    }

    @Override
    public void showError(String msg) {
        // Cancelling stops further ticks, and onFinish is then called directly so the countdown's
        // end handling runs at once.
        showToast(msg);
        timeCountUtil.cancel();
        timeCountUtil.onFinish();
    }

    @OnClick(R.id.btn_validate)
    public void getValidateCode() {
        logger.i("getValidateCode --------------------");
        mMobile = mTxtMobile.getText().toString().trim();
        // An invalid number or no network shows a toast and sends nothing. Otherwise the button is
        // disabled and the countdown started before the request goes out with type 1.
        if( StringUtils.isPhone(mMobile)) {
            if (NetUtils.isNetworkConnected(mContext)) {
                mBtnGetCode.setEnabled(false);
                timeCountUtil.start();
                mUserPresenter.getVerifyCode(TAG_LOG, 1, mMobile);
            } else {
                showToast(getString(R.string.network_is_closed));
            }
        }else{
            showToast(getString(R.string.register_mobile_invalid));
        }
    }

    @OnClick(R.id.btn_register_next_step)
    public void goNextSteps() {
        logger.i("goNextSteps --------------------");

        // A number stored by getValidateCode is reused; otherwise the field is read and checked
        // here, because a code can be typed without tapping the get-code button.
        if (StringUtils.isEmpty(mMobile)) {
            mMobile = mTxtMobile.getText().toString().trim();
            if (!StringUtils.isPhone(mMobile)) {
                showToast(getString(R.string.register_mobile_invalid));
                return;
            }
        }

        String code = mEditCode.getText().toString().trim();
        // An empty code or one shorter than 6 characters is rejected: "12345" shows the length
        // message, while "123456" registers with type 3.
        if (StringUtils.isEmpty(code)) {
            showToast(getString(R.string.validate_code_is_empty));
        } else if (code.length() < 6) {
            showToast(getString(R.string.validate_code_length_info));
        } else {
            mUserPresenter.registerUser(TAG_LOG, 3, mMobile, code);
        }
    }

    @Override
    public void onGetCode(String response) {
        // Closes the dialog directly instead of through hideLoading and re-enables the button,
        // while the countdown keeps running.
        mShowDialog.dismiss();
        mBtnGetCode.setEnabled(true);
        showToast(getString(R.string.get_code_success));
    }

    @Override
    public void onSetPassword(UserEntity response) {

    }

    @Override
    public void onRegister(UserEntity response) {
        mShowDialog.dismiss();
        // The number used for registration is passed on as the Mobile extra.
        Bundle extra = new Bundle();
        extra.putString("Mobile", mMobile);
        readyGo(RegisterUserActivity.class, extra);
    }

    @Override
    public void onLogin(UserEntity response) {

    }

    @Override
    public void onLoginOut(BaseResponseEntity response) {

    }
}
