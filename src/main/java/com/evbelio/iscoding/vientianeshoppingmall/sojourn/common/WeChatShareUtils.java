package com.evbelio.iscoding.vientianeshoppingmall.sojourn.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page link to WeChat, to a chat or to Moments.
 */
public class WeChatShareUtils {

    /**
     * The same placeholder the pay screens use; the app's registered WeChat app id goes here.
     */
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int THUMB_SIZE = 150;

    private final IWXAPI api;

    public WeChatShareUtils(Context context) {
        api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
    }

    /**
     * type 1 sends the link to a chat, 2 posts it to Moments. The image at imgUrl is loaded first
     * as the thumbnail; if it cannot be loaded the link goes without one.
     */
    public void shareUrl(final int type, Context context, final String url, final String title,
                         final String content, String imgUrl) {
        Glide.with(context).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                send(type, url, title, content, resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                send(type, url, title, content, null);
            }
        });
    }

    private void send(int type, String url, String title, String content, Bitmap thumb) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = content;
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = type == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
