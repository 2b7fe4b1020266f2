/*
 * Drives the login screen: account login by username and password, and third-party login through
 * Umeng OAuth for Sina Weibo and WeChat. Each path ends in a call on the shared UserPresenterImpl
 * instance, on which this activity registers itself as listener in initViewsAndEvents and again in
 * onResume. The third-party paths first authorize, then fetch the platform profile, copy it into
 * the UserEntity singleton and hand an FB3rdUser to loginBy3rd. onLogin copies the returned user
 * into UserEntity, saves it, sets the result and finishes. onActivityResult forwards to Umeng so
 * the OAuth listeners receive their results.
 */
package com.galrifen.qtfootball.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.BaseResponseEntity;
import com.galrifen.qtfootball.bean.UserEntity;
import com.galrifen.qtfootball.data.FB3rdUser;
import com.galrifen.qtfootball.presenter.impl.UserPresenterImpl;
import com.galrifen.qtfootball.ui.base.UserBaseActivity;
import com.galrifen.qtfootball.utils.DateUtil;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.utils.StringUtils;
import com.galrifen.qtfootball.utils.UmengOauth;
import com.galrifen.qtfootball.view.UserView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Set;

/**
 * The bound fields below are filled by LoginActivity$$ViewBinder and nulled again on unbind, which
 * is why showLoading and hideLoading check them for null.
 */
public class LoginActivity extends  UserBaseActivity implements UserView {
    @Bind(R.id.btn_login)
    Button mBtnLogin;
    @Bind(R.id.btn_register)
    Button mBtnRegister;
    @Bind(R.id.btn_xinlang_login)
    ImageButton mBtnWeiBoLogin;
    @Bind(R.id.btn_weixin_login)
    ImageButton mBtnWeiXinLogin;


    @Bind(R.id.txtuser)
    EditText mTextUserName;
    @Bind(R.id.txtpass)
    EditText mTextPasswrod;

    private Logger logger = Logger.getLogger(LoginActivity.class);

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_choose_compare, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in initViewsAndEvents; it closes the screen
        // without setting any result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Disables the login button while a request runs so it cannot be submitted again; hideLoading
     * reverses both steps in the opposite order.
     */
    @Override
    public void showLoading(String title) {
        if (mBtnLogin != null) {
            mBtnLogin.setEnabled(false);
        }

        if (mShowDialog != null ) {
            mShowDialog.setMessage(title);
            mShowDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mShowDialog != null) {
            mShowDialog.dismiss();
        }
        if (mBtnLogin != null) {
            mBtnLogin.setEnabled(true);
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected View getLoadingTargetView() {
        return  ButterKnife.findById(this, R.id.rl_login);
    }

    @Override
    protected void initViewsAndEvents() {
        // Base setup runs first, before this screen configures its toolbar and presenter.
        super.initViewsAndEvents();
        // Setting the toolbar as the support action bar is what makes getSupportActionBar below
        // return it, so this order must stay.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        // The title is hidden so only the up arrow shows in the toolbar.
        ab.setDisplayShowTitleEnabled(false);
        ab.setTitle("");

        // Passing this registers the activity for the presenter's UserView callbacks such as
        // onLogin.
        mUserPresenter = UserPresenterImpl.getInstance();
        mUserPresenter.setListener(this,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers again on every resume, since the shared instance may have been given another
        // listener while this screen was in the background.
        mUserPresenter = UserPresenterImpl.getInstance();
        if (mUserPresenter != null) {
            mUserPresenter.setListener(this,this);
        }
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    /**
     * Validates trimmed input in order: username present, password present, password at least six
     * characters. It shows a toast and stops at the first failure; e.g. user "abc" with password
     * "12345" passes the first two checks and stops at the length check.
     */
    @OnClick(R.id.btn_login)
    public void login() {

        logger.i("login --------------------");


        String userName = mTextUserName.getText().toString().trim();
        String password = mTextPasswrod.getText().toString().trim();


        if (StringUtils.isEmpty(userName) ) {
            showToast("请输入用户名");
            return;
        }


        if (StringUtils.isEmpty(password) ) {
            showToast("请输入密码");
            return;
        }

        if (password.length() < 6) {
            showToast("密码至少6位");
            return;
        }


        // When offline, the network error view is shown with a retry listener that calls login
        // again, so the fields are re-read and re-validated on retry.
        if (NetUtils.isNetworkConnected(mContext)) {
            // The fields are read and trimmed again rather than reusing userName and password,
            // giving the same values; TAG_LOG and 4 are passed through to the presenter unchanged.
            mUserPresenter.loginUser(TAG_LOG,4, mTextUserName.getText().toString().trim(),
                    mTextPasswrod.getText().toString().trim());
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    login();
                }
            });
        }
    }


    @OnClick(R.id.btn_register)
    public void register() {
        logger.i("register --------------------");
        readyGo(RegisterCodeActivity.class);
    }


    @OnClick(R.id.btn_xinlang_login)
    public void weiBoLogin() {
        // Two steps: doOauth authorizes with Sina, and on success getPlatformInfo fetches the
        // profile, whose map goes to thirdLoginSucess with type 1. Every error or cancel path
        // dismisses the dialog.
        UmengOauth.getInstance(this).doOauth(SHARE_MEDIA.SINA, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
                Toast.makeText( mContext, "认证成功", Toast.LENGTH_SHORT).show();
                UmengOauth.getInstance(mContext).getPlatformInfo(platform,
                        new UMAuthListener() {
                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                // Builds one key=value line per profile entry and shows them all
                                // in a toast.
                                StringBuilder sb = new StringBuilder();
                                Set<String> keys = map.keySet();
                                for (String key : keys){
                                    sb.append(key + "=" + map.get(key).toString() + "\r\n");
                                }
                                Toast.makeText(mContext, sb.toString(), Toast.LENGTH_SHORT).show();
                                mShowDialog.dismiss();

                                // The Weibo branch of thirdLoginSucess reads uid,
                                // profile_image_url, access_token and screen_name from this map.
                                thirdLoginSucess( map, 1);
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                mShowDialog.dismiss();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {
                                mShowDialog.dismiss();
                            }
                        });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
                Toast.makeText(mContext,"认证失败", Toast.LENGTH_SHORT).show();
                mShowDialog.dismiss();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int i) {
                Toast.makeText(mContext, "认证取消", Toast.LENGTH_SHORT).show();
                mShowDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.btn_weixin_login)
    public void weiXinLogin() {
        // Unlike the Weibo path, the dialog is shown up front. Each branch below dismisses it
        // except a successful profile fetch, which leaves it up while loginBy3rd runs; onLogin
        // later dismisses it.
        mShowDialog.show();
        UmengOauth.getInstance(this).doOauth(SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
                Toast.makeText( mContext, "认证成功", Toast.LENGTH_SHORT).show();

                // Authorization reported success but returned no data, so the flow ends here with
                // only a log entry.
                if (map == null) {
                    logger.e("认证成功，但是没有数据返回");
                    mShowDialog.dismiss();
                } else {
                    // The WeChat access token comes from the authorization result, not the profile
                    // map, so it is stored here; the WeChat branch of thirdLoginSucess sets no
                    // token and relies on this value.
                    UserEntity.getInstance().setToken(map.get("access_token").toString());
                    UmengOauth.getInstance(mContext).getPlatformInfo(platform, new UMAuthListener() {
                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                            StringBuilder sb = new StringBuilder();
                            Set<String> keys = map.keySet();
                            for (String key : keys){
                                sb.append(key + "=" + map.get(key).toString() + "\r\n");
                            }
                            Toast.makeText(mContext, sb.toString(), Toast.LENGTH_SHORT).show();
                            // Type 2 selects the WeChat keys openid, headimgurl, nickname and sex
                            // in thirdLoginSucess.
                            thirdLoginSucess( map,2);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                            mShowDialog.dismiss();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {
                            mShowDialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
                Toast.makeText(mContext,"认证失败", Toast.LENGTH_SHORT).show();
                mShowDialog.dismiss();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int i) {
                Toast.makeText(mContext, "认证取消", Toast.LENGTH_SHORT).show();
                mShowDialog.dismiss();
            }
        });
    }


    // loginType 1: Sina Weibo, 2: WeChat
    private void thirdLoginSucess(Map<String,String> info, int loginType) {

        // Fills the UserEntity singleton first and then builds FB3rdUser from it, so fields the
        // chosen branch does not set keep whatever UserEntity already held; e.g. a Weibo login
        // sends the sex value left from an earlier session.
        UserEntity.getInstance().setLoginType(loginType);
        // Records the login time as text in the given pattern, such as a date followed by hours,
        // minutes and seconds.
        UserEntity.getInstance().setLastLogin(DateUtil.getCurrDate("yyyy-MM-dd HH:mm:ss"));

        // Each branch reads the profile keys of its own platform; any other loginType sets only
        // the type and the time.
        if (loginType == 1) {
            UserEntity.getInstance().setIdentifier(info.get("uid").toString());
            UserEntity.getInstance().setProfileImage(info.get("profile_image_url").toString());
            UserEntity.getInstance().setToken(info.get("access_token").toString());
            UserEntity.getInstance().setNickname(info.get("screen_name").toString());
        } else if (loginType == 2){
            UserEntity.getInstance().setIdentifier(info.get("openid").toString());
            UserEntity.getInstance().setProfileImage(info.get("headimgurl").toString());
            UserEntity.getInstance().setNickname(info.get("nickname").toString());
            UserEntity.getInstance().setSex(info.get("sex").toString());
        }


        // The request object is read back from UserEntity rather than from info, which is how the
        // WeChat token stored during authorization reaches it.
        FB3rdUser user = new FB3rdUser();
        user.nickname = UserEntity.getInstance().getNickname();
        user.head = UserEntity.getInstance().getProfileImage();
        user.identifier = UserEntity.getInstance().getIdentifier();
        user.sex = UserEntity.getInstance().getSex();
        user.token = UserEntity.getInstance().getToken();

        // TAG_LOG and 5 are passed through to the presenter unchanged.
        mUserPresenter.loginBy3rd(TAG_LOG,5,user);
    }

    /**
     * super runs first; the Umeng forward lets the authorization started by doOauth deliver its
     * result to the listeners above.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmengOauth.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The code, password, register and logout callbacks of UserView are not used by this screen,
     * so they are left empty.
     */
    @Override
    public void onGetCode(String response) {

    }

    @Override
    public void onSetPassword(UserEntity response) {

    }

    @Override
    public void onRegister(UserEntity response) {

    }

    /**
     * Falls back to the mobile number as the nickname when the response has an empty one, so some
     * display name is always stored.
     */
    @Override
    public void onLogin(UserEntity response) {

        UserEntity.getInstance().setIsLogin(true);
        if (StringUtils.isEmpty(response.getNickname())) {
            UserEntity.getInstance().setNickname(response.getMobile());
        } else {
            UserEntity.getInstance().setNickname(response.getNickname());
        }

        UserEntity.getInstance().setIdentifier(response.getIdentifier());
        UserEntity.getInstance().setToken(response.getToken());
        UserEntity.getInstance().setMobile(response.getMobile());
        UserEntity.getInstance().setProfileImage(response.getProfileImage());
        UserEntity.getInstance().setStatus(response.getStatus());
        UserEntity.getInstance().setId(response.getId());
        UserEntity.getInstance().setAccount(response.getAccount());
        // All fields are set before init with this context and save run, so the saved entity holds
        // the new values.
        UserEntity.init(this);
        UserEntity.save();
        mShowDialog.dismiss();
        // -1 is Activity.RESULT_OK, telling the calling screen that login succeeded before this
        // one finishes.
        setResult(-1);
        finish();
    }

    @Override
    public void onLoginOut(BaseResponseEntity response) {

    }
}
