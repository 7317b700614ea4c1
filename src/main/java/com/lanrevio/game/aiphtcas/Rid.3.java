package com.lanrevio.game.aiphtcas;

// Resource identifier constants for images, sounds and voices.
public final class Rid {

	// Images ----------------------------------------------------------------------------

	public static final int i_slidebar_virt = 20000;
	/**
	 * Every value here is a compile-time constant, so Java copies the number into each class that
	 * uses it. After changing a value, recompile every caller, or it keeps the old id. In this
	 * file image ids lie between 20000 and 23295, sound ids between 0 and 69, and voice ids
	 * between 3200 and 4815, so the three kinds never share a number.
	 */
	public static final int i_shell_rect = 20003;           // shell 공통 창
	public static final int i_speech_next_mark = 20004;     // 말풍선 다음 커서
	public static final int i_speech_balloon = 20005; // 말풍선
	public static final int i_ui_pannel_upper = 20006; // 상단 패널
	public static final int i_ui_speech_deco_top = 20013;
	public static final int i_ui_option_frame = 20015;
	public static final int i_reward_popup = 20027;
	public static final int i_round_line_rect = 20029;
	public static final int i_stone_popup_back = 20030;
	public static final int i_star_icon_yellow = 20050;
	// 상단보드------------------------------------------------------------
	public static final int i_ui_topboard = 20058;

	// slot ------------------------------------------------------------
	public static final int i_slot_arrow_right = 20947;
	/**
	 * The small versions of bonus, wild and scatter are these ids plus 14. For example,
	 * i_slot_icon_wild 20829 gives i_slot_icon_sm_wild 20843.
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
	 * Board, rect and bottom-button images together fill 20804 to 20815 with no gap. They are
	 * declared out of numeric order, and i_slot_btn_max_up 20806 and i_slot_btn_rebet_up 20810
	 * appear far below, so search the file before reusing a number in this block.
	 */
	public static final int i_slot_rect_r9 = 20805;
	public static final int i_slot_board_r9 = 20804;
	/**
	 * The arrow light ids 20955 to 20957 sit next to the gauge and effect ids 20951 to 20960
	 * declared further down. The 20947 to 20960 block is fully used.
	 */
	public static final int i_slot_light_arrow = 20955;                // 화살 광선
	public static final int i_slot_light_arrow_yell = 20956;                // 화살 광선
	public static final int i_slot_light_arrow_right = 20957; // 화살 광선
	public static final int i_slot_gage_power = 20951;                // 게이지 파워
	public static final int i_slot_gage_power_sm = 20960;            // 게이지 파워 작은것
	public static final int i_slot_gage_mission_frame = 20958;

	public static final int i_slot_card_back_sm = 20890;            //카드 뒷면
	public static final int i_slot_btn_help = 20928;            // 도움말

	/**
	 * Large symbol icons fill 20929 to 20937 with no gap.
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
	 * The small icon row starts at 20938, right after the large row, so a new large icon cannot
	 * take the next number. For cherry through crown, and for coin, the small id is the large id
	 * plus 9. For example, bell 20932 gives 20941, and coin 20936 gives i_slot_icon_coin_sm 20945.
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
	 * i_slot_btn_clr 20927 and i_slot_btn_help 20928 sit just below the large icon row at 20929,
	 * so this part of the range has no spare numbers.
	 */
	public static final int i_slot_btn_clr = 20927;
	public static final int i_slot_btn_auto_off = 20812; // 게임 오토
	public static final int i_slot_btn_bottom = 20815; // 하단 버튼 바탕
	public static final int i_slot_btn_bottom_short = 20814;
	public static final int i_slot_btn_line_up = 20807; // 게임 라인 스캔
	public static final int i_slot_btn_clear_up = 20811; // 클리어 버튼
	public static final int i_slot_btn_spin_bottom = 20813; // 회전 스핀 버튼(밑에 까는 이미지)
	public static final int i_slot_btn_left_up = 20808;
	public static final int i_slot_btn_right_up = 20809;

	/**
	 * Sound ids are small indices, and each is used once. All of 0 to 65 are taken, 66 to 68 are
	 * unused, and 69 is snd_slot_base_bgm. Sound entries are scattered through the file out of
	 * numeric order, so check the whole file before picking a new number.
	 */
	public static final int snd_big_sting = 33;
	public static final int snd_attack_enemy = 22;
	public static final int snd_bottle_opener = 34;
	public static final int snd_weap_phaser = 52;
	public static final int snd_card_strike = 8;
	public static final int snd_card_strike_2 = 9;

	public static final int snd_water_drip = 51;

	public static final int snd_sword_cut2 = 50;
	public static final int snd_sword_cut = 49;
	public static final int snd_splatter2 = 54;
	public static final int snd_splatter1 = 53;

	public static final int snd_btn_move = 0;
	public static final int snd_btn_select = 1;
	public static final int snd_btn_out = 2;
	public static final int snd_warning = 3;
	public static final int snd_card_up = 7;
	public static final int snd_card_select = 6;
	public static final int snd_popup = 4;
	public static final int snd_my_order = 5;

	public static final int snd_eff_heading = 27;
	public static final int snd_eff_big_heading = 28;
	public static final int snd_eff_push = 29;
	public static final int snd_eff_vs = 30;
	public static final int snd_eff_shake = 14;

	public static final int snd_eff_allthree = 13;
	public static final int snd_eff_bomb = 15;
	public static final int snd_eff_kiss = 16;
	public static final int snd_eff_equalhit = 17;

	public static final int snd_mission_start = 18;
	public static final int snd_mission_success = 19;
	public static final int snd_eff_first_score = 20;
	public static final int snd_eff_emergency = 21;

	public static final int snd_eff_box_brake = 40;
	public static final int snd_eff_stone_brake = 44;

	public static final int snd_laser_burst = 45;
	public static final int snd_laser_short = 46;
	public static final int snd_ppuck = 47;

	public static final int snd_slot_win = 55;
	public static final int snd_slot_winwin = 56;
	public static final int snd_slot_lose = 61;
	public static final int snd_slot_spin = 62;
	public static final int snd_slot_tting = 63;
	public static final int snd_slot_btn = 64;
	public static final int snd_slot_pullbtn = 65;
	public static final int snd_slot_slow = 24;

	public static final int snd_short_move = 48;
	/**
	 * Each voice set takes 16 consecutive ids in the same slot order: good +0 to +3, bad +4 and
	 * +5, laugh +6 and +7, cpy +8, ss_bad +9 and +10, thanks +11, enter_room +12, bye +13, start
	 * +14, stop +15. For example, voc_cute_bye is 3200 + 13 = 3213.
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
	public static final int voc_cute_ss_bad_1 = 3209;

	public static final int voc_cute_ss_bad_2 = 3210;

	public static final int voc_cute_thanks = 3211;
	public static final int voc_cute_enter_room = 3212;
	public static final int voc_cute_bye = 3213;

	public static final int voc_cute_start = 3214;
	public static final int voc_cute_stop = 3215;

	/**
	 * The voice sets start 800 apart, at 3200, 4000 and 4800. The same slot therefore differs by a
	 * fixed step: voc_sexy_start is 4000 + 14 = 4014, matching voc_cute_start at 3214. Stepping
	 * between sets by a base offset only works while every set keeps the same 16-slot layout.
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
	 * This set follows the same layout from 4800, so voc_csma_stop is 4800 + 15 = 4815.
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

	public static final int voc_csma_thanks = 4811;
	public static final int voc_csma_enter_room = 4812;
	public static final int voc_csma_bye = 4813;

	public static final int voc_csma_start = 4814;
	public static final int voc_csma_stop = 4815;

	/**
	 * Text effect ids 20923 to 20926 run directly into i_slot_btn_clr at 20927.
	 */
	public static final int i_txteff_light = 20923;
	public static final int i_txt_eff_bigwin = 20924;
	public static final int i_txt_eff_megawin = 20925;
	public static final int i_txt_eff_mission = 20926;

	// 룰렛 용품들

	public static final int i_rlt_board = 20896;
	/**
	 * Roulette images use 20896 to 20902. i_rlt_resultboard_black 20901 sits numerically between
	 * the arrow and the bonus mark, though it is declared after both.
	 */
	public static final int i_rlt_rotate_board = 20897; // 회전보드
	public static final int i_rlt_rotate_number = 20898;
	public static final int i_rlt_cross = 20899; // 십자가
	public static final int i_rlt_arrow = 20900; // 화살표
	public static final int i_rlt_bonus_mark = 20902;
	public static final int i_rlt_resultboard_black = 20901;

	/**
	 * i_rlt_btn_chipresult 20879 comes directly before the i_vf ids 20880 to 20883.
	 */
	public static final int i_rlt_btn_chipresult = 20879; // 결과보기 버튼

	public static final int i_vf_jockbo = 20880;
	public static final int i_vf_jockbo_wordsm = 20881;
	public static final int i_vf_card_name_sm = 20882;
	public static final int i_vf_card_names_sm = 20883; // 카드 이름 워드

	public static final int i_sicbo_bingo_one = 20905;
	/**
	 * Sicbo images use 20904 to 20907 in mixed order. i_sicbo_bingo_one 20905 falls between
	 * i_sicbo_dice_1 and i_sicbo_cup_bottom.
	 */
	public static final int i_sicbo_dice_1 = 20904; // 주사위 연출용!
	public static final int i_sicbo_cup = 20907; // 주사위 연출용!
	public static final int i_sicbo_cup_bottom = 20906; // 주사위 연출용!

	/**
	 * Transition UI images fill 20961 to 20966 with no gap.
	 */
	public static final int i_trans_ui_chip_rect = 20961;
	public static final int i_trans_ui_bottom = 20962;
	public static final int i_trans_ui_cardrect = 20963;
	public static final int i_trans_ui_holdemrect = 20964;
	public static final int i_trans_ui_roullet = 20965;
	public static final int i_trans_ui_sicbo = 20966;

	/**
	 * i_scene_jb_one_pair 21616 follows i_txt_fail 21615, which is declared further down.
	 */
	public static final int i_scene_jb_one_pair = 21616;

	public static final int i_scene_waterdrop = 20839;

	// 타이틀 쪽 이미지

	public static final int i_title_bandbar = 20023;
	/**
	 * Title images use 21618 to 21622, except 21621. i_title_bandbar 20023 belongs to the shared
	 * 20000s block instead.
	 */
	public static final int i_title_back = 21618;
	public static final int i_title_logo = 21619;
	public static final int i_title_speech = 21620;
	public static final int i_title_char = 21622;

	// 테마 pack !
	public static final int i_thema_back = 22400;
	/**
	 * Theme character NNN has id 22400 + NNN. For example, 096 gives 22496. The base 22400 itself
	 * belongs to i_thema_back, so the 96 characters fill 22401 to 22496.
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
	public static final int i_thema_char_094 = 22494;
	public static final int i_thema_char_095 = 22495;
	public static final int i_thema_char_096 = 22496;

	// 썸네일 pack !
	public static final int i_thumbnail_char_001 = 23200;
	/**
	 * Thumbnail character NNN has id 23199 + NNN: 001 is 23200 and 096 is 23295. A theme id and
	 * the thumbnail id with the same character number therefore differ by 799, not 800.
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
	public static final int i_thumbnail_char_096 = 23295;

	/**
	 * i_vs03 21600, the effect ids 21609 to 21611 and the result texts 21614 and 21615 share the
	 * 21600s block with the scene and title ids.
	 */
	public static final int i_vs03 = 21600;
	public static final int i_txt_success = 21614;
	public static final int i_txt_fail = 21615;

	public static final int img_eff_explosion_001_01 = 21609;
	public static final int img_eff_explosion_003_01 = 21610;
	public static final int img_eff_hit_001_01 = 21611;

	public static final int i_slot_icon_mission = 20949;
	public static final int i_slot_icon_power = 20950;

	public static final int snd_slot_bat_success = 58;
	public static final int snd_slot_big_win = 59;
	public static final int snd_slot_draw = 60;

	public static final int snd_eff_cleanup = 41;
	public static final int snd_eff_coin_crash = 42;

	public static final int snd_card_duck = 10;
	public static final int snd_card_take = 11;
	public static final int snd_game_popup = 12;

	public static final int snd_slot_none = 25;
	public static final int snd_slot_good = 26;

	public static final int snd_eff_bless_up = 39;
	/**
	 * i_works_gage 20026 lies inside the shared UI ids from 20023 to 20030, along with the wood
	 * popup, list bar and button text ids below.
	 */
	public static final int i_works_gage = 20026;

	public static final int snd_eff_steal_brake = 43;

	public static final int i_txt_btn_comm = 20028;
	/**
	 * i_wood_common_listbar 20024 and i_wood_common_popup 20025 sit between i_title_bandbar 20023
	 * and i_works_gage 20026.
	 */
	public static final int i_wood_common_popup = 20025;

	public static final int i_wood_common_listbar = 20024;
	public static final int i_slot_btn_rebet_up = 20810;
	public static final int snd_slot_rotate = 23;
	public static final int i_slot_eff_rotate = 20953;

	public static final int i_slot_eff_shine = 20954;
	public static final int i_slot_light_left = 20948;

	public static final int i_slot_icon_power_sm = 20959;

	public static final int snd_result_victory = 31;
	public static final int snd_result_lose = 32;

	public static final int snd_btn_select2 = 35;
	public static final int snd_bugle_charge = 36;
	public static final int snd_congratutation = 37;
	public static final int snd_eff_bless_down = 38;
	/**
	 * snd_slot_base_bgm is 69, the only sound id above 65.
	 */
	public static final int snd_slot_base_bgm = 69;
	public static final int snd_slot_add_spin = 57;
	/**
	 * i_slot_btn_max_up 20806 belongs to the 20804 to 20815 slot button block declared near the
	 * top.
	 */
	public static final int i_slot_btn_max_up = 20806;                 // 최대배팅

	/**
	 * i_slot_btn_item 20952 lies inside the 20947 to 20960 slot effect block, between
	 * i_slot_gage_power 20951 and i_slot_eff_rotate 20953.
	 */
	public static final int i_slot_btn_item = 20952;
}
