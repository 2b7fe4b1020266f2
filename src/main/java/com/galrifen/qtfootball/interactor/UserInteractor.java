/*
 * Contract for account actions: third-party and password login, registration, logout, requesting a
 * verify code for a mobile number, and setting a password with that code. Every action except
 * logout carries request and event tags.
 */
package com.galrifen.qtfootball.interactor;

import com.galrifen.qtfootball.data.FB3rdUser;

public interface UserInteractor {
    void login3rdUser(String requestTag, int event_tag,FB3rdUser fb3rdUser);
    void registerUser(String requestTag, int event_tag, String userName, String password);
    void loginUser(String requestTag,int event_tag,String userName, String password);
    void logoutUser();
    void getVerifyCode(String requestTag, int event_tag, String mobileNumber);
    void setPassword(String requestTag, int event_tag, String mobileNumber, String verifyCode, String password);
}
