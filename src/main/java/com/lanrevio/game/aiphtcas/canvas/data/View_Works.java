/*
 * Tracks four achievement kinds, each with three rising thresholds, and shows them in a scrolling
 * popup with a progress gauge per kind. Each kind's claimed step is read and written only through
 * the ClbUtil pack helpers keyed by Applet.testValue, and SaveData/LoadData persist it.
 * UpdateResult(int) compares a live game counter with the next threshold and, on success, advances
 * one step, queues a gift and notices, and saves. The popup runs START, then RUN, then END through
 * ChangeState; Update advances the tick, InputKey handles buttons, and Paint draws from workCurCnt
 * and workString, which init fills first.
 */
package com.lanrevio.game.aiphtcas.canvas.data;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbRms;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class View_Works {
    /**
     * Reward table laid out as kind*9 + tier*3 + slot, with three values per tier. For example,
     * kind 1, tier 0 reads indices 9..11, which are 0, 0, 30000. UpdateResult(int) and Paint both
     * pass the three values straight to the gift and icon code.
     */
    final static int[] compensationWorks = new int[]{
            0,     0, 30000,
            0,     0, 100000,
            0,     0, 300000,
            0,     0, 30000,
            0,     0, 100000,
            0,     0, 300000,
            0,     0, 30000,
            0,     0, 100000,
            0,     0, 300000,
            0,     0, 30000,
            0,     0, 100000,
            0,     0, 300000,
    };
    public final static int WORKS_KIND_STAGE = 0;
    public final static int WORKS_KIND_LEVELUP = 1;
    public final static int WORKS_KIND_MAX_CHIP = 2;
    public final static int WORKS_KIND_AD = 3;
    public final static int WORKS_KIND_MAXNUM = 4;
    /**
     * Number of tiers per kind, which is also the stride into workSuccessCount and the row width
     * of compensationWorks.
     */
    public final static int CHK_STEP_MAXNUM = 3;//3단계
    public final static int WORKS_TOTAL_MAXNUM = CHK_STEP_MAXNUM * WORKS_KIND_MAXNUM;

    /**
     * Claimed tiers per kind, from 0 to 3. It is stored packed, so direct access must go through
     * GetWorksStep/SetWorksStep.
     */
    public byte[] worksStep = new byte[WORKS_KIND_MAXNUM];
    private long[] clearDate =  new long[WORKS_KIND_MAXNUM];//4*8=32Byte

    //업적 최대회수
    public final static int[] workSuccessCount = new int[]{
            50, 500, 2000,
            5, 30, 100,
            10000, 5000000, 20000000,
            5, 50, 200,
    };

    public byte GetWorksStep(int index) { return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue,worksStep,index);}
    public void SetWorksStep(int index,byte value) { ClbUtil.SetPackCipherByArrayIndex(Applet.testValue,worksStep,index,value);}
    /**
     * Read-modify-write through the packed accessors; the byte cast wraps silently on overflow.
     */
    public void AddWorksStep(int index,byte value) { SetWorksStep(index,(byte) (GetWorksStep(index)+value));}
    public long GetWorksClearDate(int index) { return ClbUtil.GetUnpackCipherByLongArrayIndex(Applet.testValue,clearDate,index);}
    public void SetWorksClearDate(int index,byte value) { ClbUtil.SetPackCipherByLongArrayIndex(Applet.testValue,clearDate,index,value);}

    /**
     * Resets every kind to step 0 through the pack helpers, so each stored slot is written in
     * packed form rather than left as a raw zero.
     */
    public void Initialize() {
        ClbUtil.PackCipherArrayMemset(Applet.testValue,worksStep,0,0,worksStep.length);
        ClbUtil.PackCipherLongArrayMemset(Applet.testValue,clearDate,0,0,clearDate.length);
    }

    /**
     * tick is reset to 0 on every ChangeState and counts Update calls within the current state.
     */
    public int state, runState, tick;
    public final static int STATE_START = 0;
    public final static int STATE_RUN = 1;

    public final static int STATE_END = 7;

    /**
     * store_list_pos_y is a saved scroll offset: TouchSetting copies it into the drag area and
     * then clears it, and Paint uses it only while it is nonzero.
     */
    public int store_list_pos_y,list_contents_height,list_start_y;
    public myImage imgGage;//게이지
    public long[] workCurCnt = new long[WORKS_KIND_MAXNUM];//  (long*4) 4* 8 = 32bytes
    public String[] workString = new String[WORKS_KIND_MAXNUM];

    public static String[] worksQuestName;
    public static String[] worksQuestNumberName;

    /**
     * Counters must be refreshed before UpdateString, because the strings format workCurCnt.
     */
    public void init() {

        Applet.LoadFile(5, 0, 0);
        ChangeState(STATE_START);

        UpdateResult();
        UpdateString();

        store_list_pos_y = 0;

        list_contents_height = 270;

        // The list starts 280 px above the screen centre, with each entry 270 px tall, the same
        // value Paint uses as its row gap.
        list_start_y = Graph.lcd_ch - 280;
    }

    /**
     * Creates the gauge image only once; Paint measures it for the fill and tick positions, so
     * Load must run before the first Paint, which ChangeState(STATE_START) ensures.
     */
    public void Load() {
        if( imgGage == null ){
            imgGage = ClbLoader.CreateImage( 20026,15,0 );
            ClbUtil.SystemGC();
        }
    }
    public void Free() {
        cons.SAFE_DELETE_IMAGE(imgGage);
        imgGage = null;
        ClbUtil.SystemGC();
    }
    /**
     * Writes steps and then dates as their stored packed values, and always reports 1.
     */
    public int SaveData() {
        ClbRms.writeByteArray(worksStep,0,worksStep.length);
        ClbRms.writeLongArray(clearDate,0,clearDate.length);
        return 1;
    }
    /**
     * Must read in the same order and lengths as SaveData writes, or the fields shift into each
     * other.
     */
    public int LoadData() {
        ClbRms.readByteArray(worksStep,0,worksStep.length);
        ClbRms.readLongArray(clearDate,0,clearDate.length);
        return 1;
    }
    /**
     * Sets up two buttons with ids 16 and params 0 and 1, and a drag area that scrolls from -400
     * to 0 over the clipped list.
     */
    public void TouchSetting(int x,int y){
        TouchScreen.initTouch();
        TouchScreen.SetButton_Clr(Graph.lcd_cw+310, Graph.lcd_ch+500);
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,Graph.lcd_cw-180,Graph.lcd_ch+460,280,80,1,1,0,0);
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,Graph.lcd_cw+110,Graph.lcd_ch+460,280,80,1,1,0,1);

        TouchScreen.mTouchArea[1].SetTouchDragArea( 1,Graph.lcd_cw,Graph.lcd_ch-418,634,810,1,0,0,0);
        TouchScreen.dragTime = 50;
        TouchScreen.touchArea_count = 2;
        TouchScreen.mTouchArea[1].minmax_height.x = -400;
        TouchScreen.mTouchArea[1].minmax_height.y = 0;
        // Restores a remembered scroll position once, then clears it so later Paint calls follow
        // the live drag offset.
        if( store_list_pos_y != 0 ) {
            TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].curDrag.y = store_list_pos_y;
            store_list_pos_y = 0;
        }
    }
    public boolean TouchClick(int x,int y){
        return false;
    }
    /**
     * Input is ignored for the first five ticks of a state, so a press carried over from the
     * previous screen can't act at once.
     */
    public void InputKey(int key) {
        if( key == 0 ) return;
        if( tick < 5 ) return;
        switch( state ){
            case STATE_RUN:
                // Key 17 is the clear button set in TouchSetting; it starts the END state, whose
                // closing animation runs in Update.
                if (Applet.KeyPressCheck(17)) {
                    TouchScreen.DeleteClrBtn();
                    ChangeState(STATE_END);
                    Sound.SetEf(0, 0);
                }
                else if (Applet.KeyPressCheck(16)) {
                    // paramStore holds the param of the pressed button: 0 for the left button and
                    // 1 for the right.
                    Applet.ChangeMoveTick(-5,16,TouchScreen.paramStore);
                    if( TouchScreen.paramStore == 0 ) {
                        Applet.RequestWorks();
                    }
                    else if( TouchScreen.paramStore == 1 ) {
                        Applet.RequestFriendRank();
                    }
                }
                break;
            default:
                break;
        }
        Applet.KeyPressReset();
    }
    /**
     * Returns 1 once, when the END state has run 15 ticks and the gauge image is freed; otherwise
     * returns 0.
     */
    public int Update() {
        tick++;
        switch( state ){
            case STATE_START:
                if (tick > 15) {
                    ChangeState(STATE_RUN);
                }
                break;
            case STATE_END:
                if (tick > 15) {
                    Free();
                    return 1;
                }
                break;
            default:
                break;
        }
        return 0;
    }
    /**
     * Sets the state and restarts its tick. START loads the image and RUN installs touch buttons
     * through Applet.TouchSetting.
     */
    public void ChangeState( int state ){
        this.state = state;
        tick = 0;
        switch( state ){
            case STATE_START:
                Load();
                break;
            case STATE_RUN:
                Applet.TouchSetting(0,0);
                break;
            default:
                break;
        }
    }

    /**
     * Claims at most one tier per call. For example, kind 1 at step 0 with a game level of 7
     * passes 7 >= 5, so the step becomes 1 and the reward comes from compensationWorks[9..11]. It
     * returns false when all three tiers are already claimed or the counter falls short; the step
     * is saved before the gift, notices and saves follow.
     */
    public boolean UpdateResult(int idx) {
        byte chkStep = GetWorksStep(idx);
        if( chkStep < 0 || chkStep >= CHK_STEP_MAXNUM ) return false;

        boolean success = true;
        switch( idx ){
            case View_Works.WORKS_KIND_STAGE:
                success = (Applet.themaManager.GetClearStageCntAll() >= View_Works.workSuccessCount[idx*CHK_STEP_MAXNUM+chkStep]);
                break;
            case View_Works.WORKS_KIND_LEVELUP:
                success = (CharacterManager.defaultHeroData.GetGameLevel() >= View_Works.workSuccessCount[idx*CHK_STEP_MAXNUM+chkStep]);
                break;
            case View_Works.WORKS_KIND_MAX_CHIP:
                success = (CharacterManager.defaultHeroData.GetBigBest() >= View_Works.workSuccessCount[idx*CHK_STEP_MAXNUM+chkStep]);
                break;
            case View_Works.WORKS_KIND_AD:
                success = (Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt() >= View_Works.workSuccessCount[idx*CHK_STEP_MAXNUM+chkStep]);
                break;
        }
        if( !success ) return false;

        chkStep++;
        SetWorksStep(idx,chkStep);

        // After the increment, chkStep-1 is the tier just cleared, so the reward row matches the
        // threshold that was passed.
        int compensationVal0 = compensationWorks[idx*CHK_STEP_MAXNUM*CHK_STEP_MAXNUM+(chkStep-1)*CHK_STEP_MAXNUM+0];
        int compensationVal1 = compensationWorks[idx*CHK_STEP_MAXNUM*CHK_STEP_MAXNUM+(chkStep-1)*CHK_STEP_MAXNUM+1];
        int compensationVal2 = compensationWorks[idx*CHK_STEP_MAXNUM*CHK_STEP_MAXNUM+(chkStep-1)*CHK_STEP_MAXNUM+2];

        Applet.messageBox.gift.AddGift(Applet.messageBox.gift.GetListCnt(),compensationVal0,compensationVal1,compensationVal2,5,"");
        Applet.messageBox.gift.RefreshOrder();
        Applet.SaveFile(7,0,0);

        Applet.infoString = worksQuestName[idx];
        Applet.infoString += String.format( LanguageGlobal.STR_SRC_ETC_2[2] , chkStep );
        Applet.tempCompensation.Set(compensationVal0,compensationVal1,compensationVal2);

        Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[4], Applet.tempCompensation.ToString(0));
        Applet.AddNoticeString( Applet.infoString, 4);
        Applet.AddNoticeString( Applet.tempString, 4);

        Applet.SaveFile(5,0,0);
        return true;
    }
    /**
     * Refreshes workCurCnt from the four live counters for display. The tier check here changes
     * only local values, so worksStep stays as it was.
     */
    public boolean UpdateResult() {
        int[] compensationType = new int[WORKS_KIND_MAXNUM];
        byte chkStep;
        for( int idx=0; idx < WORKS_KIND_MAXNUM; ++idx ){
            chkStep = GetWorksStep(idx);
            switch( idx ){
                case View_Works.WORKS_KIND_STAGE:
                    workCurCnt[idx] = Applet.themaManager.GetClearStageCntAll();
                    if( chkStep < CHK_STEP_MAXNUM && workCurCnt[idx] >= View_Works.workSuccessCount[idx*CHK_STEP_MAXNUM+chkStep]) {
                        chkStep++;
                        compensationType[idx] = chkStep;
                    }
                    break;
                case View_Works.WORKS_KIND_LEVELUP:
                    workCurCnt[idx] = CharacterManager.defaultHeroData.GetGameLevel();
                    if( chkStep < CHK_STEP_MAXNUM  && workCurCnt[idx] >= View_Works.workSuccessCount[idx*CHK_STEP_MAXNUM+chkStep]) {
                        chkStep++;
                        compensationType[idx] = chkStep;
                    }
                    break;
                case View_Works.WORKS_KIND_MAX_CHIP:
                    workCurCnt[idx] = CharacterManager.defaultHeroData.GetBigBest();
                    if( chkStep < CHK_STEP_MAXNUM  && workCurCnt[idx] >= View_Works.workSuccessCount[idx*CHK_STEP_MAXNUM+chkStep]) {
                        chkStep++;
                        compensationType[idx] = chkStep;
                     }
                    break;
                case View_Works.WORKS_KIND_AD:
                    workCurCnt[idx] = Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt();
                    if( chkStep < CHK_STEP_MAXNUM  && workCurCnt[idx] >= View_Works.workSuccessCount[idx*CHK_STEP_MAXNUM+chkStep]) {
                        chkStep++;
                        compensationType[idx] = chkStep;
                    }
                    break;
            }
        }

        return true;
    }


    /**
     * Builds each line from the kind's name plus its count format filled with the current counter.
     */
    public void UpdateString() {
        for( int i = 0; i < WORKS_KIND_MAXNUM; ++i ){
            GetWorksStep(i);
            workString[i] = worksQuestName[i];
            workString[i] += " " +String.format(worksQuestNumberName[i],workCurCnt[i]);
        }
    }

    /**
     * Slides the popup sideways during START and END, then draws one clipped list row per kind,
     * the scroll bar, and the two buttons.
     */
    public void Paint() {
        int x = Graph.lcd_cw;
        int y = Graph.lcd_ch;

        int gap = 75;

        y -= 530;
        if( state == STATE_START ) { x+= Applet.PopupMoveTick( gap, 15, tick,1 ); }
        else if( state == STATE_END ) { x+= Applet.PopupMoveTick( gap, 15, tick,2 ); }

        Applet.DrawWoodCommonPopup(x,y,1050,1,0,0);
        Graph.DrawImage( Applet.imgTitleBand,x,Graph.lcd_ch-480,0,  0,0,1,1,0,null );
        Applet.DrawOutlineString( x,Graph.lcd_ch-480+2,1,1,Applet.color_titleBand_txt,Applet.color_titleBand_outline,LanguageGlobal.STR_SRC_ETC_2[5],2,5 );

        Graph.SetClip( x,Graph.lcd_ch-418,634,810,1,0 );
        // While a remembered offset is pending, it overrides the live drag position.
        int start_y = store_list_pos_y==0?(list_start_y+TouchScreen.mTouchArea[1].touchDragMove.y):(store_list_pos_y+list_start_y);
        int quest_y = start_y;
        gap = list_contents_height;

        byte chkStep;
        int imgGageWidth = myImage.getWidth_Image(imgGage,0);
        int imgGageHeight = myImage.getHeight_Image(imgGage,0);

        int imgGage_x = x-260;

        PixelOp.set(Applet.gPixelOp_2, 0x06, 200, 0xff000000)
        ;
        for( int i = 0; i < WORKS_KIND_MAXNUM; ++i ){
            Applet.DrawWoodCommonListBar(x,quest_y,gap-10,1,1);
            chkStep = GetWorksStep(i);
            y = quest_y-85;

            //base
            PixelOp.set(Applet.gPixelOp,1,220,0xff072752);
            Graph.FillRect_Ex(x,y,618,50,1,1,0,Applet.gPixelOp);
            Graph.SetColor(0xff2D74BC);
            Graph.DrawLine(x-309,quest_y-111,x+309,quest_y-111);
            Graph.DrawLine(x-309,quest_y-61,x+309,quest_y-61);

            Graph.DrawNum(Applet.imgNumber_Aura,x-300+10,y,0,(i+1),1,1,  0,false);

            // The fill is scaled against the final tier's threshold and capped at full width. For
            // example, with a 500 px gauge, 250 stage clears give 250*500/2000 = 62 px.
            int cur_gage = (int)(workCurCnt[i]*imgGageWidth/(workSuccessCount[i*CHK_STEP_MAXNUM+2]));
            if( cur_gage > imgGageWidth ) { cur_gage = imgGageWidth; }
            Graph.DrawImage( imgGage,x-267,quest_y+65+5,0,1,0,0,1,0,null );
            Graph.DrawImagePart( imgGage,imgGage_x,quest_y+65+5,cur_gage, imgGageHeight, 0,0,  0 ,0, 0, 0, 1, 0, null );

            //check
            for( int j = 0; j < CHK_STEP_MAXNUM; ++j ) {
                // Tier markers use the same scale and a long cast so that large thresholds times
                // the width cannot overflow int; with 500 px, the 500 threshold sits at 125 px.
                int check_x = (int)((long)workSuccessCount[i*CHK_STEP_MAXNUM+j]*imgGageWidth/(workSuccessCount[i*CHK_STEP_MAXNUM+2]));
                int compensationVal0 = compensationWorks[i*CHK_STEP_MAXNUM*CHK_STEP_MAXNUM+j*CHK_STEP_MAXNUM+0];
                int compensationVal1 = compensationWorks[i*CHK_STEP_MAXNUM*CHK_STEP_MAXNUM+j*CHK_STEP_MAXNUM+1];
                int compensationVal2 = compensationWorks[i*CHK_STEP_MAXNUM*CHK_STEP_MAXNUM+j*CHK_STEP_MAXNUM+2];

                // Claimed tiers draw their reward icon with no pixel op, and unclaimed tiers use
                // gPixelOp_2, which is set before the loop.
                Applet.DrawCompensationIcon(x-270+check_x+5,quest_y-5,compensationVal0,compensationVal1,compensationVal2,10+0,20,1,1,0-4,Applet.imgNumber_chip_middle,j<chkStep?(null):(Applet.gPixelOp_2));
                Graph.DrawImageScale(Applet.imgArrowHorz,imgGage_x+check_x, quest_y+40-2, 0,0,0,50,50, 1,1,  5,0,null);
                Graph.DrawNum(Applet.imgNumber_lv,imgGage_x+check_x,quest_y + 65+40,0,workSuccessCount[i*CHK_STEP_MAXNUM+j],1,1,  -1,false);
            }
            // A kind counts as finished from the live counter reaching the last threshold, even if
            // its step has not been claimed; it then gets the finish icon and yellow text.
            if( workCurCnt[i] >=  workSuccessCount[i*CHK_STEP_MAXNUM+2] ) {
                Graph.DrawImage( Applet.imgFinishIcon,x-270+30,y, 0,  0,0,1,1,0,null );
                Applet.DrawShadowString(x+20,y,1,1,0xffffff00,0xff000000,workString[i]);
            }
            else {
                Applet.DrawShadowString(x+20,y,1,1,0xffffffff,0xff000000,workString[i]);
            }

            quest_y+=gap;
        }
        Graph.ResetClip();
        TouchScreen.mTouchArea[1].DrawScrollBar(0,0,1,true,true);

        // Button labels use offset 4 when language is 6 and 5 for every other language.
        int btn_offset = Applet.language==6?4:5;
        Applet.DrawBtnCommString(x-180,Graph.lcd_ch+460,0,LanguageGlobal.STR_SRC_ETC_2[14],16,0,Applet.moveParam,btn_offset);
        Applet.DrawBtnCommString(x+110,Graph.lcd_ch+460,0,LanguageGlobal.STR_SRC_ETC_2[15],16,1,Applet.moveParam,btn_offset);
    }
}
