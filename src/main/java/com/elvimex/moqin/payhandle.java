/*
 * Parses the payment SDK's result message and reports the outcome to Unity. handleMessage acts
 * only on what == 1000 and turns the '&'/'='-separated string in msg.obj into a map. It then uses
 * msg_code, pay_status and pay_price to choose between sending PayFail or PaySuccess to the
 * StoreControl object. A success is also recorded with UMGameAgent.pay.
 */
package com.elvimex.moqin;

import android.os.Handler;
import android.os.Message;

import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

//继承Handler类复写其中的handleMessage来得到计费SDK返回的消息
public class payhandle extends Handler{
	
	/**
	 * Keys looked up in the map parsed from msg.obj.
	 */
	public static final String STRING_MSG_CODE = "msg_code";
	public static final String STRING_PAY_STATUS = "pay_status";
	public static final String STRING_CHARGE_STATUS = "3rdpay_status";
	public static final String STRING_ERROR_CODE = "error_code";
	public static final String STRING_PAY_PRICE = "pay_price";
	
	@Override
	  public void handleMessage(Message msg) {
	    super.handleMessage(msg);
        //1000 计费SDK给出的交易完成消息

	    if( msg.what == 1000 ){


	      String retInfo = (String) msg.obj;
	      //处理返回结果
	      Map<String, String> map = new HashMap<String, String>();
	      // Splitting on either separator yields alternating keys and values;
	      // "msg_code=100&pay_status=102&pay_price=200" gives six tokens. An odd token count makes
	      // keyPairs[i+1] throw, and a value containing '=' or '&' shifts every later pair.
	      String[] keyPairs = retInfo.split("&|=");
	      for( int i = 0; i < keyPairs.length; i+=2 ){
	        map.put(keyPairs[i], keyPairs[i+1]);
	      }

	      // A missing msg_code makes Integer.parseInt(null) throw NumberFormatException.
	      int nMsgCode = Integer.parseInt(map.get(STRING_MSG_CODE));
	      int nPayStatus = -1;
	      int nErrorCode = -1;
	      int nPayPrice =0;
	      
	      // 100: 订单状态; 其他消息码一律按支付失败处理
	      if( nMsgCode == 100 )
	      {
	        // Without pay_status nothing is sent to Unity; with it, pay_price must also be present
	        // and numeric or parsing throws.
	        if( map.get(STRING_PAY_STATUS) != null ){
	          nPayStatus =  Integer.parseInt(map.get(STRING_PAY_STATUS));
	          nPayPrice = Integer.parseInt(map.get(STRING_PAY_PRICE));
	        
	          if( map.get(STRING_ERROR_CODE) != null ){
	            nErrorCode = Integer.parseInt(map.get(STRING_ERROR_CODE));
	          }
	          // 101 reports failure and 102 success; any other status sends nothing.
	          switch( nPayStatus ){
	          case 101:{
	        	UnityPlayer.UnitySendMessage("StoreControl", "PayFail", "");
	          }break;
	          case 102:{
	        	UnityPlayer.UnitySendMessage("StoreControl", "PaySuccess", "");
	        	// pay_price is divided by 100 with integer division, so 200 is reported as 2 and
	        	// 150 as 1.
	        	UMGameAgent.pay(nPayPrice/100, 2000, 1);
	          }break;
	          default:
	            break;
	          }
	        }

	      }
	      else
	      {
	        // error_code must be present here, or parseInt throws before PayFail is sent.
	        nErrorCode = Integer.parseInt(map.get(STRING_ERROR_CODE));
	        UnityPlayer.UnitySendMessage("StoreControl", "PayFail", "");
	      }
	    }
	  }
}
