/*
 * Acts as a shared presenter for account actions: fetching a verify code, registering, setting a
 * password, logging in by password or a third-party account, and logging out. Each request method
 * opens a loading indicator on the current view when one is set, then calls one UserInteractor.
 * That interactor is created in the private constructor with this presenter as its
 * BaseLoginListener. Replies arrive through the on* callbacks and go to the view. setListener must
 * run first, because mContext and mUserView start as null.
 */
package com.galrifen.qtfootball.presenter.impl;

import android.content.Context;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.BaseResponseEntity;
import com.galrifen.qtfootball.bean.UserEntity;
import com.galrifen.qtfootball.data.FB3rdUser;
import com.galrifen.qtfootball.interactor.UserInteractor;
import com.galrifen.qtfootball.interactor.impl.UserInteractorImpl;
import com.galrifen.qtfootball.listener.BaseLoginListener;
import com.galrifen.qtfootball.presenter.UserPresenter;
import com.galrifen.qtfootball.utils.UmengOauth;
import com.galrifen.qtfootball.view.UserView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UserPresenterImpl implements UserPresenter, BaseLoginListener {

    /**
     * volatile makes sure a thread that sees the instance as non-null in getInstance's unlocked
     * first check also sees it fully built.
     */
    private static volatile UserPresenterImpl instance = null;
    private Context mContext;
    /**
     * Each setListener call replaces this, so callbacks reach whichever view registered last.
     */
    private UserView mUserView = null;
    private UserInteractor mUserInteractor = null;

    private UserPresenterImpl() {
        // Created once for the singleton, so every view that registers shares this interactor and
        // its listener link.
        this.mUserInteractor = new UserInteractorImpl(this);
    }

    public static UserPresenterImpl getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (UserPresenterImpl.class){
                if (instance == null) {
                    instance = new UserPresenterImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void setListener(Context context, UserView userView) {
        // Only the view is checked. The context is not checked, yet the request methods read
        // strings from it when a view is set, and logoutUser passes it to UmengOauth for loginType
        // 1 or 2.
        if (userView == null) {
            throw new IllegalArgumentException("Constructor's parameters must not be Null");
        }
        mUserView = userView;
        mContext = context;
    }

    @Override
    public void logoutUser() {
        // A third-party login (loginType 1 Weibo, 2 WeChat) also gives up the platform's
        // authorization; the session is cleared whatever the platform answers.
        int loginType = UserEntity.getInstance().getLoginType();
        if (loginType == 1 || loginType == 2) {
            // The listener's callbacks are all empty, so nothing here waits on or reacts to the
            // revoke before the interactor's logout runs.
            UmengOauth.getInstance(mContext).deleteOauth(loginType == 1 ? SHARE_MEDIA.SINA : SHARE_MEDIA.WEIXIN,
                    new UMAuthListener() {
                        @Override
                        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform, int action) {
                        }
                    });
        }
        // Runs for every login type, including those with no third-party authorization to revoke.
        mUserInteractor.logoutUser();
    }

    @Override
    public void getVerifyCode(String requestTag, int event_tag, String account) {
        // The view check lets a request run before setListener, just without an indicator;
        // mContext is read only inside this branch.
        if (mUserView != null) {
            mUserView.hideLoading();
            mUserView.showLoading(mContext.getString(R.string.common_getting_message));
        }
        mUserInteractor.getVerifyCode(requestTag, event_tag, account);
    }

    @Override
    public void registerUser(String requestTag, int event_tag, String account, String code) {
        if (mUserView != null) {
            mUserView.hideLoading();
            mUserView.showLoading(mContext.getString(R.string.common_validating));
        }
        mUserInteractor.registerUser(requestTag, event_tag, account, code);
    }

    @Override
    public void loginUser(String requestTag, int event_tag, String username, String password) {
        if (mUserView != null) {
            mUserView.hideLoading();
            mUserView.showLoading(mContext.getString(R.string.login_waiting_dialog));
        }
        mUserInteractor.loginUser(requestTag, event_tag, username, password);
    }

    @Override
    public void loginBy3rd(String requestTag, int event_tag, FB3rdUser fb3rdUser) {
        // Unlike the other request methods, this opens no loading indicator.
        mUserInteractor.login3rdUser(requestTag, event_tag, fb3rdUser);
    }

    @Override
    public void setPassword(String requestTag, int event_tag, String account, String password, String identifier) {
        if (mUserView != null) {
            mUserView.hideLoading();
            mUserView.showLoading(mContext.getString(R.string.common_registering));
        }
        mUserInteractor.setPassword(requestTag, event_tag, account, password, identifier);
    }

    @Override
    public void onError(String msg) {
        // Unlike the request methods, the callbacks do not check mUserView, so a view must have
        // been set before any result arrives.
        mUserView.hideLoading();
        mUserView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mUserView.hideLoading();
        mUserView.showError(msg);
    }

    @Override
    public void onVerifyCode(int event_tag, String response) {
    }

    @Override
    public void onGetCode(int event_tag, String response) {
        // The success callbacks pass the response straight to the view without calling
        // hideLoading; only onError and onException close the indicator here.
        mUserView.onGetCode(response);
    }

    @Override
    public void onLoginOut(int event_tag, BaseResponseEntity response) {
        mUserView.onLoginOut(response);
    }

    @Override
    public void onRegister(int event_tag, UserEntity response) {
        mUserView.onRegister(response);
    }

    @Override
    public void onSetPassword(int event_tag, UserEntity response) {
        mUserView.onSetPassword(response);
    }

    @Override
    public void onLogin(int event_tag, UserEntity response) {
        mUserView.onLogin(response);
    }
}
