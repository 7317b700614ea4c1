/*
 * Runs a fixed pool of up to ten card sprites that slide from a start point to a destination.
 * SetCard fills the next free slot. Update advances each live card once per call, moving it
 * linearly and changing its fade value, and flags finished cards. Flagged cards are removed on the
 * following Update by shifting later cards down. Draw renders the unflagged cards from a sheet of
 * card images. Live cards always sit in bigCard[0..mCnt-1].
 */
package com.lanrevio.game.aiphtcas.game.vpoker;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.stVector2;

public class MOVE_CARD {
	public static final int CARD_MAXNUM = 10;
	public static final int CARD_EFF_USER_ADD = 0;
	public static final int CARD_EFF_USER_DELETE = 2;

	/**
	 * The slots are created once in the constructor and then reused, so a new card overwrites an
	 * old slot instead of allocating.
	 */
	public MOVE_CARD_PART[] bigCard = new MOVE_CARD_PART[CARD_MAXNUM];
	
	private stVector2 staticVec2 = new stVector2();
	
	public int mCnt;
	
	public MOVE_CARD(){
		
		for(int i = 0; i < CARD_MAXNUM; i++){
			bigCard[i] = new MOVE_CARD_PART();
		}
	}
	public void init(){
		for(int j = 0; j < CARD_MAXNUM; j++){
			// Only the delete flags and the count are reset; the other fields stay stale until
			// SetCard overwrites them.
			bigCard[j].mDelete = 0;
		}
		mCnt = 0;
	}

	/*
	 * Removes the card at index by shifting the following cards down
	 */
	public void DeleteCard(int index) {
		// Each shift uses MOVE_CARD_PART.copy, which swaps quads rather than sharing them, so no
		// two slots end up with the same pixelOp. With a single card the count simply drops to
		// zero.
		if (mCnt > 1) {
			for (int i = index; i < mCnt - 1; i++) {
				bigCard[i].copy(bigCard[i+1]);
			}
			mCnt--;
		} else {
			mCnt = 0;
		}
	}

	/*
	 * mView_x, mView_y: card position on screen; mDest_x, mDest_y: card
	 * destination point; mImg_index: card image position (card number and
	 * shape); mEffect: card movement effect
	 */
	public void SetCard(int mView_x, int mView_y, int mDest_x, int mDest_y,
			int mCard_index, int mImg_index, int mTo_user, int mFrom_user,
			int mEffect, int mStartFlg) {
		// When all ten slots are in use the request is dropped without notice.
		if (mCnt >= CARD_MAXNUM) {
			return;
		}
		MOVE_CARD_PART part = bigCard[mCnt];
		
		part.mDest_x = mDest_x;
		part.mDest_y = mDest_y;
		part.mCard_index = mCard_index;
		part.mImg_index = mImg_index;
		part.mEffect = mEffect;

		// set begin
		part.mView_x = mView_x;
		part.mCur_x = part.mView_x;
		part.mStart_x = part.mView_x;
		part.mView_y = mView_y;
		part.mCur_y = part.mView_y;
		part.mStart_y = part.mView_y;

		// The count starts at 1, so the first Update already moves a step: with mMaxTick 10, start
		// x 0 and destination x 100, mCur_x becomes 10.
		part.mCount = 1;
		part.mDelete = 0;

		part.mTo_user = mTo_user;
		part.mFrom_user = mFrom_user;
		
		part.mStartFlg = mStartFlg;
		
		part.mScaleTick = 40;
		
		part.mMaxTick = 10;
		part.mCurScale = 110;

		mCnt++;
		if(mEffect == CARD_EFF_USER_DELETE)
		{
			// A delete move lasts 3 ticks instead of 10.
			part.mMaxTick = 3;
			Sound.SetEf(7, 1);
		}
	}

	public int Update() {
		if (mCnt == 0) {
			return 0;
		}
		// Bit i is set for the card at index i that finishes on this call, with indexes taken as
		// they stand after any shifts made earlier in the same pass.
		int deleteBits = 0;
		for (int i = 0; i < mCnt; i++) {
			MOVE_CARD_PART part = bigCard[i];
			if (part.mDelete == 1) {
				DeleteCard(i);
				// Stepping back revisits index i, which now holds the card that was shifted down,
				// so that card is not skipped.
				i--;
			} else {
				// The pixel operation kind is reset on every pass before an effect sets it again.
				part.quadObj.pixelOp.kind = 0;
				if (part.mEffect == CARD_EFF_USER_ADD) {
					// With mMaxTick 10, positions are computed for counts 1 to 10. The card is
					// flagged when the count reaches 11 and is removed on the next Update. Draw
					// skips it in between.
					if (part.mCount > part.mMaxTick) {
						part.mDelete = 1;
						deleteBits |= 1 << i;
						continue;
					} else {
						// The multiply comes before the divide so integer math keeps its
						// precision, and at mCount == mMaxTick the card lands exactly on its
						// destination.
						part.mCur_x = part.mStart_x + (part.mDest_x - part.mStart_x) * part.mCount / part.mMaxTick ;
						part.mCur_y = part.mStart_y + (part.mDest_y - part.mStart_y) * part.mCount / part.mMaxTick ;
						part.mCurScale = 100;
						// delay opaque
						PixelOp.set(part.quadObj.pixelOp, 1, part.mCount * 50, -16777216L);
					}

				} else if (part.mEffect == CARD_EFF_USER_DELETE) {
					if (part.mCount > part.mMaxTick) {
						part.mDelete = 1;
						deleteBits |= 1 << i;
						continue;
					} else {
						part.mCur_x = part.mStart_x + (part.mDest_x - part.mStart_x) * part.mCount / part.mMaxTick ;
						part.mCur_y = part.mStart_y + (part.mDest_y - part.mStart_y) * part.mCount / part.mMaxTick ;
						part.mCurScale = 90;
						// delay opaque
						PixelOp.set(part.quadObj.pixelOp, 1, (part.mMaxTick - part.mCount) * 50, -16777216L);
					}
				}

				part.mCount++;
			}
		}
		return deleteBits;
	}

	public void Draw() {
		for (int i = 0; i < mCnt; i++) {
			MOVE_CARD_PART part = bigCard[i];
			if(part.mDelete == 1)
				continue;
			// The source rectangle is 141 by 197, with column img % 13 and row img / 13. For
			// example, img 15 reads from x 282, y 197.
			Graph.DrawImageRotateZoomPart(Applet.imgCard,
					part.mCur_x,
					part.mCur_y,
					141,
					197,
					(part.mImg_index % 13) * 141,
					(part.mImg_index / 13) * 197,
					0,
					0,
					0,
					part.mCurScale,
					part.mCurScale,
					1,
					1,
					part.mCurRotate,
					0, 0, part.quadObj.pixelOp);
		}
	}

}
