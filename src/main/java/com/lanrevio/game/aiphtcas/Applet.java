package com.lanrevio.game.aiphtcas;

import java.util.ArrayList;
import java.util.Locale;

import com.lanrevio.game.aiphtcas.canvas.Canvas_Game;
import com.lanrevio.game.aiphtcas.canvas.Canvas_Menu;
import com.lanrevio.game.aiphtcas.canvas.Canvas_Popup;
import com.lanrevio.game.aiphtcas.canvas.data.View_CompensationBox;
import com.lanrevio.game.aiphtcas.canvas.data.View_EnterBonus;
import com.lanrevio.game.aiphtcas.canvas.data.View_Gallery;
import com.lanrevio.game.aiphtcas.canvas.data.View_MessageBox;
import com.lanrevio.game.aiphtcas.canvas.data.View_RewardBox;
import com.lanrevio.game.aiphtcas.canvas.data.View_ThemaSelect;
import com.lanrevio.game.aiphtcas.canvas.data.View_Works;
import com.lanrevio.game.aiphtcas.cdata.GameEvtAction;
import com.lanrevio.game.aiphtcas.cdata.GameNet;
import com.lanrevio.game.aiphtcas.cdata.GameRank;
import com.lanrevio.game.aiphtcas.cdata.SceneEventManage;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.data.GameScript;
import com.lanrevio.game.aiphtcas.data.M_Compensation;
import com.lanrevio.game.aiphtcas.data.PurchaseData;
import com.lanrevio.game.aiphtcas.data.ThemaManager;
import com.lanrevio.game.aiphtcas.data.prefs;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.game.MoveApplyEffectManager;
import com.lanrevio.game.aiphtcas.game.SkillBox;
import com.lanrevio.game.aiphtcas.game.casino.GeoRectEff;
import com.lanrevio.game.aiphtcas.game.casino.SceneCoin;
import com.lanrevio.game.aiphtcas.game.casino.SceneMoneyControl;
import com.lanrevio.game.aiphtcas.lib.AniContainer;
import com.lanrevio.game.aiphtcas.lib.CanvasData;
import com.lanrevio.game.aiphtcas.lib.ClbCanvas;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbRms;
import com.lanrevio.game.aiphtcas.lib.ClbSound;
import com.lanrevio.game.aiphtcas.lib.ClbTextData;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.KeyAniManager;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;
import com.lanrevio.game.aiphtcas.savegame.SavedGameManager;
import com.lanrevio.game.aiphtcas.social.NetManager;

/**
 * The game's hub: the objects every screen shares, the stack of screens (canvases), input, the
 * frame, the save files and the common draw helpers. mainActivity starts it (Init) and runs
 * Frame about 30 times a second on the main looper.
 */
public class Applet {

	//=====================================================================
	// shared objects
	public static mainActivity mainApp;

	public static ThemaManager themaManager;
	public static View_Works works;
	public static View_ThemaSelect themaSelect;
	public static View_Gallery gallery;
	public static View_RewardBox rewardBox;
	public static View_CompensationBox compBox;
	public static View_EnterBonus enterBonus;
	public static View_MessageBox messageBox;
	public static SkillBox skillBox;
	public static GameRank gameRank;
	public static GameScript gameScript;
	public static SavedGameManager savedGame;
	public static PurchaseData purchaseData;
	public static MoveApplyEffectManager moveApplyEffect;
	public static SceneCoin sceneCoin;
	public static SceneMoneyControl sceneMoney;
	public static GeoRectEff geoRect;
	public static M_Compensation tempCompensation;
	public static GameEvtAction gameEvent;
	public static GameNet gameNet;
	public static NetManager netManager;
	public static AssetPackControl assetPackManager;

	//=====================================================================
	// images and animations shared by all screens
	public static myImage[] imgTemp = new myImage[20];
	public static AniContainer[] aniObjTemp = new AniContainer[4];

	public static myImage
		imgSceneCoin, imgCard, imgCardShadow, imgCardBackSm, img_display_line,
		imgBtnComm, imgTxtBtnComm, imgBtnBack, imgBtnCloseSm, imgBtnClr_2, imgBtnReward,
		imgBtnShopPlus, imgBtnBuyChip, imgIconMainmenu, imgIconRedBall, imgIconGoldChip,
		imgCheckRect, imgArrowHorz, imgSpeechBalloon, imgTitleBand, imgWoodCommonListBar,
		imgLevelGage, imgLevelRect, imgStarIcon, imgFinishIcon, imgListBarNormal, imgEffSpot,
		imgNumber_chip_middle, imgNumber_chip_small, imgNumber_Aura, imgNumber_itemPack,
		imgNumber_BetChip, imgNumber_HasMoney, imgNumber_HasMoneySm, imgNumber_lv,
		imgNumber_Micro, imgNumber_Power, imgNumber_Lv_Yellow;

	// used by the draw helpers below only
	static myImage imgWoodCommonPopup, imgPopupWarn, imgRoundLineRect, imgArrowMove;

	public static AniContainer aniBigwin, aniMegawin, aniMissionSuceess, aniWinLight;

	//=====================================================================
	// state
	public static PixelOp gPixelOp		= new PixelOp();
	public static PixelOp gPixelOp_2	= new PixelOp();
	static PixelOp opTemp				= new PixelOp();

	public static Object testValue;								// key of every ClbUtil cipher call
	public static byte[] chiper			= new byte[32];			// file 2; [20] = terms accepted
	public static byte[] gameData		= new byte[32];			// file 1

	public static int move_tick, moveValue, moveParam, moveScreen;
	public static int keyInput;									// key + 1 of this frame, 0 = none
	public static int tick;
	public static int language;
	public static int soundVolume, bgmVolume, voiceVolume;
	public static int refreshIndex;
	public static int playMode;
	public static boolean bPlaying, bGostopPlayStarted;
	public static int m_BackImage_kind = -1;
	public static int galleryPosY, themaSelectStoreY, themaSelectSelectStore, storeValue;
	public static int curScreenId, changeScreen_Id;
	public static float ratio_lcd = 1.0f;
	public static String tempString = "", infoString = "";
	public static String largyString;

	public static final long color_titleBand_txt		= 0xfffff6c8L;
	public static final long color_titleBand_outline	= 0xff5c2d06L;

	public static final int CHIPER_AGREE_INDEX	= 20;
	public static final int FILE_CHARACTER		= 3;
	public static final int FILE_THEMA			= 13;
	public static final int FILE_GAME			= 14;

	//=====================================================================
	// screen stack
	static class StackEntry {
		ClbCanvas canvas;
		CanvasData data = new CanvasData();
	}
	static ArrayList<StackEntry> stack = new ArrayList<StackEntry>();

	// change waiting for the top canvas' fade-out (changeNextScreenPush / Back)
	static final int PENDING_NONE = 0, PENDING_CHANGE = 1, PENDING_BACK = 2;
	static int pendingKind;
	static int pendingId, pendingOverlay, pendingLoad, pendingParam;
	static int pendingWait;

	// requests posted for the start of the next frame (post* calls, UI-thread callers)
	static ArrayList<int[]> postList = new ArrayList<int[]>();
	static final int POST_CHANGE = 0, POST_PUSH = 1;

	// finger events and the back key, fed by mainActivity between frames
	static ArrayList<int[]> touchList = new ArrayList<int[]>();
	public static final int TOUCH_DOWN = 0, TOUCH_MOVE = 1, TOUCH_UP = 2;
	static int backKeyCnt;

	static boolean bCloseRequest, bClosed;
	static boolean bBackImagePending;

	//=====================================================================
	// start-up

	/**
	 * Creates and loads everything before the first frame. prefs.Init has run; mainActivity then
	 * sets up the ad control, loads its file (4) and starts fbrconfig.
	 */
	public static void Init(mainActivity activity)
	{
		mainApp = activity;

		ClbLoader.Init(activity);
		ClbSound.Init(activity);
		ClbRms.Init(activity.getFilesDir());
		Graph.Init();

		// The cipher key comes first: everything below packs values with it.
		testValue = new Object();

		stack.clear();
		postList.clear();
		touchList.clear();
		pendingKind = PENDING_NONE;
		backKeyCnt = 0;
		bCloseRequest = bClosed = false;
		bBackImagePending = false;
		keyInput = 0;
		tick = 0;
		move_tick = 0;
		m_BackImage_kind = -1;
		bPlaying = bGostopPlayStarted = false;
		playMode = 0;
		effectCnt = noticeCnt = lineCnt = 0;
		for(int i = 0; i < imgTemp.length; i++)		imgTemp[i] = null;
		for(int i = 0; i < aniObjTemp.length; i++)		aniObjTemp[i] = null;

		ClbUtil.memset(chiper, 0, 0, chiper.length);
		ClbUtil.memset(gameData, 0, 0, gameData.length);
		LoadFile(2, 0, 0);
		if(!LoadFile(0, 0, 0))
		{
			soundVolume = 4;	bgmVolume = 1;	voiceVolume = 4;
			refreshIndex = 0;
			ClbSound.setVibration(1);
			ApplyVolume();
		}
		LoadFile(1, 0, 0);

		language = 0;
		LanguageGlobal.InitSetting();

		gPixelOp.kind = 0;
		gPixelOp_2.kind = 0;
		PixelOp.set(gPixelOp_2, 6, Graph.ALPHA_MAX, 0xff000000L);

		// objects nothing else creates
		themaManager		= new ThemaManager();
		themaManager.Init();

		CharacterManager.Init();
		for(int i = 0; i < CharacterManager.character.length; i++)
			LoadFile(FILE_CHARACTER, i, 0);
		CharacterManager.SetEnemy(themaManager.GetCurThema());

		works				= new View_Works();
		works.Initialize();
		LoadFile(5, 0, 0);

		messageBox			= new View_MessageBox();
		messageBox.Initialize();
		LoadFile(7, 0, 0);

		enterBonus			= new View_EnterBonus();
		enterBonus.ItemInitialize();
		LoadFile(10, 0, 0);

		fbrconfig.InitializeGift();
		LoadFile(11, 0, 0);

		purchaseData		= new PurchaseData();
		purchaseData.initialize();
		LoadFile(12, 0, 0);

		themaSelect			= new View_ThemaSelect();
		gallery				= new View_Gallery();
		rewardBox			= new View_RewardBox();
		compBox				= new View_CompensationBox();
		gameRank			= new GameRank();
		tempCompensation	= new M_Compensation();
		tempCompensation.Init();

		skillBox			= new SkillBox();
		skillBox.init();
		gameScript			= new GameScript();
		gameScript.init();
		SceneEventManage.init();

		moveApplyEffect		= new MoveApplyEffectManager();
		moveApplyEffect.init();
		gameEvent			= new GameEvtAction();
		gameEvent.init();
		geoRect				= new GeoRectEff();
		sceneCoin			= new SceneCoin();
		sceneCoin.Init(GameMain.GetBottomBannerY() - 920);
		sceneMoney			= new SceneMoneyControl();
		sceneMoney.Init(GameMain.GetBottomBannerY() - 920);

		gameNet				= new GameNet();
		savedGame			= new SavedGameManager();
		netManager			= new NetManager();
		assetPackManager	= new AssetPackControl();

		GameMain.CheckBetMoney(0);

		LoadCommonImage();
	}

	/**
	 * The first screen: the agreement until it has been accepted, then the notice.
	 */
	public static void StartFirstScreen()
	{
		if(ClbUtil.GetUnpackCipherByArrayIndex(testValue, chiper, CHIPER_AGREE_INDEX) == 0)
			changeNextScreenDirect(30, 1, 1, 0, false);
		else
			changeNextScreenDirect(1, 1, 1, 0, false);
	}

	static void LoadCommonImage()
	{
		imgSceneCoin			= ClbLoader.CreateImage(20035, 0, 0);
		imgCard					= ClbLoader.CreateImage(20893, 0, 0);
		imgCardShadow			= ClbLoader.CreateImage(20850, 0, 0);
		imgCardBackSm			= ClbLoader.CreateImage(20890, 0, 0);
		img_display_line		= ClbLoader.CreateImage(20008, 0, 0);
		imgBtnComm				= ClbLoader.CreateImage(20042, 0, 0);
		imgTxtBtnComm			= ClbLoader.CreateImage(20028, 0, 0);
		imgBtnBack				= ClbLoader.CreateImage(20041, 0, 0);
		imgBtnCloseSm			= ClbLoader.CreateImage(20039, 0, 0);
		imgBtnClr_2				= ClbLoader.CreateImage(20046, 0, 0);
		imgBtnReward			= ClbLoader.CreateImage(20044, 0, 0);
		imgBtnShopPlus			= ClbLoader.CreateImage(20045, 0, 0);
		imgBtnBuyChip			= ClbLoader.CreateImage(20045, 0, 0);
		imgIconMainmenu			= ClbLoader.CreateImage(20043, 0, 0);
		imgIconRedBall			= ClbLoader.CreateImage(20007, 0, 0);
		imgIconGoldChip			= ClbLoader.CreateImage(20059, 0, 0);
		imgCheckRect			= ClbLoader.CreateImage(20009, 0, 0);
		imgArrowHorz			= ClbLoader.CreateImage(20014, 0, 0);
		imgArrowMove			= ClbLoader.CreateImage(20010, 0, 0);
		imgSpeechBalloon		= ClbLoader.CreateImage(20005, 0, 0);
		imgTitleBand			= ClbLoader.CreateImage(20023, 0, 0);
		imgWoodCommonListBar	= ClbLoader.CreateImage(20024, 0, 0);
		imgWoodCommonPopup		= ClbLoader.CreateImage(20025, 0, 0);
		imgPopupWarn			= ClbLoader.CreateImage(20022, 0, 0);
		imgRoundLineRect		= ClbLoader.CreateImage(20029, 0, 0);
		imgLevelGage			= ClbLoader.CreateImage(20827, 0, 0);
		imgLevelRect			= ClbLoader.CreateImage(20845, 0, 0);
		imgStarIcon				= ClbLoader.CreateImage(20050, 0, 0);
		imgFinishIcon			= ClbLoader.CreateImage(20048, 0, 0);
		imgListBarNormal		= ClbLoader.CreateImage(20024, 0, 0);
		imgEffSpot				= ClbLoader.CreateImage(21603, 0, 0);

		imgNumber_chip_middle	= ClbLoader.CreateImage(20068, 0, 0);
		imgNumber_chip_small	= ClbLoader.CreateImage(20067, 0, 0);
		imgNumber_Aura			= ClbLoader.CreateImage(20066, 0, 0);
		imgNumber_itemPack		= ClbLoader.CreateImage(20075, 0, 0);
		imgNumber_BetChip		= ClbLoader.CreateImage(20076, 0, 0);
		imgNumber_HasMoney		= ClbLoader.CreateImage(20081, 0, 0);
		imgNumber_HasMoneySm	= ClbLoader.CreateImage(20082, 0, 0);
		imgNumber_lv			= ClbLoader.CreateImage(20069, 0, 0);
		imgNumber_Micro			= ClbLoader.CreateImage(20085, 0, 0);
		imgNumber_Power			= ClbLoader.CreateImage(20074, 0, 0);
		imgNumber_Lv_Yellow		= ClbLoader.CreateImage(20065, 0, 0);

		aniWinLight				= ClbLoader.CreateAniContainer(26401);
		aniBigwin				= ClbLoader.CreateAniContainer(26403);
		aniMegawin				= ClbLoader.CreateAniContainer(26404);
		aniMissionSuceess		= ClbLoader.CreateAniContainer(26405);
	}

	static void ApplyVolume()
	{
		ClbSound.setVolume(soundVolume);
		ClbSound.setVolumeBgm(bgmVolume);
		ClbSound.setVolumeVoice(voiceVolume);
	}

	//=====================================================================
	// the frame

	/**
	 * One frame: posted requests, input to the top screen, its update, then every screen of the
	 * stack painted bottom to top with the shared overlays over them.
	 */
	public static void Frame()
	{
		if(bClosed)		return;

		if(bCloseRequest)
		{
			CloseApplet();
			return;
		}

		RunPostList();

		tick++;
		move_tick++;

		// input
		StackEntry top = Top();
		if(top == null)		return;

		while(!touchList.isEmpty() && keyInput == 0)
		{
			int[] ev = touchList.remove(0);
			if(ev[0] == TOUCH_DOWN)			TouchScreen.TouchDown(top.canvas, ev[1], ev[2]);
			else if(ev[0] == TOUCH_MOVE)	TouchScreen.TouchMove(top.canvas, ev[1], ev[2]);
			else
			{
				int key = TouchScreen.TouchUp(top.canvas, ev[1], ev[2]);
				if(key >= 0)
					keyInput = key + 1;
			}
			// a screen change made by the touch itself waits for the next frame's input
			if(Top() != top)
				break;
		}
		if(keyInput == 0 && backKeyCnt > 0)
		{
			backKeyCnt--;
			TouchScreen.paramStore = 0;
			keyInput = 17 + 1;
		}

		top = Top();
		if(keyInput != 0 && top != null)
			top.canvas.inputProcess();
		KeyPressReset();

		TouchScreen.Update();

		// update
		top = Top();
		if(top != null)
			top.canvas.update();

		// A fade-out that no canvas finishes still ends.
		if(pendingKind != PENDING_NONE && ++pendingWait > 60)
			updateChangeScreen();

		CharacterManager.Update();
		if(netManager != null)
			netManager.adControl.Update();
		UpdateEffectList();

		// paint
		if(bBackImagePending)
			RebuildBackImage();

		ClbTextData.SetTextIndex(0);
		for(int i = 0; i < stack.size(); i++)
		{
			StackEntry e = stack.get(i);
			Graph.ResetClip();
			gPixelOp.kind = 0;
			e.canvas.paint(e.data);
		}
		Graph.ResetClip();
		gPixelOp.kind = 0;
		DrawEffectList();
	}

	static StackEntry Top()
	{
		if(stack.isEmpty())		return null;
		return stack.get(stack.size() - 1);
	}

	/**
	 * A finger event in game coordinates (720 x 1280), handled at the next frame.
	 */
	public static void PostTouch(int action, int x, int y)
	{
		touchList.add(new int[]{action, x, y});
	}

	/**
	 * The back key: logical key 17 to the active screen at the next frame.
	 */
	public static void PostBackKey()
	{
		backKeyCnt++;
	}

	static void RunPostList()
	{
		while(!postList.isEmpty())
		{
			int[] p = postList.remove(0);
			if(p[0] == POST_CHANGE)
				changeNextScreenDirect(p[1], p[2], p[3], p[4], false);
			else
				changeNextScreenPush(p[1], p[2], p[3], p[4], false);
		}
	}

	static void AddPost(int kind, int id, int overlay, int loadFlag, int param)
	{
		// A screen posts the same change every frame until it runs (the logo waits that way), so
		// a request already waiting is not queued again.
		for(int i = 0; i < postList.size(); i++)
		{
			int[] p = postList.get(i);
			if(p[0] == kind && p[1] == id && p[2] == overlay && p[3] == loadFlag && p[4] == param)
				return;
		}
		postList.add(new int[]{kind, id, overlay, loadFlag, param});
	}

	//=====================================================================
	// screen / canvas control

	static ClbCanvas CreateCanvas(int id)
	{
		if(id == 40 || id == 41)		return new Canvas_Popup();
		if(id == 50)					return new Canvas_Game();
		return new Canvas_Menu();
	}

	static Class<?> CanvasClass(int id)
	{
		if(id == 40 || id == 41)		return Canvas_Popup.class;
		if(id == 50)					return Canvas_Game.class;
		return Canvas_Menu.class;
	}

	public static void changeNextScreenDirect(int id, int overlay, int loadFlag, int param)
	{
		changeNextScreenDirect(id, overlay, loadFlag, param, true);
	}

	/**
	 * Immediate change. overlay 1 puts screen id on top of the stack (popups); overlay 0 replaces
	 * the top screen.
	 */
	public static void changeNextScreenDirect(int id, int overlay, int loadFlag, int param, boolean playSound)
	{
		changeScreen_Id = id;
		StackEntry top = Top();

		if(overlay == 1 || top == null)
		{
			StackEntry e	= new StackEntry();
			e.canvas		= CreateCanvas(id);
			e.data.id		= id;
			e.canvas.tick	= 0;
			stack.add(e);
			e.canvas.screenChange(id, loadFlag, param);

			if(playSound && overlay == 1)
				Sound.SetEf(4, 0);
		}
		else
		{
			top.canvas.freeResource(top.data.id, 0);
			if(top.canvas.getClass() != CanvasClass(id))
			{
				top.canvas.delete_this();
				top.canvas = CreateCanvas(id);
			}
			top.data.id		= id;
			top.canvas.tick	= 0;
			top.canvas.screenChange(id, loadFlag, param);
		}
		curScreenId = id;
	}

	public static void changeNextScreenPush(int id, int overlay, int loadFlag, int param)
	{
		changeNextScreenPush(id, overlay, loadFlag, param, true);
	}

	/**
	 * Change after the top screen's fade-out: the top canvas goes to run state 2 and calls
	 * updateChangeScreen when its fade is over.
	 */
	public static void changeNextScreenPush(int id, int overlay, int loadFlag, int param, boolean playSound)
	{
		changeScreen_Id	= id;
		pendingKind		= PENDING_CHANGE;
		pendingId		= id;
		pendingOverlay	= overlay;
		pendingLoad		= loadFlag;
		pendingParam	= param;
		pendingWait		= 0;

		StackEntry top = Top();
		if(top != null)
			top.canvas.changeRunState(2);

		if(playSound)
			Sound.SetEf(1, 0);
	}

	/**
	 * Closes the top screen after its fade-out.
	 */
	public static void changeNextScreenBack()
	{
		StackEntry top = Top();
		if(top == null || stack.size() < 2)		return;
		if(pendingKind == PENDING_BACK && top.canvas.runState == 2)		return;

		pendingKind		= PENDING_BACK;
		pendingWait		= 0;
		top.canvas.changeRunState(2);
	}

	public static void updateChangeScreen()
	{
		int kind	= pendingKind;
		pendingKind	= PENDING_NONE;
		pendingWait	= 0;

		if(kind == PENDING_CHANGE)
		{
			changeNextScreenDirect(pendingId, pendingOverlay, pendingLoad, pendingParam, false);
		}
		else if(kind == PENDING_BACK)
		{
			if(stack.size() < 2)		return;

			StackEntry top = stack.remove(stack.size() - 1);
			top.canvas.freeResource(top.data.id, 0);
			top.canvas.delete_this();

			// The screen below comes back with its fade-in only: its screenChange would start it
			// again (a game table would be dealt anew).
			changeScreen_Id		= top.data.id;
			StackEntry newTop	= Top();
			curScreenId			= newTop.data.id;
			newTop.canvas.changeRunState(1);
		}
	}

	public static void postScreenChange(int id, int overlay, int loadFlag, int param)
	{
		AddPost(POST_CHANGE, id, overlay, loadFlag, param);
	}

	public static void postScreenPush(int id, int overlay, int loadFlag, int param)
	{
		AddPost(POST_PUSH, id, overlay, loadFlag, param);
	}

	public static void postScreenBack()
	{
		changeNextScreenBack();
	}

	public static void postScreenBackDirect()
	{
		changeNextScreenBack();
	}

	/**
	 * Removes every screen above the bottom one, which becomes the active screen.
	 */
	public static void popCanvasStackAll()
	{
		while(stack.size() > 1)
		{
			StackEntry top = stack.remove(stack.size() - 1);
			top.canvas.freeResource(top.data.id, 0);
			top.canvas.delete_this();
		}
		if(pendingKind == PENDING_BACK)
			pendingKind = PENDING_NONE;

		StackEntry bottom = Top();
		if(bottom != null)
			curScreenId = bottom.data.id;
	}

	public static int getActiveCanvasId()
	{
		StackEntry top = Top();
		return top == null ? 0 : top.data.id;
	}

	/**
	 * Asks to quit; the next frame saves and finishes the activity.
	 */
	public static void postCloseApplet()
	{
		bCloseRequest = true;
	}

	static void CloseApplet()
	{
		bCloseRequest	= false;
		bClosed			= true;
		SaveOnPause();
		if(mainApp != null)
		{
			mainApp.StopLoop();
			mainApp.finish();
		}
	}

	/**
	 * The activity goes to the background: what a restart needs is written.
	 */
	public static void SaveOnPause()
	{
		if(themaManager == null)		return;

		prefs.Save();
		if(bPlaying)
			SaveFile(FILE_GAME, 0, 0);
		SaveFile(FILE_CHARACTER, CharacterManager.defaultHeroIndex, 0);
		SaveFile(FILE_CHARACTER, CharacterManager.curEnemyIndex, 0);
		SaveFile(0, 0, 0);
		SaveFile(4, 0, 0);
	}

	//=====================================================================
	// input

	public static boolean KeyPressCheck(int key)
	{
		return keyInput != 0 && keyInput == key + 1;
	}

	public static boolean KeyPressCheck_Ctrl(int key)
	{
		return KeyPressCheck(key);
	}

	public static void KeyPressReset()
	{
		keyInput = 0;
	}

	public static void TouchSetting(int x, int y)
	{
		StackEntry top = Top();
		if(top != null)
			top.canvas.TouchSetting(x, y);
	}

	public static void ChangeMoveTick(int tick, int key)
	{
		ChangeMoveTick(tick, key, 0, true);
	}

	public static void ChangeMoveTick(int tick, int key, int param)
	{
		ChangeMoveTick(tick, key, param, true);
	}

	public static void ChangeMoveTick(int tick, int key, boolean playSound)
	{
		ChangeMoveTick(tick, key, 0, playSound);
	}

	/**
	 * Starts the press animation of button key (param) on the active screen.
	 */
	public static void ChangeMoveTick(int tick, int key, int param, boolean playSound)
	{
		move_tick	= tick;
		moveValue	= key;
		moveParam	= param;
		moveScreen	= getActiveCanvasId();
		if(playSound)
			Sound.SetEf(1, 0);
	}

	public static boolean CheckChangeMove(int key, int param, int screenId)
	{
		return move_tick < 0 && moveValue == key && moveParam == param && moveScreen == screenId;
	}

	/**
	 * Slide offset of a popup: from dist*maxTick down to 0 while it enters (state 1), from 0 up
	 * while it leaves (state 2).
	 */
	public static int PopupMoveTick(int dist, int maxTick, int tick, int state)
	{
		if(tick < 0)			tick = 0;
		if(tick > maxTick)		tick = maxTick;

		if(state == 1)			return dist * (maxTick - tick);
		else if(state == 2)		return dist * tick;
		return 0;
	}

	//=====================================================================
	// files

	/**
	 * Writes data block fp (0 options, 1 gameData, 2 cipher data, 3 character mode, 4 ad counters,
	 * 5 works, 7 gifts, 10 attendance, 11 day gifts, 12 purchases, 13 theme mode, 14 the current
	 * game). Unknown ids write nothing and return false.
	 */
	public static boolean SaveFile(int fp, int mode, int param)
	{
		if(fp == FILE_THEMA)
		{
			if(themaManager == null)	return false;
			themaManager.SaveData(mode);
			return true;
		}
		if(fp == FILE_GAME)
			return GameMain.SaveFile(fp, mode, param);

		if(!OpenStore(fp, mode, true))
			return false;

		switch(fp)
		{
		case 0:
			ClbRms.writeInt(soundVolume);
			ClbRms.writeInt(bgmVolume);
			ClbRms.writeInt(voiceVolume);
			ClbRms.writeInt(ClbSound.getVibration());
			ClbRms.writeInt(refreshIndex);
			break;
		case 1:
			ClbRms.writeByteArray(gameData, 0, gameData.length);
			break;
		case 2:
			ClbRms.writeByteArray(chiper, 0, chiper.length);
			break;
		case FILE_CHARACTER:
			CharacterManager.character[mode].charInfo.SaveData();
			break;
		case 4:
			netManager.adControl.SaveData();
			break;
		case 5:
			works.SaveData();
			break;
		case 7:
			messageBox.SaveData();
			break;
		case 10:
			enterBonus.SaveData();
			break;
		case 11:
			fbrconfig.SaveDataGift();
			break;
		case 12:
			purchaseData.SaveData();
			break;
		}
		ClbRms.close();
		return true;
	}

	/**
	 * Reads data block fp; false when the block has not been written yet (the caller's defaults
	 * stay).
	 */
	public static boolean LoadFile(int fp, int mode, int param)
	{
		if(fp == FILE_THEMA)
		{
			if(themaManager == null)	return false;
			themaManager.LoadData(mode);
			return true;
		}
		if(fp == FILE_GAME)
			return GameMain.LoadFile(fp, mode, param);

		if(!OpenStore(fp, mode, false))
			return false;

		switch(fp)
		{
		case 0:
			soundVolume		= ClbRms.readInt();
			bgmVolume		= ClbRms.readInt();
			voiceVolume		= ClbRms.readInt();
			ClbSound.setVibration(ClbRms.readInt());
			refreshIndex	= ClbRms.readInt();
			ApplyVolume();
			break;
		case 1:
			ClbRms.readByteArray(gameData, 0, gameData.length);
			break;
		case 2:
			ClbRms.readByteArray(chiper, 0, chiper.length);
			break;
		case FILE_CHARACTER:
			CharacterManager.character[mode].charInfo.LoadData();
			break;
		case 4:
			netManager.adControl.LoadData();
			break;
		case 5:
			works.LoadData();
			break;
		case 7:
			messageBox.LoadData();
			break;
		case 10:
			enterBonus.LoadData();
			break;
		case 11:
			fbrconfig.LoadDataGift();
			break;
		case 12:
			purchaseData.LoadData();
			break;
		}
		ClbRms.close();
		return true;
	}

	/**
	 * Opens the store of block fp (mode = character index for block 3) for writing or reading;
	 * false for an id kept in no store of its own or a store that cannot be opened.
	 */
	static boolean OpenStore(int fp, int mode, boolean write)
	{
		switch(fp)
		{
		case 0: case 1: case 2: case 4: case 5: case 7: case 10: case 11: case 12:
			break;
		case FILE_CHARACTER:
			if(mode >= 0 && mode < CharacterManager.character.length)
				break;
			return false;
		default:
			return false;
		}

		if(ClbRms.open(StoreName(fp, mode), write, 256))
			return true;
		ClbRms.close();
		return false;
	}

	static String StoreName(int fp, int mode)
	{
		if(fp == FILE_CHARACTER)
			return cons.saveFileName[fp] + mode;
		return cons.saveFileName[fp];
	}

	/**
	 * Sets element index of the cipher data (index 20 = terms accepted); the caller saves file 2.
	 */
	public static void SetCDataIndex(int index, int value)
	{
		ClbUtil.SetPackCipherByArrayIndex(testValue, chiper, index, (byte)value);
	}

	//=====================================================================
	// play session

	/**
	 * A play session ends (leaving a table for the menu): no resume on the next start, and the
	 * two players' chips are kept.
	 */
	public static void GamePlayFinish()
	{
		bGostopPlayStarted = false;
		prefs.saveGAME_PLAYING(false);
		SaveFile(FILE_CHARACTER, CharacterManager.defaultHeroIndex, 0);
		SaveFile(FILE_CHARACTER, CharacterManager.curEnemyIndex, 0);
	}

	/**
	 * The in-game banner: shown while playing when the remote config asks for it.
	 */
	public static void CheckPlayBannerVisible()
	{
		if(bPlaying && fbrconfig.getBANNER_TYPE() == 0)
		{
			if(!netManager.adControl.CheckBannerVisible())
				netManager.adControl.ShowBannerAll();
		}
		else if(netManager.adControl.CheckBannerVisible())
			netManager.adControl.HideBannerAd();
	}

	/**
	 * Platform achievements. They need the Play Games sign-in; without it the player is told
	 * there is no connection and the sign-in is asked for.
	 */
	public static void RequestWorks()
	{
		if(!mainApp.IsSignedIn())
		{
			AddNoticeString(LanguageGlobal.STR_SRC_NET[LanguageGlobal.STR_NET_NOT_CONNECT], 4);
			mainApp.GoogleLogin();
		}
	}

	/**
	 * Platform friend ranking; as RequestWorks.
	 */
	public static void RequestFriendRank()
	{
		RequestWorks();
	}

	//=====================================================================
	// resources

	/**
	 * Renders the background of a screen into Graph's frame buffer (shown by
	 * Graph.CopyImageFrameBuffer): 1 game table picture, 2 main menu, 3 gallery, 5 theme select.
	 * Nothing is done when that background is already there.
	 */
	public static void MakeBackImage(int kind, int p1, int p2)
	{
		if(kind == m_BackImage_kind && !bBackImagePending)
			return;
		m_BackImage_kind = kind;

		// The table's picture is drawn at this frame's paint: GameMain.LoadResource asks before it
		// loads the picture, and keeps a picture of an earlier table until then.
		if(kind == 1)
		{
			bBackImagePending = true;
			return;
		}
		RenderBackImage(kind);
	}

	static void RebuildBackImage()
	{
		RenderBackImage(m_BackImage_kind);
	}

	static void RenderBackImage(int kind)
	{
		bBackImagePending = false;

		Graph.BeginFrameBuffer();
		Graph.ResetClip();
		Graph.SetColor(0xff000000);
		Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);

		switch(kind)
		{
		case 1:
		{
			int scene = CharacterManager.defaultHeroData.sceneChar;
			if(scene == 3 && GameMain.imgNormalBack != null)
				DrawPictureFull(GameMain.imgNormalBack, Graph.lcd_cw, Graph.lcd_h, 1, 2, null);
			else
			{
				DrawPictureFull(GameMain.imgBack, Graph.lcd_cw, Graph.lcd_h, 1, 2, null);
				if(scene == 2)
				{
					PixelOp.set(opTemp, 1, 120, 0xff000000L);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, opTemp);
					opTemp.kind = 0;
				}
			}
			break;
		}
		case 2:
		{
			int thema	= themaManager.GetCurThema();
			int stage	= themaManager.GetData(thema, 0);
			if(stage >= ThemaManager.THEMA_STAGE_MAX)		stage = ThemaManager.THEMA_STAGE_MAX-1;
			myImage img	= ClbLoader.CreateImage(ThemaManager.ThemaResourceStartIndex[thema] + stage);
			DrawPictureFull(img, Graph.lcd_cw, Graph.lcd_h, 1, 2, null);
			cons.SAFE_DELETE_IMAGE(img);
			break;
		}
		case 3:
		{
			Graph.SetColor(0xff10141c);
			Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);
			myImage img	= ClbLoader.CreateImage(20053, 0, 0);
			Graph.DrawImage(img, Graph.lcd_cw, Graph.lcd_h, 0, 0, 0, 1, 2, 0, null);
			cons.SAFE_DELETE_IMAGE(img);
			break;
		}
		case 5:
		default:
			Graph.SetColor(0xff1c1430);
			Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);
			break;
		}

		Graph.EndFrameBuffer();
	}

	public static void TempImageFree(int idx)
	{
		cons.SAFE_DELETE_IMAGE(imgTemp[idx]);
		imgTemp[idx] = null;
	}

	public static void TempImageFreeAll()
	{
		for(int i = 0; i < imgTemp.length; i++)
			TempImageFree(i);
		for(int i = 0; i < aniObjTemp.length; i++)
		{
			cons.SAFE_DELETE_ANICONTAINER(aniObjTemp[i]);
			aniObjTemp[i] = null;
		}
	}

	//=====================================================================
	// strings

	public static String ConvertNumberDotString(long v)
	{
		return String.format(Locale.US, "%,d", v);
	}

	public static String ConvertMoneyString(long v)
	{
		return ConvertNumberDotString(v);
	}

	/**
	 * mode 0 adds the chip word (reward texts), mode 1 is the amount alone (it goes into a
	 * sentence that names the chips).
	 */
	public static String ConvertMoneyString(long v, int mode)
	{
		if(mode == 0 && LanguageGlobal.STR_SRC_WORD != null && LanguageGlobal.STR_SRC_WORD.length > LanguageGlobal.STR_WORD_CHIP)
			return ConvertNumberDotString(v) + " " + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CHIP];
		return ConvertNumberDotString(v);
	}

	//=====================================================================
	// notices, floating lines and screen effects (drawn over every screen)

	static final int NOTICE_MAXNUM = 4, NOTICE_TICK = 75;
	static String[] noticeStr	= new String[NOTICE_MAXNUM];
	static int[] noticeTick		= new int[NOTICE_MAXNUM];
	static int noticeCnt;

	static final int LINE_MAXNUM = 8, LINE_TICK = 40;
	static String[] lineStr		= new String[LINE_MAXNUM];
	static int[][] lineData		= new int[LINE_MAXNUM][4];		// x, y, colour, tick
	static int lineCnt;

	static final int EFFECT_MAXNUM = 32;
	static int[][] effectData	= new int[EFFECT_MAXNUM][7];	// kind, x, y, p1, p2, p3, tick
	static int effectCnt;

	/**
	 * Shows s in a band at the top of the screen for a few seconds (queued behind earlier ones).
	 */
	public static void AddNoticeString(String s, int kind)
	{
		if(s == null)		return;
		if(noticeCnt >= NOTICE_MAXNUM)
		{
			for(int i = 1; i < NOTICE_MAXNUM; i++)
			{
				noticeStr[i-1] = noticeStr[i];
				noticeTick[i-1] = noticeTick[i];
			}
			noticeCnt--;
		}
		noticeStr[noticeCnt]	= s;
		noticeTick[noticeCnt]	= 0;
		noticeCnt++;
	}

	/**
	 * A line of text at (x, y) that rises and fades.
	 */
	public static void AddLineString(String s, int x, int y, int color)
	{
		if(s == null)		return;
		if(lineCnt >= LINE_MAXNUM)
			RemoveLine(0);
		lineStr[lineCnt]	= s;
		lineData[lineCnt][0] = x;
		lineData[lineCnt][1] = y;
		lineData[lineCnt][2] = color;
		lineData[lineCnt][3] = 0;
		lineCnt++;
	}

	static void RemoveLine(int idx)
	{
		for(int i = idx + 1; i < lineCnt; i++)
		{
			lineStr[i-1] = lineStr[i];
			System.arraycopy(lineData[i], 0, lineData[i-1], 0, 4);
		}
		lineCnt--;
	}

	/**
	 * Screen effects: 0 full-screen flash in colour p2, 10 tap ripple, 11 double-coin burst,
	 * 12 rising amount p2.
	 */
	public static void AddEffectList(int kind, int x, int y, int p1, int p2, int p3)
	{
		if(effectCnt >= EFFECT_MAXNUM)		return;
		int[] e = effectData[effectCnt++];
		e[0] = kind;	e[1] = x;	e[2] = y;
		e[3] = p1;		e[4] = p2;	e[5] = p3;
		e[6] = 0;
	}

	static int EffectLength(int kind)
	{
		switch(kind)
		{
		case 0:		return 12;
		case 10:	return 10;
		case 11:	return 30;
		default:	return 30;
		}
	}

	static void UpdateEffectList()
	{
		for(int i = 0; i < effectCnt; i++)
		{
			if(++effectData[i][6] > EffectLength(effectData[i][0]))
			{
				int[] t = effectData[i];
				effectData[i] = effectData[effectCnt-1];
				effectData[effectCnt-1] = t;
				effectCnt--;
				i--;
			}
		}

		if(noticeCnt > 0 && ++noticeTick[0] > NOTICE_TICK)
		{
			for(int i = 1; i < noticeCnt; i++)
			{
				noticeStr[i-1] = noticeStr[i];
				noticeTick[i-1] = noticeTick[i];
			}
			noticeCnt--;
		}

		for(int i = 0; i < lineCnt; i++)
		{
			if(++lineData[i][3] > LINE_TICK)
			{
				RemoveLine(i);
				i--;
			}
		}
	}

	static void DrawEffectList()
	{
		for(int i = 0; i < effectCnt; i++)
		{
			int[] e = effectData[i];
			int t = e[6], len = EffectLength(e[0]);
			switch(e[0])
			{
			case 0:
				PixelOp.set(opTemp, 1, Graph.ALPHA_MAX * (len - t) / len, e[4] & 0xffffffffL);
				Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, opTemp);
				break;
			case 10:
			{
				int size = 30 + t * 8;
				PixelOp.set(opTemp, 1, Graph.ALPHA_MAX * (len - t) / len, 0xffffffffL);
				if(imgEffSpot != null)
					Graph.DrawImageScale(imgEffSpot, e[1], e[2], 0, 0, 0, 40 + t * 12, 40 + t * 12, 1, 1, 0, 0, opTemp);
				else
					Graph.DrawRect_Ex(e[1], e[2], size, size, 1, 1, 0, 0, opTemp);
				break;
			}
			case 11:
				DrawOutlineString(e[1], e[2] - t * 3, 1, 1, 0xffffe040L, 0xff602000L, "x2", 3, 6);
				break;
			default:
				DrawOutlineString(e[1], e[2] - t * 3, 1, 1, 0xffffffffL, 0xff000000L, "+" + ConvertNumberDotString(e[4]), 2, 4);
				break;
			}
		}
		opTemp.kind = 0;

		for(int i = 0; i < lineCnt; i++)
		{
			int[] d = lineData[i];
			DrawShadowString(d[0], d[1] - d[3] * 2, 1, 1, d[2] | 0xff000000L, 0xff000000L, lineStr[i]);
		}

		if(noticeCnt > 0)
		{
			int t = noticeTick[0];
			int y = 150 - (t < 8 ? (8 - t) * 20 : t > NOTICE_TICK - 8 ? (t - (NOTICE_TICK - 8)) * 20 : 0);
			if(img_display_line != null)
				Graph.DrawImage(img_display_line, Graph.lcd_cw, y, 0, 0, 0, 1, 1, 0, null);
			else
			{
				PixelOp.set(opTemp, 1, 190, 0xff000000L);
				Graph.FillRect_Ex(0, y, Graph.lcd_w, 80, 0, 1, 0, opTemp);
				opTemp.kind = 0;
			}
			DrawOutlineString(Graph.lcd_cw, y, 1, 1, 0xffffffffL, 0xff000000L, noticeStr[0], 2, 3);
		}
	}

	//=====================================================================
	// draw helpers

	static int AnchorX(int x, int w, int ax)	{ return x - (ax == 1 ? w/2 : ax == 2 ? w : 0); }
	static int AnchorY(int y, int h, int ay)	{ return y - (ay == 1 ? h/2 : ay == 2 ? h : 0); }

	/**
	 * img stretched over the w x h box, or a plain box in colour when the picture is missing.
	 */
	static void DrawPanel(myImage img, int frame, int x, int y, int w, int h, int ax, int ay, int color, PixelOp op)
	{
		if(w <= 0 || h <= 0)		return;
		int left	= AnchorX(x, w, ax);
		int top		= AnchorY(y, h, ay);
		int iw		= myImage.getWidth_Image(img, frame);
		int ih		= myImage.getHeight_Image(img, frame);

		if(iw > 0 && ih > 0)
			Graph.DrawImageScale(img, left, top, 0, frame, 0, w * 100 / iw, h * 100 / ih, 0, 0, 0, 0, op);
		else
		{
			Graph.SetColor(color);
			Graph.FillRect(left, top, w, h, 0, 0);
			Graph.SetColor(0xff000000);
			Graph.DrawLine(left, top, left + w - 1, top);
			Graph.DrawLine(left, top + h - 1, left + w - 1, top + h - 1);
			Graph.DrawLine(left, top, left, top + h - 1);
			Graph.DrawLine(left + w - 1, top, left + w - 1, top + h - 1);
		}
	}

	static void DrawString(String s, int x, int y, int ax, int ay, int color)
	{
		Graph.SetColor(color);
		ClbTextData.DrawString_Simple(s, x, y, ax, ay);
	}

	public static void DrawOutlineString(int x, int y, int ax, int ay, long color, long outline, String s, int outlineW)
	{
		DrawOutlineString(x, y, ax, ay, color, outline, s, outlineW, 3);
	}

	/**
	 * s anchored at (x, y) in font size font, ringed by outlineW pixels of colour outline.
	 */
	public static void DrawOutlineString(int x, int y, int ax, int ay, long color, long outline, String s, int outlineW, int font)
	{
		if(s == null)		return;
		ClbTextData.SetFont(font);
		if(outlineW > 0)
		{
			ClbTextData.BeginOutlineText(color, outline, outlineW);
			ClbTextData.DrawString_Simple(s, x, y, ax, ay);
			ClbTextData.EndOutlineText();
		}
		else
			DrawString(s, x, y, ax, ay, (int)color);
		ClbTextData.SetFont(3);
	}

	public static void DrawShadowString(int x, int y, int ax, int ay, long color, long shadow, String s)
	{
		if(s == null)		return;
		DrawString(s, x + 2, y + 2, ax, ay, (int)shadow);
		DrawString(s, x, y, ax, ay, (int)color);
	}

	public static void DrawLargyShadowString(int x, int y, int ax, int ay, long color, long shadow, String s)
	{
		ClbTextData.SetFont(5);
		DrawShadowString(x, y, ax, ay, color, shadow, s);
		ClbTextData.SetFont(3);
	}

	public static void DrawTitleBandString(int x, int y, String s)
	{
		DrawTitleBandString(x, y, 0, s);
	}

	public static void DrawTitleBandString(int x, int y, int kind, String s)
	{
		if(imgTitleBand != null)
			Graph.DrawImage(imgTitleBand, x, y, 0, 0, 0, 1, 1, 0, null);
		else
			DrawPanel(null, 0, x, y, 420, 70, 1, 1, 0xff7a2a10, null);
		DrawOutlineString(x, y - 3, 1, 1, color_titleBand_txt, color_titleBand_outline, s, 2, kind == 1 ? 5 : 4);
	}

	static int PressScale(int key, int p1, int p2, int amp)
	{
		if(move_tick < 0 && moveValue == key && p1 == p2 && key >= 0)
		{
			int s = 100 + move_tick * (amp > 0 ? amp : 3);
			return s < 50 ? 50 : s;
		}
		return 100;
	}

	public static void DrawBtnString(int x, int y, myImage img, PixelOp op, int frame, int clip, String text, int key, int p1, int p2, int amp)
	{
		DrawBtnString(x, y, img, op, frame, clip, text, key, p1, p2, amp, 0xffffffffL, 0xff000000L, 3, 2);
	}

	/**
	 * Button picture with text over its centre; shrinks while its press animation runs. Frame 3
	 * of the common button is the disabled look.
	 */
	public static void DrawBtnString(int x, int y, myImage img, PixelOp op, int frame, int clip, String text, int key, int p1, int p2, int amp,
			long color, long outline, int font, int outlineW)
	{
		int scale = PressScale(key, p1, p2, amp);
		if(img != null)
			Graph.DrawImageScale(img, x, y, clip, frame, 0, scale, scale, 1, 1, 0, 0, op);
		else
			DrawPanel(null, 0, x, y, 260 * scale / 100, 80 * scale / 100, 1, 1, frame == 3 ? 0xff606060 : 0xff2f7d32, op);

		if(text != null)
		{
			if(frame == 3)		color = 0xffb0b0b0L;
			DrawOutlineString(x, y, 1, 1, color, outline, text, outlineW, font);
		}
	}

	public static void DrawBtnCommString(int x, int y, int frame, int txtClip, int key, int p1, int p2)
	{
		int scale = PressScale(key, p1, p2, 0);
		Graph.DrawImageScale(imgBtnComm, x, y, 0, frame, 0, scale, scale, 1, 1, 0, 0, null);
		Graph.DrawImageScale(imgTxtBtnComm, x, y, txtClip, 0, 0, scale, scale, 1, 1, 0, 0, null);
	}

	public static void DrawBtnCommString(int x, int y, int frame, String text, int key, int p1, int p2)
	{
		DrawBtnCommString(x, y, frame, text, key, p1, p2, 3);
	}

	public static void DrawBtnCommString(int x, int y, int frame, String text, int key, int p1, int p2, int font)
	{
		DrawBtnString(x, y, imgBtnComm, null, frame, 0, text, key, p1, p2, 0, 0xffffffffL, 0xff000000L, font, 2);
	}

	public static void DrawImageScaleByMoveTick(myImage img, int x, int y, int clip, int frame, int r, int ax, int ay, int flip, PixelOp op,
			int key, int p1, int p2, int amp)
	{
		DrawImageScaleByMoveTick(img, x, y, clip, frame, r, ax, ay, flip, op, key, p1, p2, 0, amp);
	}

	/**
	 * img drawn as usual, or shrunk by the press animation of button key when p1 == p2 (and the
	 * press was made on screen screenId, 0 = any screen).
	 */
	public static void DrawImageScaleByMoveTick(myImage img, int x, int y, int clip, int frame, int r, int ax, int ay, int flip, PixelOp op,
			int key, int p1, int p2, int screenId, int amp)
	{
		int scale = 100;
		if(screenId == 0 || moveScreen == screenId)
			scale = PressScale(key, p1, p2, amp);

		if(scale == 100)
			Graph.DrawImage(img, x, y, clip, frame, r, ax, ay, flip, op);
		else
			Graph.DrawImageScale(img, x, y, clip, frame, r, scale, scale, ax, ay, flip, 0, op);
	}

	public static void DrawMoneyAndUnit(long v, int x, int y, int ax, int ay, int color, int gap, myImage font, int f1, int f2, PixelOp op)
	{
		DrawMoneyAndUnit(v, x, y, ax, ay, color, gap, font, f1, f2, 100, 100, op, false);
	}

	public static void DrawMoneyAndUnit(long v, int x, int y, int ax, int ay, int color, int gap, myImage font, int f1, int f2, int sw, int sh, PixelOp op)
	{
		DrawMoneyAndUnit(v, x, y, ax, ay, color, gap, font, f1, f2, sw, sh, op, false);
	}

	/**
	 * An amount in the digit font (scaled sw / sh percent): digits in threes parted by glyph clip f1
	 * (the separator, e.g. ","), then glyph clip f2 (the unit). b: a net result, drawn with its minus
	 * sign when negative (other amounts below 0 show 0).
	 */
	public static void DrawMoneyAndUnit(long v, int x, int y, int ax, int ay, int color, int gap, myImage font, int f1, int f2, int sw, int sh, PixelOp op, boolean b)
	{
		DrawSplitNumber(v, x, y, ax, ay, color, gap, font, f1, f2, sw, sh, op, b);
	}

	/**
	 * The amount with separator clip dotFrame between groups of three digits, no unit.
	 */
	public static void DrawNumberDotSplit(long v, int x, int y, int ax, int ay, int color, int gap, myImage font, int dotFrame, int sw, int sh, PixelOp op)
	{
		DrawSplitNumber(v, x, y, ax, ay, color, gap, font, dotFrame, -1, sw, sh, op, false);
	}

	public static void DrawNumberDotSplit(long v, int x, int y, int ax, int ay, int color, int gap, myImage font, int dotFrame, int sw, int sh, PixelOp op, boolean b)
	{
		DrawSplitNumber(v, x, y, ax, ay, color, gap, font, dotFrame, -1, sw, sh, op, b);
	}

	public static void DrawNumberSplitUnit(int x, int y, long v, int ax, int ay, int gap, myImage font, int f1, int f2, PixelOp op)
	{
		DrawMoneyAndUnit(v, x, y, ax, ay, 0xffffff, gap, font, f1, f2, 100, 100, op, false);
	}

	/**
	 * Digits of v with clip sep between groups of three and clip unit after them (-1 = none), each glyph
	 * as wide as its clip plus gap, anchored as a whole. signed: a negative v starts with the minus sign,
	 * clip 15 of the digit sheets.
	 */
	static void DrawSplitNumber(long v, int x, int y, int ax, int ay, int color, int gap, myImage font, int sep, int unit, int sw, int sh, PixelOp op, boolean signed)
	{
		boolean minus = signed && v < 0;
		if(minus)		v = -v;
		else if(v < 0)	v = 0;
		if(font == null)
		{
			DrawOutlineString(x, y, ax, ay, color | 0xff000000L, 0xff000000L, (minus ? "-" : "") + ConvertNumberDotString(v), 2, 3);
			return;
		}
		String s	= Long.toString(v);
		int n		= s.length();
		int[] glyph	= new int[n + n / 3 + 2];
		int cnt		= 0;
		if(minus)
			glyph[cnt++] = 15;
		for(int i = 0; i < n; i++)
		{
			if(i > 0 && (n - i) % 3 == 0)
				glyph[cnt++] = sep;
			glyph[cnt++] = s.charAt(i) - '0';
		}
		if(unit >= 0)
			glyph[cnt++] = unit;

		int w = 0;
		for(int i = 0; i < cnt; i++)
			w += myImage.getWidth_Clip(font, 0, glyph[i]) * sw / 100 + (i > 0 ? gap : 0);
		int dx = AnchorX(x, w, ax);
		for(int i = 0; i < cnt; i++)
		{
			Graph.DrawImageScale(font, dx, y, glyph[i], 0, 0, sw, sh, 0, ay, 0, 0, op);
			dx += myImage.getWidth_Clip(font, 0, glyph[i]) * sw / 100 + gap;
		}
	}

	/**
	 * Pointer arrow: dir 3 right, 4 left, 5 down; animate 1 bobs it with the frame counter.
	 */
	public static void DrawMoveArrow(int dir, int x, int y, int animate)
	{
		int bob = animate != 0 ? cons.ABS(5 - (tick % 10)) : 0;
		int trans;
		switch(dir)
		{
		case 3:		x += bob;	trans = 2;	break;				// mirrored: points right
		case 5:		y += bob;	trans = 5;	break;				// turned to point down
		case 4:
		default:	x -= bob;	trans = 0;	break;
		}
		myImage img = imgArrowMove != null ? imgArrowMove : imgArrowHorz;
		Graph.DrawImage(img, x, y, 0, 0, 0, 1, 1, trans, null);
	}

	public static void DrawWoodCommonPopup(int x, int y, int h, int ax, int ay, int style)
	{
		DrawPanel(imgWoodCommonPopup, 0, x, y, 700, h, ax, ay, 0xff6b4326, null);
	}

	public static void DrawWoodCommonListBar(int x, int y, int h, int ax, int ay)
	{
		DrawWoodCommonListBar(x, y, h, ax, ay, imgWoodCommonListBar);
	}

	public static void DrawWoodCommonListBar(int x, int y, int h, int ax, int ay, myImage img)
	{
		DrawPanel(img, 0, x, y, 640, h, ax, ay, 0xff8a5a32, null);
	}

	/**
	 * Framed window; a title band with title on top when title is given, or frame titleKind of
	 * titleImg (titleKind -1 = no title).
	 */
	public static void DrawTitleWindow(int x, int y, int w, int h, int ax, int ay, int a, int b, int titleKind, myImage titleImg, String title)
	{
		// The callers without a title (payout table, help pages, rank list) draw their body
		// first and the window over it, so theirs is only the frame.
		if(titleKind >= 0)
			DrawPanel(imgRoundLineRect, 0, x, y, w, h, ax, ay, 0xff1c2a3c, null);
		else
		{
			Graph.SetColor(0xff7a8c99);
			Graph.DrawRect_Ex(x, y, w, h, ax, ay, 0, 0, null);
		}

		int cx		= AnchorX(x, w, ax) + w/2;
		int top		= AnchorY(y, h, ay);
		if(title != null)
			DrawTitleBandString(cx, top, title);
		else if(titleKind >= 0 && titleImg != null)
			Graph.DrawImage(titleImg, cx, top, 0, titleKind, 0, 1, 1, 0, null);
	}

	/**
	 * Warning window (style 0 notice, 10 question: room for the yes / no row below the text).
	 */
	public static void DrawPopupWarn(int x, int y, int w, int h, int ax, int ay, int style, int titleKind, int alpha, String title)
	{
		int bottom = (style == 10) ? 130 : 0;
		PixelOp.set(opTemp, 1, alpha, 0xff000000L);
		int top = AnchorY(y, h, ay);
		DrawPanel(imgPopupWarn, 0, AnchorX(x, w, ax), top - 20, w, h + 40 + bottom, 0, 0, 0xffe9dfc8, opTemp);
		opTemp.kind = 0;

		if(title != null)
			DrawTitleBandString(AnchorX(x, w, ax) + w/2, top - 20, title);
	}

	public static void DrawRoundTextRectHorz(int x, int y, int w, int ax, int ay, PixelOp op)
	{
		PixelOp p = op;
		if(p == null)
		{
			PixelOp.set(opTemp, 1, 150, 0xff000000L);
			p = opTemp;
		}
		Graph.FillRect_Ex(x, y, w, 56, ax, ay, 0, p);
		opTemp.kind = 0;
	}

	public static void DrawPictureFull(myImage img, int x, int y, int ax, int ay, PixelOp op)
	{
		DrawPictureFull(img, x, y, ax, ay, 0, 100, 100, 0, 0, op);
	}

	/**
	 * A picture fitted to the screen width, then scaled sw / sh percent and turned angle degrees.
	 */
	public static void DrawPictureFull(myImage img, int x, int y, int ax, int ay, int frame, int sw, int sh, int angle, int flip, PixelOp op)
	{
		int iw = myImage.getWidth_Image(img, frame);
		if(iw <= 0)		return;
		int fit = Graph.lcd_w * 100 / iw;
		int w	= fit * sw / 100;
		int h	= fit * sh / 100;

		if(angle != 0)
			Graph.DrawImageRotateZoom(img, x, y, 0, frame, 0, w, h, ax, ay, angle, flip, 0, op);
		else
			Graph.DrawImageScale(img, x, y, 0, frame, 0, w, h, ax, ay, flip, 0, op);
	}

	static void DrawCompensationPicture(int x, int y, int kind, int scale, PixelOp op)
	{
		if(kind == M_Compensation.COMPENSATION_TOUCH_ME)
			Graph.DrawImageScale(imgSceneCoin, x, y, 0, 0, 0, scale, scale, 1, 1, 0, 0, op);
		else
			Graph.DrawImageScale(imgIconGoldChip, x, y, 0, 0, 0, scale, scale, 1, 1, 0, 0, op);
	}

	public static void DrawCompensationIcon(int x, int y, int kind, int param, long value)
	{
		DrawCompensationPicture(x, y, kind, 150, null);
		DrawOutlineString(x, y + 45, 1, 1, 0xffffffffL, 0xff000000L, M_Compensation.ToString(kind, param, value, 0), 2, 3);
	}

	public static void DrawCompensationIcon(int x, int y, int kind, int param, long value, int a, int numDy, int ax, int ay, int gap, myImage font)
	{
		DrawCompensationIcon(x, y, kind, param, value, a, numDy, ax, ay, gap, font, null);
	}

	/**
	 * Reward icon with its amount numDy pixels below in the digit font.
	 */
	public static void DrawCompensationIcon(int x, int y, int kind, int param, long value, int a, int numDy, int ax, int ay, int gap, myImage font, PixelOp op)
	{
		DrawCompensationIconScale(x, y, kind, param, value, a, numDy, ax, ay, gap, 100, font, op);
	}

	public static void DrawCompensationMiddleIcon(int x, int y, int kind, int param, long v, int a, int numDy, int ax, int ay, int gap, myImage font, PixelOp op)
	{
		DrawCompensationIconScale(x, y, kind, param, v, a, numDy, ax, ay, gap, 80, font, op);
	}

	public static void DrawCompensationIconScale(int x, int y, int kind, int param, long v, int a, int numDy, int ax, int ay, int gap, int scale, myImage font, PixelOp op)
	{
		DrawCompensationPicture(x, y, kind, scale, op);
		if(kind == M_Compensation.COMPENSATION_CHIP)
			DrawNumberDotSplit(v, x, y + numDy * scale / 100, ax, ay, 0xffffff, gap, font, 14, scale, scale, op);
	}

	/**
	 * maxStars star slots, the first filled lit and the others greyed.
	 */
	public static void DrawIconStars2(int x, int y, int ax, int ay, int scale, int a, int maxStars, int filled, int b, int c, myImage img)
	{
		int w	= myImage.getWidth_Image(img, 0) * scale / 100;
		if(w <= 0)		w = 30;
		int left = AnchorX(x, w * maxStars, ax) + w/2;

		PixelOp.set(opTemp, 6, Graph.ALPHA_MAX, 0xff000000L);
		for(int i = 0; i < maxStars; i++)
			Graph.DrawImageScale(img, left + i * w, y, 0, 0, 0, scale, scale, 1, ay, 0, 0, i < filled ? null : opTemp);
		opTemp.kind = 0;
	}

	//=====================================================================

	/**
	 * Stand-in for on-demand asset delivery (art packs fetched from the store). All pictures ship inside the package's assets, so the check finds
	 * every pack present and nothing is fetched.
	 */
	public static class AssetPackControl {
		public boolean bChecked;

		public void checkOnDemand()
		{
			bChecked = true;
		}
	}
}
