package com.lanrevio.game.aiphtcas;

/**
 * Table of integer resource ids, one public constant per image. The lines are not in numeric
 * order, so to pick a free value, search the numbers rather than reading the neighbouring line.
 * Every value shown here is distinct, and a new one must stay distinct, because two names sharing
 * a number select the same entry. The annotation only silences warnings about names nothing reads.
 */
@SuppressWarnings("unused")
public final class Rid {
    // 图片	图片内容
    public static final int i_order_dot = 20007;			//点(●)
    /**
     * Each field is a static final int set from a literal, so javac copies the number into every
     * class that reads it. After changing a value, recompile all users, or they keep the old
     * number.
     */
    public static final int i_display_line_notice = 20008;	//展示线
    public static final int i_icon_check = 20009;			//对勾
    public static final int i_icon_level_star = 20012;		//难度 勾 图标

    /**
     * The shared interface pieces sit between 20001 and 20089, but this block lists 20007 to 20012
     * before 20001 and 20002. Position in the file carries no meaning; only the value does.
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
    public static final int i_light_line_horz = 20011;
    /**
     * The three chip sizes take 20060, 20061 and 20062, in the same order as the suffixes none,
     * mid and sm. Keep them consecutive and in this order if any code ever steps from the first id
     * to reach a smaller size.
     */
    public static final int i_icon_chip = 20060;
    public static final int i_icon_chip_mid = 20061;
    public static final int i_icon_chip_sm = 20062;
    public static final int i_gold_chip_icon = 20059; //금화
    /**
     * The small and middle chip digits follow as 20067 and 20068, right after the yellow digits at
     * 20065 and 20066 further down. Together these open the run of number fonts.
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
     * The Caribbean and three-card info ids count down as you read, 20921 to 20914. With the
     * lighting effect at 20922 and the ante id at 20913 below, the span 20913 to 20922 is fully
     * used. A new id placed there would collide.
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

    public static final int i_play_3p_bet_ante = 20913;
    /**
     * The gallery, ranking and cursor images share 20047 to 20057 with no order by value. For
     * example, 20049 for the rank icon comes two lines after 20048 for the complete icon.
     */
    public static final int i_icon_gallery = 20047; //갤러리준비
    public static final int i_gallery_stage_normal = 20056; //배경
    public static final int i_gallery_back = 20053; //아래 유리 반사
    public static final int i_icon_complete = 20048; //완성
    public static final int i_icon_gallery_empty = 20087; //회탁텅심장 갤러리 기면 심장심장기 그림
    public static final int i_icon_gallery_jp = 20088; //잭팟형아이디, 갤러리, 갤러리icon

    public static final int i_mmode_btn_back = 20054; //돌려주기단초단초 배경
    public static final int i_mmode_icon_v = 20057; //V 표를형 china
    public static final int i_icon_new = 20055; //新 그림 china
    public static final int i_cursor_finger = 20052; //손가락형 마우스 china
    public static final int i_icon_question_balloon = 20051; //gchina 그림 china
    public static final int i_rank_icon_1 = 20049; //1~6위 ranking china
    /**
     * Play-screen ids mostly fall in 20803 to 20922, plus 20967 and 20968 further down. Sizes of
     * one picture are not always neighbours: the card shadow is 20850 and its middle size is
     * 20872. Never derive one from the other by adding an offset.
     */
    public static final int i_play_slot_rect = 20823;
    public static final int i_play_slot_rect_back = 20824;
    public static final int i_play_treasurebox = 20825;
    public static final int i_play_ui_bat_circle = 20826;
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
    /**
     * The number fonts cover every value from 20065 to 20085, 21 ids with no gap. Some are listed
     * here, some above, and the block from 20082 down to 20069 further on. A new number font
     * cannot take a value inside this span.
     */
    public static final int i_number_yellow_small = 20065;
    public static final int i_number_yellow_aura = 20066;
    public static final int i_play_slot_board_bac = 20848;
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
    /**
     * This block runs strictly downward, 20082 to 20069, one per line. It is the only long stretch
     * in the file where order tracks value.
     */
    public static final int i_number_has_money_sm = 20082;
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
    public static final int i_play_slot_board_sicbo = 20903;
    /**
     * Effect and level-up images use a separate thousand block, 21601 to 21621. The shown values
     * are 21601 to 21608, 21612, 21613, 21617 and 21621, interleaved with play-screen ids that
     * still belong to the 20xxx range.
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
     * The c-series ids follow one rule: value = (group − 1) × 50 + (member − 1), where group is
     * the first three digits and member the last three. Example: c090_019 gives 89 × 50 + 18 =
     * 4468, which matches. Any new entry should be checked against this rule.
     */
    public static final int i_c090_019 = 4468;
    /**
     * Group 090 starts at member 019, so its first shown value is 4468. Nothing in this table is
     * named for members 001 to 018 of that group, even though the rule would place them at 4450 to
     * 4467.
     */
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
     * Members run from 001 to 050 and never use 000. The group boundary is therefore a plain step
     * of one: c090_050 is 4499 and c091_001 is 4500.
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
    /**
     * By the same rule, c092_001 is 91 × 50 + 0 = 4550, exactly 50 above c091_001. Each group
     * holds 50 ids, so a group with a 051st member would land on the next group's first value.
     */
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
    public static final int i_c092_050 = 4599;
    /**
     * c093_001 is 92 × 50 = 4600. A mistyped group digit shifts a value by a multiple of 50, which
     * lands on another valid c-series id rather than on an empty one.
     */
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
     * c094_001 is 93 × 50 = 4650. The series has no gap from 4468 to 4799, so inserting a value
     * anywhere in it collides with an existing name.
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
    /**
     * c095_001 is 94 × 50 = 4700. Renaming a constant here without changing its number keeps the
     * rule intact only if the new suffix encodes the same group and member.
     */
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
     * c096_001 is 95 × 50 = 4750, the start of the last group shown.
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
     * This is the highest c-series id, 4799. A group 097 would start at 96 × 50 = 4800, still far
     * below the 20xxx range. The two ranges would first meet at c401_002, because 400 × 50 + 1 =
     * 20001, which is i_logo_company.
     */
    public static final int i_c096_050 = 4799;

}
