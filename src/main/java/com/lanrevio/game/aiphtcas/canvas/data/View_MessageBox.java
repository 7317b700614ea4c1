package com.lanrevio.game.aiphtcas.canvas.data;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.ads.AdControl;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.data.M_Compensation;
import com.lanrevio.game.aiphtcas.fbrconfig;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.lib.ClbRms;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Message box (screen 10): the pending gifts, each with an accept button. Accepting a gift
 * credits it (M_Compensation, through the reward popup 14 for chips), removes it and saves the
 * list (file 7). The badges of the main menu and the game count the same gifts.
 */
public class View_MessageBox {
	
	/**
	 * "From" labels, indexed by a gift's from field (5 works reward, 1 daily event).
	 */
	public static String[] giftFromString;
	
	public static final int STATE_START = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_END = 2;
	
	// 一度に表示する贈り物の数
	public static final int ROW_MAXNUM = 6;
	public static final int ROW_HEIGHT = 130;
	
	/**
	 * One gift: an M_Compensation triple (kind, param, value) and where it came from.
	 */
	public static class Gift {
		public int kind;
		public int param;
		public int value;
		public int from;
		public int serverIdx;		// daily event index (server gifts), -1 otherwise
		public int option;
		public String text;
		public long time;			// when it was added
		public boolean bServer;
	}
	
	/**
	 * A gift list. Local gifts are saved with the message box. Server gifts come from the daily
	 * events of the remote config (fbrconfig), which adds the events not accepted yet on every
	 * start, so they are kept in memory only.
	 */
	public static class GiftList {
		private final ArrayList<Gift> list = new ArrayList<Gift>();
		private final ArrayList<Gift> serverList = new ArrayList<Gift>();
		
		public synchronized int GetListCnt() {
			return list.size();
		}
		public synchronized int GetListServerCnt() {
			return serverList.size();
		}
		
		public synchronized void AddGift(int pos, int kind, int param, int value, int from, String text) {
			Gift g = NewGift(kind, param, value, from, text);
			g.serverIdx = -1;
			list.add(Math.max(0, Math.min(pos, list.size())), g);
		}
		
		public synchronized void AddGiftServer(int pos, int kind, int param, int value, int from, int serverIdx, int option, String text) {
			// An event that is already waiting is not added twice.
			for (Gift s : serverList) {
				if (s.serverIdx == serverIdx) return;
			}
			Gift g = NewGift(kind, param, value, from, text);
			g.serverIdx = serverIdx;
			g.option = option;
			g.bServer = true;
			serverList.add(Math.max(0, Math.min(pos, serverList.size())), g);
		}
		
		private static Gift NewGift(int kind, int param, int value, int from, String text) {
			Gift g = new Gift();
			g.kind = kind;
			g.param = param;
			g.value = value;
			g.from = from;
			g.text = (text == null) ? "" : text;
			g.time = ClbUtil.CurrentTimeMs();
			return g;
		}
		
		/**
		 * Newest local gift first.
		 */
		public synchronized void RefreshOrder() {
			list.sort((a, b) -> Long.compare(b.time, a.time));
		}
		
		/**
		 * Gift idx of the shown order: server gifts first, then local gifts. null past the end.
		 */
		public synchronized Gift Get(int idx) {
			if (idx < 0) return null;
			if (idx < serverList.size()) return serverList.get(idx);
			idx -= serverList.size();
			return idx < list.size() ? list.get(idx) : null;
		}
		
		public synchronized void Remove(Gift g) {
			if (!serverList.remove(g)) {
				list.remove(g);
			}
		}
		
		public synchronized void Initialize() {
			list.clear();
		}
		
		/**
		 * Local gifts: count, then per gift kind, param, value (packed), from, time, text.
		 */
		public synchronized int SaveData() {
			ClbRms.writeInt(list.size());
			for (Gift g : list) {
				ClbRms.writeInt(g.kind);
				ClbRms.writeInt(g.param);
				ClbRms.writeInt(ClbUtil.PackValueCipher(Applet.testValue, g.value));
				ClbRms.writeInt(g.from);
				ClbRms.writeLong(g.time);
				byte[] b = g.text.getBytes(StandardCharsets.UTF_8);
				ClbRms.writeInt(b.length);
				ClbRms.writeByteArray(b, 0, b.length);
			}
			return 1;
		}
		public synchronized int LoadData() {
			list.clear();
			int cnt = ClbRms.readInt();
			for (int i = 0; i < cnt; i++) {
				Gift g = new Gift();
				g.kind = ClbRms.readInt();
				g.param = ClbRms.readInt();
				g.value = ClbUtil.GetUnpackValueCipher(Applet.testValue, ClbRms.readInt());
				g.from = ClbRms.readInt();
				g.time = ClbRms.readLong();
				byte[] b = new byte[Math.max(0, ClbRms.readInt())];
				ClbRms.readByteArray(b, 0, b.length);
				g.text = new String(b, StandardCharsets.UTF_8);
				g.serverIdx = -1;
				list.add(g);
			}
			return 1;
		}
	}
	
	public GiftList gift = new GiftList();
	public GiftList friendGift = new GiftList();
	
	public M_Compensation compensation = new M_Compensation();
	
	public int mode;
	public int state, tick;
	
	//============================================================================
	// データ
	//============================================================================
	
	public void Initialize() {
		gift.Initialize();
		friendGift.Initialize();
	}
	public int SaveData() {
		gift.SaveData();
		friendGift.SaveData();
		return 1;
	}
	public int LoadData() {
		gift.LoadData();
		friendGift.LoadData();
		return 1;
	}
	
	public int GetTotalCnt() {
		return gift.GetListCnt() + gift.GetListServerCnt() + friendGift.GetListCnt();
	}
	
	/**
	 * Row idx of the box: the gifts of gift first, then those of friendGift.
	 */
	Gift GetRow(int idx) {
		int cnt = gift.GetListCnt() + gift.GetListServerCnt();
		if (idx < cnt) return gift.Get(idx);
		return friendGift.Get(idx - cnt);
	}
	
	//============================================================================
	// 画面
	//============================================================================
	
	public void init(int mode) {
		this.mode = mode;
		ChangeState(STATE_START);
	}
	
	public void ChangeState(int state) {
		this.state = state;
		// tick restarts with every state, which times both the slide and the input delay.
		tick = 0;
		if (state == STATE_RUN) {
			Applet.TouchSetting(0, 0);
		}
	}
	
	public void TouchSetting(int x, int y) {
		TouchScreen.initTouch();
		TouchScreen.SetButton_Clr(Graph.lcd_cw+310, Graph.lcd_ch+500);
		
		// One accept button per shown row, with the row in the param.
		int rows = Math.min(GetTotalCnt(), ROW_MAXNUM);
		for (int i = 0; i < rows; i++) {
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+200, RowY(i), 180, 80, 1, 1, 0, i);
		}
	}
	
	static int RowY(int i) {
		return Graph.lcd_ch - 300 + i * ROW_HEIGHT;
	}
	
	public boolean TouchClick(int x, int y) {
		return false;
	}
	
	public void InputKey(int key) {
		if (key == 0) return;
		// Input is ignored for the first 5 ticks after any state change.
		if (tick < 5) return;
		
		if (state == STATE_RUN) {
			if (Applet.KeyPressCheck(17)) {
				TouchScreen.DeleteClrBtn();
				ChangeState(STATE_END);
				Sound.SetEf(0, 0);
			}
			else if (Applet.KeyPressCheck(16)) {
				Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore);
				Accept(TouchScreen.paramStore);
			}
		}
		Applet.KeyPressReset();
	}
	
	/**
	 * Accepts the gift of row idx: a server gift first marks its daily event as taken
	 * (fbrconfig.CheckDayGiftAccept; one already taken is only removed). Chips are credited by the
	 * reward popup 14, a touch-me refill at once, as AdControl does with its rewards.
	 */
	void Accept(int idx) {
		Gift g = GetRow(idx);
		if (g == null) return;
		
		boolean apply = true;
		if (g.bServer) {
			apply = fbrconfig.CheckDayGiftAccept(g.kind, g.param, g.value, g.serverIdx);
		}
		if (idx < gift.GetListCnt() + gift.GetListServerCnt()) gift.Remove(g);
		else friendGift.Remove(g);
		Applet.SaveFile(7, 0, 0);
		
		if (!apply) {
			Sound.SetEf(3);
			Applet.TouchSetting(0, 0);
			return;
		}
		
		// 確認時の広告
		if (fbrconfig.getGIFT_ACCEPT_ADS() == 1) {
			Applet.netManager.adControl.ShowFullAd(1, 0, AdControl.FULL_ADS_TYPE_NO_REWARD);
		}
		
		compensation.Set(g.kind, g.param, g.value);
		if (compensation.kind == M_Compensation.COMPENSATION_TOUCH_ME) {
			compensation.Apply(true, true);
			Applet.TouchSetting(0, 0);
		}
		else {
			Applet.compBox.SetComp(compensation);
			Applet.changeNextScreenDirect(14, 1, 0, 0);
		}
	}
	
	public int Update() {
		tick++;
		switch (state) {
		case STATE_START:
			if (tick > 15) {
				ChangeState(STATE_RUN);
			}
			break;
		case STATE_END:
			// 1 once the slide-out is over.
			if (tick > 15) {
				return 1;
			}
			break;
		}
		return 0;
	}
	
	public void Paint() {
		int x = Graph.lcd_cw;
		int y = Graph.lcd_ch - 530;
		
		if (state == STATE_START) x += Applet.PopupMoveTick(75, 15, tick, 1);
		else if (state == STATE_END) x += Applet.PopupMoveTick(75, 15, tick, 2);
		
		Applet.DrawWoodCommonPopup(x, y, 1050, 1, 0, 0);
		Graph.DrawImage(Applet.imgTitleBand, x, Graph.lcd_ch-480, 0, 0, 0, 1, 1, 0, null);
		Applet.DrawOutlineString(x, Graph.lcd_ch-480+2, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, LanguageGlobal.STR_SRC_ETC[LanguageGlobal.STR_MESSAGEBOX], 2, 5);
		
		int total = GetTotalCnt();
		if (total == 0) {
			Applet.DrawShadowString(x, Graph.lcd_ch, 1, 1, 0xffffffffL, 0xff000000L, LanguageGlobal.STR_SRC_ETC[LanguageGlobal.STR_MESSAGE_NOTHING]);
		}
		
		int rows = Math.min(total, ROW_MAXNUM);
		for (int i = 0; i < rows; i++) {
			Gift g = GetRow(i);
			if (g == null) break;
			int ry = RowY(i);
			
			Applet.DrawWoodCommonListBar(x, ry, ROW_HEIGHT - 10, 1, 1);
			// The icon shows the amount below it; the sender and the gift's text go beside it.
			Applet.DrawCompensationIcon(x - 240, ry - 15, g.kind, g.param, g.value);
			if (giftFromString != null && g.from >= 0 && g.from < giftFromString.length) {
				Applet.DrawShadowString(x - 160, ry - 18, 0, 1, 0xffffff00L, 0xff000000L, giftFromString[g.from]);
			}
			if (g.text.length() > 0) {
				Applet.DrawShadowString(x - 160, ry + 22, 0, 1, 0xffffffffL, 0xff000000L, g.text);
			}
			
			Applet.DrawBtnCommString(x + 200, ry, 0, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_TXT_APPLY], 16, i, Applet.moveParam);
		}
		
		// More gifts than rows: the count still waiting below.
		if (total > rows) {
			Applet.DrawShadowString(x, RowY(rows) - 20, 1, 1, 0xffffffffL, 0xff000000L, "+" + (total - rows));
		}
		
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnCloseSm, x+310, Graph.lcd_ch+500, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
	}
}
