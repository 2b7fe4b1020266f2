package com.galrifen.qtfootball.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * True when external storage is mounted and writable.
     */
    public static boolean checkSDcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Directory under external storage, ending with a separator so a file name can be appended,
     * e.g. "/sdcard/com.galrifen.qtfootball/ScreenShot/". Null when there is no external storage.
     */
    public static String getSavePath(String folderName) {
        if (!checkSDcard()) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + folderName + File.separator;
    }
}
