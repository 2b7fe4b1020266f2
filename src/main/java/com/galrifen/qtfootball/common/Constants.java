/*
 * Integer codes used across the app: the values 1 to 6 tag user account operations, and the hex
 * values tag list events, spaced ten apart (256, 266, 276).
 */
package com.galrifen.qtfootball.common;

/**
 * Base Constants
 *
 * @packageName:com.galrifen.qtfootball.common
 */
public class Constants {
    //user
    public final static int USER_GET_CODE     = 1;
    public final static int USER_SET_PASS     = 2;
    public final static int USER_REGISTER     = 3;
    public final static int USER_LOGIN        = 4;
    public final static int USER_3RLOGIN      = 5;
    public final static int USER_LOGOUT       = 6;

    //list
    public final static int EVENT_BEGIN        = 0x100;
    public final static int EVENT_REFRESH_DATA = 0x10a;
    public final static int EVENT_LOAD_MORE_DATA = 0x114;

}
