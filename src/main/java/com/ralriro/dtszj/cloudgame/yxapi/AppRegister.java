/*
 * A broadcast receiver for the channel's open SDK that supplies the configured "game_id" value as
 * the app id and does nothing once the channel app has started.
 */
package com.ralriro.dtszj.cloudgame.yxapi;

import android.content.Context;

import com.quicksdk.utility.AppConfig;

import im.yixin.open.sdk.api.YXAPIBaseBroadcastReceiver;
import im.yixin.open.sdk.channel.YXMessageProtocol;

public class AppRegister extends YXAPIBaseBroadcastReceiver {

	@Override
	protected void onAfterYixinStart(YXMessageProtocol pi) {

	}


	@Override
	protected String getAppId(Context context) {
		return AppConfig.getInstance().getConfigValue("game_id");
	}

}
