/*
 * Lets a user set a password for the account tied to a mobile number passed in through the
 * "Mobile" extra. register checks the entered fields and, after a short delay, hands them to the
 * shared UserPresenterImpl. The presenter reports back through the UserView callbacks, and only
 * onSetPassword acts on the result. It shows a success dialog and then closes both
 * RegisterCodeActivity and this screen. showLoading and hideLoading keep the register button
 * disabled while the dialog is up.
 */
package com.galrifen.qtfootball.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.base.BaseAppManager;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.BaseResponseEntity;
import com.galrifen.qtfootball.bean.UserEntity;
import com.galrifen.qtfootball.presenter.impl.UserPresenterImpl;
import com.galrifen.qtfootball.ui.base.UserBaseActivity;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.utils.StringUtils;
import com.galrifen.qtfootball.view.UserView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterUserActivity extends UserBaseActivity implements UserView {

    private Logger logger = Logger.getLogger(RegisterUserActivity.class);

    @Bind(R.id.edit_username)
    MaterialEditText mUserName;

    @Bind(R.id.edit_password)
    MaterialEditText mPassword;

    @Bind(R.id.edit_repassword)
    MaterialEditText mRePassword;
    @Bind(R.id.btn_register)
    Button mBtnRegister;

    /**
     * Read from the "Mobile" extra and used as the initial username.
     */
    private String mMobile;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_choose_compare,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bRet = true;
        // The toolbar's up arrow arrives as android.R.id.home and simply closes the screen; any
        // other item goes to the default handling.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }else {
            bRet = super.onOptionsItemSelected(item);
        }
        return bRet;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mMobile = extras.getString("Mobile");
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
    protected int getContentViewLayoutID() {
        return R.layout.activity_register_user;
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
    protected View getLoadingTargetView() {
        return ButterKnife.findById(this,R.id.ll_userpassword);
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setTitle("");


        // The mobile number becomes the default username, and the user can still edit it before
        // registering.
        mUserName.setText(mMobile);

        mUserPresenter = UserPresenterImpl.getInstance();
        // The activity registers itself as the presenter's listener, so results come back through
        // onSetPassword and the other UserView methods.
        mUserPresenter.setListener(this,this);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Kept as fields rather than locals so the delayed runnable in register reads the values that
     * were checked there.
     */
    String strUserName;
    String strPassword;
    @OnClick(R.id.btn_register)
    public void register() {
        logger.i("goNextSteps --------------------");
        // Checks run in order and stop at the first failure with a toast. They test for an empty
        // username, an empty password, a password shorter than 6 characters after trimming, and a
        // confirmation that differs. For example, "abc12" fails the length check even if both
        // entries match.
        strUserName = mUserName.getText().toString().trim();
        if(StringUtils.isEmpty(strUserName)) {
            showToast(getString(R.string.username_empty));
            return;
        }

        strPassword = mPassword.getText().toString().trim();
        if(StringUtils.isEmpty(strPassword)) {
            showToast(getString(R.string.passoword_empty));
            return;
        }

        if(strPassword.length()<6) {
            showToast(getString(R.string.passoword_length_short));
            return;
        }

        String strRepass = mRePassword.getText().toString().trim();
        // compareTo returns 0 only for identical strings, so this is an exact, case-sensitive
        // match of the trimmed entries.
        if(strRepass.compareTo(strPassword) != 0) {
            showToast(getString(R.string.passoword_no_equal));
            return;
        }

        // The request is posted through the toolbar with a 200 ms delay. If there is no presenter
        // or toolbar, nothing is sent and no message is shown.
        if(mUserPresenter != null && mToolbar != null) {
            mToolbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The username is passed in both the first and the last string position.
                    mUserPresenter.setPassword(TAG_LOG, 2,strUserName,strPassword,strUserName);
                }
            },200);

        }
    }

    @Override
    public void onGetCode(String response) {

    }

    @Override
    public void onSetPassword(UserEntity userEntity) {
        // A null entity is ignored and the screen stays as it is.
        if(userEntity != null) {
            // showLoading also disables the register button, so no second request can start while
            // the success message is displayed.
            showLoading(getString(R.string.register_sucess));
            if(mToolbar != null) {
                mToolbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // After 500 ms the dialog closes, RegisterCodeActivity is finished through
                        // the app-wide activity manager, and then this screen finishes.
                        BaseAppManager.getInstance().finishActivity(RegisterCodeActivity.class);
                        finish();

                    }
                },500);
            }
        }
    }

    @Override
    public void onRegister(UserEntity userEntity) {

    }

    @Override
    public void onLogin(UserEntity userEntity) {

    }

    @Override
    public void onLoginOut(BaseResponseEntity response) {

    }

    @Override
    public void showLoading(String msg) {
        if(mBtnRegister != null) {
            mBtnRegister.setEnabled(false);
        }
        // The dialog is used only when present; the button is disabled either way.
        if(mShowDialog != null) {
            mShowDialog.setMessage(msg);
            mShowDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if(mShowDialog != null) {
            mShowDialog.dismiss();
        }
        if(mBtnRegister != null) {
            mBtnRegister.setEnabled(true);
        }
    }
}
