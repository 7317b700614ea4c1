package com.lanrevio.game.aiphtcas.savegame;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.data.ThemaManager;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;

import standin.CloudSaveStandIn;

/**
 * Applet.savedGame: saves the whole game as one SavedGameData snapshot, both as the local copy
 * (SharedPreferences) and to the cloud, and loads it back from either. The cloud is
 * standin.CloudSaveStandIn, which keeps the snapshot in the app's files.
 */
public class SavedGameManager extends SavedGameData {
	
	// クラウドのスナップショット名
	public static final String CLOUD_SNAPSHOT_NAME = "SavedGame";
	
	/**
	 * Builds the snapshot from the running game and keeps it locally and in the cloud.
	 */
	public boolean SaveSavedGameAll() {
		if (!SetSavedataByGamedata()) {
			return false;
		}
		SaveSharedPreference();
		
		if (!CloudSaveStandIn.save(Applet.mainApp, CLOUD_SNAPSHOT_NAME, toBytes())) {
			return false;
		}
		Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_SAVE_GAME[LanguageGlobal.STR_SG_SAVE_FINISH_CLOUD]);
		return true;
	}
	
	/**
	 * Puts the cloud snapshot into the game. False when the cloud keeps none.
	 */
	public boolean LoadSavedGameByCloud() {
		byte[] data = CloudSaveStandIn.load(Applet.mainApp, CLOUD_SNAPSHOT_NAME);
		if (data == null) {
			return false;
		}
		// toBytes encodes with the platform default charset, and so does this decode.
		loadFromJson(new String(data));
		return ApplyGameBySavedata();
	}
	
	/**
	 * Puts the local copy into the game. False when there is none.
	 */
	public boolean LoadSavedGameByPreference() {
		loadFromJson(LoadSharedPreference());
		return ApplyGameBySavedata();
	}
	
	/**
	 * The progress a save holds: level, chips and cleared stages of all themes.
	 */
	public String CurSavedGameDescription() {
		return "LV." + CharacterManager.defaultHeroData.GetGameLevel()
				+ "  " + Applet.ConvertNumberDotString(CharacterManager.defaultHeroData.GetMoney()) + " " + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CHIP]
				+ "  " + Applet.themaManager.GetClearStageCntAll() + "/" + (ThemaManager.THEMA_MAX * ThemaManager.THEMA_STAGE_MAX);
	}
}
