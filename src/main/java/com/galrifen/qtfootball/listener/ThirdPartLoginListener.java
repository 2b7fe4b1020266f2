/*
 * Third-party login callbacks: start, success with a user-info map, failure message.
 */
package com.galrifen.qtfootball.listener;

import java.util.Map;

public interface ThirdPartLoginListener {
    void onStart();

    void onSucess(Map<String, Object> userInfo);

    void onFailed(String error);
}
