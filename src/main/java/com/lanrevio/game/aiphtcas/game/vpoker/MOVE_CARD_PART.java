package com.lanrevio.game.aiphtcas.game.vpoker;

import com.lanrevio.game.aiphtcas.lib.Object3d_Quad;
import com.lanrevio.game.aiphtcas.lib.stVector2;

public class MOVE_CARD_PART 
{
	// card image index and card index
	public int mImg_index;	
	public int mCard_index;
	// supported card moving destination
	public int mDest_x, mDest_y;	
	// supported card start point
	public int mView_x, mView_y;
	
	public int mStart_x;	
	public int mStart_y;		
	
	public Object3d_Quad quadObj = new Object3d_Quad();
	
	public int mCur_x, mCur_y;
		
	// move force vector
	public stVector2 mForce = new stVector2();
	
	// temporary value used only when specific animation is played 
	public int mTemp;
	
	public float mAccel, mRotAccel;
		
	public int   mStartFlg;
	public int mCurScale ;
	// Z rotation current value
	public int mCurRotate;
	
	public int mScaleTick ;
	
	/**
	 * Current step, compared against mMaxTick to get the progress fraction.
	 */
	public int mCount;		
	public int   mMaxTick;			
	
	public int mEffect;		
	public int mDelete;
	// person getting the card
	public int mTo_user;		
	// person giving the card
	public int mFrom_user;
	/**
	 * Copies every field so a part can be shifted into another slot.
	 */
	public void copy(MOVE_CARD_PART src){
		
		mCount = src.mCount;
		mMaxTick = src.mMaxTick;
		mView_x = src.mView_x;
		mView_y = src.mView_y;
		mStart_x = src.mStart_x;
		mStart_y = src.mStart_y;
		mDest_x = src.mDest_x;
		mDest_y = src.mDest_y;
		mCur_x = src.mCur_x;
		mCur_y = src.mCur_y;
		mCard_index = src.mCard_index;
		mImg_index = src.mImg_index;
		mEffect = src.mEffect;
		mDelete = src.mDelete;
		mTo_user = src.mTo_user;
		mFrom_user = src.mFrom_user;
		mStartFlg = src.mStartFlg;
		mScaleTick = src.mScaleTick;
		mTemp = src.mTemp;
		mCurScale = src.mCurScale;
		mCurRotate = src.mCurRotate;
		// mForce is copied by value into this part's own vector.
		mForce.copy(src.mForce);
		mAccel = src.mAccel;
		mRotAccel = src.mRotAccel;
		// quadObj is exchanged with src, so each part keeps its own quad and pixelOp.
		Object3d_Quad tmpQuad = quadObj;
		quadObj = src.quadObj;
		src.quadObj = tmpQuad;
	
	}
	
}
