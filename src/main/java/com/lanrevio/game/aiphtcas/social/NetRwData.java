package com.lanrevio.game.aiphtcas.social;

import com.lanrevio.game.aiphtcas.lib.ClbUtil;

import java.util.Calendar;

/**
 * Date and request timing for the network side (Applet.netManager.netData).
 */
public class NetRwData {
	
	// メッセージ要求の間隔 (ms)
	public static final long MSG_REQUEST_GAP = 60 * 60 * 1000L;
	
	public long lastMsgRequestTime;
	
	/**
	 * Field calendarField (Calendar.HOUR_OF_DAY, MINUTE, DAY_OF_WEEK, ...) of the current local
	 * date and time.
	 */
	public static int GetCurDate(int calendarField) {
		return Calendar.getInstance().get(calendarField);
	}
	
	/**
	 * True when a message request is due: the first call, and then once an hour has passed since
	 * the last due call. The time of a due call is kept.
	 */
	public boolean CheckMsgRequestTime() {
		long cur = ClbUtil.CurrentTimeMs();
		if (lastMsgRequestTime != 0 && cur - lastMsgRequestTime < MSG_REQUEST_GAP) {
			return false;
		}
		lastMsgRequestTime = cur;
		return true;
	}
}
