package com.galrifen.qtfootball.bean;

import android.content.Context;

import com.galrifen.qtfootball.api.PaperConstants;

import io.paperdb.Paper;

/**
 * 登录用户。getInstance()是当前会话的用户，init恢复、save保存到Paper book
 * PaperConstants.User.USER_BASE 的 USER_INFO 下。服务器返回的用户也用这个类解析。
 */
public class UserEntity {

    private static UserEntity sInstance;

    private String id;
    private String account;
    private String mobile;
    private String nickname;
    private String identifier;
    private String token;
    private String profileImage;
    private String status;
    /** Sent by the third-party login; Weibo's profile gives none, so it starts empty, not null. */
    private String sex = "";

    /** 1: 新浪微博, 2: 微信 */
    private int loginType;
    private String lastLogin;
    private boolean isLogin;

    public static UserEntity getInstance() {
        if (sInstance == null) {
            sInstance = new UserEntity();
        }
        return sInstance;
    }

    /**
     * Restores the saved session, unless the current user is already logged in: a login that
     * has just been filled in is kept and is what save() then stores.
     */
    public static void init(Context context) {
        Paper.init(context);
        if (!getInstance().isLogin()) {
            UserEntity saved = Paper.book(PaperConstants.User.USER_BASE).read(PaperConstants.User.USER_INFO);
            if (saved != null) {
                sInstance = saved;
            }
        }
    }

    public static void save() {
        Paper.book(PaperConstants.User.USER_BASE).write(PaperConstants.User.USER_INFO, getInstance());
    }

    /** Ends the session: the current user starts empty again and the saved one is removed. */
    public static void clear() {
        sInstance = new UserEntity();
        Paper.book(PaperConstants.User.USER_BASE).delete(PaperConstants.User.USER_INFO);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
