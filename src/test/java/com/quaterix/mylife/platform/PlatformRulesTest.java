package com.quaterix.mylife.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quaterix.mylife.util.HttpUtil;
import com.quaterix.mylife.util.SignUtil;
import com.quaterix.mylife.util.calendar.LunarDateUtil;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Plain JUnit, with no Android runtime: these rules need neither the application nor the server.
 */
public class PlatformRulesTest {

	@Test
	public void lunarTextOfKnownDates() {
		LunarDateUtil lunar = new LunarDateUtil();
		// Months are 1-based here, so (2024, 2, 10) is 10 February.
		assertEquals("正月", lunar.getLunarText(2024, 2, 10));
		// leapMonth belongs to the year of the last query, and it is 0 when that year has no leap
		// month.
		assertEquals(0, lunar.leapMonth);
		// 2023 has a leap second month from 22 March
		assertEquals("闰二月", lunar.getLunarText(2023, 3, 22));
		assertEquals(2, lunar.leapMonth);
		assertEquals("廿九", lunar.getLunarText(2023, 4, 19));
		assertEquals("三月", lunar.getLunarText(2023, 4, 20));
		assertEquals("闰六月", lunar.getLunarText(1987, 7, 26));
		assertEquals(6, lunar.leapMonth);
		// the calendar asks for month 0 and 13 at year edges
		assertEquals("十九", lunar.getLunarText(2024, 0, 31));
		assertEquals("二十", lunar.getLunarText(2023, 13, 1));
		assertEquals("甲辰", LunarDateUtil.getLunarYear(2024));
	}

	@Test
	public void signedTextSortsKeysAndTheQueryCarriesNoKey() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("newid", "0");
		params.put("channel", "sh_1001");
		params.put("imei", "123");
		String signed = SignUtil.buildSign(params);
		// the text that the callers strip before the string goes into the URL
		assertEquals("channel=sh_1001&imei=123&newid=0", signed.replace("SIGN_KEY_PLACEHOLDER", ""));
		// The signature is the MD5 of the sorted text with SIGN_KEY appended.
		assertEquals(SignUtil.md5("channel=sh_1001&imei=123&newid=0" + SignUtil.SIGN_KEY), SignUtil.md5(signed));
	}

	@Test
	public void signedGetToAServerThatIsDownGivesNoBody() throws Exception {
		// Binding to port 0 and closing at once yields a port with nothing listening, so the
		// connection is refused and signedGet returns null instead of throwing.
		ServerSocket gone = new ServerSocket(0);
		gone.close();
		assertNull(HttpUtil.signedGet("http://127.0.0.1:" + gone.getLocalPort() + "/api?", "key", "secret", new HashMap<String, String>()));
	}
}
