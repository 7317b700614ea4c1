/*
 * Loads the game's text tables for the current language, one array per text file, and hands some
 * of the arrays to other classes by assigning the same reference to their static fields.
 * InitSetting picks a folder, reads every file from it, then builds derived strings such as the
 * cash chip names and the skill error text from the loaded words. The byte constants below are
 * positions in these arrays, so each file's line order must match them. InitSetting must run after
 * Applet.language is set and before any popup, message box or works view reads its strings,
 * because until then those fields are not filled.
 */
package com.lanrevio.game.aiphtcas.game;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.canvas.data.View_MessageBox;
import com.lanrevio.game.aiphtcas.canvas.data.View_Works;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;

public class LanguageGlobal {
	
		//////////////////// string
		
	public static String[] STR_SRC_NET;
	/**
	 * Read with the STR_WORD_ constants, for example STR_WORD_CHIP and STR_WORD_CHARGING when the
	 * chip names are built.
	 */
	public static String[] STR_SRC_WORD;
	public static String[] STR_SRC_ETC;
	public static String[] STR_SRC_ETC_2;
	public static String[] STR_SRC_POPUP;
	public static String[] STR_SRC_GIFT_FROM;
	public static String[] STR_SRC_MAINMENU;
	public static String[] STR_SRC_OPTION;
	public static String[] STR_SRC_WORKS_NAME;
	public static String[] STR_SRC_WORKS_CNT;
	public static String[] STR_SRC_SAVE_GAME;
	public static String[] STR_SRC_AGREE;
	/**
	 * Unlike the other names, this one has no src/ prefix, so it is resolved directly under the
	 * language folder.
	 */
	static public String fName_net = "file_game_network.txt";
	/**
	 * Every file except the network one sits in a src subfolder of the chosen language folder.
	 */
	static public String fName_word = "src/file_src_word.txt";
	static public String fName_etc = "src/file_src_etc.txt";
	static public String fName_etc2 = "src/file_src_etc2.txt";
	static public String fName_popup = "src/file_src_popup.txt";
	static public String fName_giftFrom = "src/file_src_gift_from.txt";
	static public String fName_mainmenu = "src/file_src_mainmenu.txt";
	static public String fName_option = "src/file_src_option.txt";
	static public String fName_worksName = "src/file_src_works_name.txt";
	static public String fName_worksCnt = "src/file_src_works_cnt.txt";
	static public String fName_savegame = "src/file_src_savegame.txt";
	static public String fName_agree_manage = "src/file_src_agree_manage.txt";
	
		public static boolean InitSetting()
		{
			String dirPath = "speech";
			
			// Only languages 1 to 13 get their own subfolder; for example language 3 reads from
			// speech combined with "3", while language 0, a negative value or 14 and above reads
			// from speech alone.
			if(Applet.language > 0 && Applet.language < 14)
			{
				dirPath = ClbUtil.DirectoryCombine(dirPath, "" + Applet.language);
			}
			
			// Every table is resolved the same way: folder plus file name, then the full path
			// through ClbUtil, then loaded by ClbLoader.
			STR_SRC_NET = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dirPath, fName_net)));
			STR_SRC_WORD = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dirPath, fName_word)));
			STR_SRC_ETC = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dirPath, fName_etc)));
			STR_SRC_ETC_2 = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dirPath, fName_etc2)));
			// The chained assignment stores one array reference in both fields, so
			// Game_Popup.screenChange reads exactly this table.
			Game_Popup.warnString = STR_SRC_POPUP = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dirPath, fName_popup)));
			// The same sharing applies here and to the two works tables below: each pair of fields
			// holds one array.
			View_MessageBox.giftFromString = STR_SRC_GIFT_FROM = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dirPath, fName_giftFrom)));

			STR_SRC_MAINMENU = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dirPath, fName_mainmenu)));
			STR_SRC_OPTION = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dirPath, fName_option)));
			View_Works.worksQuestName = STR_SRC_WORKS_NAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dirPath, fName_worksName)));
			View_Works.worksQuestNumberName = STR_SRC_WORKS_CNT = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dirPath, fName_worksCnt)));
			STR_SRC_SAVE_GAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dirPath, fName_savegame)));
			
			STR_SRC_AGREE = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dirPath, fName_agree_manage)));
			
			// Both arrays are allocated anew on each call, so running InitSetting again after a
			// language change rebuilds the chip texts in the new language.
			SkillBox.CASH_CHIP_NAME = new String[SkillBox.CASH_CHIP_MAXNUM];
			SkillBox.CASH_CHIP_EXPLAIN = new String[SkillBox.CASH_CHIP_MAXNUM];
			
			for(int i = 0 ; i < SkillBox.CASH_CHIP_MAXNUM; i++)
			{
				// For a chip count c, the name becomes c in dotted form, a space, then the chip
				// word; the explanation puts the chip word straight after c with no space,
				// followed by a space and the charging word.
				SkillBox.CASH_CHIP_NAME[i] = Applet.ConvertNumberDotString(SkillBox.CASH_CHIP_CNT[i]) + " " + STR_SRC_WORD[STR_WORD_CHIP];
				SkillBox.CASH_CHIP_EXPLAIN[i] = Applet.ConvertNumberDotString(SkillBox.CASH_CHIP_CNT[i]) + STR_SRC_WORD[STR_WORD_CHIP] + " " + STR_SRC_WORD[STR_WORD_CHARGING];
			}
			
			// The last line of the popup file is the skill error text, so that line must stay
			// last; an empty popup file gives index -1 here and throws
			// ArrayIndexOutOfBoundsException.
			SkillBox.SKILL_ERROR_STR = new String[1];
			SkillBox.SKILL_ERROR_STR[0] = STR_SRC_POPUP[STR_SRC_POPUP.length - 1];
			
			// Takes the first line of the etc file, the same slot that STR_ETC_INQUIRY (0) names.
			GameNetConnect.ACTUAL_BUY_MENT = STR_SRC_ETC[0];
				
			// Every path that completes returns true; a failed load is not reported through this
			// value.
			return true;
		}
		
		/////////////// source string locale
		public static final byte STR_CASH_MONEY					= 0;
		//net			
		public static final byte STR_NET_NONE 					= 0;
		public static final byte STR_NET_PURCHASE_ING 			= 1;
		public static final byte STR_NET_PURCHASE_SUCCESS		= 2;
		public static final byte STR_NET_PURCHASE_FAIL			= 3;
		public static final byte STR_NET_PURCHASE_CANCEL		= 4;
		public static final byte STR_NET_BILLING_REQUEST_FAIL	= 5;
		public static final byte STR_NET_NO_LICENSE				= 6;
		public static final byte STR_NET_CONNECTING				= 7;
		public static final byte STR_NET_NOT_CONNECT			= 8;
		public static final byte STR_NET_CANCEL_CONNECT			= 9;
		public static final byte STR_NET_PROGRAM_EXIT			= 10;
		public static final byte STR_NET_WOULD_PROGRAM_EXIT		= 11;
		public static final byte STR_NET_CHEAT_DISCOVERY		= 12;
		//word
		public static final byte STR_WORD_GAME_MONEY_SIGN		= 0;
		/**
		 * Word indices are not all in declaration order: STR_WORD_CANCEL_LOCAL is 21, then PLAY,
		 * NEXT_PLAY and CONTINUE run 27, 28 and 29 in reverse order, and no word constant uses 22
		 * to 26.
		 */
		public static final byte STR_WORD_CASH_MONEY_SIGN		= 1;
		public static final byte STR_WORD_BETTING				= 2;
		/**
		 * Used with STR_SRC_WORD by InitSetting to build the cash chip names.
		 */
		public static final byte STR_WORD_CHIP					= 3;
		public static final byte STR_WORD_GOLD					= 4;
		public static final byte STR_WORD_SLOT_UPGRADE			= 5;
		public static final byte STR_WORD_NOTING				= 6;
		public static final byte STR_WORD_GAIN					= 7;
		public static final byte STR_WORD_UNIT					= 8;
		public static final byte STR_WORD_GAIN_CHIP				= 9;
		public static final byte STR_WORD_TH					= 10;
		/**
		 * Used by InitSetting in each chip explanation.
		 */
		public static final byte STR_WORD_CHARGING				= 11;
		public static final byte STR_WORD_DISCOUNT				= 12;
		public static final byte STR_WORD_OPEN					= 13;
		public static final byte STR_WORD_TIME_YEAR				= 14;
		public static final byte STR_WORD_TIME_MONTH			= 15;
		public static final byte STR_WORD_TIME_DAY				= 16;
		public static final byte STR_WORD_TIME_HOUR				= 17;
		public static final byte STR_WORD_TIME_MINITE			= 18;
		public static final byte STR_WORD_TIME_SECOND			= 19;
		public static final byte STR_WORD_RESULT				= 20;
		public static final byte STR_WORD_CANCEL_LOCAL			= 21;
		public static final byte STR_WORD_CONTINUE				= 29;
		public static final byte STR_WORD_NEXT_PLAY				= 28;
		public static final byte STR_WORD_PLAY					= 27;
		public static final byte STR_WORD_OK					= 30;
		public static final byte STR_WORD_CANCEL				= 31;
		public static final byte STR_WORD_EXIT					= 32;
		public static final byte STR_WORD_MENU					= 33;
		public static final byte STR_WORD_SKIP					= 34;
		public static final byte STR_WORD_LEVEL					= 35;
		public static final byte STR_WORD_NEW					= 36;
		//page string
		public static final byte STR_MESSAGEBOX					= 17;
		/**
		 * The page-string group spans 10 to 23 and is not declared in value order, so look up a
		 * slot by its value and not by its position in this list.
		 */
		public static final byte STR_EXIT_REALY					= 21;
		public static final byte STR_MESSAGE					= 18;
		public static final byte STR_MESSAGE_NOTHING			= 20;
		public static final byte STR_GIFT						= 19;
		public static final byte STR_VIDEO_REWARD				= 22;
		public static final byte STR_VIDEO_AND_REWARD			= 23;
		public static final byte STR_CHALLENGE_DOUBLE_BET		= 10;
		public static final byte STR_CHALLENGE_DOUBLE_CLEAR		= 13;
		public static final byte STR_SLOT_UPGRADE_EXPLAIN		= 12;
		public static final byte STR_SELECT_CARD_DOUBLE_BET		= 11;
		public static final byte STR_PRESS_DEAL_NEW_HAND		= 14;
		public static final byte STR_SELECT_CARD_HOLD_TAP_DEAL	= 15;
		public static final byte STR_PRESS_SPIN_NEW_HAND		= 16;
		/////lobby
		public static final byte STR_TITLE_NAME_NOTICE			= 22;
		/**
		 * 22 and 23 are also the values of STR_VIDEO_REWARD and STR_VIDEO_AND_REWARD, so on any
		 * one array these names select the same entry.
		 */
		public static final byte STR_TITLE_NAME_WARNING			= 23;
		public static final byte STR_TITLE_NAME_SLOT_TABLE		= 24;
		public static final byte STR_TITLE_NAME_RANK			= 25;
		public static final byte STR_TITLE_NAME_FINISH			= 26;
		//ETC
		public static final byte STR_ETC_INQUIRY				= 0;
		public static final byte STR_ETC_NOTICE					= 1;
		public static final byte STR_ETC_WORKS_STEP_SUCCESS		= 2;
		public static final byte STR_ETC_WORKS_CUR_STEP_SUCCESS	= 3;
		public static final byte STR_ETC_REWARD_GIFT_SEND		= 4;
		public static final byte STR_ETC_ACHIEVEMENT			= 5;
		public static final byte STR_ETC_COUPON					= 6;
		public static final byte STR_ETC_VERSION				= 7;
		public static final byte STR_ETC_ID						= 8;
		public static final byte STR_ETC_BAT_ENABLE				= 9;
		public static final byte STR_ETC_TABLE_BAT_AT_MAX		= 10;
		public static final byte STR_ETC_TOUCH_ME				= 11;
		public static final byte STR_ETC_CONTINUE_TOUCH_ME		= 12;
		public static final byte STR_ETC_NOT_CLEAR_GALLERY		= 13;
		public static final byte STR_ETC_VIEW_ARCHIEVEMENT		= 14;
		public static final byte STR_ETC_VIEW_RANKING			= 15;
		public static final byte STR_ETC_RESULT_DETAIL			= 16;	
		
		/**
		 * The etc group runs without gaps from 0 to 34, one slot per line of the etc file.
		 */
		public static final byte STR_ETC_ENTER_BONUS			= 17;
		public static final byte STR_ETC_RECEIVE_ENTER_BONUS	= 18;
		public static final byte STR_ETC_ENTER_GIFT				= 19;
		public static final byte STR_ETC_TXT_STAGE				= 20;
		public static final byte STR_ETC_TXT_CONTINUE			= 21;
		public static final byte STR_ETC_TXT_REPLAY				= 22;
		public static final byte STR_ETC_TXT_GOMENU				= 23;
		public static final byte STR_ETC_TXT_APPLY				= 24;
		public static final byte STR_ETC_TXT_UNDO				= 25;
		public static final byte STR_ETC_TXT_RESET				= 26;
		public static final byte STR_ETC_TXT_EDIT				= 27;
		public static final byte STR_ETC_TXT_GALLERY			= 28;
		public static final byte STR_ETC_TXT_TOTAL				= 29;
		
		public static final byte STR_ETC_COMING_SOON			= 30;
		public static final byte STR_ETC_TITLE_LOGO				= 31;
		public static final byte STR_ETC_TITLE_MENT				= 32;
		public static final byte STR_ETC_TOUCH_SCREEN			= 33;
		public static final byte STR_ETC_INSTALL				= 34;
	
		//////savegame
		public static final byte STR_SG_SAVE					= 0;
		/**
		 * Save-game indices run from 0 to 7.
		 */
		public static final byte STR_SG_GAME_SAVE				= 1;
		public static final byte STR_SG_LOAD_CLOUD				= 2;
		public static final byte STR_SG_LOAD_SHARED				= 3;
		public static final byte STR_SG_GAME_SAVE_CONTENT		= 4;
		public static final byte STR_SG_LOAD_FINISH				= 5;
		public static final byte STR_SG_SAVE_FINISH_CLOUD		= 6;
		public static final byte STR_SG_SAVE_FINISH_SHARED		= 7;
		//////free charge
		public static final byte STR_FREE_CHARGE_FINISH			= 9;
		//////gift
		public static final byte STR_GIFT_COUNT_CHARGING		= 1;
		/**
		 * Gift (1 to 5), bet (6 to 8) and free charge (9) together fill 1 to 9 without overlap.
		 */
		public static final byte STR_GIFT_COUNT_OPEN			= 2;
		public static final byte STR_GIFT_MONEY_CHARGING		= 3;
		public static final byte STR_GIFT_THANKS_USE			= 4;
		public static final byte STR_GIFT_NOTHING				= 5;
		
		//////bet
		public static final byte STR_BET_SUCCESS_HIGH_BET		= 6;
		public static final byte STR_BET_SUCCESS_ALL_CHALLENGE	= 7;
		public static final byte STR_BET_FAIL_CHALLENGE			= 8;
		
		//agree
		public static final byte STR_AGREE_POLICY_TERMS	= 0;
		/**
		 * Agree indices run from 0 to 6.
		 */
		public static final byte STR_AGREE_TERMS_SERVICE	= 1;
		public static final byte STR_AGREE_PRIVATE_POLICY	= 2;
		public static final byte STR_AGREE_AGREE_TERMS		= 3;
		public static final byte STR_AGREE_CONFIRMATION		= 4;
		public static final byte STR_AGREE_POLICY_WEBVIEW	= 5;
		public static final byte STR_AGREE_POLICY			= 6;
}
