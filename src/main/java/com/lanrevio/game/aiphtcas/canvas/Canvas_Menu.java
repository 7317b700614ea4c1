/*
 * Runs a family of menu screens chosen by an integer screenId: the company splash, title,
 * agreement, main menu, in-game menu, options and a paged explanation viewer. It also runs screens
 * that hand their work to shared Applet subsystems such as the gallery, message box, rankings and
 * theme select. screenChange records the new id, sets runState to 1 (entering), does per-screen
 * setup and, if asked, calls loadResource. update advances tick and runState_tick, runs per-screen
 * logic and completes fades. TouchSetting registers buttons whose key ids and
 * TouchScreen.paramStore values inputProcess later reads. paint draws the background, the screen
 * and a fade overlay.
 */
package com.lanrevio.game.aiphtcas.canvas;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.R;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.data.Moregames;
import com.lanrevio.game.aiphtcas.data.prefs;
import com.lanrevio.game.aiphtcas.fbrconfig;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.lib.AniContainer;
import com.lanrevio.game.aiphtcas.lib.CanvasData;
import com.lanrevio.game.aiphtcas.lib.ClbCanvas;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbSound;
import com.lanrevio.game.aiphtcas.lib.ClbTextData;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.KeyAniManager;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class Canvas_Menu extends ClbCanvas{
	
	/**
	 * On screen 30, tempX and tempY hold the two agreement checkboxes, each 0 or 1; screenChange
	 * clears both on entry.
	 */
	public int tempX, tempY, tempZ;
    public int menu_step;
    /**
     * menuTap is the page shown on screen 9, from 0 to EXPLAIN_PAGE_CNT-1. changeMenuTap keeps the
     * previous page in menuTap_before.
     */
    public int menuTap, menuTap_before;
    /**
     * screenChange sets menuSelect to -1 on every change. The main menu assigns it directly from
     * paramStore, and changeMenuItem sets it on the in-game menu while keeping the old value in
     * menuSelect_before.
     */
    public int menuSelect, menuSelect_before;
    
    public int menuSelect_2;
    /**
     * Counts frames since the last item change. update increments it, and screenChange and
     * changeMenuItem set it back to 0.
     */
    public int itemChangeTime;
    
    /**
     * Bottom-bar indices on the main menu, matching the paramStore of the key-13 buttons.
     * TouchSetting and drawCanvas_MainMenu loop i from 0 to ITEM_MAINMENU_MAXNUM-1, so indices 0
     * to 3 get buttons.
     */
    public static final int ITEM_MAINMENU_GALLERY = 0;
    public static final int ITEM_MAINMENU_WORKS = 1;
    public static final int ITEM_MAINMENU_MESSAGE = 2;
    public static final int ITEM_MAINMENU_OPTION = 3;
    public static final int ITEM_MAINMENU_FREE = 4;
    public static final int ITEM_MAINMENU_MAXNUM = 4;
    
    /**
     * In-game menu indices. Values 0 to 4 match the paramStore of the key-16 buttons that
     * TouchSetting builds for screen 6, and the switch in inputProcess tests them.
     */
    public static final int ITEM_GAMEMENU_RESUME = 0;
    public static final int ITEM_GAMEMENU_EXIT = 1;
    public static final int ITEM_GAMEMENU_SOUND = 2;
	public static final int ITEM_GAMEMENU_BGM = 3;
	public static final int ITEM_GAMEMENU_VIB = 4;
    public static final int ITEM_GAMEMENU_REWARD = 5;
	public static final int ITEM_GAMEMENU_MAXNUM = 6;
    
	/**
	 * Option rows drawn top to bottom by drawCanvas_Option. Row i uses key id i+5, so effect is
	 * key 5, BGM key 6 and vibration key 7.
	 */
	public static final int ITEM_OPTION_SOUND_EFF = 0;
	public static final int ITEM_OPTION_SOUND_BGM = 1;
	public static final int ITEM_OPTION_VIB = 2;
	public static final int ITEM_OPTION_MAXNUM = 3;
	
    /**
     * Page indices 0 to 10 wrap with modulo EXPLAIN_PAGE_CNT. Index 9 is stepped over while
     * paging, which is why drawCanvas_Explain shows a total of 10.
     */
    public static final int EXPLAIN_PAGE_CNT = 11;	

    /**
     * changeRunState clears it on every state change.
     */
    public int stateStep;
    
    @Override
    public boolean delete_this() {
        return true;
    }

    @Override
    public boolean handleEvent(int event) {
        return true;
    }
    
    @Override
    public boolean loadResource(int screenId, int param) {
    	
        switch ( screenId ) {
        case 5:		// main menu
        	
        	// The banner is hidden only when the ad control reports it visible.
        	if(Applet.netManager.adControl.CheckBannerVisible())
        		Applet.netManager.adControl.HideBannerAd();
        	
         	Applet.MakeBackImage(2, 0, 0);
        	
        	// drawCanvas_MainMenu draws slot 0 in the top bar and frames of slot 1 in the
        	// right-side column of game kinds.
        	Applet.imgTemp[0] = ClbLoader.CreateImage(20058, 0, 0);
        	Applet.imgTemp[1] = ClbLoader.CreateImage(20822, 0xffff, 0);
            break;
        case 30:	// agreement
        	// The text is drawn in a scrolling, clipped box by drawCanvas_Agree.
        	Applet.largyString = ClbLoader.openStringFile(1600, -1, 0, '#');
        	break;
        	
        case 3:		// title
        	// Language 0 gets one animation container and every other language gets another.
        	// drawCanvas_Title draws its overlaid text only for languages other than 0.
        	if(Applet.language == 0)		Applet.aniObjTemp[0] = ClbLoader.CreateAniContainer(24001);
        	else							Applet.aniObjTemp[0] = ClbLoader.CreateAniContainer(24002);
        	
        	// Track 67 is started, looping, on channel 16 only if that channel is idle or playing
        	// a different index, so re-entering the title does not restart music that is already
        	// playing.
        	if(ClbSound.getPlayState(16) == 0 || Sound.getCurPlayingIndex(16) != 67)
        		Sound.SetSound(67, 0, true, 16);
        	
        	break;
        case 2:		// company
        	
        	Applet.netManager.InitStart();
        	Applet.netManager.InitStart_2();
        	
        	// The on-demand asset check runs only after more than 100 stages have been cleared
        	// across all themes.
        	if(Applet.themaManager.GetClearStageCntAll() > 100)
            	Applet.assetPackManager.checkOnDemand();
        	
        	// Slot 0 is the image drawCanvas_Company places at the centre, or near the top when a
        	// Moregames entry is shown.
        	Applet.imgTemp[0] = ClbLoader.CreateImage(20001, 0xf, 0);

    		// The bounds check protects both the array lookup and the shift. The second argument
    		// sets one bit for the chosen entry, e.g. selectGame 2 gives 1<<2 = 4, and
    		// drawCanvas_Company draws slot 1 with frame selectGame.
    		if(Moregames.selectGame >= 0 && Moregames.selectGame < Moregames.MOREGAMES_PACKNAME.length)
    			Applet.imgTemp[1] = ClbLoader.CreateImage(20089, 1<<Moregames.selectGame, 0);
    		
        	break;
        }

        ClbUtil.SystemGC();
        return true;
    }
    
    @Override
    public boolean freeResource(int screenId, int param) {
    	
        switch ( screenId ) {
        // Game menu slots 13 to 15; slot 14 is the panel loaded in screenChange for screen 6.
        case 6:
        	Applet.TempImageFree(13);
        	Applet.TempImageFree(14);
        	Applet.TempImageFree(15);
		break;
        // Option and explanation screens share slots 17 to 19. Slot 18 is loaded for screen 8 and
        // slot 19 for screen 9.
        case 8:
        case 9:
        	Applet.TempImageFree(17);
        	Applet.TempImageFree(18);
        	Applet.TempImageFree(19);
        	break;
        case 7:
        case 10:
        case 11:
        	break;
        case 80:
        case 83:
        case 84:
        	break;
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        	break;
        default:
        	Applet.TempImageFreeAll();
        	break;
        }
        
        // The rank screen also frees its own data, besides skipping the image release above.
        if(screenId == 11)
        	Applet.gameRank.Free();
        
        ClbUtil.SystemGC();
        return true;
    }
    
    @Override
    public boolean screenChange(int screenId, int loadFlag, int param) {
    	
        if(Applet.curScreenId == screenId && this.screenId == screenId)
        	return false;
        
        else if(screenId == 10000)
        	freeResource(this.screenId, 0);
        
        this.screenId = screenId;
        // State 1 blocks input and clicks and draws the fade-in. update sets state 0 and builds
        // the touch buttons once runState_tick passes pageFadeTick.
        changeRunState(1);
        itemChangeTime = 0;
        menuSelect = -1;
        
        switch(this.screenId)
        {
        // When a Moregames entry is chosen, gameData[21] is set to 2 and save file 1 is written.
        // The daily reset in update later counts gameData[21] down.
        case 2:
        	Applet.mainApp.GoogleLogin();
        	Moregames.selectGame = Moregames.GetMoregame();
        	if(Moregames.selectGame >= 0)
        	{
        		Applet.gameData[21]	= 2;
        		Applet.SaveFile(1, 0, 0);
        	}
        	break;
        case 30:
        	tempX = 0;	tempY = 0;
        	break;
        case 5:
        	// Entering the main menu clears the in-play flags and play mode, so a later resume
        	// starts from these values.
        	Applet.bPlaying = false;
        	Applet.bGostopPlayStarted = false;
        	Applet.netManager.netData.CheckMsgRequestTime();
        	
        	Applet.netManager.adControl.HideBannerAd();
        	
        	Applet.playMode = 0;
        	break;
        case 8:
        	
        	// drawCanvas_Option and the key-4 third button act only when this string is non-null
        	// and longer than one character.
        	Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
        
        	// Option screen sprite sheet. It is loaded here whatever loadFlag is, and freeResource
        	// releases it for screen 8.
        	Applet.imgTemp[18] = ClbLoader.CreateImage(20015, 0, 0);
        	break;
        case 6:
        	Applet.imgTemp[14] = ClbLoader.CreateImage(20020, 0, 0);
        	break;
        case 7:
        	Applet.skillBox.SetCanvas(param);
        	break;	
        case 9:
        	// Worked example of the scroll range below: a page 1500 pixels tall gives
        	// minmax_height.x = 1100 - 1500 = -400, so it can be dragged up 400 pixels. A page 900
        	// pixels tall is treated as 1100 and gives 0, which means no scroll.
        	Applet.imgTemp[19] = ClbLoader.CreateImage(20064, 0, 0);
        	// scroll range: everything of the page below 1100 pixels
        	TouchScreen.mTouchArea[0].minmax_height.x = 1100 - (myImage.getHeight_Image(Applet.imgTemp[19], 0) < 1100 ? 1100 : myImage.getHeight_Image(Applet.imgTemp[19], 0));
    		TouchScreen.mTouchArea[0].minmax_height.y = 0;
    		TouchScreen.mTouchArea[0].curDrag.init();
    		TouchScreen.mTouchArea[0].touchDragMove.init();
    		TouchScreen.initTouchMove();
    		break;
        case 13:
        	// These screens are set up by their subsystems, and their later input, update, touch
        	// and paint work is forwarded to the same objects.
        	Applet.gallery.init();
        	break;
        case 14:
        	Applet.compBox.init();
        	break;
        case 15:
        	Applet.rewardBox.init(param);
        	break;
        case 10:
        	Applet.messageBox.init(1);
        	break;
        case 16:
        	Applet.works.init();
        	break;
        case 17:
        	Applet.enterBonus.init(param);
        	break;
        case 4:
        	Applet.themaSelect.init();
        	break;
        case 11:
        	Applet.gameRank.Start();
        	break;
        }
        
        // Resources load after the switch, so loadResource sees state already prepared here, such
        // as Moregames.selectGame for screen 2.
        if(loadFlag > 0)
        {
    		itemChangeTime = 0;
        	loadResource(this.screenId, param);
        }

        return true;
    }

    @Override
    public boolean inputProcess() 
    {
    	if(Applet.keyInput == 0)		return false;
    	
    	if(Applet.gameScript.scriptMode > 0)
        {
    		Applet.gameScript.KeyProcess(Applet.keyInput);
    		Applet.KeyPressReset();
    		return true;
        }
    	
    	// During fade-in (1) or fade-out (2) the key is dropped, so a press cannot start a second
    	// screen change mid-transition.
    	if(runState == 2 || runState == 1)
    	{
    		Applet.KeyPressReset();
    		return true;
    	}
    	
    	switch ( screenId ) {
    	case 2:

    		// Key 1 is the Moregames button, which TouchSetting registers only when a game is
    		// chosen. Any other key between tick 31 and 179 jumps tick to 180, which starts the
    		// closing fade in drawCanvas_Company; update then leaves after tick 200.
    		if(Applet.KeyPressCheck(1))
    		{
       			if(Moregames.selectGame >= 0 && Moregames.selectGame < Moregames.MOREGAMES_PACKNAME.length)
        		{
       				Applet.mainApp.MoveAppstorePage(Moregames.MOREGAMES_PACKNAME[Moregames.selectGame]);
       				Applet.ChangeMoveTick(-5, 1);
       			}
    		}
        	else if(tick > 30 && tick < 180)
        		tick = 180;
		break;
        case 1:
        	// Any key after the first tick moves to the company screen.
        	if(tick > 1)
        		Applet.postScreenChange(2, 0, 1, 0);
		break;
        case 3:
        	
        	// Any key after tick 30 leaves the title for screen 4.
        	if(tick > 30)		Applet.postScreenChange(4, 0, 1, 0);
        	
		break;
        case 30:
        	
        	// paramStore 0 is the first checkbox and 1 the second. (v+1)%2 flips the chosen one
        	// between 0 and 1.
        	if(Applet.KeyPressCheck(10)) {
        		
        		Applet.ChangeMoveTick(-5, 10, TouchScreen.paramStore);
        		
        		if(TouchScreen.paramStore == 0)			tempX	= (tempX + 1) % 2;
        		else									tempY	= (tempY + 1) % 2;
        	}
        	else if(Applet.KeyPressCheck(16)) {
        		
        		Applet.ChangeMoveTick(-5, 16, false);
        		
        		// With both boxes checked, the agree button moves on to screen 2 and saves file 2
        		// after setting CData index 20 to 1. Otherwise it checks both boxes and plays
        		// effect 3, so the next press proceeds.
        		if(tempX > 0 && tempY > 0) {
        			Applet.changeNextScreenPush(2, 0, 1, 0);
        			Applet.SetCDataIndex(20, 1);
        			Applet.SaveFile(2, 0, 0);
        		} else {
        			tempX = tempY = 1;
        			Sound.SetEf(3);
        		}
        		
        	}
        	else if(Applet.KeyPressCheck(13)) {
        		
        		Applet.ChangeMoveTick(-5, 13);
        		Applet.mainApp.MoveUrlPage(Applet.mainApp.getString(R.string.privacy_policy_en));
        	}

        	break;	
        case 5:

    		// Key 17 pushes screen 4, which update also reaches from the title.
    		if(Applet.KeyPressCheck(17))
    		{
       			Applet.ChangeMoveTick(-5, 17);

       			Applet.changeNextScreenPush(4, 0, 1, 0, false);
   			}
        	
        	else if(Applet.KeyPressCheck_Ctrl(16))
    		{
        		if(Applet.gameData[15] != TouchScreen.paramStore)
        		{
        			Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore, false);
        			Sound.SetEf(0, 0);
        			Applet.gameData[15] = (byte)TouchScreen.paramStore;
        		}
        		else
        		{
        			Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore, false);
        			
        			if(CharacterManager.defaultHeroData.GetMoney() <= 0L)
        				Applet.changeNextScreenDirect(40, 1, 0, 3);
        			else
        			{
        				// Characters and enemies are prepared for the current theme before screen
        				// 50 is pushed with the game kind as its parameter.
        				int thema = Applet.themaManager.GetCurThema();
        				Applet.playMode = 0;
        				CharacterManager.Prepare(thema, Applet.themaManager.GetData(thema, 0));
        				CharacterManager.SetEnemy(thema);
        				GameMain.gameKind = Applet.gameData[15];
        				Applet.changeNextScreenPush(50, 0, 1, GameMain.gameKind);
        			}
        		}
   			}
        	
        	else if(Applet.KeyPressCheck_Ctrl(13))
    		{
    			// Only indices 0 to 3 have buttons. The gallery is pushed, while works, messages
    			// and options are opened with changeNextScreenDirect.
    			menuSelect = TouchScreen.paramStore;
    			Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore, false);
    			
				switch(menuSelect)
				{
				case ITEM_MAINMENU_GALLERY:
	       			Applet.changeNextScreenPush(13, 0, 1, 0);
					break;
				case ITEM_MAINMENU_WORKS:
	       			Applet.changeNextScreenDirect(16, 1, 0, 0);
					break;
				case ITEM_MAINMENU_MESSAGE:
	       			Applet.changeNextScreenDirect(10, 1, 0, 0);
					break;
				case ITEM_MAINMENU_OPTION:
	       			Applet.changeNextScreenDirect(8, 1, 0, 0);
					break;
				}
    		}
        	
        	else if(Applet.KeyPressCheck(11))
    		{
       			Applet.ChangeMoveTick(-5, 11);

       			Applet.changeNextScreenDirect(7, 1, 0, 0, false);
   			}

			break;
        case 6:
        	
        	// Key 17 closes the in-game menu. It behaves like the resume item but plays effect 2
        	// instead of 0.
        	if(Applet.KeyPressCheck(17))
        	{
        		TouchScreen.DeleteClrBtn();

        		GameMain.GameTimerResume();
        		Applet.SaveFile(0, 0, 0);
        		Applet.postScreenBack();          
        	    Sound.SetEf(2, 0);
        	    
        	    Applet.CheckPlayBannerVisible();
        	}
        	else if(Applet.KeyPressCheck_Ctrl(16))
    		{
        		// changeMenuItem stores paramStore in menuSelect and plays effect 0 before the
        		// switch reads it.
        		Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore, false);
        		
        		changeMenuItem(TouchScreen.paramStore);

    			switch(menuSelect)
				{
				case ITEM_GAMEMENU_RESUME:
					GameMain.GameTimerResume();
	        		Applet.SaveFile(0, 0, 0);
	        		Applet.postScreenBack();          
	        	    Sound.SetEf(0, 0);
	        	    
	        	    Applet.CheckPlayBannerVisible();

	        		break;
				case ITEM_GAMEMENU_EXIT:
					Applet.changeNextScreenDirect(40, 1, 0, 1);
					break;
				case ITEM_GAMEMENU_SOUND:
					// Toggles effect volume between 0 and 4: a current value of 3 becomes 0, and 0
					// becomes 4.
					Applet.soundVolume = (ClbSound.getVolume() > 0 ? 0 : 4);
					ClbSound.setVolume(Applet.soundVolume);
					Sound.SetEf(1, 0);
					break;
				case ITEM_GAMEMENU_VIB:
					// Flips vibration between 0 and 1, then calls VibrationSet(40, 600) right
					// after the change.
					ClbSound.setVibration(ClbSound.getVibration() == 0 ? 1 : 0);
					ClbSound.VibrationSet(40, 600);
					break;
				case ITEM_GAMEMENU_BGM:
					// BGM volume toggles between 0 and 1. The last channel-16 track, if there is
					// one, is played again after the change.
					Applet.bgmVolume = (ClbSound.getVolumeBgm() > 0 ?  0 : 1);
					ClbSound.setVolumeBgm(Applet.bgmVolume);
					
					if(ClbSound.getLastSoundIndex(16) >= 0)
    					Sound.play(ClbSound.getLastSoundIndex(16), 0, true, 16);
					break;
				}
	        }
	        else if(Applet.KeyPressCheck(14)) 
	    	{
    			// The reward button acts only when the ad control reports it available, the same
    			// test drawCanvas_GameMenu uses before drawing it. The early return skips nothing
    			// beyond the final KeyPressReset, which it repeats.
    			if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))
    			{
    				Applet.ChangeMoveTick(-5, 14);
    				
    				Applet.changeNextScreenDirect(15, 1, 0, 0);
    				
        			Applet.KeyPressReset();
    				return true;
    			}
	    	}

			break;
        case 8:
        	
        	// Key 17 saves file 0 and goes back. Unlike the checks below it is not part of the
        	// else-if chain.
        	if(Applet.KeyPressCheck(17))
        	{
        		TouchScreen.DeleteClrBtn();
        		Applet.SaveFile(0, 0, 0);
        		Applet.postScreenBack();
           	    Sound.SetEf(0, 0);	
        	}
        	// Each row has a left button with paramStore 1 and a right one with 0. Effect volume
        	// becomes paramStore<<2, so 1 gives 4 and 0 gives 0, and voice volume is set to the
        	// same value.
        	if(Applet.KeyPressCheck(5)){
        		if(Applet.soundVolume != TouchScreen.paramStore){
        			Applet.soundVolume	= (TouchScreen.paramStore<<2);
        			ClbSound.setVolume(Applet.soundVolume);		
        			Applet.voiceVolume	= Applet.soundVolume;			
        			ClbSound.setVolumeVoice(Applet.voiceVolume);			
            		Sound.SetEf(1, 0);	
        		}
        	}
        	else if(Applet.KeyPressCheck(6)){
        		// BGM volume takes paramStore directly, 0 or 1, and the last channel-16 track is
        		// replayed.
        		if(Applet.bgmVolume != TouchScreen.paramStore){
        			Applet.bgmVolume	= TouchScreen.paramStore;
        			ClbSound.setVolumeBgm(Applet.bgmVolume);			
        			
        			if(ClbSound.getLastSoundIndex(16) >= 0)
    					Sound.play(ClbSound.getLastSoundIndex(16), 0, true, 16);
        		}    
        	}
        	else if(Applet.KeyPressCheck(7)){
        		// Any nonzero paramStore turns vibration on (1); 0 turns it off.
        		if(ClbSound.getVibration() != TouchScreen.paramStore){
        			ClbSound.setVibration(TouchScreen.paramStore != 0 ? 1 : 0);			
        			ClbSound.VibrationSet(40, 600);
        		}        		    
        	}
        	else if(Applet.KeyPressCheck(1)){
        		Applet.ChangeMoveTick(-5, 1);
    			Applet.mainApp.SendMail();
        	}
        	else if(Applet.KeyPressCheck(2)){
        		
        		// Privacy policy opens only for language 0, the only language for which
        		// drawCanvas_Option draws that button.
        		if(Applet.language == 0) {
        			Applet.ChangeMoveTick(-5, 2);
        			Applet.mainApp.MoveUrlPage(Applet.mainApp.getString(R.string.privacy_policy_en));
        		}
        	}
        	else if(Applet.KeyPressCheck(4))
    		{
        		// The three save-row buttons open screen 40 with params 7, 8 and 9. The third acts
        		// only when a saved-time string exists, matching the condition for drawing it.
        		if(TouchScreen.paramStore == 0)
        		{
        			Applet.ChangeMoveTick(-5, 4, 0);
        			
        			Applet.changeNextScreenDirect(40, 1, 0, 7);
        		}
        		else if(TouchScreen.paramStore == 1)
    			{
        			Applet.ChangeMoveTick(-5, 4, 1);
				
        			Applet.changeNextScreenDirect(40, 1, 0, 8);
    			}
        		else if(TouchScreen.paramStore == 2)
    			{
        			if(Applet.infoString != null && Applet.infoString.length() > 1)
        			{
	        			Applet.ChangeMoveTick(-5, 4, 2);
					
	        			Applet.changeNextScreenDirect(40, 1, 0, 9);
        			}
    			}
    		}

			break;
        case 9:
        	
        	// Going back ends handling here, so paging is not checked in the same frame.
        	if(Applet.KeyPressCheck(17))
        	{
        		Applet.postScreenBack();
        		Sound.SetEf(2, 0);
        		break;
        	}

        	if(Applet.KeyPressCheck_Ctrl(14) ||
    			Applet.KeyPressCheck_Ctrl(15))
        	{
				if(Applet.KeyPressCheck_Ctrl(14))
				{
	        		// Previous page: (menuTap+10)%11 steps back with wraparound. From 0 it gives
	        		// 10; from 10 it gives 9, which the check below turns into 8. Only menuTap is
	        		// adjusted, so menuTap_before keeps the page left.
	        		changeMenuTap((menuTap+EXPLAIN_PAGE_CNT-1)%EXPLAIN_PAGE_CNT);
					Applet.ChangeMoveTick(-10, 14);
					
					// page 9 is skipped
					if(menuTap == 9)
						menuTap	-= 1;
				}
				else
				{
	        		// Next page: from 8 it gives 9, adjusted to 10; from 10 it wraps to 0.
	        		changeMenuTap((menuTap+1)%EXPLAIN_PAGE_CNT);
					Applet.ChangeMoveTick(-10, 15);
					
					if(menuTap == 9)
						menuTap	+= 1;
				}
        		
        		// The page sheet is reloaded for the new page, with bit 1<<menuTap, e.g. page 3
        		// gives 8. The scroll range is recomputed from that frame's height with the same
        		// rule as on entry, and the drag is reset.
        		Applet.TempImageFree(19);
        		Applet.imgTemp[19] = ClbLoader.CreateImage(20064, 1<<menuTap, 0);
        		
        		TouchScreen.mTouchArea[0].minmax_height.x = 1100 - (myImage.getHeight_Image(Applet.imgTemp[19], menuTap) < 1100 ? 1100 : myImage.getHeight_Image(Applet.imgTemp[19], menuTap));
				TouchScreen.mTouchArea[0].minmax_height.y = 0;
				TouchScreen.dragTime		= 50;
				TouchScreen.mTouchArea[0].curDrag.init();
	    		TouchScreen.mTouchArea[0].touchDragMove.init();
	    		TouchScreen.initTouchMove();
        	}
			break;
        case 7:
        	// The remaining screens pass the raw key to the subsystem that owns them.
        	Applet.skillBox.inputProcess(Applet.keyInput);
			break;
        case 10:
        	
        	Applet.messageBox.InputKey(Applet.keyInput);
        	
			break;
        case 15:
        	Applet.rewardBox.InputKey(Applet.keyInput);
			break;
        case 11:
        	Applet.gameRank.InputProcess(Applet.keyInput);
        	break;
        case 13:
        	Applet.gallery.InputKey(Applet.keyInput);
        	break;
        case 14:
        	Applet.compBox.InputKey(Applet.keyInput);
        	break;
        case 16:
        	Applet.works.InputKey(Applet.keyInput);
        	break;
        case 17:
        	Applet.enterBonus.InputKey(Applet.keyInput);
        	break;
        case 4:
        	Applet.themaSelect.InputKey(Applet.keyInput);
        	
        	break;
        case 80:
        case 83:
        case 84:
        	Applet.gameNet.InputProcess(Applet.keyInput);
        	break;
        }
    	
    	// Consumes the key once the screen has handled it.
    	Applet.KeyPressReset();

    	return true;
    }
    
    @Override
    public void update() {
    	
    	tick++;
        runState_tick++;
		itemChangeTime ++;
		
    	if(Applet.gameScript.scriptMode > 0)
    	{
    		Applet.gameScript.Run();
    		return;
    	}
    	
        switch( this.screenId ) {
        case 2:

        	// After tick 200 the splash leaves. Without a saved session it goes to the title.
        	// Otherwise it loads prefs slot 0 and resumes at screen 50 with the saved game kind if
        	// the playing flag is set, falling back to the title if loading fails or nothing was
        	// in play.
        	if(tick > 200) {
        		
        		if(prefs.CheckLoadPlaying() == false)
        			Applet.postScreenChange(3, 0, 1, 0);
        		else
        		{
        			if(prefs.Load(0) == true)
        			{
        				GameMain.gameKind = Applet.gameData[15];
        				if(prefs.getGAME_PLAYING() == true)
        					Applet.postScreenChange(50, 0, 1, GameMain.gameKind);
        				else
        					Applet.postScreenChange(3, 0, 1, 0);
        			}
        			else		Applet.postScreenChange(3, 0, 1, 0);
        		}
        	}
        	else if(tick == 10 && fbrconfig.CheckLastDay() == true)
        	{
        		if(Applet.gameData[21] >= 0 && Applet.gameData[21] <= 3)
        		{
        			if(Applet.gameData[21] > 0)
        				Applet.gameData[21]--;
        		}
        		else Applet.gameData[21]	= 0;
        		Applet.gameData[27]	= 0;
        		Applet.SaveFile(1, 0, 0);
        		Applet.netManager.adControl.ResetDay();
        		
        		fbrconfig.ResetDayGift();
        	}
        	
		break;
		
        case 1:

        	// Screen 1 also advances on its own after 100 frames.
        	if(tick > 100)
        		Applet.postScreenChange(2, 0, 1, 0);
		break;
        case 7:
        	// The skill box is updated only while it has focus. A true result returns to the
        	// previous screen.
        	if(Applet.skillBox.bFocus == true && Applet.skillBox.update())
        		Applet.postScreenBackDirect();
        	
        	break;
        case 11:
        	// For rank, reward and enter-bonus the subsystem's Update runs even during fade-out,
        	// and only the return is held back. The screens below test runState first, so their
        	// Update is skipped while fading out.
        	if(Applet.gameRank.Update() > 0 && runState != 2)
            	Applet.postScreenBackDirect();
        	
 			break;
        case 10:
        	
        	if(runState != 2 && Applet.messageBox.Update() > 0)
        		Applet.postScreenBackDirect();
        	
        	break;
        case 15:
        	
        	if(Applet.rewardBox.Update() > 0 && runState != 2)
            	Applet.postScreenBackDirect();
        	
        	break;
        case 13:
        	// Finishing the gallery or theme select clears the whole canvas stack and goes
        	// straight to the main menu, rather than back one level.
        	if(runState != 2 && Applet.gallery.Update() > 0)
        	{
        		Applet.popCanvasStackAll();
        		Applet.changeNextScreenDirect(5, 0, 1, 0);
        	}
			break;
        case 14:
        	if(runState != 2 && Applet.compBox.Update() > 0)
            	Applet.postScreenBackDirect();
			break;
        case 16:
        	if(runState != 2 && Applet.works.Update() > 0)
            	Applet.postScreenBackDirect();
			break;
        case 17:
        	
        	if(Applet.enterBonus.Update() > 0 && runState != 2)
            	Applet.postScreenBackDirect();
        	
			break;
        case 4:
        	if(runState != 2 && Applet.themaSelect.Update() > 0)
        	{
        		Applet.popCanvasStackAll();
        		Applet.changeNextScreenDirect(5, 0, 1, 0);
        	}
        	break;
        case 80:
        case 83:
        case 84:
			// Network screens run every frame, even during transitions.
			Applet.gameNet.Run();
        	break;
		}
		
		if(runState == 2)
		{
			// Fade-out finished: Applet.updateChangeScreen performs the screen change that was
			// requested.
			if(runState_tick > pageFadeTick) {
				Applet.updateChangeScreen();
			}
		}
		else if(runState == 1)
		{
			// Fade-in finished: the canvas goes idle and its touch buttons are built now, so none
			// exist during the fade.
			if(runState_tick > pageFadeTick)
		  	{
				runState = 0; 
				Applet.TouchSetting(0, 0);
				
				// On each arrival at the main menu, checks run in order: notice popup, money
				// refill, entry bonus and stage milestone.
				if(this.screenId == 5)
				{
					if(Applet.netManager.adControl.CheckNoticePopup() == true)			// CHECK POPUP 광고
						Applet.netManager.adControl.ShowNoticePopup();
					
					// Money below the first table stake is reset to 50000 and saved. Screen 41 is
					// shown with param 5, and the return skips the bonus and milestone checks for
					// this arrival.
					if(CharacterManager.defaultHeroData.GetMoney() < GameMain.tableBatHasMoney[0])
					{
						CharacterManager.defaultHeroData.SetMoney(50000L);
 						Applet.SaveFile(Applet.FILE_CHARACTER, CharacterManager.defaultHeroIndex, 0);
 						
 						Applet.changeNextScreenDirect(41, 1, 0, 5);
 						
						return;
					}

					int day_time_1	= ClbUtil.GetCurrentDayTime(1);
					int day_time_2	= ClbUtil.GetCurrentDayTime(2);
					
					// The entry bonus screen opens when the enterBonus object reports a new day
					// for the two day-time values.
					if(Applet.enterBonus.CheckLastDay(day_time_1, day_time_2) == true)
					{
						Applet.changeNextScreenDirect(17, 1, 0, 0);
					}
					
 					// gameData[17] keeps the last stage milestone announced; values of 100 or more
 					// turn the check off. A milestone is a total clear count from 5 to 45 in steps
 					// of 5 above the stored value. E.g. 15 clears with 10 stored saves 15 and
 					// opens screen 40 with param 10.
 					if(Applet.gameData[17] < 100)
					{
 						int clear_stage	= Applet.themaManager.GetClearStageCntAll();
 						
 						if(clear_stage > 4 && clear_stage < 50 && clear_stage % 5 == 0 && Applet.gameData[17] < clear_stage)
 						{
 							Applet.gameData[17]	= (byte)clear_stage;
 							Applet.SaveFile(1, 0, 0);
 							
    						Applet.changeNextScreenDirect(40, 1, 0, 10, false);
 						}
					}
				}
				
		  	}
		}
    }

    @Override
    public void paint(CanvasData dst) {
    	
    	// These screens start from a full-screen black fill set through gPixelOp with the value
    	// 160. Every other screen starts from Graph.CopyImageFrameBuffer.
    	if(	dst.id == 30 || dst.id == 80 || dst.id == 83 || dst.id == 84 ||
    		dst.id == 6 || dst.id == 7 || dst.id == 8 || dst.id == 9 || dst.id == 10 || dst.id == 11 ||
    		dst.id == 13 || dst.id == 14 || dst.id == 15 || dst.id == 16 || dst.id == 17)
    	{
    		PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000);
    		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);					// background
    	}
    	else Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 0x1, 0x1, 0);
    	
        switch (dst.id) {
        case 2:
        	
        	drawCanvas_Company();
        	
			break;
        case 1:
        	
        	drawCanvas_19Over();
        	
			break;
        case 3:
        	
        	drawCanvas_Title();

        	break;
        case 30:
        	
        	drawCanvas_Agree();

        	break;	
        case 5:
        	
        	drawCanvas_MainMenu();

        	break;
        case 6:
        	
        	drawCanvas_GameMenu();

        	break;
        case 7:
        	
        	drawCanvas_ItemShop();

			break;
        case 11:
        	
        	drawCanvas_Rank();
        	
 			break;
        case 10:
        	
        	drawCanvas_MessageBox();
        	
        	break;
        case 15:
        	
        	drawCanvas_RewardBox();
        	
        	break;
        case 8:
        	
        	drawCanvas_Option();

			break;
			
        case 9:
        	
        	drawCanvas_Explain();

			break;
        case 13:
        	
        	drawCanvas_Gallery();
        	
			break;
        case 14:
        	
        	drawCanvas_CompBox();
        	
			break;
        case 16:
        	
        	drawCanvas_Works();
        	
			break;
        case 17:
        	
        	drawCanvas_EnterBonus();
        	
			break;
        case 4:
        	
        	drawCanvas_Thema();
        	
        	break;
        case 60:
        	drawCanvas_StoryModeScript();
        	
        	break;
        case 80:
        case 83:
        case 84:
        	Applet.gameNet.Draw();
        	
        	break;
		}
        
        // The script layer is drawn over the screen content.
        if(Applet.gameScript.scriptMode > 0)
    		Applet.gameScript.Draw();

        // The pageFadeTick > 0 guard keeps the divisions below from dividing by zero.
        if (pageFadeTick > 0 && runState_tick <= pageFadeTick) {
        	
        	int changeId	= Applet.changeScreen_Id;
        	
			// The overlay is drawn only when neither the target screen (changeScreen_Id) nor the
			// current one is a network screen (80, 81, 83, 84) or in the ranges 4–11 or 13–17, so
			// changes to or from those screens get no black fade.
			if( changeId != 80 && changeId != 81 && changeId != 83 && changeId != 84 &&
				(changeId < 4 || changeId > 11) && (changeId < 13 || changeId > 17))
			{
				if( dst.id != 80 && dst.id != 81 && dst.id != 83 && dst.id != 84 &&
					(dst.id < 4 || dst.id > 11) && (dst.id < 13 || dst.id > 17))
				{
					if(runState == 1) {
	            		// fade in
	            		PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - (Graph.ALPHA_MAX/pageFadeTick)*runState_tick, 0xff000000);
	            		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
	            	}
	            	else if(runState == 2) {
	            		// fade out
	            		PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX/pageFadeTick)*runState_tick, 0xff000000);
	            		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
	            	}
				}
			}
        }
    }
    
    /////////////////////////////////////////////////////////////////////////////

    @Override
    public boolean TouchDrag(int x, int y)
    {
    	// Drags are accepted only when the canvas is neither entering nor leaving.
    	return runState != 2 && runState != 1;
    }
    
    @Override
    public boolean TouchClick(int x, int y)
    {
    	// Clicks are dropped during transitions. Otherwise they are forwarded only for the listed
    	// subsystem screens, and true is returned either way.
    	if(runState == 2 || runState == 1)
    		return false;
    
    	switch ( screenId ) {
        case 7:
        	Applet.skillBox.TouchClick(x, y);
    		break;
        case 11:
        	Applet.gameRank.TouchClick(x, y);
    		break;
        case 4:
        	Applet.themaSelect.TouchClick(x, y);
        	break;
        case 10:
        	Applet.messageBox.TouchClick(x, y);
        	break;
        case 13:
        	Applet.gallery.TouchClick(x, y);
        	break;
        case 16:
        	Applet.works.TouchClick(x, y);
        	break;
    	}
    	
    	return true;
    }
    
    @Override
    public int CheckButton(int x, int y)
    {
    	// The skill box screen does its own hit test. For every other screen y is returned
    	// unchanged.
    	if(screenId == 7)
    		return Applet.skillBox.CheckButton(x, y);
    	
    	return y;
    }
    
    @Override
    public boolean TouchRelease(int x, int y)
    {
    	// Returns true while transitioning or while TouchScreen.bTouch is set, and false
    	// otherwise.
    	if(runState == 2 || runState == 1)
    	{
    		return true;
    	}

    	if(TouchScreen.bTouch == true)
    	{
    		return true;
    	}
    	
    	return false;
    }
    
    @Override
    public void TouchSetting(int x, int y)
    {   	
		TouchScreen.initTouch();
    	
    	switch ( screenId )
    	{
    	case 2:
    		
    		// The Moregames button is added only when an entry is chosen. The full-screen key-16
    		// button after it lets any other tap skip the splash.
    		if(Moregames.selectGame >= 0)
    			TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, Graph.lcd_cw, Graph.lcd_h-120, 280, 80, 1, 1, 0, 0);
    		
    		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
    		
    		break;
        case 30:
        	
        	// The two checkboxes share key 10 and differ by paramStore 0 and 1. The agree button
        	// is key 16 and the policy link key 13.
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(10, Graph.lcd_cw-270, Graph.lcd_h-95, 40, 40, 1, 1, 0, 0);
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(10, Graph.lcd_cw-270, Graph.lcd_h-50, 40, 40, 1, 1, 0, 1);
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+160, Graph.lcd_h-70, 280, 80, 1, 1, 0, 0);
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw, Graph.lcd_h-180, 480, 60, 1, 1, 0, 0);
        	
        	// Drag area 1 covers the same rectangle drawCanvas_Agree clips its text to. A lower
        	// bound of -32000 leaves upward scrolling effectively open.
        	TouchScreen.mTouchArea[1].SetTouchDragArea(1, Graph.lcd_cw, Graph.lcd_h-135, 630, 1026, 1, 2, 0, 0);
        	TouchScreen.dragTime = 50;
        	TouchScreen.touchArea_count = 2;
        	TouchScreen.mTouchArea[1].minmax_height.x = -32000;
        	TouchScreen.mTouchArea[1].minmax_height.y = 0;
        	
    		break;
        case 5:
        	
        	// The game-kind column appears only while the current theme's data 0 is below 50, the
        	// same condition drawCanvas_MainMenu uses. Index 8 is skipped and index 9 takes its
        	// row: i = 9 gives y = 180 + 8*125 = 1180.
        	if(Applet.themaManager.GetData(Applet.themaManager.GetCurThema(), 0) < 50)
        	{
        		for(int i = 0; i < 10; i ++)
        		{
        			if(i < 8)		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_w-55, 180+i*125, 110, 120, 1, 1, 0, i);
        			else if(i != 8)	TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_w-55, 180+(i-1)*125, 110, 120, 1, 1, 0, i);
        		}
        	}
        	
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(11, Graph.lcd_cw+205, 40, 70, 70, 1, 1, 0, 0);
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw+300, 40, 60, 60, 1, 1, 0, 0);
        	
        	// Bottom bar: four key-13 buttons 115 pixels apart starting at x 70, with paramStore
        	// equal to the ITEM_MAINMENU index.
        	for(int i = 0; i < ITEM_MAINMENU_MAXNUM; i ++)
        		TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, 70+i*115, Graph.lcd_h-60, 100, 100, 1, 1, 0, i);
        	
    		break;
        case 10:
        	
        	Applet.messageBox.TouchSetting(x, y);
        	
    		break;
        case 6:
        	
        	// Resume and exit are key 16 with params 0 and 1. The three toggles use params 2 to 4,
        	// matching ITEM_GAMEMENU_SOUND, BGM and VIB. The reward button is key 14.
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, (Graph.lcd_ch-130), 280, 80, 1, 1, 0, 0);
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, (Graph.lcd_ch-10), 280, 80, 1, 1, 0, 1);

        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw-110, (Graph.lcd_ch+130), 100, 80, 1, 1, 0, 2);
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, (Graph.lcd_ch+130), 100, 80, 1, 1, 0, 3);
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+110, (Graph.lcd_ch+130), 100, 80, 1, 1, 0, 4);
        	
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw, (Graph.lcd_ch+245), 220, 80, 1, 1, 0, 0);
        	
    		break;
        case 8:
        	
        	// For option row i, the left button (param 1) and right button (param 0) both use key
        	// i+5, 100 pixels below the previous row.
        	for(int i = 0; i < 3; i ++)
        	{
         		TouchScreen.mButton[TouchScreen.button_count++].SetButton(i+5, Graph.lcd_cw+40, (Graph.lcd_ch-320)+100*i, 150, 80, 1, 1, 0, 1);
        		TouchScreen.mButton[TouchScreen.button_count++].SetButton(i+5, Graph.lcd_cw+190, (Graph.lcd_ch-320)+100*i, 150, 80, 1, 1, 0, 0);
        	}
        	
        	// The mail and privacy buttons are registered for every language, but inputProcess
        	// opens the policy page only for language 0.
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, Graph.lcd_cw-140, (Graph.lcd_ch+320), 220, 90, 1, 1, 0, 0);
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(2, Graph.lcd_cw+140, (Graph.lcd_ch+320), 220, 90, 1, 1, 0, 0);
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(4, Graph.lcd_cw-205, (Graph.lcd_ch+210), 200, 80, 1, 1, 0, 0);
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(4, Graph.lcd_cw, (Graph.lcd_ch+210), 200, 80, 1, 1, 0, 1);
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(4, Graph.lcd_cw+205, (Graph.lcd_ch+210), 200, 80, 1, 1, 0, 2);
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw+260, Graph.lcd_ch+570, 80, 80, 1, 1, 0, 0);
        	break;
        case 7:
        	Applet.skillBox.TouchSetting(x, y);
        	break;
        case 13:
        	Applet.gallery.TouchSetting(x, y);
        	break;
        case 15:
        	Applet.rewardBox.TouchSetting(x, y);
        	break;
        case 11:
        	Applet.gameRank.TouchSetting();
        	break;
        case 14:
        	Applet.compBox.TouchSetting(x, y);
        	break;
        case 16:
        	Applet.works.TouchSetting(x, y);
        	break;
        case 9:
        	
    		// Previous and next are keys 14 and 15 and back is key 17. Drag area 0 matches the
    		// clip rectangle in drawCanvas_Explain.
    		TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw-200, Graph.lcd_ch+595, 80, 60, 1, 1, 0, 0);
    		TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw+200, Graph.lcd_ch+595, 80, 60, 1, 1, 0, 0);
    		
    		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch+595, 200, 60, 1, 1, 0, 0);
        	
    		TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw, Graph.lcd_ch-558, 680, 1125, 1, 0, 0, 0);
    		
    		TouchScreen.dragTime = 50;
    		
        	break;
    	case 17:
    		Applet.enterBonus.TouchSetting(x, y);
    		break;
    	case 4:
    		Applet.themaSelect.TouchSetting(x, y);
    		break;
	    default:
	    	TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
	    	break;
    	}
    	
    }

    @Override
    public void changeRunState(int runState) {
        this.runState = runState;
        runState_tick = 0;
        this.stateStep = 0;
    }
    
    /////////////////////////////////////////////////////////////////////////////
    
    public void changeMenuItem(int cursor)
    {
		Sound.SetEf(0, 0);
		
    	menuSelect_before	= menuSelect;
		menuSelect			= cursor;	
		itemChangeTime		= 0;
    }
    
	/**
	 * Sets the explanation page and keeps the previous one. Unlike changeMenuItem it leaves
	 * itemChangeTime alone.
	 */
	public void changeMenuTap(int cursor)
	{
		Sound.SetEf(0, 0);
		menuTap_before		= menuTap;
		menuTap				= cursor;	
	}
    
    /////////////////////////////////////////////////////////////////////////////
	
	void drawCanvas_Agree()
	{

		int menu_y				= Graph.lcd_h-1050;
		// popup_x slides the popup horizontally while fading, using the current runState and
		// runState_tick.
		int popup_x				= Graph.lcd_cw + Applet.PopupMoveTick(75, pageFadeTick, runState_tick, runState);
		int scroll_move			= TouchScreen.mTouchArea[1].touchDragMove.y;
		
		// Dragging moves the text by touchDragMove.y of area 1, starting 1050 pixels above the
		// bottom of the screen.
		menu_y += scroll_move;

		Graph.SetColor(0xffffffff);
		Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);
		
		Applet.DrawWoodCommonPopup(popup_x, Graph.lcd_h-10, 1260, 1, 2, 2);
		
		if(Applet.language == 1)
		{
			Applet.DrawOutlineString(popup_x, Graph.lcd_h-1210, 1, 1, 0xffffffff, 0xff000000, LanguageGlobal.STR_SRC_AGREE[0], 2, 5);
		}
		else
			Applet.DrawOutlineString(popup_x, Graph.lcd_h-1210, 1, 1, 0xffffffff, 0xff000000, LanguageGlobal.STR_SRC_AGREE[0], 2, 4);

		Graph.SetClip(popup_x, Graph.lcd_h-135, 630, 1026, 1, 2);
		Graph.SetColor(0xffffffff);
		ClbTextData.DrawMultiLineString(Applet.largyString, popup_x-300, menu_y, popup_x+260, 1200, 0, -1, 0, 0);
		Graph.ResetClip();	
		
		TouchScreen.mTouchArea[1].DrawScrollBar(0, 0, 1, true, true);
		
		int button_y			= Graph.lcd_h-180;
		int button_offset		= 0;
		
		Applet.DrawWoodCommonListBar(popup_x-1, button_y, 80, 1, 1, Applet.imgWoodCommonListBar);
		
        // While the policy link is pressed, move_tick is negative: e.g. -5 shifts the label by -10
        // pixels.
        if(Applet.move_tick < 0 && Applet.moveValue == 13)
        	button_offset		= Applet.move_tick*2;
		
		Applet.DrawOutlineString(popup_x+button_offset, button_y, 1, 1, -6825473L, 0L, LanguageGlobal.STR_SRC_AGREE[5], 2, 3);
		
		//LINE
     	Graph.SetColor(-9713153);
		Graph.DrawLine(popup_x-220+button_offset, Graph.lcd_h-158, popup_x+220, Graph.lcd_h-158);
		
		Graph.DrawImageScale(Applet.imgCheckRect, popup_x-290, Graph.lcd_h-95, 0, 1, 0, 150, 150, 1, 1, 0, 0, null);
		
		if(Applet.language == 1)
			Applet.DrawOutlineString(popup_x-240, Graph.lcd_h-95+2, 0, 1, 0xff000000, 0xffffffff, LanguageGlobal.STR_SRC_AGREE[1], 2, 3);
		else
			Applet.DrawOutlineString(popup_x-260, Graph.lcd_h-95+2, 0, 1, 0xff000000, 0xffffffff, LanguageGlobal.STR_SRC_AGREE[1], 2, 2);
		
		Graph.DrawImageScale(Applet.imgCheckRect, popup_x-290, Graph.lcd_h-50, 0, 1, 0, 150, 150, 1, 1, 0, 0, null);
		
		if(Applet.language == 1)
			Applet.DrawOutlineString(popup_x-240, Graph.lcd_h-50+2, 0, 1, 0xff000000, 0xffffffff, LanguageGlobal.STR_SRC_AGREE[2], 2, 3);
		else
			Applet.DrawOutlineString(popup_x-260, Graph.lcd_h-50+2, 0, 1, 0xff000000, 0xffffffff, LanguageGlobal.STR_SRC_AGREE[2], 2, 2);
		
	    int imgSize;
	        
	    if(tempX > 0)
	    {
	    	imgSize = 150;
	    	// A checkmark grows while it is toggled or while the agree button is pressed:
	    	// move_tick -5 gives 150 - (-5<<2) = 170.
	    	if(Applet.move_tick < 0 && ((Applet.moveValue == 10 && Applet.moveParam == 0) || Applet.moveValue == 16))
	            imgSize = 150 - (Applet.move_tick << 2);
	        	
	    	Graph.DrawImageScale(Applet.imgCheckRect, popup_x-290, Graph.lcd_h-80, 0, 0, 0, imgSize, imgSize, 1, 2, 0, 0, null);
	    }
	    if(tempY > 0)
	    {
	    	imgSize = 150;
	    	if(Applet.move_tick < 0 && ((Applet.moveValue == 10 && Applet.moveParam == 1) || Applet.moveValue == 16))
	            imgSize = 150 - (Applet.move_tick << 2);
	        	
	    	Graph.DrawImageScale(Applet.imgCheckRect, popup_x-290, Graph.lcd_h-35, 0, 0, 0, imgSize, imgSize, 1, 2, 0, 0, null);
	    }
	    
		// The agree button uses frame 3 and label 3 until both boxes are checked, then frame 0 and
		// label 4.
		if(tempX == 0 || tempY == 0)
		{
			if(Applet.language == 1)
				Applet.DrawBtnString(popup_x+170, Graph.lcd_h-70, Applet.imgBtnComm, null, 3, 0, LanguageGlobal.STR_SRC_AGREE[3], 16, 0, 0, 0);

			else
				Applet.DrawBtnString(popup_x+170, Graph.lcd_h-70, Applet.imgBtnComm, null, 3, 0, LanguageGlobal.STR_SRC_AGREE[3], 16, 0, 0, 0, 0xffffffff, 0xff000000, 3, 2);
		}
		else
		{   
			if(Applet.language == 1)
				Applet.DrawBtnString(popup_x+170, Graph.lcd_h-70, Applet.imgBtnComm, null, 0, 0, LanguageGlobal.STR_SRC_AGREE[4], 16, 0, 0, 0);
			else
				Applet.DrawBtnString(popup_x+170, Graph.lcd_h-70, Applet.imgBtnComm, null, 0, 0, LanguageGlobal.STR_SRC_AGREE[4], 16, 0, 0, 0);
		}
	}
	
	void drawCanvas_StoryModeScript()
	{
	}
	
	/**
	 * Draws a white screen with an image at the top right and the first network message, using
	 * font 4 for the message and setting font 3 after it.
	 */
	void drawCanvas_19Over()
	{
		Graph.SetColor(0xffffffff);
		Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);
			
		Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_w-5, 5, 0, 0, 0, 2, 0, 0, null);
		
		Graph.SetColor(0xff000000);
		
		ClbTextData.SetFont(4);
		
		ClbTextData.DrawMultiLineString(LanguageGlobal.STR_SRC_NET[0], Graph.lcd_cw-250, Graph.lcd_ch, Graph.lcd_cw+250, 10, 0, -1, 40, 0);
		
		ClbTextData.SetFont(3);
	}
	
	/**
	 * Draws the splash with white fades at both ends. The logo moves to y 30 when a Moregames
	 * entry is shown, and imgY < 100 is the test that then draws that entry and its button.
	 */
	void drawCanvas_Company()
	{
		Graph.SetColor(0xffffffff);
		Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);
			
		int imgY	= Graph.lcd_ch-100;
		
		if(Moregames.selectGame >= 0 && Moregames.selectGame < Moregames.MOREGAMES_PACKNAME.length)
		{
			imgY	= 30;
		}
		
		Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_cw, imgY, 0, 0, 0, 1, 0, 0, null);
		
		if(imgY < 100)
		{
			Graph.DrawImage(Applet.imgTemp[1], Graph.lcd_cw, Graph.lcd_h-40, 0, Moregames.selectGame, 0, 1, 2, 0, null);
			Applet.DrawBtnString(Graph.lcd_cw, Graph.lcd_h-120, Applet.imgBtnComm, null, 3, 0, LanguageGlobal.STR_SRC_ETC_2[34], 1, 0, 0, 0);
		}
			
		if(tick < 20)
		{
	    	// Fade-in: (20-tick)*15 goes from 300 at tick 0 down to 15 at tick 19.
	    	PixelOp.set(Applet.gPixelOp, 4, (20-tick)*15, 0xffffffff);
	    	Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		}
		else if(tick > 180)
		{
	    	// Fade-out after tick 180 grows by 15 per frame, reaching 300 at tick 200, when update
	    	// leaves the screen.
	    	PixelOp.set(Applet.gPixelOp, 4, (tick-180)*15, 0xffffffff);
	    	Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		}
	}
	
    void drawCanvas_Title()
    {
 
        if(Applet.aniObjTemp[0] != null) 
        {
        	AniContainer.Update(Applet.aniObjTemp[0]);
         	KeyAniManager.Paint_OP_Container_Ani(Applet.aniObjTemp[0], Applet.aniObjTemp[0].tick, 
         			Graph.lcd_cw, Graph.lcd_ch, 0, 100, 100, 0, 0, 0, 0, 0xff000000);
        
	        if(Applet.language != 0)
	        {
		        if(tick > 13)
		        {
		        	// Font size: language 10 gives 6, language 11 gives 5, and any other language
		        	// gives 7.
		        	int font_size	= Applet.language == 10 ? 6 : Applet.language == 11 ? 5 : 7;
		    	 
		    		// The title slides in over 20 frames, starting at tick 14. The three calls
		    		// draw the same string with small offsets and different colours to build a
		    		// layered outline.
		    		int y_value = -Applet.PopupMoveTick(20, 20, tick-13, 1);
		        	Applet.DrawOutlineString(30, y_value+80, 0, 1, -5632L, -12648448L, LanguageGlobal.STR_SRC_ETC_2[31], 18, font_size);
		        	Applet.DrawOutlineString(31, y_value+76, 0, 1, -5632L, -65536L, LanguageGlobal.STR_SRC_ETC_2[31], 14, font_size);
		        	Applet.DrawOutlineString(31, y_value+75, 0, 1, -256L, -16777216L, LanguageGlobal.STR_SRC_ETC_2[31], 2, font_size);
		        }
		        // ABS(10 - tick%20) is a triangle wave from 0 to 10 with a 20-frame period: tick
		        // 40 gives 10 and tick 50 gives 0.
		        if(tick > 35)
	        		Applet.DrawOutlineString(Graph.lcd_cw, Graph.lcd_h-60+cons.ABS(10-tick%20), 1, 1, -1L, -13117977L, LanguageGlobal.STR_SRC_ETC_2[33], 5, 5);
		     	if(tick > 38)
		     	{
		     		int y_pos			= Applet.language == 2 ? Graph.lcd_ch-325 : Graph.lcd_ch-315;
			        ClbTextData.DrawDirectWraping_Outline(LanguageGlobal.STR_SRC_ETC_2[32], Graph.lcd_cw+20, y_pos, 280, 200, cons.TEXT_GAP_LARGY+4, 1, 1, -1L, -6815744L, 5, 2, 2);
		        }
	        }
        }

   }	
	
	void drawCanvas_Thema()
	{
		Applet.themaSelect.Paint();
	}

	void drawCanvas_MainMenu()
	{
		final int btn_count = ITEM_MAINMENU_MAXNUM;
		
		int thema_cnt		= Applet.themaManager.GetCurThema();
		int menu_y_base		= Graph.lcd_h-58, 
        	menu_space		= 115,
        	menu_dx			= 70;

    	// Compared with 5 below, so the shop button animates only while this main menu is the
    	// active canvas.
    	int cur_cnt			= Applet.getActiveCanvasId();
        
        int step			= 14,
        	step_max		= pageFadeTick,
        	lobby_tick		= runState_tick,
        	lobby_state		= runState;
        // Bottom items use this offset. The top bar later uses its negation, so the two slide in
        // from opposite edges.
        int y_value			= Applet.PopupMoveTick(step, step_max, lobby_tick, lobby_state);

        for (int i = 0; i < btn_count; ++i) 
        {
        	int menu_y		= menu_y_base;
        	
            // While bottom item i is pressed (key 13, moveParam i), it sinks by move_tick*2
            // pixels.
            if(Applet.move_tick < 0 && Applet.moveValue == 13 && Applet.moveParam == i)
            	menu_y		= menu_y+Applet.move_tick*2;
            
			Graph.DrawImage(Applet.imgIconMainmenu, menu_dx+i*menu_space, menu_y+y_value, 0, i, 0, 1, 1, 0, null);
			
			if(Applet.language != 0 && Applet.language != 2)
			{
				if(i == 0)
					Applet.DrawOutlineString(menu_dx+i*menu_space, menu_y+y_value+23, 1, 1, -271L, -8969213L, LanguageGlobal.STR_SRC_MAINMENU[i], 4, 2);
				else
					Applet.DrawOutlineString(menu_dx+i*menu_space, menu_y+y_value+23, 1, 1, -918017L, -16561545L, LanguageGlobal.STR_SRC_MAINMENU[i], 4, 2);
			}
			
			int temp_cnt	= 0;
			
			// Only the message item has a badge. Its count is the sum of local gifts, server gifts
			// and friend gifts, and it is drawn only when positive.
			if(i == ITEM_MAINMENU_MESSAGE)
				temp_cnt = (Applet.messageBox.gift.GetListCnt() + Applet.messageBox.gift.GetListServerCnt() + Applet.messageBox.friendGift.GetListCnt());
			
			if(temp_cnt > 0)
			{
				Graph.DrawImage(Applet.imgIconRedBall, menu_dx+i*menu_space+30, menu_y-45+y_value, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawNum(Applet.imgNumber_Micro, menu_dx+i*menu_space+30, menu_y-49+y_value, 0, temp_cnt, 1, 1, -1, false);
			}
        }

        // Same condition and row layout as the key-16 buttons in TouchSetting, so each drawn icon
        // lies on its touch target.
        if(Applet.themaManager.GetData(Applet.themaManager.GetCurThema(), 0) < 50)
        {
	        int right_x		= Graph.lcd_w + Applet.PopupMoveTick(26, pageFadeTick, runState_tick, runState);
	    	PixelOp.set(Applet.gPixelOp, 1, 120, 0xffff0000);
	    	Graph.FillRect_Ex(right_x-115, 0, 120, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
	    	
	    	PixelOp.set(Applet.gPixelOp, 1, 120, 267386880L);
	    	Graph.FillRect_Ex(right_x-115, 0, 3, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
	    	
	        for(int i = 0; i < 10; i ++)
	        {
	        	int scale	= 0;
	        	// The selected kind is shifted left by 15 to 25 pixels, pulsing with move_tick.
	        	if(i == Applet.gameData[15])
	        		scale	= 15+cons.ABS(10-Applet.move_tick%20);
	        	
	        	if(i < 8)		Applet.DrawImageScaleByMoveTick(Applet.imgTemp[1], right_x-55-scale, 180+i*125, 0, i, 0, 1, 1, 0, null, 16, Applet.gameData[15], i, 6);
	        	else if(i != 8)	Applet.DrawImageScaleByMoveTick(Applet.imgTemp[1], right_x-55-scale, 180+(i-1)*125, 0, i, 0, 1, 1, 0, null, 16, Applet.gameData[15], i, 6);
	        }
	        
	    	// The arrow follows the selected kind, with the same skip of row 8 as the icons.
	    	if(Applet.gameData[15] < 8)			Applet.DrawMoveArrow(4, right_x-10, 180+Applet.gameData[15]*125, 1);
	    	else								Applet.DrawMoveArrow(4, right_x-10, 180+(Applet.gameData[15]-1)*125, 1);
        }

        y_value		= -Applet.PopupMoveTick(step, step_max, lobby_tick, lobby_state);
        
        int menu_x	= Graph.lcd_cw;
        Graph.DrawImage(Applet.imgTemp[0], menu_x, 40+y_value, 0, 0, 0, 1, 1, 0, null);
        
    	Applet.DrawRoundTextRectHorz(menu_x+230, 40+y_value, 400, 2, 1, null);
    	
    	Applet.DrawNumberSplitUnit(menu_x+50, 40+y_value, CharacterManager.defaultHeroData.GetMoney(), 1, 1, -1, Applet.imgNumber_BetChip, 14, 15, null);
    	Graph.DrawImage(Applet.imgIconGoldChip, menu_x-146, 38+y_value, 0, 0, 0, 1, 1, 0, null);

    	Applet.DrawImageScaleByMoveTick(Applet.imgBtnShopPlus, menu_x+204, 35+y_value, 0, 0, 0, 1, 1, 0, null, 
   			(cur_cnt == 5) ? 11 : -1, 0, 0, 0);
    	
    	menu_x -= 270;

    	Applet.DrawOutlineString(menu_x, 40+y_value-18, 1, 1, -4923649L, -15833705L, LanguageGlobal.STR_SRC_ETC_2[20], 2, 3);
    	
        // Shows the next stage to play, capped at 50: 49 cleared shows 50/50, and 50 cleared gives
        // 51, also shown as 50/50.
        int stage_cnt	= Applet.themaManager.GetClearStageCnt(thema_cnt) + 1;		// stage info
        
        if(stage_cnt > 50) stage_cnt	= 50;
        
        Applet.tempString = stage_cnt+"/50";
        Applet.DrawOutlineString(menu_x, 40+y_value+12, 1, 1, -4923649L, -15833705L, Applet.tempString, 2, 4);
        
    	Applet.DrawImageScaleByMoveTick(Applet.imgBtnCloseSm, menu_x+570, 38+y_value, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
	}

	void drawCanvas_GameMenu()
	{
    	int menu_space		= 110;
        int popup_x			= Graph.lcd_cw + Applet.PopupMoveTick(75, pageFadeTick, runState_tick, runState);
        int menu_x			= popup_x;
      
        int panel_y			= Graph.lcd_ch;
        
        Graph.DrawImage(Applet.imgTemp[14], menu_x, panel_y, 0, 0, 0, 1, 1, 0, null);
        
        panel_y			= Graph.lcd_ch - 130;
        Applet.DrawBtnString(menu_x, panel_y, Applet.imgBtnComm, null, 0, 0, LanguageGlobal.STR_SRC_ETC_2[21], 16, 0, Applet.moveParam, 8, -1443360L, -16106748L, 5, 3);
        
        panel_y			= Graph.lcd_ch - 10;
        // Languages 7, 9, 10 and 11 get text size 4 for the exit label; all others get 5.
        int text_size	= (Applet.language != 7 && Applet.language != 9 && Applet.language != 10 && Applet.language != 11) ? 5 : 4;
        
        Applet.DrawBtnString(menu_x, panel_y, Applet.imgBtnComm, null, 0, 0, LanguageGlobal.STR_SRC_ETC_2[23], 16, 1, Applet.moveParam, 8, -1443360L, -16106748L, text_size, 3);    

        // SOUND EFFECT - MUSIC - VIBRATE
        
        panel_y			= Graph.lcd_ch + 130;
        
        menu_x			= popup_x-menu_space;
        
        Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, menu_x, panel_y, 0, 2, 0, 1, 1, 0, null, 16, 2, Applet.moveParam, 0);     
        Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], menu_x, panel_y, 2, 0, 0, 1, 1, 0, null, 16, 2, Applet.moveParam, 0);     
        // Each toggle draws its base button and icon, plus frame 4 of the panel sheet on top while
        // that setting is 0.
        if(ClbSound.getVolume() == 0)		Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], menu_x, panel_y, 4, 0, 0, 1, 1, 0, null, 16, 2, Applet.moveParam, 0);     
        
        menu_x	= popup_x;
        Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, menu_x, panel_y, 0, 2, 0, 1, 1, 0, null, 16, 3, Applet.moveParam, 0);
        Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], menu_x, panel_y, 1, 0, 0, 1, 1, 0, null, 16, 3, Applet.moveParam, 0);
        if(ClbSound.getVolumeBgm() == 0)		Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], menu_x, panel_y, 4, 0, 0, 1, 1, 0, null, 16, 3, Applet.moveParam, 0);

	    menu_x	= popup_x+menu_space;
        Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, menu_x, panel_y, 0, 2, 0, 1, 1, 0, null, 
        	16, ITEM_GAMEMENU_VIB, Applet.moveParam, 0);
        Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], menu_x, panel_y, 3, 0, 0, 1, 1, 0, null, 
        	16, ITEM_GAMEMENU_VIB, Applet.moveParam, 0);
        if(ClbSound.getVibration() == 0)		Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], menu_x, panel_y, 4, 0, 0, 1, 1, 0, null, 
			16, ITEM_GAMEMENU_VIB, Applet.moveParam, 0);
        
	    if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0) == true)
      		Applet.netManager.adControl.DrawRvBtn(popup_x, Graph.lcd_ch+245, 14, 0, 0, 0, null);
	}
	
	void drawCanvas_Option()
	{
		int shop_x			= Graph.lcd_cw;
		int shop_y			= Graph.lcd_ch;

		int popup_x			= shop_x + Applet.PopupMoveTick(75, pageFadeTick, runState_tick, runState);

		Applet.DrawWoodCommonPopup(popup_x, shop_y+40, 1180, 1, 1, 1);

		Applet.DrawTitleBandString(popup_x, shop_y-495, 1, LanguageGlobal.STR_SRC_MAINMENU[3]);
		
		// EFF, BGM, VIB
		for(int i = 0; i < ITEM_OPTION_MAXNUM; i ++)
		{
			// Row values: effect volume, BGM volume and vibration. Zero draws the off look (frames
			// 2 and 1); anything else draws the on look (frames 0 and 3).
			int sound_value			=
				(i==0) ? Applet.soundVolume :
				(i==1) ? Applet.bgmVolume :
				(i==2) ? Sound.getVibration() : 0;

			int temp_y_pos 			= shop_y-320 + i * 100;
			int lang_size			= (i==2 && Applet.language == 9) ? 5 : 6; 
			
			ClbTextData.DrawDirectWraping_Outline(LanguageGlobal.STR_SRC_OPTION[i], popup_x-170, temp_y_pos+2, 210, 100, cons.TEXT_GAP_BIG, 1, 1, -7874817L, -16757375L, lang_size, 5, 2);
	
		  	Graph.DrawImage(Applet.imgTemp[18], popup_x+40, temp_y_pos, 5, 0, 0, 1, 1, 0, null);
		  	Graph.DrawImage(Applet.imgTemp[18], popup_x+190, temp_y_pos, 5, 0, 0, 1, 1, 0, null);
	  	
		  	if(sound_value == 0)
		  	{
		  		Graph.DrawImage(Applet.imgTemp[18], popup_x+40, temp_y_pos, 2, 0, 0, 1, 1, 0, null);
		  		Graph.DrawImage(Applet.imgTemp[18], popup_x+190, temp_y_pos, 1, 0, 0, 1, 1, 0, null);
		  	}
		  	else
		  	{
		  		Graph.DrawImage(Applet.imgTemp[18], popup_x+40, temp_y_pos, 0, 0, 0, 1, 1, 0, null);
		  		Graph.DrawImage(Applet.imgTemp[18], popup_x+190, temp_y_pos, 3, 0, 0, 1, 1, 0, null);

		  	}
		}

		int text_gap	= cons.TEXT_GAP_NORMAL;
		
		final int 
			save_y		= shop_y+210,
			ex_y		= shop_y+330;
		
		int fontSize = (Applet.language == 2) ? 2 : 3;
		
		// A pressed save button grows: move_tick -5 gives 90 + (5<<1) = 100, since unary minus
		// binds before the shift.
		int imgSize = (Applet.move_tick < 0 && Applet.moveValue == 4 && Applet.moveParam == 0) ? 90+(-Applet.move_tick<<1) : 90;
        
		Graph.DrawImageScale(Applet.imgTemp[18], popup_x-205, save_y, 4, 0, 0, imgSize, imgSize, 1, 1, 0, 0, null);
        ClbTextData.DrawDirectWraping_Outline(LanguageGlobal.STR_SRC_SAVE_GAME[1], popup_x-205, save_y, 180, 100, text_gap, 1, 1, -16176796L, -6628097L, fontSize, 2, 2);
        
        imgSize = (Applet.move_tick < 0 && Applet.moveValue == 4 && Applet.moveParam == 1) ? 90+(-Applet.move_tick<<1) : 90;
        
		Graph.DrawImageScale(Applet.imgTemp[18], popup_x, save_y, 4, 0, 0, imgSize, imgSize, 1, 1, 0, 0, null);
        ClbTextData.DrawDirectWraping_Outline(LanguageGlobal.STR_SRC_SAVE_GAME[2], popup_x, save_y, 180, 100, text_gap, 1, 1, -16176796L, -6628097L, fontSize, 2, 2);

        // The third save button and the saved-time text appear only with a saved-time string, the
        // same check inputProcess uses.
        if(Applet.infoString != null && Applet.infoString.length() > 1)
        {
			Applet.DrawOutlineString(popup_x+290, shop_y+266, 2, 1, -13342054L, 0L, Applet.infoString+" "+LanguageGlobal.STR_SRC_SAVE_GAME[0], 0, 2);
	        
	        imgSize = (Applet.move_tick < 0 && Applet.moveValue == 4 && Applet.moveParam == 2) ? 90+(-Applet.move_tick<<1) : 90;
	        
			Graph.DrawImageScale(Applet.imgTemp[18], popup_x+205, save_y, 4, 0, 0, imgSize, imgSize, 1, 1, 0, 0, null);
	        ClbTextData.DrawDirectWraping_Outline(LanguageGlobal.STR_SRC_SAVE_GAME[3], popup_x+205, save_y, 180, 100, text_gap, 1, 1, -16176796L, -6628097L, fontSize, 2, 2);
        }
		
        if(Applet.language == 6)		fontSize = 3;
        else							fontSize = 4;
		
        Applet.DrawBtnString(popup_x-140, ex_y, Applet.imgTemp[18], null, 0, 4, LanguageGlobal.STR_SRC_ETC_2[0], 1, 0, 0, 0, -16176796L, -6628097L, fontSize, 2);
        
	    if(Applet.language == 0)
	        Applet.DrawBtnString(popup_x+140, ex_y, Applet.imgTemp[18], null, 0, 4, LanguageGlobal.STR_SRC_AGREE[6], 2, 0, 0, 0, -16176796L, -6628097L, 4, 2);

		Applet.DrawOutlineString(popup_x-270, shop_y+470, 0, 1, -13342054L, 0L, LanguageGlobal.STR_SRC_ETC_2[7]+":"+Applet.mainApp.verName, 0);
		
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnBack, popup_x+260, shop_y+570, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 8, 0);
	}
	
	void drawCanvas_Explain() 
	{
		int popup_x		= Graph.lcd_cw + Applet.PopupMoveTick(75, pageFadeTick, runState_tick, runState);
		
        Graph.SetColor(-16183021);
		Graph.FillRect(popup_x, Graph.lcd_ch, 680, 1140, 1, 1);
        
		Graph.SetClip(popup_x, Graph.lcd_ch-558, 700, 1125, 1, 0);
    	// The page frame is menuTap, moved vertically by the current drag of area 0.
    	Graph.DrawImage(Applet.imgTemp[19], popup_x, Graph.lcd_ch-555+TouchScreen.mTouchArea[0].curDrag.y, 0, menuTap, 0, 1, 0, 0, null);
    	TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);
    	Graph.ResetClip();
    	Applet.DrawTitleWindow(popup_x, Graph.lcd_ch, 690, 1260, 1, 1, 0, 0, -1, Applet.imgTemp[17], null);
        
        Applet.DrawMoveArrow(4, popup_x-200, Graph.lcd_ch+595, 0);
        Applet.DrawMoveArrow(3, popup_x+200, Graph.lcd_ch+595, 0);
        
        // page 9 is skipped, so the pages after it count one less
        if(menuTap <= 8)		Applet.tempString = (menuTap+1)+" / 10";
        else					Applet.tempString = menuTap+" / 10";
        
        // E.g. menuTap 8 shows 9 / 10 and menuTap 10 shows 10 / 10.
        Applet.DrawLargyShadowString(popup_x+200, Graph.lcd_ch-591, 1, 1, -1L, 0L, Applet.tempString);
        
	}
	
	void drawCanvas_ItemShop()
	{
		// The skill box gets the fade tick and state so it can animate its own entry and exit.
		Applet.skillBox.paint(runState_tick, runState);
	}
	
	void drawCanvas_Rank()
	{
		Applet.gameRank.Paint();
	}
	
	void drawCanvas_MessageBox()
	{
		Applet.messageBox.Paint();
	}
	
	void drawCanvas_Gallery()
	{
		Applet.gallery.Paint();
	}

	void drawCanvas_CompBox()
	{
		Applet.compBox.Paint();
	}
	
	void drawCanvas_RewardBox()
	{
		Applet.rewardBox.Paint();
	}
	
	void drawCanvas_Works()
	{
		Applet.works.Paint();
	}
	
	void drawCanvas_EnterBonus()
	{
		Applet.enterBonus.Paint();
	}
}
