/*
 * Plain holder for a third-party login user's identifier, token and profile fields, passed to
 * login3rdUser.
 */
package com.galrifen.qtfootball.data;

public class FB3rdUser {
    public String identifier;
    public String token;
    public String nickname;
    public String sex;
    public String head;
}
