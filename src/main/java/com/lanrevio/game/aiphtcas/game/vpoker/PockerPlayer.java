/*
 * Holds one video-poker hand of five card slots, draws it and ranks it. Cards enter through
 * AddCard and leave through DeleteCard, while Update and Paint run per frame; Paint picks a
 * drawing for each slot from the card's state and effect, then overlays hold marks and the
 * highlight for checkResult.cardIndexs. CheckJockbo rebuilds the rank and suit bit masks with
 * UpdateCalcCard, then tests hands from strongest to weakest and writes the winning slots into the
 * shared checkResult that Paint reads. A slot counts as empty when its card object is null or its
 * key is 100, and a key encodes rank as key%13 and suit as key/13.
 */
package com.lanrevio.game.aiphtcas.game.vpoker;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.stVector2;

public class PockerPlayer {
	public static final int STATE_CARD_CHAGE_ALL = 0;
	public static final int STATE_CARD_CHAGE_HOLD = 1;

	public PockCard[] card = new PockCard[5];
	/**
	 * Bit mask of the ranks present in the hand, with bit key%13 set for each card and suits
	 * ignored.
	 */
	public int calcPockCard;
	/**
	 * One rank bit mask per suit, indexed by key/13, so a single entry holding five adjacent bits
	 * means five consecutive ranks in one suit.
	 */
	public int[] calcPockCardArr = new int[4]; // ¸ðÀÇ
	/**
	 * Per-slot hold flag: 0 or 1, toggled by ClickHold, and drawn by Paint as the select frame and
	 * hold text.
	 */
	public byte[] chkHold = new byte[5];
	public byte[] chkReserve = new byte[5];
	public CheckResult checkResult = new CheckResult();
	
	/**
	 * Screen offsets of the five slots relative to the offset passed to Paint, filled by
	 * SetCardPos.
	 */
	public stVector2[] cardPos = new stVector2[5];


	/**
	 * Refreshed from GetCardCnt after every AddCard and DeleteCard, so it matches the number of
	 * occupied slots only after one of those calls.
	 */
	public int curCardCnt;
	
	
	public PockerPlayer()
	{
		for(int i=0;i<5;i++)
		{
			cardPos[i] = new stVector2();
			card[i] = new PockCard();
			card[i].ChangeState(STATE_CARD_CHAGE_ALL);
		}
		curCardCnt = 0;
	}
	
	/**
	 * Lays slots out on a line with a constant step; for example, x=100 and addx=150 give x
	 * positions 100, 250, 400, 550 and 700.
	 */
	public void SetCardPos(int x,int addx,int y,int addy)
	{
		for(int i=0;i<5;i++)
		{
			cardPos[i].x = x+addx*i;
			cardPos[i].y = y+addy*i;
		}
	} 
	
	public void initCard()
	{
		ClbUtil.memset(chkHold, 0, 0, chkHold.length);
		ClbUtil.memset(chkReserve, 0, 0, chkReserve.length);
		initCalcCard();
	}
	
	
	public void initCalcCard()
	{
		calcPockCard = 0;
		ClbUtil.memset(calcPockCardArr, 0, 0, 4);
		checkResult.init();
	}
	
	/**
	 * Stops at the first empty slot, so cards placed after a gap keep their previous state.
	 */
	public void ChangeCardStateAll(int state)
	{
		for(int i=0;i<5;i++)
		{
			if (card[i] == null || card[i].card == 100)
				break;
			card[i].ChangeState(state);
		}
	}
	
	public void Update()
	{
		for(int i=0;i<5;i++)
		{
			// Unlike ChangeCardStateAll, updating skips empty slots.
			if (card[i] == null || card[i].card == 100)
				continue;
			card[i].Update();
		}
	}
	
	/**
	 * Each card image is 141 by 197 pixels, and the face sits at column key%13 and row key/13 of
	 * the sheet; the back is read at (141, 788), the row just below the four suit rows (4*197).
	 */
	public void Paint(int offset_x,int offset_y)
	{
		for(int i=0;i<5;i++)
		{
			if (card[i] == null || card[i].card == 100)
				continue;
			
			switch(card[i].state)
			{
			case 2:
				// card back
				Graph.DrawImage(Applet.imgCardShadow, offset_x+cardPos[i].x, offset_y+cardPos[i].y, 0,0,0, 1, 1, 0, null);
				Graph.DrawImagePart(Applet.imgCard, offset_x+cardPos[i].x, offset_y+cardPos[i].y, 141, 197, 141, 788, 0, 0, 0, 1, 1, 0, null);
				break;
			// Over ticks 0 to 4 the scale argument shrinks from 100 to 28 while the back shows;
			// from tick 5 it grows from 10 back toward 100 showing the face, so the card seems to
			// turn over at the midpoint.
			case 3:
				// flip from back to face
				if (card[i].tick < 5)
				{
					Graph.DrawImageScale(Applet.imgCardShadow, offset_x+cardPos[i].x, offset_y+cardPos[i].y, 0,0,0, 10+18*(5-card[i].tick), 100,1, 1, 0, 0, null);
					Graph.DrawImageScalePart(Applet.imgCard, offset_x+cardPos[i].x, offset_y+cardPos[i].y, 141, 197, 141, 788, 0,0, 0,10+18*(5-card[i].tick), 100,1, 1, 0, 0, null);
				}
				else
				{
					Graph.DrawImageScale(Applet.imgCardShadow, offset_x+cardPos[i].x, offset_y+cardPos[i].y, 0,0,0, 10+18*(card[i].tick-5), 100,1, 1, 0, 0, null);
					Graph.DrawImageScalePart(Applet.imgCard, offset_x+cardPos[i].x, offset_y+cardPos[i].y, 141, 197, card[i].card%13*141, card[i].card/13*197, 0,0, 0,10+18*(card[i].tick-5), 100,1, 1, 0, 0, null);
				}
				break;

			case 4:
				Graph.DrawImage(Applet.imgCardShadow, offset_x+cardPos[i].x, offset_y+cardPos[i].y, 0,0,0, 1, 1, 0, null);
				
				switch(card[i].eff)
				{
				case 0:
					Graph.DrawImagePart(Applet.imgCard, offset_x+cardPos[i].x, offset_y+cardPos[i].y, 141, 197, card[i].card%13*141, card[i].card/13*197, 0,0, 0, 1, 1, 0, null);
					break;

				// The light amount rises by 25 per tick to 225 at tick 9, then falls from 250 at
				// tick 10 to 25 at tick 19.
				case 1:
					if (card[i].eff_tick < 10)
					{
						// add light
						PixelOp.set(Applet.gPixelOp, 4, 25*card[i].eff_tick, -1L);
					}
					else
					{
						PixelOp.set(Applet.gPixelOp, 4, 25*(20-card[i].eff_tick), -1L);
					}
					Graph.DrawImagePart(Applet.imgCard, offset_x+cardPos[i].x, offset_y+cardPos[i].y, 141, 197, card[i].card%13*141, card[i].card/13*197, 0,0, 0, 1, 1, 0, Applet.gPixelOp);
					break;
				// Pulses the card up and down: 100, 104 ... 116 over ticks 0 to 4, 120 at tick 5,
				// back down to 104 at tick 9, then 100 from tick 10.
				case 2:
					int scale;
					if (card[i].eff_tick < 5)
					{
						scale = 100+4*card[i].eff_tick;
					}
					else if (card[i].eff_tick < 10)
					{
						scale = 100+4*(10-card[i].eff_tick);
					}
					else
					{
						scale = 100;
					}
					
					Graph.DrawImageScalePart(Applet.imgCard, offset_x+cardPos[i].x, offset_y+cardPos[i].y, 141, 197, card[i].card%13*141, card[i].card/13*197, 0,0, 0, scale, scale, 1, 1, 0, 0, null);
					break;
					
				case 3:
					// hold effect
					if (card[i].eff_tick < 2)
					{
						scale = 100-2*card[i].eff_tick;
					}
					else if (card[i].eff_tick < 4)
					{
						scale = 100-2*(4-card[i].eff_tick);
					}
					else
					{
						scale = 100;
					}
					
					Graph.DrawImageScalePart(Applet.imgCard, offset_x+cardPos[i].x, offset_y+cardPos[i].y, 141, 197, card[i].card%13*141, card[i].card/13*197, 0,0, 0, scale, scale, 1, 1, 0, 0, null);
					break;
					
				// The face is drawn normally, and over ticks 0 to 19 a second copy is drawn on top
				// with its scale falling from 180 to 104 and a pixel-op amount rising by 15 per
				// tick; from tick 20 only the plain face remains.
				case 4:
					Graph.DrawImagePart(Applet.imgCard, offset_x+cardPos[i].x, offset_y+cardPos[i].y, 141, 197, card[i].card%13*141, card[i].card/13*197, 0,0, 0, 1, 1, 0, null);
					
					if (card[i].eff_tick < 20)
					{
						scale = 100+4*(20-card[i].eff_tick);
						PixelOp.set(Applet.gPixelOp, 1, 15*card[i].eff_tick, -16777216L);
						Graph.DrawImageScalePart(Applet.imgCard, offset_x+cardPos[i].x, offset_y+cardPos[i].y, 141, 197, card[i].card%13*141, card[i].card/13*197, 0,0, 0, scale, scale, 1, 1, 0, 0, Applet.gPixelOp);
					}
					
					break;
					
				case 5:
					// swing rotation
					int angle = 4*(cons.ABS(6-card[i].eff_tick%12)-3)%360;
					Graph.DrawImageRotatePart(Applet.imgCard, offset_x+cardPos[i].x, offset_y+cardPos[i].y, 141, 197, card[i].card%13*141, card[i].card/13*197, 0,0, 0, 1, 1, angle, 0, 0, null);
					
					break;
					
				}
				
				// The hold frame and text are drawn only while the card shows its face (this
				// state), and the text sits 130 pixels below the card's top.
				if (chkHold[i] != 0)
				{
					Graph.DrawImage(GameMain.gameVpocker.img_cardSelect, offset_x+cardPos[i].x, offset_y+cardPos[i].y, 0,0,0, 1,1, 0, null);
					
					Graph.DrawImage(GameMain.gameVpocker.img_txt_hold, offset_x+cardPos[i].x, offset_y+cardPos[i].y+130, 0,0,0, 1,1, 0, null);

				}
				
				
				break;
			
			case 5:
				// flip from face to back
				if (card[i].tick < 5)
				{
					Graph.DrawImageScale(Applet.imgCardShadow, offset_x+cardPos[i].x, offset_y+cardPos[i].y, 0,0,0, 10+18*(5-card[i].tick), 100,1, 1, 0, 0, null);
					Graph.DrawImageScalePart(Applet.imgCard, offset_x+cardPos[i].x, offset_y+cardPos[i].y, 141, 197, card[i].card%13*141, card[i].card/13*197, 0,0, 0,10+18*(5-card[i].tick), 100,1, 1, 0, 0, null);
				}
				else
				{
					Graph.DrawImageScale(Applet.imgCardShadow, offset_x+cardPos[i].x, offset_y+cardPos[i].y, 0,0,0, 10+18*(card[i].tick-5), 100,1, 1, 0, 0, null);
					Graph.DrawImageScalePart(Applet.imgCard, offset_x+cardPos[i].x, offset_y+cardPos[i].y, 141, 197, 141, 788, 0,0, 0,10+18*(card[i].tick-5), 100,1, 1, 0, 0, null);
				}

				break;
			}
		}
		
		// ¸ðÀÇ ×Ä°© È¿°ú
		if (checkResult.jockbo > 0)
		{
			for(int j=0;j<checkResult.cardCnt;j++)
				Graph.DrawImage(GameMain.gameVpocker.img_cardLight, offset_x+cardPos[checkResult.cardIndexs[j]].x, offset_y+cardPos[checkResult.cardIndexs[j]].y, 0,0,0, 1, 1, 0, null);
		}
		else
		{
			for(int j=0;j<checkResult.cardCnt;j++)
			{
				Graph.DrawImage(GameMain.gameVpocker.img_cardLight, offset_x+cardPos[checkResult.cardIndexs[j]].x, offset_y+cardPos[checkResult.cardIndexs[j]].y, 0,0,0, 1, 1, 0, null);
			}
		}
	}
	
	/**
	 * Clears the masks and checkResult first, so the masks always describe only the cards
	 * currently in the slots; for example, key 27 sets bit 1 in calcPockCard and in
	 * calcPockCardArr[2].
	 */
	public void UpdateCalcCard()
	{
		initCalcCard();
		
		for(int i=0;i<5;i++)
		{
			if (card[i] == null || card[i].card == 100)
				continue;
			
			int value = card[i].card%13;
			int shape = card[i].card/13;
			
			calcPockCard |= 1<<value;
			calcPockCardArr[shape] |= 1<<value;
		}
	}
	
	// Check Holding Card
	public boolean ClickHold(int arrPos)
	{
		if (arrPos >= 0 && arrPos < 5)
		{
			// check card Null
			if (card[arrPos] == null || card[arrPos].card == 100)
				return false;
			
			// check hold
			chkHold[arrPos] = (byte)(++chkHold[arrPos]%2);
			
			// hold effect
			card[arrPos].ChangeEff(3);
			
			return true;
		}
		else
			return false;
	}
	
	// Check Reserve Card
	public boolean SetReverse(int arrPos, int reverseState)
	{
		if (arrPos >= 0 && arrPos < 5)
		{
			// check card Null
			if (card[arrPos] == null || card[arrPos].card == 100)
				return false;
			
			// set reserve
			chkReserve[arrPos] = (byte)reverseState;
			
			return true;
		}
		else
			return false;
	}
	
	
	
	/**
	 * Counts only occupied slots whose card is in the given state; callers can compare the count
	 * with GetCardCnt to tell whether every card has reached a state.
	 */
	public int GetSameState(int state)
	{
		int chk = 0;
		for(int i=0;i<5;i++)
		{
			if (card[i] == null || card[i].card == 100)
				continue;
			if (state == card[i].state)
				chk++;
		}
		return chk;
	}
	
	
	public int GetCardCnt()
	{
		int chk = 0;
		for(int i=0;i<5;i++)
		{
			if (card[i] == null || card[i].card == 100)
				continue;
			chk++;
		}
		return chk;
	}
	
	/**
	 * Returns the first slot holding the key, or -1 when no occupied slot has it.
	 */
	public int GetCardOrder(int cardkey)
	{
		for(int i=0;i<5;i++)
		{
			if (card[i] == null || card[i].card == 100)
				continue;
			if (card[i].card == cardkey)
				return i;
		}
		return -1;
	}

	public int GetCheckHoldCnt()
	{
		int chk = 0;
		for(int i=0;i<chkHold.length;i++)
		{
			if (chkHold[i] > 0)
				chk++;
		}
		return chk;
	}

	// check empty Hole
	public int CheckNextHolePlace(boolean chkHold, boolean chkReserve)
	{
		for(int i=0;i<5;i++)
		{
			if ((card[i] == null || card[i].card == 100) && ((chkHold == false) || chkHold == true && this.chkHold[i] == 0) && ((chkReserve == false) || chkReserve == true && this.chkReserve[i] == 0))
				return i;
		}
		return -1;
	}
	
	/**
	 * No range check here, so arrPos must lie in 0 to 4; the same holds for CheckHold,
	 * CheckReverse and DeleteCard.
	 */
	public boolean CheckHasCard(int arrPos)
	{
		if (card[arrPos] == null || card[arrPos].card == 100)
			return false;
		else
			return true;
	}

	public boolean CheckHold(int arrPos)
	{
		return (chkHold[arrPos] != 0)?true:false;
	}
	
	public boolean CheckReverse(int arrPos)
	{
		return (chkReserve[arrPos] != 0)?true:false;
	}
	
	/**
	 * Rejects keys outside 0 to 51 and fills the first slot whose key is 100, skipping null slots;
	 * an out-of-range effect becomes 0 and an out-of-range state becomes 2, which Paint draws as
	 * the card back, and false means no slot was free.
	 */
	public boolean AddCard(int carkey, int state, int card_eff)
	{
		boolean bAdd = false;
		
		if (carkey < 0 || carkey >= 52)
			return false;
		
		for(int i=0;i<5;i++)
		{
			if (card[i] == null || card[i].card != 100)
				continue;
			
			card[i].card = carkey;
			
			card[i].ChangeEff((card_eff<0 || card_eff>=6)?0:card_eff);
			
			if (state < 0 || state >= 6)
				card[i].ChangeState(2);
			else
				card[i].ChangeState(state);
			
			curCardCnt = GetCardCnt();
			
			bAdd = true;
			break;
		}
		
		return bAdd;
	}
	
	public boolean DeleteCard(int arrPos)
	{
		if (card[arrPos] == null || card[arrPos].card == 100)
			return false;
		
		card[arrPos].init();

		curCardCnt = GetCardCnt();
		
		return true;
		
	}
	
	/**
	 * Entry point for ranking the current hand: the masks are rebuilt from the slots before the
	 * ladder below runs on them.
	 */
	public int CheckJockbo()
	{
		checkResult.init();
		UpdateCalcCard();
		return CheckJockbo(calcPockCard, calcPockCardArr);
	}
	
	// 0:¾ø½¿ 1:ÇÏÀÌÆÛ 2:ÅõÆäoÇÏÀÌ 3:ÅõÇÁ 4:Æ®¸®ÇÃ x
	// 5:»¡½Ã 6:ºÎ½Â 7:»çÄ«»ý 8: ½ºÆ®·¹ÀÌÆ® 9: ·Î¹éÅÍÁþ 
	public int CheckJockbo(int jockboCard, int[] jockboShape_arr)
	{

		
		int[] jockboShape_midArr = new int[5];
		int[] jockboShape_midArr2 = new int[5];
		
		int tempCard = 0;
		int i=0,j=0;
		
		
		//=========================================================
		// check Royal Flush
		for(i=0;i<4;i++)
		{
			// Bits 8 to 12 set in one suit's mask means the five highest ranks in that suit.
			if ((jockboShape_arr[i]>>8&0x1f) == 0x1f)
			{
				for(j=0;j<5;j++)
					checkResult.cardIndexs[j] = j;
				checkResult.cardCnt = 5;
				
				// 9 is Royal Flush
				// 8 is Straight Flush
				checkResult.jockbo = 9;
				return checkResult.jockbo;
			}
		}

		//=========================================================
		// check Straight Flush
		for(i=0;i<4;i++)
		{
			// Shifts of 9 or more leave fewer than five bits, so only shifts 8 down to 0 can
			// actually match five consecutive ranks here.
			for(j=12;j>=0;j--)
			{
				tempCard = (jockboShape_arr[i]>>j&0x1f);
				if (tempCard == 0x1f)
				{
					for(j=0;j<5;j++)
						checkResult.cardIndexs[j] = j;
					checkResult.cardCnt = 5;
					checkResult.jockbo = 8;
					return checkResult.jockbo;
				}
			}
			
			// check Straight Flush2
			tempCard = (jockboShape_arr[i]&0x100f);
			if (tempCard == 0x100f)
			{
				for(j=0;j<5;j++)
					checkResult.cardIndexs[j] = j;
				checkResult.cardCnt = 5;
				checkResult.jockbo = 8;
				return checkResult.jockbo;
			}
		}

		// check 4Jockbo
		for(i=12;i>=0;i--)
		{
			tempCard=0;
			for(j=0;j<4;j++)
			{
				// Counts how many suits hold rank i, which gives the number of cards of that rank
				// in the hand.
				if ((jockboShape_arr[j]&(1<<i)) != 0)
					tempCard++;
			}
			
			if (tempCard == 4)
			{
				checkResult.cardCnt = GetArrIndexMatchNumber(checkResult.cardIndexs, i);
				checkResult.jockbo = 7;
				return checkResult.jockbo;
			}
			
		}
		
		
		ClbUtil.memset(jockboShape_midArr, 0, 0, jockboShape_midArr.length);
		// check Ãþ¾ó¸Ó Ã¼Å©
		for(i=12;i>=0;i--)
		{
			tempCard=0;
			for(j=0;j<4;j++)
			{
				if ((jockboShape_arr[j]&(1<<i)) != 0)
					tempCard++;
			}
			
			// Index 3 marks that some rank has three cards and index 2 that some rank has two;
			// with five cards, both together make a full house.
			if (tempCard == 3 || tempCard == 2)
				jockboShape_midArr[tempCard]=1;
				
			if (jockboShape_midArr[3] == 1 && jockboShape_midArr[2] == 1)
			{
				for(j=0;j<5;j++)
					checkResult.cardIndexs[j] = j;
				checkResult.cardCnt = 5;
				checkResult.jockbo = 6;
				return checkResult.jockbo;
			}
		}

		ClbUtil.memset(jockboShape_midArr, 0, 0, jockboShape_midArr.length);
		// check Flush
		for(i=0;i<5;i++)
		{
			// Unlike the other tests this reads the slots directly rather than the masks, and it
			// uses every slot without the empty check, so it expects a full hand of five cards.
			jockboShape_midArr[card[i].card/13]++;
		}
		for(i=0;i<4;i++)
		{
			if (jockboShape_midArr[i] == 5)
			{
				for(j=0;j<5;j++)
					checkResult.cardIndexs[j] = j;
				checkResult.cardCnt = 5;
				checkResult.jockbo = 5;
				return checkResult.jockbo;
			}
		}
		
		
		
		// check Straight
		for(i=8;i>=0;i--)
		{
			// Slides a five-bit window down the suit-less rank mask from the top, so a run such as
			// bits 4 to 8 gives 0x1f at i=4.
			tempCard = jockboCard>>i&0x1f;
			if (tempCard == 0x1f)
			{
				for(j=0;j<5;j++)
					checkResult.cardIndexs[j] = j;
				checkResult.cardCnt = 5;
				checkResult.jockbo = 4;
				return checkResult.jockbo;
			}
		}
		
		// check Straight2
		tempCard = jockboCard&0x100f;
		if (tempCard == 0x100f)
		{
			for(j=0;j<5;j++)
				checkResult.cardIndexs[j] = j;
			checkResult.cardCnt = 5;
			checkResult.jockbo = 4;
			return checkResult.jockbo;
		}
		
		
		// check Trip
		for(i=12;i>=0;i--)
		{
			tempCard=0;
			for(j=0;j<4;j++)
			{
				if ((jockboShape_arr[j]&(1<<i)) != 0)
					tempCard++;
			}
			
			if (tempCard == 3)
			{
				checkResult.cardCnt = GetArrIndexMatchNumber(checkResult.cardIndexs, i);
				checkResult.jockbo = 3;
				return checkResult.jockbo;
			}
		}
		
		// check Ãþ¾ó ûñÅ©
		tempCard = 0;
		for(i=12;i>=0;i--)
		{
			int pair = 0;
			for(j=0;j<4;j++)
			{
				if ((jockboShape_arr[j]&(1<<i)) != 0)
					pair++;
			}
			// The first pair's slots go into jockboShape_midArr, overwriting the suit counts left
			// there by the flush test, and the second pair's into jockboShape_midArr2; both are
			// then copied into checkResult.
			if (pair == 2)
			{
				if (tempCard == 0)
					GetArrIndexMatchNumber(jockboShape_midArr,i);
				else
					GetArrIndexMatchNumber(jockboShape_midArr2, i);
				tempCard++;
			}
			if (tempCard == 2)
			{
				checkResult.cardIndexs[0] = jockboShape_midArr[0];
				checkResult.cardIndexs[1] = jockboShape_midArr[1];
				checkResult.cardIndexs[2] = jockboShape_midArr2[0];
				checkResult.cardIndexs[3] = jockboShape_midArr2[1];
				checkResult.cardCnt = 4;
				checkResult.jockbo = 2;
				return checkResult.jockbo;
			}
		}
		
		// check ≈õÇ쯆 ¸Á½Ã±Ï
		for(i=12;i>=0;i--)
		{
			int pair = 0;
			for(j=0;j<4;j++)
			{
				if ((jockboShape_arr[j]&(1<<i)) != 0)
					pair++;
			}
			if (pair == 2)
			{
				// Only a pair of rank index 9 or higher scores 1; a lower pair returns 0 but still
				// records its slots, with value=1 and value_2 holding the rank index.
				if (i >= 9)
				{
					checkResult.cardCnt = GetArrIndexMatchNumber(checkResult.cardIndexs, i);
					checkResult.jockbo = 1;
					return checkResult.jockbo;
				}
				else
				{
					checkResult.cardCnt = GetArrIndexMatchNumber(checkResult.cardIndexs, i);
					checkResult.value = 1;
					checkResult.value_2 = i;
					return 0;
				}
			}
		}

		
		// No pair: the highest rank present is recorded with value=0 and value_2 holding its
		// index, and the final return 0 is reached only when the hand has no cards.
		for(i=12;i>=0;i--)
		{
			int pair = 0;
			for(j=0;j<4;j++)
			{
				if ((jockboShape_arr[j]&(1<<i)) != 0)
					pair++;
			}
			if (pair > 0)
			{
				checkResult.cardCnt = GetArrIndexMatchNumber(checkResult.cardIndexs, i);
				checkResult.value = 0;
				checkResult.value_2 = i;
				return 0;
			}
		}
		
		// No Jockbo
		return 0;
	}


	// Test
	public int CheckJockboTest(int jockboCard, int[] jockboShape_arr, int[] cardArr)
	{

		
		int[] jockboShape_midArr = new int[5];
		int[] jockboShape_midArr2 = new int[5];
		
		int tempCard = 0;
		int i=0,j=0;
		
		
		//=========================================================
		// check Royal Flush
		for(i=0;i<4;i++)
		{
			if ((jockboShape_arr[i]>>8&0x1f) == 0x1f)
			{
				// 9 is Royal Flush
				// 8 is Straight Flush
				return 9;
			}
		}

		//=========================================================
		// check Straight Flush
		for(i=0;i<4;i++)
		{
			for(j=12;j>=0;j--)
			{
				tempCard = (jockboShape_arr[i]>>j&0x1f);
				if (tempCard == 0x1f)
				{
					return 8;
				}
			}
			
			// check Straight Flush2
			tempCard = (jockboShape_arr[i]&0x100f);
			if (tempCard == 0x100f)
			{
				return 8;
			}
		}

		// check 4Jockbo
		for(i=12;i>=0;i--)
		{
			tempCard=0;
			for(j=0;j<4;j++)
			{
				if ((jockboShape_arr[j]&(1<<i)) != 0)
					tempCard++;
			}
			
			if (tempCard == 4)
				return 7;
		}
		
		
		ClbUtil.memset(jockboShape_midArr, 0, 0, jockboShape_midArr.length);
		// check Ãþ¾ó¸Ó Ã¼Å©
		for(i=12;i>=0;i--)
		{
			tempCard=0;
			for(j=0;j<4;j++)
			{
				if ((jockboShape_arr[j]&(1<<i)) != 0)
					tempCard++;
			}
			
			if (tempCard == 3 || tempCard == 2)
				jockboShape_midArr[tempCard]=1;
				
			if (jockboShape_midArr[3] == 1 && jockboShape_midArr[2] == 1)
			{
				return 6;
			}
		}

		ClbUtil.memset(jockboShape_midArr, 0, 0, jockboShape_midArr.length);
		// check Flush
		for(i=0;i<5;i++)
		{
			jockboShape_midArr[cardArr[i]/13]++;
		}
		for(i=0;i<4;i++)
		{
			if (jockboShape_midArr[i] == 5)
			{
				return 5;
			}
		}
		
		
		
		// check Straight
		for(i=8;i>=0;i--)
		{
			tempCard = jockboCard>>i&0x1f;
			if (tempCard == 0x1f)
				return 4;
		}
		
		// check Straight2
		tempCard = jockboCard&0x100f;
		if (tempCard == 0x100f)
			return 4;
		
		
		// check Trip
		for(i=12;i>=0;i--)
		{
			tempCard=0;
			for(j=0;j<4;j++)
			{
				if ((jockboShape_arr[j]&(1<<i)) != 0)
					tempCard++;
			}
			
			if (tempCard == 3)
			{
				return 3;
			}
		}
		
		// check Ãþ¾ó ûñÅ©
		tempCard = 0;
		for(i=12;i>=0;i--)
		{
			int pair = 0;
			for(j=0;j<4;j++)
			{
				if ((jockboShape_arr[j]&(1<<i)) != 0)
					pair++;
			}
			if (pair == 2)
			{
				if (tempCard == 0)
					GetArrIndexMatchNumberTest(jockboShape_midArr,i,cardArr);
				else
					GetArrIndexMatchNumberTest(jockboShape_midArr2, i, cardArr);
				tempCard++;
			}
			if (tempCard == 2)
			{
				return 2;
			}
		}
		
		// check ≈õÇ쯆 ¸Á½Ã±Ï
		for(i=12;i>=0;i--)
		{
			int pair = 0;
			for(j=0;j<4;j++)
			{
				if ((jockboShape_arr[j]&(1<<i)) != 0)
					pair++;
			}
			if (pair == 2)
			{
				if (i >= 9)
				{
					return 1;
				}
				else
				{
					return 0;
				}
			}
		}

		
		for(i=12;i>=0;i--)
		{
			int pair = 0;
			for(j=0;j<4;j++)
			{
				if ((jockboShape_arr[j]&(1<<i)) != 0)
					pair++;
			}
			if (pair > 0)
			{
				return 0;
			}
		}
		
		// No Jockbo
		return 0;
	}


	
	/**
	 * Writes the slot indices of the occupied cards in the given suit into arr from index 0 and
	 * returns how many were written; arr needs room for up to five entries.
	 */
	public int GetArrIndexMatchShape(int[] arr, int shape)
	{
		int chk=0;
		
		for(int i=0;i<5;i++)
		{
			if (card[i] == null || card[i].card == 100)
				continue;
			if (card[i].card/13 == shape)
				arr[chk++] = i;
		}
		return chk;
	}
	
	/**
	 * Same as the suit version but matches rank key%13; CheckJockbo uses its return value as
	 * cardCnt.
	 */
	public int GetArrIndexMatchNumber(int[] arr, int cardValue)
	{
		int chk=0;
		
		for(int i=0;i<5;i++)
		{
			if (card[i] == null || card[i].card == 100)
				continue;
			if (card[i].card%13 == cardValue)
				arr[chk++] = i;
		}
		return chk;
	}

	
	public int GetArrIndexMatchNumberTest(int[] arr, int cardValue, int[] cardArr)
	{
		int chk=0;
		
		for(int i=0;i<5;i++)
		{
			if (cardArr[i]%13 == cardValue)
				arr[chk++] = i;
		}
		return chk;
	}
	
	/**
	 * Unlike GetCardOrder this keeps scanning, so if a key appears twice it returns the last
	 * matching slot.
	 */
	public int GetIndexMatchCard(int carkey)
	{
		int chk = -1;
		for(int i=0;i<5;i++)
		{
			if (card[i] == null || card[i].card == 100)
				continue;
			if (card[i].card == carkey)
				chk = i;
		}
		return chk;
	}
	
}
