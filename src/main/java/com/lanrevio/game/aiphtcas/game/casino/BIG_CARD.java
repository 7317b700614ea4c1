/*
 * Runs a pool of up to five large card images, each sliding from a start point to a destination
 * over a fixed number of frames. SetCard fills the next free slot, Update moves and scales every
 * live card once per frame, and Draw renders them. Finished cards are first marked with mDelete
 * and then compacted out on a later Update or SetCard call, so slots 0..mCnt-1 stay contiguous.
 * Callers are expected to call Update before Draw each frame.
 */
package com.lanrevio.game.aiphtcas.game.casino;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.stVector2;

public class BIG_CARD {

    /**
     * Fixed pool of five parts made in the constructor; only the first mCnt entries are live.
     */
    public BIG_CARD_PART bigCard[];
    /**
     * Number of live entries, from 0 to 5.
     */
    public int mCnt;
    public int throwHand_cur_x,throwHand_cur_y,throwHand_tick;
    public stVector2 throwHand_vec2=new stVector2();
    private stVector2 staticVec2;
    public BIG_CARD()
    {
        staticVec2=new stVector2();
        bigCard= new BIG_CARD_PART[5];
        for(int i=0;i<5;i++)
        {
            bigCard[i]=new BIG_CARD_PART();
        }
    }
    public void init()
    {
        for(int i=0;i<5;i++)
        {
            bigCard[i].mDelete=0;
        }
        mCnt=0;
    }
    /**
     * Removes an entry by shifting later entries down one slot; with one or zero entries it just
     * empties the pool, whatever the index.
     */
    public void DeleteCard(int index)
    {
        if(mCnt>1)
        {
            for(int j=index;j<mCnt-1;j++)
            {
                bigCard[j].copy(bigCard[j+1]);
            }
            mCnt--;
        }
        else
        {
            mCnt=0;
        }
    }
    public void SetCard(int cur_x,int cur_y,int card_index,int temp,int backlay_index,int dest_x,int dest_y,int effect,int user,int startFlg,int param0,int param1,int param2)
    {
        int i;

        // Clears out entries already marked deleted before adding; i is stepped back because the
        // shift moves the next entry into slot i.
        for(i=0;i<mCnt;i++)
        {
            if(bigCard[i].mDelete==1)
            {
                DeleteCard(i);
                i--;
            }
        }

        // When all five slots are live, the request is dropped without a sound.
        if(mCnt>=5)
            return;

        bigCard[mCnt].mDest_x=dest_x; bigCard[mCnt].mDest_y=dest_y; bigCard[mCnt].mCard_index=card_index;
        bigCard[mCnt].mEffect=effect;
        bigCard[mCnt].mCur_x=cur_x; bigCard[mCnt].mStart_x=cur_x;
        bigCard[mCnt].mCur_y=cur_y; bigCard[mCnt].mStart_y=cur_y;  bigCard[mCnt].mBackLay_index=backlay_index;
        // mCount starts at 0, so the card moves from this frame; StartAni sets it to 1, which
        // skips one step.
        bigCard[mCnt].mCount=0; bigCard[mCnt].mDelete=0;  bigCard[mCnt].mTemp=temp;
        bigCard[mCnt].mCnt_index=mCnt;
        bigCard[mCnt].mUser=user;
        bigCard[mCnt].mStartFlg=startFlg;
        bigCard[mCnt].mScaleTick=0;
        bigCard[mCnt].mMaxTick=8;
        bigCard[mCnt].mCurScale=110;
        bigCard[mCnt].param[0]=param0;
        bigCard[mCnt].param[1]=param1;
        bigCard[mCnt].param[2]=param2;

        // zoom-in effect starts small
        if((effect & 1)!=0)
            bigCard[mCnt].mCurScale=65;

        // card sheet is 13 cards per row, each 141x197
        bigCard[mCnt].imgSrc_x=141*(temp%13);
        bigCard[mCnt].imgSrc_y=197*(temp/13);
        bigCard[mCnt].imgWidth=141;
        bigCard[mCnt].imgHeight=197;


        mCnt++;
        Sound.SetEf(7,1);

    }
    /**
     * Out-of-range indexes are ignored.
     */
    public void StartAni(int index)
    {
        if(index>=mCnt)
            return;
        bigCard[index].mCount=1;
    }
    /**
     * Returns 1 if any live entry, deleted-marked ones included, matches both values; otherwise 0.
     */
    public int CheckTargetMoveIndex(int startFlg,int index)
    {
        int i;
        for(i=0;i<mCnt;i++)
        {
            if(bigCard[i].mStartFlg==startFlg && bigCard[i].mBackLay_index==index)
                return 1;
        }
        return 0;
    }
    /**
     * Unlike CheckTargetMoveIndex, this skips entries already marked deleted.
     */
    public int GetTargetPlaceCnt(int startFlg)
    {
        int i,cnt=0;
        for(i=0;i<mCnt;i++)
        {
            if(bigCard[i].mDelete==0)
            {
                if(bigCard[i].mStartFlg==startFlg)
                {
                    cnt++;
                }
            }

        }
        return cnt;
    }
    /**
     * Returns the index of the last card that reached mMaxTick this frame, or -1 if none did. Note
     * that this index refers to the slot before any later compaction.
     */
    public int Update(int total_frame)
    {
        int i;
        int returnVal=-1;

        if(mCnt==0)
        {
            return returnVal;
        }

        for(i=0;i<mCnt;i++)
        {
            if(bigCard[i].mDelete==1)
            {
                DeleteCard(i);
                i--;
                continue;
            }

            // A finished card is only marked here; it is removed on the next pass, so it is still
            // drawn for one more frame.
            if(bigCard[i].mCount>=bigCard[i].mMaxTick)
            {
                bigCard[i].mDelete=1;
                returnVal=i;
                continue;
            }

            // Linear step using mCount+1, so with mMaxTick 8 the card reaches its destination on
            // the eighth step: start 0 and dest 80 give 10, 20, … 80.
            bigCard[i].mCur_x=bigCard[i].mStart_x+(bigCard[i].mDest_x-bigCard[i].mStart_x)*(bigCard[i].mCount+1)/bigCard[i].mMaxTick;
            bigCard[i].mCur_y=bigCard[i].mStart_y+(bigCard[i].mDest_y-bigCard[i].mStart_y)*(bigCard[i].mCount+1)/bigCard[i].mMaxTick;


            // Bit 1 grows the scale by 5 per frame toward 110; from 65 over eight frames it
            // reaches 105 before the card is marked done.
            if((bigCard[i].mEffect & 1)!=0)
            {
                if(bigCard[i].mCurScale<110)
                {
                    bigCard[i].mCurScale+=5;
                }
            }
            else if((bigCard[i].mEffect & 2)!=0)
            {
                // Bit 2 shrinks the scale by 5 per frame, clamped at 65.
                if(bigCard[i].mCurScale>65)
                {
                    bigCard[i].mCurScale-=5;
                    if(bigCard[i].mCurScale<65)
                        bigCard[i].mCurScale=65;
                }
            }


            bigCard[i].mCount++;

        }

        return returnVal;
    }
    public void Draw(int totalFrame)
    {

        int i;

        // Drawn from the highest slot down, so slot 0 is painted last and appears on top.
        for(i=mCnt-1;i>=0;i--)
        {
            if((bigCard[i].mEffect & 2)!=0)
            {

                // For the first four frames the horizontal scale narrows: mCount 0 gives 100 and
                // mCount 3 gives 34, each multiplied by mCurScale/100.
                if(bigCard[i].mCount<4)
                {
                    Graph.DrawImageScalePart(Applet.imgCard, bigCard[i].mCur_x,
                            bigCard[i].mCur_y,
                            bigCard[i].imgWidth,bigCard[i].imgHeight,
                            bigCard[i].imgSrc_x,
                            bigCard[i].imgSrc_y,
                            0,
                            0,
                            0,
                            ((4-bigCard[i].mCount)*22+12)*bigCard[i].mCurScale/100,
                            bigCard[i].mCurScale,
                            1,1,0,0,null);
                }
                else
                {
                    // From frame four, a fixed source region at (imgWidth, imgHeight*4) is drawn,
                    // widening again from 12 up to 100 at mCount 8.
                    Graph.DrawImageScalePart(Applet.imgCard, bigCard[i].mCur_x,
                            bigCard[i].mCur_y,
                            bigCard[i].imgWidth,bigCard[i].imgHeight,
                            bigCard[i].imgWidth,
                            bigCard[i].imgHeight*4,
                            0,
                            0,
                            0,
                            ((((bigCard[i].mCount<=8)?bigCard[i].mCount:8)-4)*22+12)*bigCard[i].mCurScale/100,
                            bigCard[i].mCurScale,
                            1,1,0,0,null);
                }
            }
            else
            {
                Graph.DrawImageScalePart(Applet.imgCard, bigCard[i].mCur_x,
                        bigCard[i].mCur_y,
                        bigCard[i].imgWidth,bigCard[i].imgHeight,
                        bigCard[i].imgSrc_x,
                        bigCard[i].imgSrc_y,
                        0,
                        0,
                        0,
                        bigCard[i].mCurScale,
                        bigCard[i].mCurScale,
                        1,1,0,0,null);
            }


        }

    }
}
