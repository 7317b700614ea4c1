package com.lanrevio.game.aiphtcas;

// Resource identifiers for sounds, effects, images and files.
public final class Rid {

	/**
	 * -1 lies outside every id in this class, all of which are zero or more, so it cannot be
	 * mistaken for a real resource. All fields here are compile-time int constants, so Java copies
	 * their values into every class that uses them. Changing a value therefore takes effect only
	 * once those classes are recompiled too.
	 */
	public final static int Resource_End = -1;

	
	
		/**
		 * The BGM ids run 66 to 68 without a gap. The same numbers are also i_c002_017 to
		 * i_c002_019, so a value alone does not tell a sound from an image. The code that looks it
		 * up has to know which kind it holds.
		 */
		public final static int bgm_intro = 66; //인트로 BGM
	public final static int bgm_game_1 = 67; //게임 BGM 1
	public final static int bgm_game_2 = 68; //게임 BGM 2
	
		/**
		 * Sound ids come in groups starting at 24000, 24800, 25600, 26400, 27200, 28000 and 28800,
		 * each start 800 above the one before. Within a group, ids count up by one from its start.
		 * For example, a_title_notitle = 24000 + 2 = 24002.
		 */
		public final static int a_vs = 24000; //VS 팝업 효과음
		public final static int a_title =24001; //타이틀 효과음1
		public final static int a_title_notitle = 24002; //타이틀 효과음2
		/**
		 * a_btn_clr is the only id in the 24800 group so far.
		 */
		public final static int a_btn_clr = 24800; //버튼 소리 클리어용
	
		public final static int a_clear = 25600; //클리어 소리
		public final static int a_levelup = 25601; //레벨업 소리
		/**
		 * a_eff_lose takes the 26400 group start itself. The win and mission effects follow at
		 * 26401 to 26405, so the next free id in this group is 26406.
		 */
		public final static int a_eff_lose = 26400;
		public final static int a_eff_win = 26401; //인게임용
		public final static int a_eff_win_endless = 26402; //인게임용 : 엔들리스 용
		public final static int a_eff_bigwin = 26403; //인게임용
		public final static int a_eff_megawin = 26404; //인게임용 
		public final static int a_eff_missionclear = 26405; //인게임용 
	
	/**
	 * This 28800 id is declared above the 28000 group. Position in the file has no effect, so
	 * choose new ids by value and not by where they are written. The image i_bonusbox uses 21623,
	 * a separate number from this sound.
	 */
	public final static int a_bonusbox = 28800; //보너스 박스 오픈
	
	public final static int a_stage_clear = 28000; //스테이지 클리어
	public final static int a_stage_fail = 28001; //스테이지 실패
	

		/**
		 * These six ids fill 27200 to 27205, so the next free id in this group is 27206.
		 */
		public final static int a_eff_good_circle = 27200;
		public final static int a_eff_target_001 = 27201;
		public final static int a_eff_target_002 = 27202;
		public final static int a_eff_explosion_001 = 27203;
		public final static int a_eff_explosion_003 = 27204;
		public final static int a_eff_hit_001 = 27205;
	
	public final static int SND_MAXNUMBER=118;


	//20000번대 이미지


	public final static int i_btn_comm = 20042;
	

	public final static int i_btn_mainmenu_bottom = 20043;
	
	public final static int i_btn_reward = 20044;
	public final static int i_btn_shop_plus = 20045;
	public final static int i_btn_back_x = 20046;

	/**
	 * These three ids fill 20800 to 20802.
	 */
	public final static int i_btn_scene_snd_off = 20800;
	public final static int i_btn_scene_char_off = 20801;
	public final static int i_btn_board_off = 20802;
	


	public final static int i_board_ad_bottom = 20969;


	/**
	 * The smaller arrow has the lower id, 20010, four below i_arrow_left_light at 20014.
	 */
	public final static int i_arrow_left_light = 20014;
	public final static int i_arrow_left_light_sm = 20010;
  

	public final static int i_btn_back = 20041;
    public final static int i_btn_return = 20038;
    public final static int i_btn_small_x = 20039;
	public final static int i_btn_x_light = 20040;

	public final static int i_board_ui_rect_small = 20845; // 사각형 메뉴판 이미지
	
	public final static int i_bonusbox = 21623;
	

	/**
	 * 20891 and 20892 sit right next to each other. The name is kept as boubleup because code
	 * elsewhere refers to it by that spelling.
	 */
	public final static int i_bat_boubleup = 20891;//베팅금액표시 - 더블업
	public final static int i_bat_number_light = 20892;//베팅금액표시 - 넘버
	
	
	/**
	 * The five blackjack buttons hold 20866 to 20870 in a row. Stand is the lowest and insurance
	 * the highest.
	 */
	public final static int i_bj_btn_stand = 20866;
	public final static int i_bj_btn_hit = 20867;
	public final static int i_bj_btn_double = 20868;
	public final static int i_bj_btn_split = 20869;
	public final static int i_bj_btn_insurance = 20870;


	
		/**
		 * These file ids 0, 1 and 2 share their values with i_c001_001 to i_c001_003. Here 0 is a
		 * real id, unlike Resource_End.
		 */
		public final static int f_global_scr = 0;
		public final static int f_anipack = 1;
		public final static int f_objscript = 2;
		
		public final static int file_src_agree = 1600; //약관 보기용 txt
		/**
		 * 801 sits between file_game_explain at 800 and file_game_tooltip at 802, declared below.
		 * Together the three fill 800 to 802 with no gap.
		 */
		public final static int file_game_network = 801;
		
		
		public final static int file_game_explain = 800;
		public final static int file_game_tooltip  = 802; 


	/**
	 * Each i_cNNN_MMM equals (NNN - 1) * 50 + (MMM - 1), so every c block holds exactly 50 ids.
	 * For example, i_c003_021 = 2 * 50 + 20 = 120, and i_c002_001 = 1 * 50 + 0 = 50. A 51st entry
	 * in any block would take the value of the next block's 001. These values also overlap the BGM
	 * ids (66 to 68) and the file ids (0 to 2).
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
	 * The c010 block stops at i_c010_013 = 9 * 50 + 12 = 462. By the same formula, the next entry
	 * would be 463.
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
	public final static int i_c010_013 = 462;


}
