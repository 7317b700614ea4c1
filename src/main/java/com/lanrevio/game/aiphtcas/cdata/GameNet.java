package com.lanrevio.game.aiphtcas.cdata;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.game.GameNetConnect;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.lib.ClbTextData;
import com.lanrevio.game.aiphtcas.lib.Graph;

/**
 * Purchases and network messages (Applet.gameNet), shown on the popup screens 80, 83 and 84 that
 * Canvas_Menu hands to Run, Draw and InputProcess.
 * - 83: a purchase is running (STR_NET_PURCHASE_ING). Link opens it. It closes by itself once the
 *   pack is credited (payCount > 0, set by connect.BuyApplyByProductid after the billing service
 *   answered "paid"), or turns into the message SetMessage reports, e.g. STR_NET_PURCHASE_FAIL
 *   for an unpaid purchase. After WAIT_CANCEL_TICK frames a tap also leaves it.
 * - 84: connecting (STR_NET_CONNECTING), handled like 83.
 * - 80: a message (STR_SRC_NET[message]) closed by a tap.
 */
public class GameNet {
	
	public static final int SCREEN_MESSAGE		= 80;
	public static final int SCREEN_PURCHASE		= 83;
	public static final int SCREEN_CONNECT		= 84;
	
	// The running screen can be left with a tap after this many frames even without an answer.
	public static final int WAIT_CANCEL_TICK	= 90;
	
	public GameNetConnect connect = new GameNetConnect();
	
	// 購入情報
	public String payCodeId;
	public String bp_pay_id = "";
	public String bp_pay_name;
	public String bp_pay_money;
	public float pay_money;
	public int storeKind;
	public int storeSub;
	public int storeParam;
	public int storeParam2;
	public int buyResult;
	public int payCount;
	public int cashBuyKind;
	public int cashBuyIndex;
	
	// 画面
	public int message;
	public int messageParam;
	public boolean bWait;			// true while screen 83/84 waits for an answer
	public boolean bClose;
	public int tick;
	
	//============================================================================
	// 購入
	//============================================================================
	
	/**
	 * Starts buying chip pack index through the billing service (GameNetConnect.BuyLink ->
	 * mainActivity.IAP_popPurchaseDlg) and shows screen 83 until the answer comes.
	 */
	public void Link(int kind, int subkind, int index, int param2) {
		payCount = 0;
		OpenScreen(SCREEN_PURCHASE, LanguageGlobal.STR_NET_PURCHASE_ING, true);
		connect.BuyLink(this, kind, subkind, index, param2);
	}
	
	/**
	 * Shows message msg (an index of STR_SRC_NET). A waiting screen turns into the message; on any
	 * other screen the message screen 80 opens.
	 */
	public void SetMessage(int msg, int param) {
		messageParam = param;
		OpenScreen(SCREEN_MESSAGE, msg, false);
	}
	
	private void OpenScreen(int id, int msg, boolean wait) {
		message = msg;
		bWait = wait;
		bClose = false;
		tick = 0;
		
		int cur = Applet.getActiveCanvasId();
		if (cur != SCREEN_MESSAGE && cur != SCREEN_PURCHASE && cur != SCREEN_CONNECT) {
			Applet.changeNextScreenDirect(id, 1, 0, msg);
		}
		else {
			TouchScreen.initTouch();
		}
	}
	
	//============================================================================
	// 画面 80, 83, 84
	//============================================================================
	
	public void InputProcess(int key) {
		if (key == 0) return;
		
		if (!bClose && (!bWait || tick > WAIT_CANCEL_TICK)) {
			if (Applet.KeyPressCheck(16) || Applet.KeyPressCheck(17)) {
				Sound.SetEf(2, 0);
				Close();
			}
		}
		Applet.KeyPressReset();
	}
	
	public void Run() {
		tick++;
		if (bClose) return;
		
		// 課金完了: the pack was credited, the shop below shows the rest
		if (bWait && payCount > 0) {
			Close();
			return;
		}
		
		// One full-screen tap closes the message (rebuilt whenever the touch list was cleared).
		if (TouchScreen.button_count == 0 && (!bWait || tick > WAIT_CANCEL_TICK)) {
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_ch, Graph.lcd_w, Graph.lcd_h, 1, 1, 0, 0);
		}
	}
	
	private void Close() {
		bClose = true;
		bWait = false;
		TouchScreen.initTouch();
		Applet.postScreenBackDirect();
	}
	
	public void Draw() {
		String str = null;
		if (LanguageGlobal.STR_SRC_NET != null && message >= 0 && message < LanguageGlobal.STR_SRC_NET.length) {
			str = LanguageGlobal.STR_SRC_NET[message];
		}
		
		Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 600, 240, 1, 1, 0, 8, 220, null);
		if (str != null) {
			// A waiting screen adds dots that count up with the frames.
			if (bWait) {
				str += ".....".substring(0, (tick / 10) % 4);
			}
			ClbTextData.DrawDirectWraping(str, Graph.lcd_cw, Graph.lcd_ch, 540, 200, cons.TEXT_GAP_NORMAL, 1, 1, -12770294L, 3, 2);
		}
	}
}
