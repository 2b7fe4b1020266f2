/*
 * Declares the account operations: verification code, password login, third-party login,
 * registration, password setting and logout. All of these except setListener and logoutUser take a
 * request tag and an int tag, and setListener supplies the context and UserView.
 */
package com.galrifen.qtfootball.presenter;

import android.content.Context;

import com.galrifen.qtfootball.data.FB3rdUser;
import com.galrifen.qtfootball.view.UserView;

public interface UserPresenter {
    void setListener(Context context, UserView userView);

    void getVerifyCode(String requestTag, int tag, String phone);

    void loginUser(String requestTag, int tag, String username, String password);

    void loginBy3rd(String requestTag, int tag, FB3rdUser user);

    void registerUser(String requestTag, int tag, String tel, String codeStr);

    void setPassword(String requestTag, int tag, String tel, String codeStr, String password);

    void logoutUser();

}
