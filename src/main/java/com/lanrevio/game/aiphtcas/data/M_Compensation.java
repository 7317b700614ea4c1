/*
 * Represents one reward with kind, param and value: either chips added to the hero's money or a
 * refill of the hero's idle touch-coin counter. Apply checks the amount with CheckAvailable,
 * grants the reward, saves the character file at once if asked, plays the coin sound and, if
 * asked, posts a notice built by ToString. ToString and Draw turn the reward into display text.
 */
package com.lanrevio.game.aiphtcas.data;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.lib.ClbTextData;
import com.lanrevio.game.aiphtcas.lib.Graph;

public class M_Compensation {
	
	// 保障
	public static final byte COMPENSATION_CHIP			= 0;
	public static final byte COMPENSATION_TOUCH_ME		= 1;
	
	// 保障種類
	public byte kind;
	public int param;
	public long value;
	
	//============================================================================
	// 初期化
	//============================================================================
	
	public void Init() {
		kind = 0;
		param = 0;
		value = 0;
	}

	//============================================================================
	// 汎用セット
	//============================================================================
	
	public void Set(int kind, int param, long value) {
		// kind is narrowed to a byte, so only values that fit in a byte keep their meaning.
		this.kind = (byte)kind;
		this.param = param;
		this.value = value;
	}
	
	//============================================================================
	// コピー
	//============================================================================
	
	public void Copy(M_Compensation c) {
		kind = c.kind;
		param = c.param;
		value = c.value;
	}
	
	//============================================================================
	// 適用
	//============================================================================
	
	public void Apply() {
		// Both shorter overloads set note and file_save to true.
		Apply(true);
	}
	public void Apply(boolean note) {
		Apply(note, true);
	}
	public void Apply(boolean note, boolean file_save) {
		
		// 適用可能かチェック
		if (!CheckAvailable(kind, param, value)) {
			// A reward that fails CheckAvailable has no effect at all: no money, no sound and no
			// notice.
			return;
		}
		
		if (kind == COMPENSATION_CHIP) {
			
			// 勇者にコインを付与
			GameCharInfo info = CharacterManager.character[CharacterManager.defaultHeroIndex].charInfo;
			// The amount goes to the hero at CharacterManager.defaultHeroIndex through the base
			// class AddMoney.
			info.AddMoney(value);
			
			// 即保存
			if (file_save) {
				Applet.SaveFile(Applet.FILE_CHARACTER, CharacterManager.defaultHeroIndex, 0);
			}
		}
		else if (kind == COMPENSATION_TOUCH_ME) {
			
			// タッチコインのカウントを最大に設定
			CharacterManager.defaultHeroData.SetTouchmeCoinCnt(1200);
			
			// エフェクト
			GameMain.MakeCoinByTouch(Graph.lcd_cw, - 150, 999);
			
			// タッチ設定
			Applet.TouchSetting(0, 0);
			
			// 即保存
			if (file_save) {
				// Both kinds save the same character file when file_save is set; passing false
				// leaves the saving to the caller.
				Applet.SaveFile(Applet.FILE_CHARACTER, CharacterManager.defaultHeroIndex, 0);
			}
		}
		
		// SE：コイン
		Sound.SetEf(39);
		
		// 口上
		if (note) {
			// The notice uses ToString(1), which appends the extra word. A kind other than the two
			// constants still reaches the sound and this notice once it passes CheckAvailable.
			Applet.AddNoticeString(ToString(1), 4);
		}
	}
	
	//============================================================================
	// 文字列取得
	//============================================================================
	
	public String ToString(int info) {
		return ToString(kind, param, value, info);
	}
	public static String ToString(int kind, int param1, long param2, int info) {
		
		// 表示文字
		String str = "";
		
		// チップ
		if (kind == COMPENSATION_CHIP) {
			// Chips show the formatted amount; any other kind shows a fixed word, whatever its
			// value.
			str = Applet.ConvertMoneyString(param2, 0);
		}
		else {
			str += LanguageGlobal.STR_SRC_WORD[6];
		}
		if (info == 1) {
			// info 1 adds a second word after a space; Draw passes 0 to leave it off.
			str += " " + LanguageGlobal.STR_SRC_WORD[7];
		}
		return str;
	}
	
	//==============================================================================
	// 表示
	//==============================================================================
	
	public void Draw(int x, int y, int w, int h, int col) {
		
		// 文字列を設定
		String str = ToString(0);
		
		// 色の設定
		Graph.SetColor(col);
		
		// 表示
		ClbTextData.DrawString_Simple(str, x, y, w, h);
	}
	
	//==============================================================================
	// 適用可能か
	//==============================================================================
	
	public static boolean CheckAvailable(int kind, int param1, long param2) {
		
		if (kind == COMPENSATION_CHIP) {
			// A chip amount must be from 1 to 1000000000 inclusive; 0 or a negative amount is
			// rejected.
			if (param2 <= 0L || param2 > 1000000000L) {
				return false;
			}
		}
		
		// 放置：触れてコイン
		else if (kind == COMPENSATION_TOUCH_ME) {
			// A touch-me value must be from 0 to 200 inclusive; kinds other than these two always
			// pass.
			if (param2 < 0 || param2 > 200) {
				return false;
			}
		}
		return true;
	}
}
