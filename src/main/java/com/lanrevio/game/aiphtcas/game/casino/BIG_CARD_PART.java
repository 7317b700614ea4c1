/*
 * Holds the position, timing, scale and sheet-source values of one animated card for BIG_CARD,
 * which fills it in SetCard and moves it between slots with copy.
 */
package com.lanrevio.game.aiphtcas.game.casino;

import com.lanrevio.game.aiphtcas.lib.ClbUtil;

public class BIG_CARD_PART
{
    /**
     * mCount counts frames toward mMaxTick; mCurScale is a percentage passed to the draw call;
     * mDelete is 1 once the card has finished.
     */
    public int mCount,mMaxTick,mStart_x,mStart_y,mDest_x,mDest_y,mCur_x,mCur_y,mCard_index,mBackLay_index,mEffect,mDelete,mCnt_index,mUser,mStartFlg,mScaleTick,mTemp,mCurScale,mIndex;
    public int imgSrc_x,imgSrc_y,imgWidth,imgHeight;
    public int [] param;
    public BIG_CARD_PART()
    {
        param= new int[3];
    }
    /**
     * Copies every field from the argument into this object, which is how BIG_CARD shifts entries
     * down a slot; despite its name, the argument is the source.
     */
    public void copy(BIG_CARD_PART dest)
    {
        this.mCount=dest.mCount;
        this.mMaxTick=dest.mMaxTick;
        this.mStart_x=dest.mStart_x;
        this.mStart_y=dest.mStart_y;
        this.mDest_x=dest.mDest_x;
        this.mDest_y=dest.mDest_y;
        this.mCur_x=dest.mCur_x;
        this.mCur_y=dest.mCur_y;
        this.mCard_index=dest.mCard_index;
        this.mBackLay_index=dest.mBackLay_index;
        this.mEffect=dest.mEffect;
        this.mDelete=dest.mDelete;
        this.mCnt_index=dest.mCnt_index;
        this.mUser=dest.mUser;
        this.mStartFlg=dest.mStartFlg;
        this.mScaleTick=dest.mScaleTick;
        this.mTemp=dest.mTemp;
        this.mCurScale=dest.mCurScale;
        this.mIndex=dest.mIndex;

        this.imgSrc_x=dest.imgSrc_x;
        this.imgSrc_y=dest.imgSrc_y;
        this.imgWidth=dest.imgWidth;
        this.imgHeight=dest.imgHeight;


        // Copies param element by element into this object's own array, so the two parts do not
        // share it.
        ClbUtil.memcpy(dest.param,0,this.param,0,this.param.length);
    }
}
