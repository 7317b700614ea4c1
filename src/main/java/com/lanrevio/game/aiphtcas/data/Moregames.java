/*
 * Picks another app to suggest once the player has cleared at least 10 stages, returning an index
 * into MOREGAMES_PACKNAME or -1.
 */
package com.lanrevio.game.aiphtcas.data;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;

public class Moregames {
	
	// 選択中のゲーム
	public static int selectGame;
	
	// アプリ名
	public static String[]MOREGAMES_PACKNAME = {
		"com.kcas_corp.game.picillucas",
		"com.funcasino.game.mphotocas"
		};
	
	//============================================================================
	// もっとゲーム
	//============================================================================
	
	public static int GetMoregame() {
		
		int count = Applet.themaManager.GetClearStageCntAll();
		if (count < 10) {
			return -1;
		}
		
		// インストール状況を調べる
		int beginData = -1;
		
		// Entries are checked in order. Each one that is not installed is returned when
		// ClbUtil.Rand(100) is below 70; otherwise the search moves on. If no draw succeeds, the
		// first missing entry is returned, and if every entry is installed the result stays -1.
		for (int cnt = 0; cnt < MOREGAMES_PACKNAME.length; cnt ++ ) {

			// インストールしていない場合
			if (!Applet.mainApp.IsPackageInstall(MOREGAMES_PACKNAME[cnt])) {
				
				// まず最初の1個は見つける
				if (beginData < 0) {
					beginData = cnt;
				}
				
				// 70％の確率で選ぶ
				if (ClbUtil.Rand(100) < 70) {
					
					// 見つけたゲームを返す
					return cnt;
				}
			}
		}
		return beginData;
	}
}
