/*
 * Turns messages posted to a Looper into share calls on MobileShareSDKWrapper. Only what == 1 is
 * handled, and its Bundle's nShareType chooses between an image share on the WECHAT channel and a
 * link share. Every other what, and any other nShareType, does nothing.
 */
package com.pelverel.libapplicationkit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.snail.mobilesharesdk.MobileShareSDKWrapper;

public class SnailAnySDKHandler extends Handler {
    public SnailAnySDKHandler(Looper looper, Activity activity) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle b = msg.getData();
        switch (msg.what) {
            case 1: {
                String title, url, path, drawableName;
                int nShareType;
                boolean bToFriend;
                path = b.getString("path");
                url = b.getString("url");
                title = b.getString("title");
                drawableName = b.getString("drawableName");
                nShareType = b.getInt("nShareType");
                bToFriend = b.getBoolean("bToFriend");
                if (nShareType == 0 || nShareType == 1) {
                    // Types 0 and 1 share the image at path. bToFriend true is sent as target 0
                    // and false as 1, and nShareType is passed through.
                    Object[] param = {path, bToFriend ? 0 : 1, nShareType};
                    MobileShareSDKWrapper.getInstance().shareImageFunction(SnailAnySDKKit.WECHAT,
                            param);
                } else if (nShareType == 2) {
                    // Type 2 shares url, title and drawableName with the same target mapping.
                    Object[] param = {url, title, drawableName,
                            bToFriend ? 0 : 1};
                    MobileShareSDKWrapper.getInstance().shareLinkFunction(param);
                }
            }
            break;

            default:
                break;
        }
    }
}
