// Stand-in for com.umeng.socialize.Config (Umeng social SDK). The stand-in shares without an
// editor, so the flag is only kept.
package com.umeng.socialize;

public class Config {

    public static boolean OpenEditor;
}
