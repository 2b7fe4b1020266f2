/*
 * Saves the current Activity window as an image file in a time-stamped file under external
 * storage. It checks storage, resolves the save folder, builds the file path, and creates the
 * folder and file. It then takes the decor view's drawing cache, crops away the status bar and
 * compresses the result to the file. It returns true only when every step succeeds; any exception
 * is printed and gives false.
 */
package com.galrifen.qtfootball.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenShotUtils {

    private static Logger logger = Logger.getLogger(ScreenShotUtils.class);

    /**
     * Relative folder name passed to FileUtils.getSavePath, which resolves it to a full path.
     */
    private static String SHOOT_PHOTO_SAVE_PATH = "com.galrifen.qtfootball/ScreenShot";
    private static String SAVE_IMAGE_SUFFIX = ".jpg";

    /**
     * Appends the saved file path to any existing content of capturePath. When null is passed, a
     * local buffer is used and the path never reaches the caller.
     */
    public static boolean GetScreenShot(Context context, StringBuffer capturePath) {

        logger.i("GetScreenShot --- Start");
        boolean bRet = false;

        if (!FileUtils.checkSDcard()) {
            logger.i("没有找到有效的外部存储");
            return false;
        }

        FileOutputStream fos = null;
        try {
            String SavePath = FileUtils.getSavePath(SHOOT_PHOTO_SAVE_PATH);

            if (SavePath == null){
                return false;
            }
            File path = new File(SavePath);

            if(capturePath == null){
                capturePath = new StringBuffer();
            }
            // The file name is appended directly to SavePath; no separator is added here.
            capturePath.append(SavePath + StringUtils.getCurrentTime() + SAVE_IMAGE_SUFFIX);
            File file = new File(capturePath.toString());

            if (!path.exists()) {
                path.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }

            fos = new FileOutputStream(file);
            if (null != fos) {

                // context must be an Activity; any other type throws a ClassCastException, which
                // the catch below turns into a false result.
                View decorview = ((Activity) context).getWindow().getDecorView();
                decorview.setDrawingCacheEnabled(true);
                Bitmap Bmp = decorview.getDrawingCache();
                //NOTE: need get status bar length for full screen
                Rect frame = new Rect();
                ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                // frame.top is the status bar height. On a 1920-pixel display with a 72-pixel bar,
                // the crop starts at row 72 and is 1848 rows tall.
                int statusBarHeight = frame.top;
                int width  = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
                Bitmap saveBmp = Bitmap.createBitmap(Bmp, 0, statusBarHeight, width, ((Activity) context).getWindowManager().getDefaultDisplay().getHeight()-statusBarHeight);
                // PNG is lossless, so the 90 quality argument has no effect on the output.
                saveBmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
                bRet = true;

                logger.i("截屏文件已保存至SDCard/ScreenImage/下");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block also closes the stream when an exception skipped the close above;
            // closing a FileOutputStream that is already closed does nothing.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        logger.i("GetScreenShot --- End");
        return bRet;
    }




}
