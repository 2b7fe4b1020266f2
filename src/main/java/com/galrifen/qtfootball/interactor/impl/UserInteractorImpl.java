/*
 * Sends account requests for a verification code, registration, login with an account or a
 * third-party identity, and setting a password, and clears the session on logout. Each network
 * method builds a map of form values and creates an uncached Volley GsonRequest with a URL from
 * UriHelper. It tags the request with the caller's request tag and queues it on the shared
 * VolleyHelper queue. A success goes to the matching BaseLoginListener callback with the caller's
 * event tag, and every failure goes to onError as text. Logout sends no request and reports with
 * the fixed Constants.USER_LOGOUT tag.
 */
package com.galrifen.qtfootball.interactor.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;
import com.galrifen.qtfootball.bean.BaseResponseEntity;
import com.galrifen.qtfootball.bean.UserEntity;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.data.FB3rdUser;
import com.galrifen.qtfootball.interactor.UserInteractor;
import com.galrifen.qtfootball.listener.BaseLoginListener;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

import java.util.HashMap;
import java.util.Map;

public class UserInteractorImpl implements UserInteractor {

    /**
     * Every reply from this instance goes to this one listener. Each callback dereferences it, so
     * it must be non-null before any request completes.
     */
    private BaseLoginListener userListener = null;

    public UserInteractorImpl(BaseLoginListener userListener) {
        this.userListener = userListener;
    }

    @Override
    public void getVerifyCode(String _requestTag, final int _event_tag, String _mobile) {
        // The mobile number is passed twice: as a form value and to getUserCodeUrl, which builds
        // the request URL.
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", _mobile);

        // Gson parses the response body as a single String, and onGetCode receives that String
        // unchanged.
        GsonRequest<String> request = new GsonRequest<String>(
                UriHelper.getInstance().getUserCodeUrl(_mobile), params, null,
                new TypeToken<String>() {
                }.getType(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String data) {
                        userListener.onGetCode(_event_tag, data);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // When a response arrived, the server's error body is used instead of
                        // Volley's message, so HTTP error replies pass their own text to the
                        // listener. The bytes are decoded with the platform default charset. With
                        // no response, for example a timeout or no connection, getMessage() may be
                        // null.
                        String strMsg;
                        if(error.networkResponse != null)
                            strMsg = new String(error.networkResponse.data);
                        else
                            strMsg = error.getMessage();
                        userListener.onError(strMsg);
                    }
                });
        // With caching off, every call goes to the server and no stored reply is returned. The tag
        // allows cancelAll(_requestTag).
        request.setShouldCache(false);
        request.setTag(_requestTag);
        VolleyHelper.getInstance().getRequestQueue().add(request);
    }

    @Override
    public void registerUser(String _requestTag, final int _event_tag, String _mobile, String _code) {
        // Registration sends both the mobile number and the code. The reply is parsed into a
        // UserEntity and passed to onRegister.
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", _mobile);
        params.put("code", _code);

        GsonRequest<UserEntity> request = new GsonRequest<UserEntity>(
                UriHelper.getInstance().getRegisterUrl(),
                params, null,
                new TypeToken<UserEntity>() {
                }.getType(),
                new Response.Listener<UserEntity>() {
                    @Override
                    public void onResponse(UserEntity data) {
                        userListener.onRegister(_event_tag, data);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String strMsg;
                        if(error.networkResponse != null)
                            strMsg = new String(error.networkResponse.data);
                        else
                            strMsg = error.getMessage();
                        userListener.onError(strMsg);
                    }
                });
        // As with every account request here, caching is off and the caller's tag is attached
        // before queueing.
        request.setShouldCache(false);
        request.setTag(_requestTag);
        VolleyHelper.getInstance().getRequestQueue().add(request);
    }

    @Override
    public void loginUser(String _requestTag, final int _event_tag, String _account, String _passWord) {
        // The account and password are sent as form values and also passed to getLoginUrl, which
        // builds the URL.
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", _account);
        params.put("password", _passWord);

        GsonRequest<UserEntity> request = new GsonRequest<UserEntity>(
                UriHelper.getInstance().getLoginUrl(_account, _passWord),
                params, null,
                new TypeToken<UserEntity>() {
                }.getType(),
                new Response.Listener<UserEntity>() {
                    @Override
                    public void onResponse(UserEntity data) {
                        // A successful account login delivers the parsed UserEntity to onLogin.
                        // login3rdUser uses the same callback, so both login paths arrive at
                        // onLogin.
                        userListener.onLogin(_event_tag, data);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String strMsg;
                        if(error.networkResponse != null)
                            strMsg = new String(error.networkResponse.data);
                        else
                            strMsg = error.getMessage();
                        userListener.onError(strMsg);
                    }
                });
        request.setShouldCache(false);
        request.setTag(_requestTag);
        VolleyHelper.getInstance().getRequestQueue().add(request);
    }

    @Override
    public void login3rdUser(String _requestTag, final int _event_tag, final FB3rdUser _user) {
        // _user must be non-null, because its four fields are read here before any request is
        // built.
        Map<String, String> params = new HashMap<String, String>();
        params.put("identifier", _user.identifier);
        params.put("nickname", _user.nickname);
        params.put("sex", _user.sex);
        params.put("head", _user.head);

        GsonRequest<UserEntity> request = new GsonRequest<UserEntity>(
                UriHelper.getInstance().get3rdLoginUrl(),
                params, null,
                new TypeToken<UserEntity>() {
                }.getType(),
                new Response.Listener<UserEntity>() {
                    @Override
                    public void onResponse(UserEntity data) {
                        // Third-party login reports success through onLogin, the same callback as
                        // account login, with the caller's event tag.
                        userListener.onLogin(_event_tag, data);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String strMsg;
                        if(error.networkResponse != null)
                            strMsg = new String(error.networkResponse.data);
                        else
                            strMsg = error.getMessage();
                        userListener.onError(strMsg);
                    }
                });
        request.setShouldCache(false);
        request.setTag(_requestTag);
        VolleyHelper.getInstance().getRequestQueue().add(request);
    }

    @Override
    public void logoutUser() {
        // Logging out needs no request: the saved session is removed and the listener told.
        UserEntity.clear();
        // The fixed Constants.USER_LOGOUT tag is used instead of a caller's event tag, and a new
        // empty BaseResponseEntity is passed as the reply.
        userListener.onLoginOut(Constants.USER_LOGOUT, new BaseResponseEntity());
    }

    @Override
    public void setPassword(String _requestTag, final int _event_tag, String _account, String _password, String _identifier) {
        // The account, new password and identifier are sent together. The reply is parsed into a
        // UserEntity for onSetPassword, and errors follow the same error-body rule as the other
        // requests.
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", _account);
        params.put("password", _password);
        params.put("identifier", _identifier);
        GsonRequest<UserEntity> request = new GsonRequest<UserEntity>(
                UriHelper.getInstance().getSetPasswordUrl(),
                params, null,
                new TypeToken<UserEntity>() {
                }.getType(),
                new Response.Listener<UserEntity>() {
                    @Override
                    public void onResponse(UserEntity data) {
                        userListener.onSetPassword(_event_tag, data);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String strMsg;
                        if(error.networkResponse != null)
                            strMsg = new String(error.networkResponse.data);
                        else
                            strMsg = error.getMessage();
                        userListener.onError(strMsg);
                    }
                });
        request.setShouldCache(false);
        request.setTag(_requestTag);
        VolleyHelper.getInstance().getRequestQueue().add(request);
    }
}
