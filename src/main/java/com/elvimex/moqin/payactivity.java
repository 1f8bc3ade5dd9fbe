/*
 * Builds and starts one payment order per call through SkyPayServer. pay registers a new payhandle
 * as the SDK's result handler and initializes the SDK. It then signs the merchant, app and price
 * data through SkyPaySignerInfo and joins the order fields and the signed string into one
 * query-style string that starts the SDK's payment activity. All state sits in static fields, so
 * each call replaces the previous handler and order string.
 */
package com.elvimex.moqin;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Log;

import com.skymobi.pay.sdk.SkyPayServer;
import com.skymobi.pay.sdk.SkyPaySignerInfo;

public class payactivity {

	/**
	 * Replaced on every pay call, so results are handled by the instance passed to the latest
	 * init.
	 */
	private static payhandle mPayHandler = null;
	private static SkyPayServer mSkyPayServer = null;
	private static PackageManager packageManager = null;
	private static PackageInfo packInfo = null;

	// 定单所需的信息
	private static final String ORDER_INFO_PAY_METHOD = "payMethod";
	private static final String ORDER_INFO_SYSTEM_ID = "systemId";
	private static final String ORDER_INFO_CHANNEL_ID = "channelId";
	// 收费点类型
	private static final String ORDER_INFO_PAY_POINT_NUM = "payPointNum";
	private static final String ORDER_INFO_GAME_TYPE = "gameType";
	// 计费点的描述
	private static final String ORDER_INFO_ORDER_DESC = "orderDesc";
	// 商品名

	private static final String ORDER_INFO_PRODUCT_NAME = "productName";
	private static String mOrderInfo = null;

	public static void pay(Activity activity, String payMethod,String merchantPasswd, String merchantId,
			String appId, String payPointNum, String appVersion, String price,
			String systemId, String channelId, String payType,String gameType,String appName) {
				
			// 设置支付结果处理的回调
			mPayHandler = new payhandle();
			// getInstance获取单例
			mSkyPayServer = SkyPayServer.getInstance();
			// 初始化计费SDK
			int initRet = mSkyPayServer.init(mPayHandler);
			// A nonzero init result is only logged; the order is still built and started.
			if (0 == initRet) {
				Log.i("DomobSDKDemo", "mSkyPayServer init success");
			} else {
				Log.i("DomobSDKDemo", "mSkyPayServer init fail");
			}

			// This check runs after init, so a null merchant id or password still initializes the
			// SDK but starts no payment.
			if ((null == merchantId) || (null == merchantPasswd)) {

				Log.i("DomobSDKDemo", "merchantId is null");
				return;
			}

			// 订单
			String orderId = SystemClock.elapsedRealtime() + "";
			// 创建SDK计费信息对象
			SkyPaySignerInfo skyPaySignerInfo = new SkyPaySignerInfo();
			// 设置必要设置信息
			skyPaySignerInfo.setMerchantPasswd(merchantPasswd); // 设置商户密钥
			skyPaySignerInfo.setMerchantId(merchantId); // 设置商户 ID
			skyPaySignerInfo.setAppId(appId); // 设置应用 ID
			skyPaySignerInfo.setAppName(appName); // 设置应用名称
			skyPaySignerInfo.setAppVersion(appVersion); // 设置应用版本号
			skyPaySignerInfo.setPayType(payType); // 设置支付方式
			skyPaySignerInfo.setPrice(price); //设置计费点价格
			// The order id is the milliseconds since boot as a decimal string, for example
			// "5234871".
			skyPaySignerInfo.setOrderId(orderId); // 设置订单号

			// 创建计费信息
			String orderDesc="流畅的操作体验，劲爆的超控性能，无与伦比的超级必杀，化身斩妖除魔的英雄，开启你不平凡的游戏人生！！需花费N.NN元。";
			// The SDK signs the fields set above, and its result is appended last to the order
			// string.
			String signOrderInfo = mSkyPayServer.getSignOrderString(skyPaySignerInfo);
			// Produces key=value pairs joined by '&', for example
			// payMethod=sms&systemId=300021&channelId=88_zhiyifu_&payPointNum=13&gameType=0&orderDesc=...&useAppUI=true&
			// followed by the signed part; orderDesc is inserted unescaped.
			mOrderInfo = ORDER_INFO_PAY_METHOD + "=" + payMethod + "&"
					+ ORDER_INFO_SYSTEM_ID + "=" + systemId + "&"
					+ ORDER_INFO_CHANNEL_ID + "=" + channelId + "&"
					+ ORDER_INFO_PAY_POINT_NUM + "=" + payPointNum +"&"
					+ ORDER_INFO_GAME_TYPE + "=" + gameType + "&"
					+ ORDER_INFO_ORDER_DESC + "=" + orderDesc + "&"
							+  "useAppUI=true" + "&"
					+ signOrderInfo;

			// Opens the SDK's payment screen over the given activity; the outcome is read later by
			// mPayHandler's handleMessage.
			mSkyPayServer.startActivityAndPay(activity, mOrderInfo);
	}
}
