/*
 * Callbacks for account flows: onError and onException carry a message, and every success callback
 * carries an int tag plus the phone, description, user or response.
 */
package com.galrifen.qtfootball.listener;

import com.galrifen.qtfootball.bean.BaseResponseEntity;
import com.galrifen.qtfootball.bean.UserEntity;

public interface BaseLoginListener {
    void onError(String error);

    void onException(String exception);

    void onGetCode(int tag, String phone);

    void onVerifyCode(int tag, String des);

    void onLogin(int tag, UserEntity user);

    void onRegister(int tag, UserEntity user);

    void onSetPassword(int tag, UserEntity user);

    void onLoginOut(int tag, BaseResponseEntity response);
}
