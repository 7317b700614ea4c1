package com.lanrevio.game.aiphtcas.data;

import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;

/**
 * All characters of the game. character[0..95] are the NPCs of the 96 themes (the NPC of theme t
 * is character[t]) and character[96] is the player (defaultHeroIndex). Init must run once at
 * start-up, before any save file of kind 3 is loaded.
 */
public class CharacterManager {
	
	public static final int WOMAN_MAXNUM			= 96;
	public static final int CHARACTER_MAXNUM		= WOMAN_MAXNUM + 1;
	
	/**
	 * Coin denominations, ascending, read greedily from the top. [0] is 1 so every remainder is
	 * paid out.
	 */
	public static final long[] COIN_SCENE_CNT		= {1, 10, 100, 1000, 10000, 100000};
	
	// ステージの所持金：NPC money at stage k is (k+1) times this
	public static final long STAGE_START_MONEY		= 100000;
	// 触れてコイン：money per touch at stage k is (k+1) times this
	public static final int TOUCH_COIN_CNT			= 20;
	
	// 話すキャラクターの画像
	public static final int IMG_CHAR_SPEECH			= 22401;
	
	public static GameChar[] character;
	public static int defaultHeroIndex				= WOMAN_MAXNUM;
	public static int curEnemyIndex;
	public static int curStageKind;
	
	public static GameCharInfo_Hero defaultHeroData;
	public static GameCharInfo enemyData;
	public static GameChar pChar_hero;
	public static GameChar pChar_enemy;
	
	public static CharController charControlEne;
	
	private static PixelOp drawOp					= new PixelOp();
	
	//==============================================================================
	// 初期化
	//==============================================================================
	
	/**
	 * Creates every character with fresh data (Initialize). Saved data is then read over it by the
	 * kind 3 loads.
	 */
	public static void Init() {
		character = new GameChar[CHARACTER_MAXNUM];
		for (int i = 0; i < WOMAN_MAXNUM; i++) {
			character[i] = new GameChar(new GameCharInfo_Woman(), i % 3);
		}
		defaultHeroIndex = WOMAN_MAXNUM;
		character[defaultHeroIndex] = new GameChar(new GameCharInfo_Hero(), 0);
		
		defaultHeroData = (GameCharInfo_Hero)character[defaultHeroIndex].charInfo;
		pChar_hero = character[defaultHeroIndex];
		
		for (int i = 0; i < CHARACTER_MAXNUM; i++) {
			character[i].charInfo.Initialize();
		}
		
		charControlEne = new CharController();
		curStageKind = 0;
		SetEnemy(0);
		charControlEne.Init(0);
	}
	
	//==============================================================================
	// フレーム毎の更新処理
	//==============================================================================
	
	public static void Update() {
		defaultHeroData.Update();
		if (enemyData != null && enemyData != defaultHeroData) {
			enemyData.Update();
		}
	}
	
	//==============================================================================
	// ステージの準備
	//==============================================================================
	
	/**
	 * Sets up the NPC of theme thema for stage stageKind (0..49). An NPC with no money left (a new
	 * game, or the stage before was cleared) gets the start money of this stage. An NPC that still
	 * has money keeps it, so a stage left halfway goes on where it stopped.
	 */
	public static void Prepare(int thema, int stageKind) {
		if (stageKind < 0) stageKind = 0;
		else if (stageKind > 49) stageKind = 49;
		curStageKind = stageKind;
		
		GameCharInfo info = character[thema].charInfo;
		if (info.GetMoney() <= 0) {
			info.Init(STAGE_START_MONEY * (stageKind + 1), false);
		}
		charControlEne.Init(thema);
	}
	
	public static void SetEnemy(int thema) {
		curEnemyIndex = thema;
		pChar_enemy = character[thema];
		enemyData = pChar_enemy.charInfo;
	}
	
	/**
	 * Money one "touch me" tap takes from the NPC, scaled by the stage Prepare set up.
	 */
	public static int GetCurTouchCoinCnt() {
		return TOUCH_COIN_CNT * (curStageKind + 1);
	}
	
	//==============================================================================
	// 台詞用キャラクター
	//==============================================================================
	
	public static GameChar GetGameCharByIndex(int charIdx) {
		return character[charIdx];
	}
	
	/**
	 * Selects the speaking motion and loads the character's picture (NPCs only; the player has
	 * none).
	 */
	public static void ChangeMotion(int charIdx, int motion, int param) {
		GameChar c = character[charIdx];
		c.motion = motion;
		if (c.img == null && charIdx < WOMAN_MAXNUM) {
			c.img = ClbLoader.CreateImage(IMG_CHAR_SPEECH + charIdx);
		}
	}
	
	public static void FreeData(int charIdx) {
		GameChar c = character[charIdx];
		cons.SAFE_DELETE_IMAGE(c.img);
		c.img = null;
	}
	
	/**
	 * Draws the character's picture standing on (x, y) (bottom centre) with the given PixelOp
	 * values. A character whose picture is not loaded draws nothing.
	 */
	public static void Draw_xy(int charIdx, int x, int y, int opKind, int opValue, long opColor) {
		GameChar c = character[charIdx];
		if (c.img == null) {
			return;
		}
		drawOp.kind = 0;
		if (opKind != 0) {
			PixelOp.set(drawOp, opKind, opValue, opColor);
		}
		Graph.DrawImage(c.img, x, y, 0, 0, 0, 1, 2, 0, opKind != 0 ? drawOp : null);
		c.draw_state++;
	}
}
