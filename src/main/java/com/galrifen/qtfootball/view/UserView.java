/*
 * Account screen contract: loading and error states, plus one result callback for each account
 * request.
 */
package com.galrifen.qtfootball.view;

import com.galrifen.qtfootball.bean.BaseResponseEntity;
import com.galrifen.qtfootball.bean.UserEntity;

/**
 * 用户登录/注册页面的view
 */
public interface UserView {

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);

    /**
     * The code result is a raw string, and logout gives a BaseResponseEntity rather than a
     * UserEntity.
     */
    void onGetCode(String response);

    void onRegister(UserEntity response);

    void onSetPassword(UserEntity response);

    void onLogin(UserEntity response);

    void onLoginOut(BaseResponseEntity response);

}
