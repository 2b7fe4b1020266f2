/*
 * Shows a popup grid of share targets and sends a title, text, link and image to the chosen
 * platform through Umeng's `ShareAction`. `showUI` must run first: it rebuilds the popup from the
 * current context, stores the content in fields and displays the popup centred on the Activity's
 * window. A tap on a grid item dismisses the popup, picks the image and sends to the platform at
 * that position. `umShareListener` reports success, failure or cancellation as a toast. One shared
 * instance is reused, with its context replaced on each `getInstance` call.
 */
package com.galrifen.qtfootball.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.galrifen.qtfootball.R;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmengShare {
    private static UmengShare umengShare;
    private Context mContext;
    private PopupWindow popupWindow;
    private View popView;
    private String[] platformName;
    /**
     * Icons are matched to the names from `R.array.share_platform_name` by index, and the click
     * handler maps the same positions to platforms, so all three orders must agree.
     */
    private int[] platformIcon = new int[]{R.drawable.umeng_socialize_wxcircle,
            R.drawable.umeng_socialize_wechat, R.drawable.umeng_socialize_sina_on};
    private String mImageUrl;
    private String mLocalImage;
    private String mContent;
    private String mTitle;
    private String mTargetUrl;
    private UMImage urlImage;

    private UmengShare(Context mContext) {
        this.mContext = mContext;
        // Sets the global Umeng `Config.OpenEditor` flag; this runs only when the single instance
        // is first built.
        Config.OpenEditor = true;
        platformName = mContext.getResources().getStringArray(R.array.share_platform_name);

    }

    /**
     * Creates the instance once under a lock; later calls only rebind the context, so
     * `platformName` stays as read from the first context.
     */
    public static UmengShare getInstance(Context context) {
        if (umengShare == null) {
            synchronized (VolleyHelper.class) {
                if (umengShare == null) {
                    umengShare = new UmengShare(context);
                }
            }
        } else {
            umengShare.setContext(context);
        }
        return umengShare;
    }

    //重新绑定context
    private void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Runs on every `showUI`, so the popup, its grid and its adapter are new each time and
     * inflated from the current context.
     */
    private void initShareUI() {
        popView = LayoutInflater.from(mContext).inflate(R.layout.m_share_layout, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable, together with the outside-touchable and focusable
        // settings, lets a touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);


        GridView gridView = (GridView) popView.findViewById(R.id.share_grid);
        List<Map<String, Object>> data = new ArrayList<>();
        // The loop is bounded by the string array while indexing `platformIcon`, so the array must
        // not have more than three entries or `platformIcon[i]` throws.
        for (int i = 0; i < platformName.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("img", platformIcon[i]);
            map.put("text", platformName[i]);
            data.add(map);
        }
        // A tap anywhere on the popup's root view, outside the grid items, closes it.
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The "img" and "text" keys of each row map to the `R.id.img` and `R.id.text` views of the
        // item layout.
        SimpleAdapter adapter = new SimpleAdapter(mContext, data, R.layout.m_share_item_layout, new String[]{"img", "text"}, new int[]{R.id.img, R.id.text});
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ShareOnItemClickListener());
    }

    public void showUI(String title, String content, String targetUrl, String imgUrl, String localImgPath) {
        initShareUI();
        // Clears the image from the previous share; it is rebuilt from the new paths when an item
        // is tapped.
        urlImage = null;
        mImageUrl = imgUrl;
        mLocalImage = localImgPath;
        mTitle = title;
        mContent = content;
        mTargetUrl = targetUrl;

        popupWindow.dismiss();
        // `mContext` must be an `Activity` here, because the popup is anchored to its decor view.
        popupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    protected class ShareOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Image priority: the remote URL if set, otherwise the decoded local file if a path is
            // set, otherwise the launcher icon.
            if (TextUtils.isEmpty(mImageUrl)) {
                if (!TextUtils.isEmpty(mLocalImage)) {
                    urlImage = new UMImage(mContext, BitmapFactory.decodeFile(mLocalImage));
                } else {
                    urlImage = new UMImage(mContext, R.mipmap.ic_launcher);
                }
            } else {
                urlImage = new UMImage(mContext, mImageUrl);
            }
            // Positions follow the grid order 0, 1, 2; the third platform gets `mContent` as text,
            // while the first two get `mTitle` as title, and any other position sends nothing.
            switch (position) {
                case 0://微信朋友圈
                    new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener)
                            .withTitle(mTitle)
                            .withTargetUrl(mTargetUrl)
                            .withMedia(urlImage)
                            .share();
                    break;
                case 1://微信
                    new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener)
                            .withTitle(mTitle)
                            .withTargetUrl(mTargetUrl)
                            .withMedia(urlImage)
                            .share();
                    break;
                case 2://新浪微博
                    new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(umShareListener)
                            .withText(mContent)
                            .withTargetUrl(mTargetUrl)
                            .withMedia(urlImage)
                            .share();
                    break;

            }
        }

    }

    /**
     * Each callback shows a short toast naming the platform, using whatever context was bound
     * last.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
}
