/*
 * Declares integer identifiers for images, sound effects, music, voice clips and data files, as
 * compile-time constants with no methods or mutable state. Each kind of resource is grouped by
 * name prefix, and most groups start on a multiple of 800 and count upward from there, for example
 * a_ sounds at 24000, 24800 and 25600 and voc_ clips at 3200, 4000 and 4800. The same number can
 * appear under different prefixes: 0 is f_global_scr, snd_btn_move and i_c001_001. A value
 * therefore only says which resource it means together with the kind of resource it is used as.
 * Java copies constant values like these into every class that reads them, so after a value
 * changes, those classes must be recompiled as well.
 */
package com.lanrevio.game.aiphtcas;

// Resource identifiers for sounds, effects, images and files.
// Resource identifier constants for images, sounds and voices.
@SuppressWarnings("unused")
public final class Rid {

	/**
	 * -1 is the only negative value in the class, since every other constant is 0 or greater, so
	 * it can never be equal to a real identifier declared here.
	 */
	public final static int Resource_End = -1;

	
	
		/**
		 * The bgm_ values 66, 67 and 68 share their numbering with the snd_ constants further
		 * down, which use 0 to 65 and 69. Together the two prefixes cover every integer from 0 to
		 * 69 exactly once. A new entry in this sequence that takes 70 or above keeps that
		 * one-to-one coverage without renumbering anything.
		 */
		public final static int bgm_intro = 66; //인트로 BGM
	public final static int bgm_game_1 = 67; //게임 BGM 1
	/**
	 * bgm_game_2 is the highest bgm_ value. It sits directly below snd_slot_base_bgm at 69, which
	 * is the top of the shared snd_/bgm_ numbering.
	 */
	public final static int bgm_game_2 = 68; //게임 BGM 2
	
		/**
		 * The a_ constants form seven groups whose bases are 800 apart: 24000, 24800, 25600,
		 * 26400, 27200, 28000 and 28800. Inside a group the values count up from the base without
		 * gaps, so a_title_notitle is 24000 + 2 = 24002.
		 */
		public final static int a_vs = 24000; //VS 팝업 효과음
		public final static int a_title =24001; //타이틀 효과음1
		public final static int a_title_notitle = 24002; //타이틀 효과음2
		/**
		 * This is the only entry in the second a_ group. Its value, 24800, is 24000 + 800.
		 */
		public final static int a_btn_clr = 24800; //버튼 소리 클리어용
	
		/**
		 * The third a_ group starts at 24000 + 2 × 800 = 25600 and holds two entries, 25600 and
		 * 25601.
		 */
		public final static int a_clear = 25600; //클리어 소리
		public final static int a_levelup = 25601; //레벨업 소리
		/**
		 * The fourth a_ group runs from 26400 to 26405 without a gap. a_eff_lose takes the base
		 * value.
		 */
		public final static int a_eff_lose = 26400;
		public final static int a_eff_win = 26401; //인게임용
		/**
		 * This entry takes offset +2 in the 26400 group, which puts a_eff_bigwin at +3. A new
		 * entry between existing ones means either renumbering the entries after it or using
		 * 26406, the next free value.
		 */
		public final static int a_eff_win_endless = 26402; //인게임용 : 엔들리스 용
		public final static int a_eff_bigwin = 26403; //인게임용
		public final static int a_eff_megawin = 26404; //인게임용 
		/**
		 * The three highest entries in this group, a_eff_bigwin, a_eff_megawin and
		 * a_eff_missionclear (26403 to 26405), follow the same order as the images
		 * i_txt_eff_bigwin, i_txt_eff_megawin and i_txt_eff_mission (20924 to 20926).
		 */
		public final static int a_eff_missionclear = 26405; //인게임용 
	
	/**
	 * 28800 is 24000 + 6 × 800 and is the highest a_ value. It is declared before the 28000 group,
	 * so the order of declaration does not follow the order of values.
	 */
	public final static int a_bonusbox = 28800; //보너스 박스 오픈
	
	/**
	 * The 28000 group is 24000 + 5 × 800. It holds two consecutive entries, with clear at 28000
	 * and fail at 28001.
	 */
	public final static int a_stage_clear = 28000; //스테이지 클리어
	public final static int a_stage_fail = 28001; //스테이지 실패
	

		/**
		 * The six a_ effects from 27200 to 27205 pair one-to-one, in the same order, with the
		 * images i_eff_good_circle through img_eff_hit_001_01 at 21606 to 21611. Each pair differs
		 * by 5594, for example 27205 − 21611 = 5594. Renumbering one list leaves the other
		 * unchanged.
		 */
		public final static int a_eff_good_circle = 27200;
		public final static int a_eff_target_001 = 27201;
		public final static int a_eff_target_002 = 27202;
		public final static int a_eff_explosion_001 = 27203;
		/**
		 * The numbers inside these names do not give the offsets. explosion_003 is at 27204,
		 * directly after explosion_001 at 27203.
		 */
		public final static int a_eff_explosion_003 = 27204;
		public final static int a_eff_hit_001 = 27205;
	
	/**
	 * 118 is larger than every snd_ and bgm_ value declared here, the highest of which is 69. The
	 * a_ and voc_ constants, from 3200 upward, are all far above 118.
	 */
	public final static int SND_MAXNUMBER=118;


	//20000번대 이미지


	public final static int i_btn_comm = 20042;
	

	/**
	 * Taken across all the places they are declared, the i_ constants in the 20000 group fill
	 * every value from 20000 to 20089 exactly once, so 20090 is the next free one. i_btn_comm at
	 * 20042 and this entry at 20043 belong to a run of button images that spans 20038 to 20046.
	 */
	public final static int i_btn_mainmenu_bottom = 20043;
	
	public final static int i_btn_reward = 20044;
	public final static int i_btn_shop_plus = 20045;
	/**
	 * 20046 ends the button run. The next value, 20047, is i_icon_gallery, which is declared much
	 * further down.
	 */
	public final static int i_btn_back_x = 20046;

	/**
	 * The second image group starts at 20000 + 800 = 20800. Its declarations are spread through
	 * the class, and together they fill every value from 20800 to 20969 exactly once.
	 */
	public final static int i_btn_scene_snd_off = 20800;
	public final static int i_btn_scene_char_off = 20801;
	/**
	 * 20802 is followed by 20803, which is i_play_slot_board. The values between these scene
	 * buttons and the slot images leave no gap.
	 */
	public final static int i_btn_board_off = 20802;
	


	/**
	 * 20969 is the highest value in the 20800 image group, so 20970 is the next free one there.
	 */
	public final static int i_board_ad_bottom = 20969;


	/**
	 * These two arrows are declared out of value order, with 20014 before 20010. The values
	 * between them, 20011 to 20013, belong to i_light_line_horz, i_icon_level_star and
	 * i_ui_speech_deco_top, which are declared elsewhere.
	 */
	public final static int i_arrow_left_light = 20014;
	public final static int i_arrow_left_light_sm = 20010;
  

	/**
	 * The four buttons declared here have the values 20038 to 20041, listed out of order. By value
	 * they run i_btn_return, i_btn_small_x, i_btn_x_light, i_btn_back.
	 */
	public final static int i_btn_back = 20041;
    public final static int i_btn_return = 20038;
    public final static int i_btn_small_x = 20039;
	public final static int i_btn_x_light = 20040;

	/**
	 * 20845 lies between i_slot_icon_sm_scatter at 20844 and i_play_slot_board_vp at 20846, so
	 * this panel image shares its neighbourhood with slot and board images.
	 */
	public final static int i_board_ui_rect_small = 20845; // 사각형 메뉴판 이미지
	
	/**
	 * 21623 is the highest value in the 21600 image group, which runs from 21600 to 21623 without
	 * a gap. i_play_bonusbox (20840) and a_bonusbox (28800) are separate identifiers with their
	 * own values.
	 */
	public final static int i_bonusbox = 21623;
	

	/**
	 * 20891 and 20892 sit between i_slot_card_back_sm at 20890 and i_card_poker_middle at 20893.
	 */
	public final static int i_bat_boubleup = 20891;//베팅금액표시 - 더블업
	public final static int i_bat_number_light = 20892;//베팅금액표시 - 넘버
	
	
	/**
	 * These five buttons take the consecutive values 20866 to 20870, in the order they are
	 * declared. They are bounded by i_play_bj_num_rect at 20865 and i_card_num_chip at 20871.
	 */
	public final static int i_bj_btn_stand = 20866;
	public final static int i_bj_btn_hit = 20867;
	public final static int i_bj_btn_double = 20868;
	public final static int i_bj_btn_split = 20869;
	public final static int i_bj_btn_insurance = 20870;


	
		/**
		 * The f_ values 0, 1 and 2 are the same numbers as snd_btn_move, snd_btn_select and
		 * snd_btn_out, and as i_c001_001 to i_c001_003.
		 */
		public final static int f_global_scr = 0;
		public final static int f_anipack = 1;
		public final static int f_objscript = 2;
		
		/**
		 * 1600 is 2 × 800. The other file_ constants use the 800 block (800, 801, 802), so this
		 * one is the only file_ entry in its own block.
		 */
		public final static int file_src_agree = 1600; //약관 보기용 txt
		/**
		 * Declared before file_game_explain, but its value is one above it: 800 + 1 = 801.
		 */
		public final static int file_game_network = 801;
		
		
		public final static int file_game_explain = 800;
		public final static int file_game_tooltip  = 802; 


	/**
	 * Every i_cNNN_MMM constant in this class follows (NNN − 1) × 50 + (MMM − 1). Each series
	 * therefore holds 50 consecutive values, and i_c001_001 starts at 0.
	 */
	public final static int i_c001_001= 0;
	public final static int i_c001_002 = 1;
	public final static int i_c001_003 = 2;
	public final static int i_c001_004 = 3;
	public final static int i_c001_005 = 4;
	public final static int i_c001_006 = 5;
	public final static int i_c001_007 = 6;
	public final static int i_c001_008 = 7;
	public final static int i_c001_009 = 8;
	public final static int i_c001_010 = 9;
	public final static int i_c001_011 = 10;
	public final static int i_c001_012 = 11;
	public final static int i_c001_013 = 12;
	public final static int i_c001_014 = 13;
	public final static int i_c001_015 = 14;
	public final static int i_c001_016 = 15;
	public final static int i_c001_017 = 16;
	public final static int i_c001_018 = 17;
	public final static int i_c001_019 = 18;
	public final static int i_c001_020 = 19;
	public final static int i_c001_021 = 20;
	public final static int i_c001_022 = 21;
	public final static int i_c001_023 = 22;
	public final static int i_c001_024 = 23;
	public final static int i_c001_025 = 24;
	public final static int i_c001_026 = 25;
	public final static int i_c001_027 = 26;
	public final static int i_c001_028 = 27;
	public final static int i_c001_029 = 28;
	public final static int i_c001_030 = 29;
	public final static int i_c001_031 = 30;
	public final static int i_c001_032 = 31;
	public final static int i_c001_033 = 32;
	public final static int i_c001_034 = 33;
	public final static int i_c001_035 = 34;
	public final static int i_c001_036 = 35;
	public final static int i_c001_037 = 36;
	public final static int i_c001_038 = 37;
	public final static int i_c001_039 = 38;
	public final static int i_c001_040 = 39;
	public final static int i_c001_041 = 40;
	public final static int i_c001_042 = 41;
	public final static int i_c001_043 = 42;
	public final static int i_c001_044 = 43;
	public final static int i_c001_045 = 44;
	public final static int i_c001_046 = 45;
	public final static int i_c001_047 = 46;
	public final static int i_c001_048 = 47;
	public final static int i_c001_049 = 48;
	public final static int i_c001_050 = 49;
	/**
	 * Second series: (2 − 1) × 50 + (1 − 1) = 50.
	 */
	public final static int i_c002_001= 50;
	public final static int i_c002_002 = 51;
	public final static int i_c002_003 = 52;
	public final static int i_c002_004 = 53;
	public final static int i_c002_005 = 54;
	public final static int i_c002_006 = 55;
	public final static int i_c002_007 = 56;
	public final static int i_c002_008 = 57;
	public final static int i_c002_009 = 58;
	public final static int i_c002_010 = 59;
	public final static int i_c002_011 = 60;
	public final static int i_c002_012 = 61;
	public final static int i_c002_013 = 62;
	public final static int i_c002_014 = 63;
	public final static int i_c002_015 = 64;
	public final static int i_c002_016 = 65;
	public final static int i_c002_017 = 66;
	public final static int i_c002_018 = 67;
	public final static int i_c002_019 = 68;
	public final static int i_c002_020 = 69;
	public final static int i_c002_021 = 70;
	public final static int i_c002_022 = 71;
	public final static int i_c002_023 = 72;
	public final static int i_c002_024 = 73;
	public final static int i_c002_025 = 74;
	public final static int i_c002_026 = 75;
	public final static int i_c002_027 = 76;
	public final static int i_c002_028 = 77;
	public final static int i_c002_029 = 78;
	public final static int i_c002_030 = 79;
	public final static int i_c002_031 = 80;
	public final static int i_c002_032 = 81;
	public final static int i_c002_033 = 82;
	public final static int i_c002_034 = 83;
	public final static int i_c002_035 = 84;
	public final static int i_c002_036 = 85;
	public final static int i_c002_037 = 86;
	public final static int i_c002_038 = 87;
	public final static int i_c002_039 = 88;
	public final static int i_c002_040 = 89;
	public final static int i_c002_041 = 90;
	public final static int i_c002_042 = 91;
	public final static int i_c002_043 = 92;
	public final static int i_c002_044 = 93;
	public final static int i_c002_045 = 94;
	public final static int i_c002_046 = 95;
	public final static int i_c002_047 = 96;
	public final static int i_c002_048 = 97;
	public final static int i_c002_049 = 98;
	public final static int i_c002_050 = 99;
	/**
	 * Third series: (3 − 1) × 50 = 100, and i_c003_050 ends at 100 + 49 = 149.
	 */
	public final static int i_c003_001= 100;
	public final static int i_c003_002 = 101;
	public final static int i_c003_003 = 102;
	public final static int i_c003_004 = 103;
	public final static int i_c003_005 = 104;
	public final static int i_c003_006 = 105;
	public final static int i_c003_007 = 106;
	public final static int i_c003_008 = 107;
	public final static int i_c003_009 = 108;
	public final static int i_c003_010 = 109;
	public final static int i_c003_011 = 110;
	public final static int i_c003_012 = 111;
	public final static int i_c003_013 = 112;
	public final static int i_c003_014 = 113;
	public final static int i_c003_015 = 114;
	public final static int i_c003_016 = 115;
	public final static int i_c003_017 = 116;
	public final static int i_c003_018 = 117;
	public final static int i_c003_019 = 118;
	public final static int i_c003_020 = 119;
	public final static int i_c003_021 = 120;
	public final static int i_c003_022 = 121;
	public final static int i_c003_023 = 122;
	public final static int i_c003_024 = 123;
	public final static int i_c003_025 = 124;
	public final static int i_c003_026 = 125;
	public final static int i_c003_027 = 126;
	public final static int i_c003_028 = 127;
	public final static int i_c003_029 = 128;
	public final static int i_c003_030 = 129;
	public final static int i_c003_031 = 130;
	public final static int i_c003_032 = 131;
	public final static int i_c003_033 = 132;
	public final static int i_c003_034 = 133;
	public final static int i_c003_035 = 134;
	public final static int i_c003_036 = 135;
	public final static int i_c003_037 = 136;
	public final static int i_c003_038 = 137;
	public final static int i_c003_039 = 138;
	public final static int i_c003_040 = 139;
	public final static int i_c003_041 = 140;
	public final static int i_c003_042 = 141;
	public final static int i_c003_043 = 142;
	public final static int i_c003_044 = 143;
	public final static int i_c003_045 = 144;
	public final static int i_c003_046 = 145;
	public final static int i_c003_047 = 146;
	public final static int i_c003_048 = 147;
	public final static int i_c003_049 = 148;
	public final static int i_c003_050 = 149;
	public final static int i_c004_001= 150;
	public final static int i_c004_002 = 151;
	public final static int i_c004_003 = 152;
	public final static int i_c004_004 = 153;
	public final static int i_c004_005 = 154;
	public final static int i_c004_006 = 155;
	public final static int i_c004_007 = 156;
	public final static int i_c004_008 = 157;
	public final static int i_c004_009 = 158;
	public final static int i_c004_010 = 159;
	public final static int i_c004_011 = 160;
	public final static int i_c004_012 = 161;
	public final static int i_c004_013 = 162;
	public final static int i_c004_014 = 163;
	public final static int i_c004_015 = 164;
	public final static int i_c004_016 = 165;
	public final static int i_c004_017 = 166;
	public final static int i_c004_018 = 167;
	public final static int i_c004_019 = 168;
	public final static int i_c004_020 = 169;
	public final static int i_c004_021 = 170;
	public final static int i_c004_022 = 171;
	public final static int i_c004_023 = 172;
	public final static int i_c004_024 = 173;
	public final static int i_c004_025 = 174;
	public final static int i_c004_026 = 175;
	public final static int i_c004_027 = 176;
	public final static int i_c004_028 = 177;
	public final static int i_c004_029 = 178;
	public final static int i_c004_030 = 179;
	public final static int i_c004_031 = 180;
	public final static int i_c004_032 = 181;
	public final static int i_c004_033 = 182;
	public final static int i_c004_034 = 183;
	public final static int i_c004_035 = 184;
	public final static int i_c004_036 = 185;
	public final static int i_c004_037 = 186;
	public final static int i_c004_038 = 187;
	public final static int i_c004_039 = 188;
	public final static int i_c004_040 = 189;
	public final static int i_c004_041 = 190;
	public final static int i_c004_042 = 191;
	public final static int i_c004_043 = 192;
	public final static int i_c004_044 = 193;
	public final static int i_c004_045 = 194;
	public final static int i_c004_046 = 195;
	public final static int i_c004_047 = 196;
	public final static int i_c004_048 = 197;
	public final static int i_c004_049 = 198;
	public final static int i_c004_050 = 199;
	/**
	 * Fifth series: (5 − 1) × 50 = 200.
	 */
	public final static int i_c005_001= 200;
	public final static int i_c005_002 = 201;
	public final static int i_c005_003 = 202;
	public final static int i_c005_004 = 203;
	public final static int i_c005_005 = 204;
	public final static int i_c005_006 = 205;
	public final static int i_c005_007 = 206;
	public final static int i_c005_008 = 207;
	public final static int i_c005_009 = 208;
	public final static int i_c005_010 = 209;
	public final static int i_c005_011 = 210;
	public final static int i_c005_012 = 211;
	public final static int i_c005_013 = 212;
	public final static int i_c005_014 = 213;
	public final static int i_c005_015 = 214;
	public final static int i_c005_016 = 215;
	public final static int i_c005_017 = 216;
	public final static int i_c005_018 = 217;
	public final static int i_c005_019 = 218;
	public final static int i_c005_020 = 219;
	public final static int i_c005_021 = 220;
	public final static int i_c005_022 = 221;
	public final static int i_c005_023 = 222;
	public final static int i_c005_024 = 223;
	public final static int i_c005_025 = 224;
	public final static int i_c005_026 = 225;
	public final static int i_c005_027 = 226;
	public final static int i_c005_028 = 227;
	public final static int i_c005_029 = 228;
	public final static int i_c005_030 = 229;
	public final static int i_c005_031 = 230;
	public final static int i_c005_032 = 231;
	public final static int i_c005_033 = 232;
	public final static int i_c005_034 = 233;
	public final static int i_c005_035 = 234;
	public final static int i_c005_036 = 235;
	public final static int i_c005_037 = 236;
	public final static int i_c005_038 = 237;
	public final static int i_c005_039 = 238;
	public final static int i_c005_040 = 239;
	public final static int i_c005_041 = 240;
	public final static int i_c005_042 = 241;
	public final static int i_c005_043 = 242;
	public final static int i_c005_044 = 243;
	public final static int i_c005_045 = 244;
	public final static int i_c005_046 = 245;
	public final static int i_c005_047 = 246;
	public final static int i_c005_048 = 247;
	public final static int i_c005_049 = 248;
	public final static int i_c005_050 = 249;
	public final static int i_c006_001= 250;
	public final static int i_c006_002 = 251;
	public final static int i_c006_003 = 252;
	public final static int i_c006_004 = 253;
	public final static int i_c006_005 = 254;
	public final static int i_c006_006 = 255;
	public final static int i_c006_007 = 256;
	public final static int i_c006_008 = 257;
	public final static int i_c006_009 = 258;
	public final static int i_c006_010 = 259;
	public final static int i_c006_011 = 260;
	public final static int i_c006_012 = 261;
	public final static int i_c006_013 = 262;
	public final static int i_c006_014 = 263;
	public final static int i_c006_015 = 264;
	public final static int i_c006_016 = 265;
	public final static int i_c006_017 = 266;
	public final static int i_c006_018 = 267;
	public final static int i_c006_019 = 268;
	public final static int i_c006_020 = 269;
	public final static int i_c006_021 = 270;
	public final static int i_c006_022 = 271;
	public final static int i_c006_023 = 272;
	public final static int i_c006_024 = 273;
	public final static int i_c006_025 = 274;
	public final static int i_c006_026 = 275;
	public final static int i_c006_027 = 276;
	public final static int i_c006_028 = 277;
	public final static int i_c006_029 = 278;
	public final static int i_c006_030 = 279;
	public final static int i_c006_031 = 280;
	public final static int i_c006_032 = 281;
	public final static int i_c006_033 = 282;
	public final static int i_c006_034 = 283;
	public final static int i_c006_035 = 284;
	public final static int i_c006_036 = 285;
	public final static int i_c006_037 = 286;
	public final static int i_c006_038 = 287;
	public final static int i_c006_039 = 288;
	public final static int i_c006_040 = 289;
	public final static int i_c006_041 = 290;
	public final static int i_c006_042 = 291;
	public final static int i_c006_043 = 292;
	public final static int i_c006_044 = 293;
	public final static int i_c006_045 = 294;
	public final static int i_c006_046 = 295;
	public final static int i_c006_047 = 296;
	public final static int i_c006_048 = 297;
	public final static int i_c006_049 = 298;
	public final static int i_c006_050 = 299;
	public final static int i_c007_001= 300;
	public final static int i_c007_002 = 301;
	public final static int i_c007_003 = 302;
	public final static int i_c007_004 = 303;
	public final static int i_c007_005 = 304;
	public final static int i_c007_006 = 305;
	public final static int i_c007_007 = 306;
	public final static int i_c007_008 = 307;
	public final static int i_c007_009 = 308;
	public final static int i_c007_010 = 309;
	public final static int i_c007_011 = 310;
	public final static int i_c007_012 = 311;
	public final static int i_c007_013 = 312;
	public final static int i_c007_014 = 313;
	public final static int i_c007_015 = 314;
	public final static int i_c007_016 = 315;
	public final static int i_c007_017 = 316;
	public final static int i_c007_018 = 317;
	public final static int i_c007_019 = 318;
	public final static int i_c007_020 = 319;
	public final static int i_c007_021 = 320;
	public final static int i_c007_022 = 321;
	public final static int i_c007_023 = 322;
	public final static int i_c007_024 = 323;
	public final static int i_c007_025 = 324;
	public final static int i_c007_026 = 325;
	public final static int i_c007_027 = 326;
	public final static int i_c007_028 = 327;
	public final static int i_c007_029 = 328;
	public final static int i_c007_030 = 329;
	public final static int i_c007_031 = 330;
	public final static int i_c007_032 = 331;
	public final static int i_c007_033 = 332;
	public final static int i_c007_034 = 333;
	public final static int i_c007_035 = 334;
	public final static int i_c007_036 = 335;
	public final static int i_c007_037 = 336;
	public final static int i_c007_038 = 337;
	public final static int i_c007_039 = 338;
	public final static int i_c007_040 = 339;
	public final static int i_c007_041 = 340;
	public final static int i_c007_042 = 341;
	public final static int i_c007_043 = 342;
	public final static int i_c007_044 = 343;
	public final static int i_c007_045 = 344;
	public final static int i_c007_046 = 345;
	public final static int i_c007_047 = 346;
	public final static int i_c007_048 = 347;
	public final static int i_c007_049 = 348;
	public final static int i_c007_050 = 349;
	/**
	 * Eighth series: (8 − 1) × 50 = 350.
	 */
	public final static int i_c008_001= 350;
	public final static int i_c008_002 = 351;
	public final static int i_c008_003 = 352;
	public final static int i_c008_004 = 353;
	public final static int i_c008_005 = 354;
	public final static int i_c008_006 = 355;
	public final static int i_c008_007 = 356;
	public final static int i_c008_008 = 357;
	public final static int i_c008_009 = 358;
	public final static int i_c008_010 = 359;
	public final static int i_c008_011 = 360;
	public final static int i_c008_012 = 361;
	public final static int i_c008_013 = 362;
	public final static int i_c008_014 = 363;
	public final static int i_c008_015 = 364;
	public final static int i_c008_016 = 365;
	public final static int i_c008_017 = 366;
	public final static int i_c008_018 = 367;
	public final static int i_c008_019 = 368;
	public final static int i_c008_020 = 369;
	public final static int i_c008_021 = 370;
	public final static int i_c008_022 = 371;
	public final static int i_c008_023 = 372;
	public final static int i_c008_024 = 373;
	public final static int i_c008_025 = 374;
	public final static int i_c008_026 = 375;
	public final static int i_c008_027 = 376;
	public final static int i_c008_028 = 377;
	public final static int i_c008_029 = 378;
	public final static int i_c008_030 = 379;
	public final static int i_c008_031 = 380;
	public final static int i_c008_032 = 381;
	public final static int i_c008_033 = 382;
	public final static int i_c008_034 = 383;
	public final static int i_c008_035 = 384;
	public final static int i_c008_036 = 385;
	public final static int i_c008_037 = 386;
	public final static int i_c008_038 = 387;
	public final static int i_c008_039 = 388;
	public final static int i_c008_040 = 389;
	public final static int i_c008_041 = 390;
	public final static int i_c008_042 = 391;
	public final static int i_c008_043 = 392;
	public final static int i_c008_044 = 393;
	public final static int i_c008_045 = 394;
	public final static int i_c008_046 = 395;
	public final static int i_c008_047 = 396;
	public final static int i_c008_048 = 397;
	public final static int i_c008_049 = 398;
	public final static int i_c008_050 = 399;
	public final static int i_c009_001= 400;
	public final static int i_c009_002 = 401;
	public final static int i_c009_003 = 402;
	public final static int i_c009_004 = 403;
	public final static int i_c009_005 = 404;
	public final static int i_c009_006 = 405;
	public final static int i_c009_007 = 406;
	public final static int i_c009_008 = 407;
	public final static int i_c009_009 = 408;
	public final static int i_c009_010 = 409;
	public final static int i_c009_011 = 410;
	public final static int i_c009_012 = 411;
	public final static int i_c009_013 = 412;
	public final static int i_c009_014 = 413;
	public final static int i_c009_015 = 414;
	public final static int i_c009_016 = 415;
	public final static int i_c009_017 = 416;
	public final static int i_c009_018 = 417;
	public final static int i_c009_019 = 418;
	public final static int i_c009_020 = 419;
	public final static int i_c009_021 = 420;
	public final static int i_c009_022 = 421;
	public final static int i_c009_023 = 422;
	public final static int i_c009_024 = 423;
	public final static int i_c009_025 = 424;
	public final static int i_c009_026 = 425;
	public final static int i_c009_027 = 426;
	public final static int i_c009_028 = 427;
	public final static int i_c009_029 = 428;
	public final static int i_c009_030 = 429;
	public final static int i_c009_031 = 430;
	public final static int i_c009_032 = 431;
	public final static int i_c009_033 = 432;
	public final static int i_c009_034 = 433;
	public final static int i_c009_035 = 434;
	public final static int i_c009_036 = 435;
	public final static int i_c009_037 = 436;
	public final static int i_c009_038 = 437;
	public final static int i_c009_039 = 438;
	public final static int i_c009_040 = 439;
	public final static int i_c009_041 = 440;
	public final static int i_c009_042 = 441;
	public final static int i_c009_043 = 442;
	public final static int i_c009_044 = 443;
	public final static int i_c009_045 = 444;
	public final static int i_c009_046 = 445;
	public final static int i_c009_047 = 446;
	public final static int i_c009_048 = 447;
	public final static int i_c009_049 = 448;
	public final static int i_c009_050 = 449;
	/**
	 * Tenth series: (10 − 1) × 50 = 450.
	 */
	public final static int i_c010_001= 450;
	public final static int i_c010_002 = 451;
	public final static int i_c010_003 = 452;
	public final static int i_c010_004 = 453;
	public final static int i_c010_005 = 454;
	public final static int i_c010_006 = 455;
	public final static int i_c010_007 = 456;
	public final static int i_c010_008 = 457;
	public final static int i_c010_009 = 458;
	public final static int i_c010_010 = 459;
	public final static int i_c010_011 = 460;
	public final static int i_c010_012 = 461;
	/**
	 * (10 − 1) × 50 + (13 − 1) = 462 is the last value in this run. The numbering picks up again
	 * further down with i_c090_019.
	 */
	public final static int i_c010_013 = 462;

    // 图片	图片内容
    public static final int i_order_dot = 20007;			//点(●)
    /**
     * The entries in this stretch use values from the 20000 image group, placed between
     * i_order_dot at 20007 and i_icon_check at 20009.
     */
    public static final int i_display_line_notice = 20008;	//展示线
    public static final int i_icon_check = 20009;			//对勾
    public static final int i_icon_level_star = 20012;		//难度 勾 图标

    /**
     * 20001 is one above i_slidebar_virt at 20000, the base of the 20000 group.
     */
    public static final int i_logo_company = 20001; //회사로고
    public static final int i_common_interface = 20002; //선,박스,그림자,배경음영,번개칼자국,분기등 사용자 인터페이스
    public static final int i_clear_stage_baloon = 20016; //스테지배알언
    public static final int i_commpop = 20017; //일반형팡업
    public static final int i_eff_circle_thin = 20018; //가느쩐 동그락 효과
    public static final int i_mode_bottom = 20019; //최하층 현재 게임상태 현시
    public static final int i_popup_gamemenu = 20020; //돼지시계 팡업
    public static final int i_popup_messagebox_obj = 20021; //팡업편지기
    public static final int i_popup_warn = 20022; //주의서
    /**
     * 20011 is the first of the values that fill the space between the two arrow images at 20010
     * and 20014.
     */
    public static final int i_light_line_horz = 20011;
    public static final int i_icon_chip = 20060;
    public static final int i_icon_chip_mid = 20061;
    public static final int i_icon_chip_sm = 20062;
    /**
     * The chip images run from 20059 to 20062. The gold one is at 20059, followed by i_icon_chip
     * and its mid and small sizes.
     */
    public static final int i_gold_chip_icon = 20059; //금화
    /**
     * Every value from 20065 to 20085 belongs to an i_number_ constant, 21 in all. They are
     * declared in several places, including a descending list further down.
     */
    public static final int i_number_chip_small = 20067; //칩 아래 수자들 소 오콩 소황
    public static final int i_number_chip_middle = 20068; //칩 아래 수자들 소콩 소황
    public static final int i_key_rock = 20037; //주문고
    public static final int i_pz_icon_star = 20034; //별(PB) 별(Bj)
    public static final int i_item_check_num = 20032; //검사, 점들(10, 15), 아이템갯수 수자
    public static final int i_item_check_num_sm = 20033; //아이템갯수 수자(검) 1.수자 2.사각형
    public static final int i_item_check_circle = 20031; //검사형 아이템틀
    public static final int i_coin_scene = 20035;
    public static final int i_entergame_popup_obj = 20036;
    public static final int i_clear_next = 20063;
    public static final int i_moregames = 20089;
    public static final int i_help_common = 20064; //게임방법
    /**
     * The eight information images and buttons take 20914 to 20921 and are declared in descending
     * order, from i_play_carib_info_jackpot at 20921 down to i_play_3p_btn_info_pairplus at 20914.
     */
    public static final int i_play_carib_info_jackpot = 20921;
    public static final int i_play_carib_info_playbet = 20920;
    public static final int i_play_carib_btn_info_jackpot = 20919;
    public static final int i_play_carib_btn_info_playbet = 20918;
    public static final int i_play_3p_info_antebonus = 20917;
    public static final int i_play_3p_info_pairplus = 20916;
    public static final int i_play_3p_btn_info_antebonus = 20915;
    public static final int i_play_3p_btn_info_pairplus = 20914;

    public static final int i_playeff_lighting = 20922;

    /**
     * Each bet_ante image is one above its board image: caribbean 20908 and 20909, holdem 20910
     * and 20911, 3poker 20912 and 20913.
     */
    public static final int i_play_3p_bet_ante = 20913;
    public static final int i_icon_gallery = 20047; //갤러리준비
    public static final int i_gallery_stage_normal = 20056; //배경
    public static final int i_gallery_back = 20053; //아래 유리 반사
    public static final int i_icon_complete = 20048; //완성
    /**
     * 20087 and 20088 are the last two gallery icons, and i_moregames at 20089 closes the 20000
     * group.
     */
    public static final int i_icon_gallery_empty = 20087; //회탁텅심장 갤러리 기면 심장심장기 그림
    public static final int i_icon_gallery_jp = 20088; //잭팟형아이디, 갤러리, 갤러리icon

    public static final int i_mmode_btn_back = 20054; //돌려주기단초단초 배경
    public static final int i_mmode_icon_v = 20057; //V 표를형 china
    public static final int i_icon_new = 20055; //新 그림 china
    public static final int i_cursor_finger = 20052; //손가락형 마우스 china
    public static final int i_icon_question_balloon = 20051; //gchina 그림 china
    public static final int i_rank_icon_1 = 20049; //1~6위 ranking china
    public static final int i_play_slot_rect = 20823;
    public static final int i_play_slot_rect_back = 20824;
    public static final int i_play_treasurebox = 20825;
    public static final int i_play_ui_bat_circle = 20826;
    /**
     * 20803 is directly after the three scene and board buttons at 20800 to 20802.
     */
    public static final int i_play_slot_board = 20803;
    public static final int i_play_gage_level = 20827;
    public static final int i_play_countboard = 20837;
    public static final int i_play_scoreboard = 20838;
    public static final int i_play_bonusbox = 20840;
    public static final int i_play_bonusboard = 20821;
    public static final int i_play_cardboard = 20820;
    public static final int i_play_slot_fill_blue = 20841;
    public static final int i_play_btn_double = 20816;
    public static final int i_play_btn_nothanks = 20817;
    public static final int i_play_btn_clear = 20818;
    public static final int i_play_btn_exit = 20819;
    public static final int i_play_card_shadow = 20850;
    public static final int i_play_card_select = 20851;
    public static final int i_play_txt_hold = 20852;
    public static final int i_play_card_light = 20853;
    public static final int i_card_youwin = 20854;
    public static final int i_card_youlose = 20855;
    public static final int i_card_youdraw = 20856;
    public static final int i_card_jb_blackjack = 20857;
    public static final int i_play_bj_bust = 20858;
    /**
     * The three board images listed here take 20846 to 20848. By value the order is
     * i_play_slot_board_vp, i_play_slot_board_bj, i_play_slot_board_bac.
     */
    public static final int i_play_slot_board_bj = 20847;
    public static final int i_play_slot_board_vp = 20846;
    public static final int i_card_name = 20861;
    public static final int i_card_names = 20862;
    public static final int i_card_jb_pair_of = 20863;
    public static final int i_card_jb_high = 20864;
    public static final int i_play_bj_num_rect = 20865;
    public static final int i_card_jb_one_pair = 20849;
    public static final int i_play_bj_num_blue = 20859;
    public static final int i_play_bj_num_red = 20860;
    public static final int i_play_card_shadow_middle = 20872;
    public static final int i_play_bj_money_rect = 20873;
    public static final int i_play_chip_icon = 20874;
    public static final int i_card_num_chip = 20871;
    public static final int i_play_result_back_bj = 20875;
    public static final int i_chip_black = 20876;
    public static final int i_chip_black_middle = 20877;
    public static final int i_chip_black_small = 20878;
    public static final int i_number_yellow_small = 20065;
    public static final int i_number_yellow_aura = 20066;
    public static final int i_play_slot_board_bac = 20848;
    /**
     * The three bac_ images use the consecutive values 20884 to 20886.
     */
    public static final int i_play_bac_histoty = 20884;
    public static final int i_play_bac_bet_banker = 20885;
    public static final int i_play_bac_card_banker = 20886;
    public static final int i_play_bj_money_rect_sm = 20887;
    public static final int i_play_card_select_middle = 20888;
    public static final int i_play_card_light_middle = 20889;
    public static final int i_carib_btn_bet = 20894;
    public static final int i_carib_btn_fold = 20895;
    public static final int i_number_leve_sml = 20084;
    public static final int i_number_round_small = 20085;
    public static final int i_item_popup = 20086;
    public static final int i_number_wild_white = 20083;
    public static final int i_play_slot_board_caribbean = 20908;
    public static final int i_play_carib_bet_ante = 20909;
    public static final int i_play_slot_board_holdem = 20910;
    public static final int i_play_holdem_bet_ante = 20911;
    public static final int i_play_slot_board_3poker = 20912;
    public static final int i_card_poker_middle = 20893;
    public static final int i_number_has_money_sm = 20082;
    /**
     * The i_number_ constants from here down to i_number_lv are declared in descending order, from
     * 20082 to 20069.
     */
    public static final int i_number_has_money = 20081;
    public static final int i_number_gamescore = 20080;
    public static final int i_number_digit_yellow = 20079;
    public static final int i_number_digit_red = 20078;
    public static final int i_number_bat_chip_big = 20077;
    public static final int i_number_bat_chip = 20076;
    public static final int i_number_itempack = 20075;
    public static final int i_number_power = 20074;
    public static final int i_number_level = 20073;
    public static final int i_number_money_mid = 20072;
    public static final int i_number_money = 20071;
    public static final int i_number_scope = 20070;
    public static final int i_number_lv = 20069;
    /**
     * The sicbo board takes 20903. The dice and cup images continue from 20904 to 20907.
     */
    public static final int i_play_slot_board_sicbo = 20903;
    /**
     * 21604 is offset 4 in the 21600 group. The four values before it are i_vs03 and three effect
     * images.
     */
    public static final int i_eff_backlight = 21604;
    public static final int i_eff_tear = 21605;
    public static final int i_eff_good_circle = 21606;
    public static final int i_eff_target_001_01 = 21607;
    public static final int i_eff_target_002_01 = 21608;
    public static final int i_level_txt_levelup = 21612;
    public static final int i_level_txt_lv = 21613;
    public static final int i_pressanikey = 21621;
    public static final int i_number_big_light = 21617;
    public static final int i_play_back = 20967;
    public static final int i_eff_light_paticle_largy = 21601;
    public static final int i_eff_light_paticle_middle = 21602;
    public static final int i_game_logo_videoslots = 20968;
    public static final int i_eff_spot_light_red = 21603;
    public static final int i_gameicon_slots = 20822;
    /**
     * This series follows the same formula: (90 − 1) × 50 + (19 − 1) = 4450 + 18 = 4468.
     */
    public static final int i_c090_019 = 4468;
    public static final int i_c090_020 = 4469;
    public static final int i_c090_021 = 4470;
    public static final int i_c090_022 = 4471;
    public static final int i_c090_023 = 4472;
    public static final int i_c090_024 = 4473;
    public static final int i_c090_025 = 4474;
    public static final int i_c090_026 = 4475;
    public static final int i_c090_027 = 4476;
    public static final int i_c090_028 = 4477;
    public static final int i_c090_029 = 4478;
    public static final int i_c090_030 = 4479;
    public static final int i_c090_031 = 4480;
    public static final int i_c090_032 = 4481;
    public static final int i_c090_033 = 4482;
    public static final int i_c090_034 = 4483;
    public static final int i_c090_035 = 4484;
    public static final int i_c090_036 = 4485;
    public static final int i_c090_037 = 4486;
    public static final int i_c090_038 = 4487;
    public static final int i_c090_039 = 4488;
    public static final int i_c090_040 = 4489;
    public static final int i_c090_041 = 4490;
    public static final int i_c090_042 = 4491;
    public static final int i_c090_043 = 4492;
    public static final int i_c090_044 = 4493;
    public static final int i_c090_045 = 4494;
    public static final int i_c090_046 = 4495;
    public static final int i_c090_047 = 4496;
    public static final int i_c090_048 = 4497;
    public static final int i_c090_049 = 4498;
    public static final int i_c090_050 = 4499;
    /**
     * (91 − 1) × 50 = 4500. The series from i_c091 to i_c096 each cover all 50 entries.
     */
    public static final int i_c091_001 = 4500;
    public static final int i_c091_002 = 4501;
    public static final int i_c091_003 = 4502;
    public static final int i_c091_004 = 4503;
    public static final int i_c091_005 = 4504;
    public static final int i_c091_006 = 4505;
    public static final int i_c091_007 = 4506;
    public static final int i_c091_008 = 4507;
    public static final int i_c091_009 = 4508;
    public static final int i_c091_010 = 4509;
    public static final int i_c091_011 = 4510;
    public static final int i_c091_012 = 4511;
    public static final int i_c091_013 = 4512;
    public static final int i_c091_014 = 4513;
    public static final int i_c091_015 = 4514;
    public static final int i_c091_016 = 4515;
    public static final int i_c091_017 = 4516;
    public static final int i_c091_018 = 4517;
    public static final int i_c091_019 = 4518;
    public static final int i_c091_020 = 4519;
    public static final int i_c091_021 = 4520;
    public static final int i_c091_022 = 4521;
    public static final int i_c091_023 = 4522;
    public static final int i_c091_024 = 4523;
    public static final int i_c091_025 = 4524;
    public static final int i_c091_026 = 4525;
    public static final int i_c091_027 = 4526;
    public static final int i_c091_028 = 4527;
    public static final int i_c091_029 = 4528;
    public static final int i_c091_030 = 4529;
    public static final int i_c091_031 = 4530;
    public static final int i_c091_032 = 4531;
    public static final int i_c091_033 = 4532;
    public static final int i_c091_034 = 4533;
    public static final int i_c091_035 = 4534;
    public static final int i_c091_036 = 4535;
    public static final int i_c091_037 = 4536;
    public static final int i_c091_038 = 4537;
    public static final int i_c091_039 = 4538;
    public static final int i_c091_040 = 4539;
    public static final int i_c091_041 = 4540;
    public static final int i_c091_042 = 4541;
    public static final int i_c091_043 = 4542;
    public static final int i_c091_044 = 4543;
    public static final int i_c091_045 = 4544;
    public static final int i_c091_046 = 4545;
    public static final int i_c091_047 = 4546;
    public static final int i_c091_048 = 4547;
    public static final int i_c091_049 = 4548;
    public static final int i_c091_050 = 4549;
    public static final int i_c092_001 = 4550;
    public static final int i_c092_002 = 4551;
    public static final int i_c092_003 = 4552;
    public static final int i_c092_004 = 4553;
    public static final int i_c092_005 = 4554;
    public static final int i_c092_006 = 4555;
    public static final int i_c092_007 = 4556;
    public static final int i_c092_008 = 4557;
    public static final int i_c092_009 = 4558;
    public static final int i_c092_010 = 4559;
    public static final int i_c092_011 = 4560;
    public static final int i_c092_012 = 4561;
    public static final int i_c092_013 = 4562;
    public static final int i_c092_014 = 4563;
    public static final int i_c092_015 = 4564;
    public static final int i_c092_016 = 4565;
    public static final int i_c092_017 = 4566;
    public static final int i_c092_018 = 4567;
    public static final int i_c092_019 = 4568;
    public static final int i_c092_020 = 4569;
    public static final int i_c092_021 = 4570;
    public static final int i_c092_022 = 4571;
    public static final int i_c092_023 = 4572;
    public static final int i_c092_024 = 4573;
    public static final int i_c092_025 = 4574;
    public static final int i_c092_026 = 4575;
    public static final int i_c092_027 = 4576;
    public static final int i_c092_028 = 4577;
    public static final int i_c092_029 = 4578;
    public static final int i_c092_030 = 4579;
    public static final int i_c092_031 = 4580;
    public static final int i_c092_032 = 4581;
    public static final int i_c092_033 = 4582;
    public static final int i_c092_034 = 4583;
    public static final int i_c092_035 = 4584;
    public static final int i_c092_036 = 4585;
    public static final int i_c092_037 = 4586;
    public static final int i_c092_038 = 4587;
    public static final int i_c092_039 = 4588;
    public static final int i_c092_040 = 4589;
    public static final int i_c092_041 = 4590;
    public static final int i_c092_042 = 4591;
    public static final int i_c092_043 = 4592;
    public static final int i_c092_044 = 4593;
    public static final int i_c092_045 = 4594;
    public static final int i_c092_046 = 4595;
    public static final int i_c092_047 = 4596;
    public static final int i_c092_048 = 4597;
    public static final int i_c092_049 = 4598;
    /**
     * (92 − 1) × 50 + 49 = 4599.
     */
    public static final int i_c092_050 = 4599;
    public static final int i_c093_001 = 4600;
    public static final int i_c093_002 = 4601;
    public static final int i_c093_003 = 4602;
    public static final int i_c093_004 = 4603;
    public static final int i_c093_005 = 4604;
    public static final int i_c093_006 = 4605;
    public static final int i_c093_007 = 4606;
    public static final int i_c093_008 = 4607;
    public static final int i_c093_009 = 4608;
    public static final int i_c093_010 = 4609;
    public static final int i_c093_011 = 4610;
    public static final int i_c093_012 = 4611;
    public static final int i_c093_013 = 4612;
    public static final int i_c093_014 = 4613;
    public static final int i_c093_015 = 4614;
    public static final int i_c093_016 = 4615;
    public static final int i_c093_017 = 4616;
    public static final int i_c093_018 = 4617;
    public static final int i_c093_019 = 4618;
    public static final int i_c093_020 = 4619;
    public static final int i_c093_021 = 4620;
    public static final int i_c093_022 = 4621;
    public static final int i_c093_023 = 4622;
    public static final int i_c093_024 = 4623;
    public static final int i_c093_025 = 4624;
    public static final int i_c093_026 = 4625;
    public static final int i_c093_027 = 4626;
    public static final int i_c093_028 = 4627;
    public static final int i_c093_029 = 4628;
    public static final int i_c093_030 = 4629;
    public static final int i_c093_031 = 4630;
    public static final int i_c093_032 = 4631;
    public static final int i_c093_033 = 4632;
    public static final int i_c093_034 = 4633;
    public static final int i_c093_035 = 4634;
    public static final int i_c093_036 = 4635;
    public static final int i_c093_037 = 4636;
    public static final int i_c093_038 = 4637;
    public static final int i_c093_039 = 4638;
    public static final int i_c093_040 = 4639;
    public static final int i_c093_041 = 4640;
    public static final int i_c093_042 = 4641;
    public static final int i_c093_043 = 4642;
    public static final int i_c093_044 = 4643;
    public static final int i_c093_045 = 4644;
    public static final int i_c093_046 = 4645;
    public static final int i_c093_047 = 4646;
    public static final int i_c093_048 = 4647;
    public static final int i_c093_049 = 4648;
    public static final int i_c093_050 = 4649;
    /**
     * (94 − 1) × 50 = 4650.
     */
    public static final int i_c094_001 = 4650;
    public static final int i_c094_002 = 4651;
    public static final int i_c094_003 = 4652;
    public static final int i_c094_004 = 4653;
    public static final int i_c094_005 = 4654;
    public static final int i_c094_006 = 4655;
    public static final int i_c094_007 = 4656;
    public static final int i_c094_008 = 4657;
    public static final int i_c094_009 = 4658;
    public static final int i_c094_010 = 4659;
    public static final int i_c094_011 = 4660;
    public static final int i_c094_012 = 4661;
    public static final int i_c094_013 = 4662;
    public static final int i_c094_014 = 4663;
    public static final int i_c094_015 = 4664;
    public static final int i_c094_016 = 4665;
    public static final int i_c094_017 = 4666;
    public static final int i_c094_018 = 4667;
    public static final int i_c094_019 = 4668;
    public static final int i_c094_020 = 4669;
    public static final int i_c094_021 = 4670;
    public static final int i_c094_022 = 4671;
    public static final int i_c094_023 = 4672;
    public static final int i_c094_024 = 4673;
    public static final int i_c094_025 = 4674;
    public static final int i_c094_026 = 4675;
    public static final int i_c094_027 = 4676;
    public static final int i_c094_028 = 4677;
    public static final int i_c094_029 = 4678;
    public static final int i_c094_030 = 4679;
    public static final int i_c094_031 = 4680;
    public static final int i_c094_032 = 4681;
    public static final int i_c094_033 = 4682;
    public static final int i_c094_034 = 4683;
    public static final int i_c094_035 = 4684;
    public static final int i_c094_036 = 4685;
    public static final int i_c094_037 = 4686;
    public static final int i_c094_038 = 4687;
    public static final int i_c094_039 = 4688;
    public static final int i_c094_040 = 4689;
    public static final int i_c094_041 = 4690;
    public static final int i_c094_042 = 4691;
    public static final int i_c094_043 = 4692;
    public static final int i_c094_044 = 4693;
    public static final int i_c094_045 = 4694;
    public static final int i_c094_046 = 4695;
    public static final int i_c094_047 = 4696;
    public static final int i_c094_048 = 4697;
    public static final int i_c094_049 = 4698;
    public static final int i_c094_050 = 4699;
    public static final int i_c095_001 = 4700;
    public static final int i_c095_002 = 4701;
    public static final int i_c095_003 = 4702;
    public static final int i_c095_004 = 4703;
    public static final int i_c095_005 = 4704;
    public static final int i_c095_006 = 4705;
    public static final int i_c095_007 = 4706;
    public static final int i_c095_008 = 4707;
    public static final int i_c095_009 = 4708;
    public static final int i_c095_010 = 4709;
    public static final int i_c095_011 = 4710;
    public static final int i_c095_012 = 4711;
    public static final int i_c095_013 = 4712;
    public static final int i_c095_014 = 4713;
    public static final int i_c095_015 = 4714;
    public static final int i_c095_016 = 4715;
    public static final int i_c095_017 = 4716;
    public static final int i_c095_018 = 4717;
    public static final int i_c095_019 = 4718;
    public static final int i_c095_020 = 4719;
    public static final int i_c095_021 = 4720;
    public static final int i_c095_022 = 4721;
    public static final int i_c095_023 = 4722;
    public static final int i_c095_024 = 4723;
    public static final int i_c095_025 = 4724;
    public static final int i_c095_026 = 4725;
    public static final int i_c095_027 = 4726;
    public static final int i_c095_028 = 4727;
    public static final int i_c095_029 = 4728;
    public static final int i_c095_030 = 4729;
    public static final int i_c095_031 = 4730;
    public static final int i_c095_032 = 4731;
    public static final int i_c095_033 = 4732;
    public static final int i_c095_034 = 4733;
    public static final int i_c095_035 = 4734;
    public static final int i_c095_036 = 4735;
    public static final int i_c095_037 = 4736;
    public static final int i_c095_038 = 4737;
    public static final int i_c095_039 = 4738;
    public static final int i_c095_040 = 4739;
    public static final int i_c095_041 = 4740;
    public static final int i_c095_042 = 4741;
    public static final int i_c095_043 = 4742;
    public static final int i_c095_044 = 4743;
    public static final int i_c095_045 = 4744;
    public static final int i_c095_046 = 4745;
    public static final int i_c095_047 = 4746;
    public static final int i_c095_048 = 4747;
    public static final int i_c095_049 = 4748;
    public static final int i_c095_050 = 4749;
    /**
     * (96 − 1) × 50 = 4750.
     */
    public static final int i_c096_001 = 4750;
    public static final int i_c096_002 = 4751;
    public static final int i_c096_003 = 4752;
    public static final int i_c096_004 = 4753;
    public static final int i_c096_005 = 4754;
    public static final int i_c096_006 = 4755;
    public static final int i_c096_007 = 4756;
    public static final int i_c096_008 = 4757;
    public static final int i_c096_009 = 4758;
    public static final int i_c096_010 = 4759;
    public static final int i_c096_011 = 4760;
    public static final int i_c096_012 = 4761;
    public static final int i_c096_013 = 4762;
    public static final int i_c096_014 = 4763;
    public static final int i_c096_015 = 4764;
    public static final int i_c096_016 = 4765;
    public static final int i_c096_017 = 4766;
    public static final int i_c096_018 = 4767;
    public static final int i_c096_019 = 4768;
    public static final int i_c096_020 = 4769;
    public static final int i_c096_021 = 4770;
    public static final int i_c096_022 = 4771;
    public static final int i_c096_023 = 4772;
    public static final int i_c096_024 = 4773;
    public static final int i_c096_025 = 4774;
    public static final int i_c096_026 = 4775;
    public static final int i_c096_027 = 4776;
    public static final int i_c096_028 = 4777;
    public static final int i_c096_029 = 4778;
    public static final int i_c096_030 = 4779;
    public static final int i_c096_031 = 4780;
    public static final int i_c096_032 = 4781;
    public static final int i_c096_033 = 4782;
    public static final int i_c096_034 = 4783;
    public static final int i_c096_035 = 4784;
    public static final int i_c096_036 = 4785;
    public static final int i_c096_037 = 4786;
    public static final int i_c096_038 = 4787;
    public static final int i_c096_039 = 4788;
    public static final int i_c096_040 = 4789;
    public static final int i_c096_041 = 4790;
    public static final int i_c096_042 = 4791;
    public static final int i_c096_043 = 4792;
    public static final int i_c096_044 = 4793;
    public static final int i_c096_045 = 4794;
    public static final int i_c096_046 = 4795;
    public static final int i_c096_047 = 4796;
    public static final int i_c096_048 = 4797;
    public static final int i_c096_049 = 4798;
    /**
     * 4799 is the highest i_c value, one below voc_csma_good_p1 at 4800.
     */
    public static final int i_c096_050 = 4799;


	// Images ----------------------------------------------------------------------------

	public static final int i_slidebar_virt = 20000;
	/**
	 * The values in this stretch fill places in the 20000 group. 20003 to 20006 follow the logo at
	 * 20001 and the interface image at 20002.
	 */
	public static final int i_shell_rect = 20003;           // shell 공통 창
	public static final int i_speech_next_mark = 20004;     // 말풍선 다음 커서
	public static final int i_speech_balloon = 20005; // 말풍선
	public static final int i_ui_pannel_upper = 20006; // 상단 패널
	public static final int i_ui_speech_deco_top = 20013;
	public static final int i_ui_option_frame = 20015;
	/**
	 * 20027 lies between i_works_gage at 20026 and i_txt_btn_comm at 20028.
	 */
	public static final int i_reward_popup = 20027;
	public static final int i_round_line_rect = 20029;
	public static final int i_stone_popup_back = 20030;
	/**
	 * 20050 sits between i_rank_icon_1 at 20049 and i_icon_question_balloon at 20051.
	 */
	public static final int i_star_icon_yellow = 20050;
	// 상단보드------------------------------------------------------------
	public static final int i_ui_topboard = 20058;

	// slot ------------------------------------------------------------
	public static final int i_slot_arrow_right = 20947;
	/**
	 * The small versions at 20842 to 20844 keep this order, each 14 above its large version: 20828
	 * + 14 = 20842 for bonus.
	 */
	public static final int i_slot_icon_bonus = 20828; // 보너스 아이콘
	public static final int i_slot_icon_wild = 20829; // 만능 아이콘(조커 와일드)
	public static final int i_slot_icon_scatter = 20830; // 스캐터 아이콘
	public static final int i_slot_line_1 = 20831; // 게임 라인 이미지
	public static final int i_slot_ok_rect = 20832;
	public static final int i_slot_ok_back = 20833;
	public static final int i_slot_line_sign_1 = 20834; // 라인 넘버
	public static final int i_slot_result_rect = 20835;
	public static final int i_slot_result_big_rect = 20836;
	public static final int i_slot_icon_sm_bonus = 20842;
	public static final int i_slot_icon_sm_wild = 20843;
	public static final int i_slot_icon_sm_scatter = 20844;
	/**
	 * The r9 images are declared rect first, but the board has the lower value: board at 20804 and
	 * rect at 20805.
	 */
	public static final int i_slot_rect_r9 = 20805;
	public static final int i_slot_board_r9 = 20804;
	/**
	 * The three arrow beams take 20955 to 20957.
	 */
	public static final int i_slot_light_arrow = 20955;                // 화살 광선
	public static final int i_slot_light_arrow_yell = 20956;                // 화살 광선
	public static final int i_slot_light_arrow_right = 20957; // 화살 광선
	/**
	 * The power icon and the power gauge each have a small version 9 above the regular one: icon
	 * 20950 and 20959, gauge 20951 and 20960.
	 */
	public static final int i_slot_gage_power = 20951;                // 게이지 파워
	public static final int i_slot_gage_power_sm = 20960;            // 게이지 파워 작은것
	public static final int i_slot_gage_mission_frame = 20958;

	public static final int i_slot_card_back_sm = 20890;            //카드 뒷면
	public static final int i_slot_btn_help = 20928;            // 도움말

	/**
	 * The nine large icons take 20929 to 20937. For cherry through coin, each small icon is its
	 * large icon plus 9, for example 20929 + 9 = 20938 for cherry and 20936 + 9 = 20945 for coin.
	 * Position 20937 is i_slot_icon_shark, and position 20946 is i_slot_icon_7_sm.
	 */
	public static final int i_slot_icon_cherry = 20929;
	public static final int i_slot_icon_orange = 20930;
	public static final int i_slot_icon_buzzy = 20931;
	public static final int i_slot_icon_bell = 20932;
	public static final int i_slot_icon_melon = 20933;
	public static final int i_slot_icon_bar = 20934;
	public static final int i_slot_icon_crown = 20935;
	public static final int i_slot_icon_coin = 20936;
	public static final int i_slot_icon_shark = 20937;

	/**
	 * The small icons run from 20938 to 20946 in the same order as the large ones down to coin.
	 */
	public static final int i_slot_icon_small_cherry = 20938;
	public static final int i_slot_icon_small_orange = 20939;
	public static final int i_slot_icon_small_buzzy = 20940;
	public static final int i_slot_icon_small_bell = 20941;
	public static final int i_slot_icon_small_melon = 20942;
	public static final int i_slot_icon_small_bar = 20943;
	public static final int i_slot_icon_small_crown = 20944;
	public static final int i_slot_icon_coin_sm = 20945;
	public static final int i_slot_icon_7_sm = 20946;

	/**
	 * 20927 sits directly below i_slot_btn_help at 20928.
	 */
	public static final int i_slot_btn_clr = 20927;
	/**
	 * The ten i_slot_btn_ images from 20806 to 20815 are consecutive and are declared in several
	 * places. By value they run max_up, line_up, left_up, right_up, rebet_up, clear_up, auto_off,
	 * spin_bottom, bottom_short, bottom.
	 */
	public static final int i_slot_btn_auto_off = 20812; // 게임 오토
	public static final int i_slot_btn_bottom = 20815; // 하단 버튼 바탕
	public static final int i_slot_btn_bottom_short = 20814;
	public static final int i_slot_btn_line_up = 20807; // 게임 라인 스캔
	public static final int i_slot_btn_clear_up = 20811; // 클리어 버튼
	public static final int i_slot_btn_spin_bottom = 20813; // 회전 스핀 버튼(밑에 까는 이미지)
	public static final int i_slot_btn_left_up = 20808;
	public static final int i_slot_btn_right_up = 20809;

	/**
	 * The snd_ constants are declared out of value order across this part of the class. Combined
	 * with the three bgm_ values, each integer from 0 to 69 still appears exactly once.
	 */
	public static final int snd_big_sting = 33;
	public static final int snd_attack_enemy = 22;
	public static final int snd_bottle_opener = 34;
	public static final int snd_weap_phaser = 52;
	/**
	 * The two strike sounds are consecutive at 8 and 9, and i_c001_009 and i_c001_010 have the
	 * same numbers.
	 */
	public static final int snd_card_strike = 8;
	public static final int snd_card_strike_2 = 9;

	public static final int snd_water_drip = 51;

	public static final int snd_sword_cut2 = 50;
	public static final int snd_sword_cut = 49;
	public static final int snd_splatter2 = 54;
	public static final int snd_splatter1 = 53;

	/**
	 * Values 0 to 7 are used by the first eight snd_ entries, although they are not declared in
	 * value order.
	 */
	public static final int snd_btn_move = 0;
	public static final int snd_btn_select = 1;
	public static final int snd_btn_out = 2;
	public static final int snd_warning = 3;
	public static final int snd_card_up = 7;
	public static final int snd_card_select = 6;
	public static final int snd_popup = 4;
	public static final int snd_my_order = 5;

	/**
	 * 27 to 30 are consecutive. 30 is snd_eff_vs, which is a different identifier from a_vs at
	 * 24000.
	 */
	public static final int snd_eff_heading = 27;
	public static final int snd_eff_big_heading = 28;
	public static final int snd_eff_push = 29;
	public static final int snd_eff_vs = 30;
	public static final int snd_eff_shake = 14;

	/**
	 * 13 to 17 form one run. 14 is snd_eff_shake, declared just above.
	 */
	public static final int snd_eff_allthree = 13;
	public static final int snd_eff_bomb = 15;
	public static final int snd_eff_kiss = 16;
	public static final int snd_eff_equalhit = 17;

	/**
	 * 18 to 21 continue directly from 17, snd_eff_equalhit.
	 */
	public static final int snd_mission_start = 18;
	public static final int snd_mission_success = 19;
	public static final int snd_eff_first_score = 20;
	public static final int snd_eff_emergency = 21;

	/**
	 * The values between these two, 41 to 43, are snd_eff_cleanup, snd_eff_coin_crash and
	 * snd_eff_steal_brake, declared further down. Together they fill 40 to 44.
	 */
	public static final int snd_eff_box_brake = 40;
	public static final int snd_eff_stone_brake = 44;

	/**
	 * 45 to 47 are consecutive and follow snd_eff_stone_brake at 44.
	 */
	public static final int snd_laser_burst = 45;
	public static final int snd_laser_short = 46;
	public static final int snd_ppuck = 47;

	/**
	 * The snd_slot_ sounds do not form one block. Besides 55 to 65 they use 23 to 26, 57 to 60 and
	 * 69.
	 */
	public static final int snd_slot_win = 55;
	public static final int snd_slot_winwin = 56;
	public static final int snd_slot_lose = 61;
	public static final int snd_slot_spin = 62;
	public static final int snd_slot_tting = 63;
	public static final int snd_slot_btn = 64;
	public static final int snd_slot_pullbtn = 65;
	/**
	 * 24 sits with snd_slot_rotate at 23 and with 25 and 26, not with the 55 to 65 run.
	 */
	public static final int snd_slot_slow = 24;

	/**
	 * 48 fills the space between snd_ppuck at 47 and snd_sword_cut at 49.
	 */
	public static final int snd_short_move = 48;
	/**
	 * voc_cute_ takes 16 consecutive values from 3200 = 4 × 800 up to 3215. voc_sexy_ at 4000 and
	 * voc_csma_ at 4800 use the same 16 suffixes at the same offsets.
	 */
	public static final int voc_cute_good_p1 = 3200;
	public static final int voc_cute_good_p2 = 3201;
	public static final int voc_cute_good_p3 = 3202;
	public static final int voc_cute_good_p4 = 3203;
	public static final int voc_cute_bad_p1 = 3204;
	public static final int voc_cute_bad_p2 = 3205;
	public static final int voc_cute_laugh_p1 = 3206;
	public static final int voc_cute_laugh_p2 = 3207;
	public static final int voc_cute_cpy_p1 = 3208;
	/**
	 * ss_bad_1 is offset 9 in each voice set: 3209, 4009 and 4809.
	 */
	public static final int voc_cute_ss_bad_1 = 3209;

	public static final int voc_cute_ss_bad_2 = 3210;

	/**
	 * Offset 11 in each voice set: 3211, 4011 and 4811.
	 */
	public static final int voc_cute_thanks = 3211;
	public static final int voc_cute_enter_room = 3212;
	public static final int voc_cute_bye = 3213;

	public static final int voc_cute_start = 3214;
	public static final int voc_cute_stop = 3215;

	/**
	 * 4000 is 5 × 800. For each of the 16 suffixes, voc_sexy_X − 4000 equals voc_cute_X − 3200;
	 * for example bye is 3213 and 4013.
	 */
	public static final int voc_sexy_good_p1 = 4000;
	public static final int voc_sexy_good_p2 = 4001;
	public static final int voc_sexy_good_p3 = 4002;
	public static final int voc_sexy_good_p4 = 4003;
	public static final int voc_sexy_bad_p1 = 4004;
	public static final int voc_sexy_bad_p2 = 4005;
	public static final int voc_sexy_laugh_p1 = 4006;
	public static final int voc_sexy_laugh_p2 = 4007;
	public static final int voc_sexy_cpy_p1 = 4008;
	public static final int voc_sexy_ss_bad_1 = 4009;
	public static final int voc_sexy_ss_bad_2 = 4010;
	public static final int voc_sexy_thanks = 4011;
	public static final int voc_sexy_enter_room = 4012;
	public static final int voc_sexy_bye = 4013;
	public static final int voc_sexy_start = 4014;
	public static final int voc_sexy_stop = 4015;

	/**
	 * 4800 is 6 × 800, and the 16 voc_csma_ entries take 4800 to 4815.
	 */
	public static final int voc_csma_good_p1 = 4800;
	public static final int voc_csma_good_p2 = 4801;
	public static final int voc_csma_good_p3 = 4802;
	public static final int voc_csma_good_p4 = 4803;

	public static final int voc_csma_bad_p1 = 4804;
	public static final int voc_csma_bad_p2 = 4805;

	public static final int voc_csma_laugh_p1 = 4806;
	public static final int voc_csma_laugh_p2 = 4807;

	public static final int voc_csma_cpy_p1 = 4808;

	public static final int voc_csma_ss_bad_1 = 4809;
	public static final int voc_csma_ss_bad_2 = 4810;

	/**
	 * 4800 + 11 = 4811, the same offset as voc_cute_thanks and voc_sexy_thanks.
	 */
	public static final int voc_csma_thanks = 4811;
	public static final int voc_csma_enter_room = 4812;
	public static final int voc_csma_bye = 4813;

	public static final int voc_csma_start = 4814;
	/**
	 * 4815 is the highest voc_ value.
	 */
	public static final int voc_csma_stop = 4815;

	/**
	 * These four images take 20923 to 20926 and follow i_playeff_lighting at 20922.
	 */
	public static final int i_txteff_light = 20923;
	public static final int i_txt_eff_bigwin = 20924;
	public static final int i_txt_eff_megawin = 20925;
	public static final int i_txt_eff_mission = 20926;

	// 룰렛 용품들

	public static final int i_rlt_board = 20896;
	/**
	 * The roulette images take 20896 to 20902. i_rlt_board at 20896 is declared just above.
	 */
	public static final int i_rlt_rotate_board = 20897; // 회전보드
	public static final int i_rlt_rotate_number = 20898;
	public static final int i_rlt_cross = 20899; // 십자가
	public static final int i_rlt_arrow = 20900; // 화살표
	public static final int i_rlt_bonus_mark = 20902;
	/**
	 * Declared after i_rlt_bonus_mark but one lower in value: 20901 compared with 20902.
	 */
	public static final int i_rlt_resultboard_black = 20901;

	/**
	 * 20879 is directly below the vf_ images, which start at 20880.
	 */
	public static final int i_rlt_btn_chipresult = 20879; // 결과보기 버튼

	/**
	 * The four vf_ images are consecutive, from 20880 to 20883.
	 */
	public static final int i_vf_jockbo = 20880;
	public static final int i_vf_jockbo_wordsm = 20881;
	public static final int i_vf_card_name_sm = 20882;
	public static final int i_vf_card_names_sm = 20883; // 카드 이름 워드

	/**
	 * The four sicbo images take 20904 to 20907. By value the order is dice, bingo, cup bottom,
	 * cup.
	 */
	public static final int i_sicbo_bingo_one = 20905;
	public static final int i_sicbo_dice_1 = 20904; // 주사위 연출용!
	public static final int i_sicbo_cup = 20907; // 주사위 연출용!
	public static final int i_sicbo_cup_bottom = 20906; // 주사위 연출용!

	/**
	 * Six consecutive trans_ui images take 20961 to 20966.
	 */
	public static final int i_trans_ui_chip_rect = 20961;
	public static final int i_trans_ui_bottom = 20962;
	public static final int i_trans_ui_cardrect = 20963;
	public static final int i_trans_ui_holdemrect = 20964;
	public static final int i_trans_ui_roullet = 20965;
	public static final int i_trans_ui_sicbo = 20966;

	/**
	 * 21616 is a separate identifier from i_card_jb_one_pair at 20849.
	 */
	public static final int i_scene_jb_one_pair = 21616;

	/**
	 * 20839 sits between i_play_scoreboard at 20838 and i_play_bonusbox at 20840.
	 */
	public static final int i_scene_waterdrop = 20839;

	// 타이틀 쪽 이미지

	public static final int i_title_bandbar = 20023;
	/**
	 * The title images in the 21600 group take 21618, 21619, 21620 and 21622. Value 21621 is
	 * i_pressanikey. i_title_bandbar, declared just above, is at 20023 in the 20000 group instead.
	 */
	public static final int i_title_back = 21618;
	public static final int i_title_logo = 21619;
	public static final int i_title_speech = 21620;
	public static final int i_title_char = 21622;

	// 테마 pack !
	public static final int i_thema_back = 22400;
	/**
	 * In this pack i_thema_back takes the base 22400 = 28 × 800, and each i_thema_char_NNN is
	 * 22400 + NNN, so _001 is 22401.
	 */
	public static final int i_thema_char_001 = 22401;
	public static final int i_thema_char_002 = 22402;
	public static final int i_thema_char_003 = 22403;
	public static final int i_thema_char_004 = 22404;
	public static final int i_thema_char_005 = 22405;
	public static final int i_thema_char_006 = 22406;
	public static final int i_thema_char_007 = 22407;
	public static final int i_thema_char_008 = 22408;
	public static final int i_thema_char_009 = 22409;
	public static final int i_thema_char_010 = 22410;
	public static final int i_thema_char_011 = 22411;
	public static final int i_thema_char_012 = 22412;
	public static final int i_thema_char_013 = 22413;
	public static final int i_thema_char_014 = 22414;
	public static final int i_thema_char_015 = 22415;
	public static final int i_thema_char_016 = 22416;
	public static final int i_thema_char_017 = 22417;
	public static final int i_thema_char_018 = 22418;
	public static final int i_thema_char_019 = 22419;
	public static final int i_thema_char_020 = 22420;
	public static final int i_thema_char_021 = 22421;
	public static final int i_thema_char_022 = 22422;
	public static final int i_thema_char_023 = 22423;
	public static final int i_thema_char_024 = 22424;
	public static final int i_thema_char_025 = 22425;
	public static final int i_thema_char_026 = 22426;
	public static final int i_thema_char_027 = 22427;
	public static final int i_thema_char_028 = 22428;
	public static final int i_thema_char_029 = 22429;
	public static final int i_thema_char_030 = 22430;
	public static final int i_thema_char_031 = 22431;
	public static final int i_thema_char_032 = 22432;
	public static final int i_thema_char_033 = 22433;
	public static final int i_thema_char_034 = 22434;
	public static final int i_thema_char_035 = 22435;
	public static final int i_thema_char_036 = 22436;
	public static final int i_thema_char_037 = 22437;
	public static final int i_thema_char_038 = 22438;
	public static final int i_thema_char_039 = 22439;
	public static final int i_thema_char_040 = 22440;
	public static final int i_thema_char_041 = 22441;
	public static final int i_thema_char_042 = 22442;
	public static final int i_thema_char_043 = 22443;
	public static final int i_thema_char_044 = 22444;
	public static final int i_thema_char_045 = 22445;
	public static final int i_thema_char_046 = 22446;
	public static final int i_thema_char_047 = 22447;
	public static final int i_thema_char_048 = 22448;
	public static final int i_thema_char_049 = 22449;
	/**
	 * 22400 + 50 = 22450.
	 */
	public static final int i_thema_char_050 = 22450;
	public static final int i_thema_char_051 = 22451;
	public static final int i_thema_char_052 = 22452;
	public static final int i_thema_char_053 = 22453;
	public static final int i_thema_char_054 = 22454;
	public static final int i_thema_char_055 = 22455;
	public static final int i_thema_char_056 = 22456;
	public static final int i_thema_char_057 = 22457;
	public static final int i_thema_char_058 = 22458;
	public static final int i_thema_char_059 = 22459;
	public static final int i_thema_char_060 = 22460;
	public static final int i_thema_char_061 = 22461;
	public static final int i_thema_char_062 = 22462;
	public static final int i_thema_char_063 = 22463;
	public static final int i_thema_char_064 = 22464;
	public static final int i_thema_char_065 = 22465;
	public static final int i_thema_char_066 = 22466;
	public static final int i_thema_char_067 = 22467;
	public static final int i_thema_char_068 = 22468;
	public static final int i_thema_char_069 = 22469;
	public static final int i_thema_char_070 = 22470;
	public static final int i_thema_char_071 = 22471;
	public static final int i_thema_char_072 = 22472;
	public static final int i_thema_char_073 = 22473;
	public static final int i_thema_char_074 = 22474;
	public static final int i_thema_char_075 = 22475;
	public static final int i_thema_char_076 = 22476;
	public static final int i_thema_char_077 = 22477;
	public static final int i_thema_char_078 = 22478;
	public static final int i_thema_char_079 = 22479;
	public static final int i_thema_char_080 = 22480;
	public static final int i_thema_char_081 = 22481;
	public static final int i_thema_char_082 = 22482;
	public static final int i_thema_char_083 = 22483;
	public static final int i_thema_char_084 = 22484;
	public static final int i_thema_char_085 = 22485;
	public static final int i_thema_char_086 = 22486;
	public static final int i_thema_char_087 = 22487;
	public static final int i_thema_char_088 = 22488;
	public static final int i_thema_char_089 = 22489;
	public static final int i_thema_char_090 = 22490;
	public static final int i_thema_char_091 = 22491;
	public static final int i_thema_char_092 = 22492;
	public static final int i_thema_char_093 = 22493;
	/**
	 * 22400 + 96 = 22496 is the top of the theme pack.
	 */
	public static final int i_thema_char_094 = 22494;
	public static final int i_thema_char_095 = 22495;
	public static final int i_thema_char_096 = 22496;

	// 썸네일 pack !
	public static final int i_thumbnail_char_001 = 23200;
	/**
	 * Thumbnails start at the base 23200 = 29 × 800, with _001 on the base itself, so
	 * i_thumbnail_char_NNN is 23199 + NNN. A theme image and the thumbnail with the same number
	 * therefore differ by 799: 22402 and 23201.
	 */
	public static final int i_thumbnail_char_002 = 23201;
	public static final int i_thumbnail_char_003 = 23202;
	public static final int i_thumbnail_char_004 = 23203;
	public static final int i_thumbnail_char_005 = 23204;
	public static final int i_thumbnail_char_006 = 23205;
	public static final int i_thumbnail_char_007 = 23206;
	public static final int i_thumbnail_char_008 = 23207;
	public static final int i_thumbnail_char_009 = 23208;
	public static final int i_thumbnail_char_010 = 23209;
	public static final int i_thumbnail_char_011 = 23210;
	public static final int i_thumbnail_char_012 = 23211;
	public static final int i_thumbnail_char_013 = 23212;
	public static final int i_thumbnail_char_014 = 23213;
	public static final int i_thumbnail_char_015 = 23214;
	public static final int i_thumbnail_char_016 = 23215;
	public static final int i_thumbnail_char_017 = 23216;
	public static final int i_thumbnail_char_018 = 23217;
	public static final int i_thumbnail_char_019 = 23218;
	public static final int i_thumbnail_char_020 = 23219;
	public static final int i_thumbnail_char_021 = 23220;
	public static final int i_thumbnail_char_022 = 23221;
	public static final int i_thumbnail_char_023 = 23222;
	public static final int i_thumbnail_char_024 = 23223;
	public static final int i_thumbnail_char_025 = 23224;
	public static final int i_thumbnail_char_026 = 23225;
	public static final int i_thumbnail_char_027 = 23226;
	public static final int i_thumbnail_char_028 = 23227;
	public static final int i_thumbnail_char_029 = 23228;
	public static final int i_thumbnail_char_030 = 23229;
	public static final int i_thumbnail_char_031 = 23230;
	public static final int i_thumbnail_char_032 = 23231;
	public static final int i_thumbnail_char_033 = 23232;
	public static final int i_thumbnail_char_034 = 23233;
	public static final int i_thumbnail_char_035 = 23234;
	public static final int i_thumbnail_char_036 = 23235;
	public static final int i_thumbnail_char_037 = 23236;
	public static final int i_thumbnail_char_038 = 23237;
	public static final int i_thumbnail_char_039 = 23238;
	public static final int i_thumbnail_char_040 = 23239;
	public static final int i_thumbnail_char_041 = 23240;
	public static final int i_thumbnail_char_042 = 23241;
	public static final int i_thumbnail_char_043 = 23242;
	public static final int i_thumbnail_char_044 = 23243;
	public static final int i_thumbnail_char_045 = 23244;
	public static final int i_thumbnail_char_046 = 23245;
	public static final int i_thumbnail_char_047 = 23246;
	public static final int i_thumbnail_char_048 = 23247;
	public static final int i_thumbnail_char_049 = 23248;
	/**
	 * 23199 + 50 = 23249.
	 */
	public static final int i_thumbnail_char_050 = 23249;
	public static final int i_thumbnail_char_051 = 23250;
	public static final int i_thumbnail_char_052 = 23251;
	public static final int i_thumbnail_char_053 = 23252;
	public static final int i_thumbnail_char_054 = 23253;
	public static final int i_thumbnail_char_055 = 23254;
	public static final int i_thumbnail_char_056 = 23255;
	public static final int i_thumbnail_char_057 = 23256;
	public static final int i_thumbnail_char_058 = 23257;
	public static final int i_thumbnail_char_059 = 23258;
	public static final int i_thumbnail_char_060 = 23259;
	public static final int i_thumbnail_char_061 = 23260;
	public static final int i_thumbnail_char_062 = 23261;
	public static final int i_thumbnail_char_063 = 23262;
	public static final int i_thumbnail_char_064 = 23263;
	public static final int i_thumbnail_char_065 = 23264;
	public static final int i_thumbnail_char_066 = 23265;
	public static final int i_thumbnail_char_067 = 23266;
	public static final int i_thumbnail_char_068 = 23267;
	public static final int i_thumbnail_char_069 = 23268;
	public static final int i_thumbnail_char_070 = 23269;
	public static final int i_thumbnail_char_071 = 23270;
	public static final int i_thumbnail_char_072 = 23271;
	public static final int i_thumbnail_char_073 = 23272;
	public static final int i_thumbnail_char_074 = 23273;
	public static final int i_thumbnail_char_075 = 23274;
	public static final int i_thumbnail_char_076 = 23275;
	public static final int i_thumbnail_char_077 = 23276;
	public static final int i_thumbnail_char_078 = 23277;
	public static final int i_thumbnail_char_079 = 23278;
	public static final int i_thumbnail_char_080 = 23279;
	public static final int i_thumbnail_char_081 = 23280;
	public static final int i_thumbnail_char_082 = 23281;
	public static final int i_thumbnail_char_083 = 23282;
	public static final int i_thumbnail_char_084 = 23283;
	public static final int i_thumbnail_char_085 = 23284;
	public static final int i_thumbnail_char_086 = 23285;
	public static final int i_thumbnail_char_087 = 23286;
	public static final int i_thumbnail_char_088 = 23287;
	public static final int i_thumbnail_char_089 = 23288;
	public static final int i_thumbnail_char_090 = 23289;
	public static final int i_thumbnail_char_091 = 23290;
	public static final int i_thumbnail_char_092 = 23291;
	public static final int i_thumbnail_char_093 = 23292;
	public static final int i_thumbnail_char_094 = 23293;
	public static final int i_thumbnail_char_095 = 23294;
	/**
	 * 23199 + 96 = 23295 is the top of the thumbnail pack.
	 */
	public static final int i_thumbnail_char_096 = 23295;

	/**
	 * 21600 = 27 × 800 is the base of the third image group.
	 */
	public static final int i_vs03 = 21600;
	public static final int i_txt_success = 21614;
	public static final int i_txt_fail = 21615;

	/**
	 * These use the prefix img_ rather than i_ but take values from the 21600 image group, 21609
	 * to 21611.
	 */
	public static final int img_eff_explosion_001_01 = 21609;
	public static final int img_eff_explosion_003_01 = 21610;
	public static final int img_eff_hit_001_01 = 21611;

	/**
	 * 20949 and 20950 sit between i_slot_light_left at 20948 and i_slot_gage_power at 20951.
	 */
	public static final int i_slot_icon_mission = 20949;
	public static final int i_slot_icon_power = 20950;

	/**
	 * 58 to 60 are consecutive in the slot sound numbering.
	 */
	public static final int snd_slot_bat_success = 58;
	public static final int snd_slot_big_win = 59;
	public static final int snd_slot_draw = 60;

	/**
	 * 41 and 42 sit between the brake sounds at 40 and 43.
	 */
	public static final int snd_eff_cleanup = 41;
	public static final int snd_eff_coin_crash = 42;

	/**
	 * 10 to 12 follow snd_card_strike_2 at 9.
	 */
	public static final int snd_card_duck = 10;
	public static final int snd_card_take = 11;
	public static final int snd_game_popup = 12;

	/**
	 * 25 and 26 follow snd_slot_slow at 24.
	 */
	public static final int snd_slot_none = 25;
	public static final int snd_slot_good = 26;

	/**
	 * 39 is one above snd_eff_bless_down at 38.
	 */
	public static final int snd_eff_bless_up = 39;
	/**
	 * 20026 is an image value placed among sound constants.
	 */
	public static final int i_works_gage = 20026;

	public static final int snd_eff_steal_brake = 43;

	/**
	 * 20028 sits between i_reward_popup at 20027 and i_round_line_rect at 20029.
	 */
	public static final int i_txt_btn_comm = 20028;
	/**
	 * The two wood images are consecutive, with the listbar at 20024 and the popup at 20025.
	 */
	public static final int i_wood_common_popup = 20025;

	public static final int i_wood_common_listbar = 20024;
	/**
	 * 20810 is one of the ten i_slot_btn_ values from 20806 to 20815.
	 */
	public static final int i_slot_btn_rebet_up = 20810;
	/**
	 * 23 is the sound number, and the image declared next uses 20953, so the two rotate constants
	 * share only a name part.
	 */
	public static final int snd_slot_rotate = 23;
	public static final int i_slot_eff_rotate = 20953;

	/**
	 * 20954 is directly after i_slot_eff_rotate at 20953.
	 */
	public static final int i_slot_eff_shine = 20954;
	public static final int i_slot_light_left = 20948;

	/**
	 * 20959 is i_slot_icon_power at 20950 plus 9.
	 */
	public static final int i_slot_icon_power_sm = 20959;

	/**
	 * 31 and 32 follow snd_eff_vs at 30.
	 */
	public static final int snd_result_victory = 31;
	public static final int snd_result_lose = 32;

	/**
	 * 35 to 38 are consecutive and continue directly from snd_bottle_opener at 34.
	 */
	public static final int snd_btn_select2 = 35;
	public static final int snd_bugle_charge = 36;
	public static final int snd_congratutation = 37;
	public static final int snd_eff_bless_down = 38;
	/**
	 * 69 is the highest snd_ value. It sits directly above the three bgm_ values at 66 to 68.
	 */
	public static final int snd_slot_base_bgm = 69;
	/**
	 * 57 sits between snd_slot_winwin at 56 and snd_slot_bat_success at 58.
	 */
	public static final int snd_slot_add_spin = 57;
	/**
	 * 20806 is the lowest of the ten consecutive i_slot_btn_ values.
	 */
	public static final int i_slot_btn_max_up = 20806;                 // 최대배팅

	/**
	 * 20952 fills the space between i_slot_gage_power at 20951 and i_slot_eff_rotate at 20953.
	 */
	public static final int i_slot_btn_item = 20952;
}
