package com.elvimex.moqin;

import static com.elvimex.moqin.UnityPlayerNativeActivityTest.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Message;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
	/**
	 * Calls handleMessage directly instead of sending the Message, so the answer is handled at
	 * once with no looper to run; the Message has no target.
	 */
	private static void answer(int what, String info) {
		new payhandle().handleMessage(Message.obtain(null, what, info));
	}

	@Test
	public void paidAnswerTellsTheGameAndReportsYuan() {
		// A paid answer carries pay_price 2000, and analytics is expected to get 20 as money, 2000
		// as coin and 1 as source, so 2000 becomes 20 through division by 100.
		answer(1000, "msg_code=100&pay_status=102&pay_price=2000&error_code=0");
		assertEquals(Arrays.asList("UnitySendMessage StoreControl PaySuccess "), calls("UnityPlayer"));
		assertEquals(Arrays.asList("pay 20 2000 1"), calls("UMGameAgent"));
	}

	@Test
	public void failedStatusOrOtherMessageCodeTellsTheGameItFailed() {
		answer(1000, "msg_code=100&pay_status=101&pay_price=2000&error_code=1");
		// msg_code 101 has no pay_status at all, yet it must still count as a failure.
		answer(1000, "msg_code=101&error_code=5");
		assertEquals(Collections.nCopies(2, "UnitySendMessage StoreControl PayFail "), calls("UnityPlayer"));
		assertTrue(calls("UMGameAgent").isEmpty());
	}

	@Test
	public void otherStatusOrMessageIsIgnored() {
		// pay_status 103 is neither paid nor failed, and what 1 is not the pay answer, so neither
		// may reach the game.
		answer(1000, "msg_code=100&pay_status=103&pay_price=2000&error_code=0");
		answer(1, "msg_code=100&pay_status=102&pay_price=2000&error_code=0");
		assertTrue(calls("UnityPlayer").isEmpty());
	}

	@Test
	public void nullMerchantIdStopsTheOrderBeforeSkyPay() {
		payactivity.pay(null, "sms", "passwd", null, "app", "1", "20", "200", "300021", "88_zhiyifu_", "2000金币", "0", "天魔战琴");
		assertEquals(Arrays.asList("init"), UnityPlayerNativeActivityTest.firstWords("SkyPayServer"));
	}
}
