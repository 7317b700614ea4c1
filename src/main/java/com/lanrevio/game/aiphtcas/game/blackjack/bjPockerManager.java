/*
 * Keeps a 52-slot deck of byte card values and a discard pile. Cards are dealt in order from
 * curCardOrder, discards are collected with PutEraseCard, and ChangeEraseToCard turns the discard
 * pile into the new deck and shuffles it.
 */
package com.lanrevio.game.aiphtcas.game.blackjack;

import com.lanrevio.game.aiphtcas.lib.ClbUtil;

public class bjPockerManager {
	
	public byte[] cardStack=new byte[52];
	public byte[] cardEraseStack=new byte[52];
	public int cardStackCnt;
	public int eraseCardStatckCnt;
	public int curCardOrder;
	
	public void initCard()
	{
		ClbUtil.MixArray_Byte(cardStack,0,52);
		ClbUtil.MixArray_Byte_NoInit(cardStack,0,52,2);
      
        cardStackCnt=52;
		eraseCardStatckCnt=0;
		curCardOrder=0;
	}
	
	public void ChangeEraseToCard()
	{
		// Only the first eraseCardStatckCnt slots are copied and reshuffled, so the deck shrinks
		// to the discarded cards.
		ClbUtil.memcpy(cardEraseStack, 0, cardStack, 0, eraseCardStatckCnt);
		cardStackCnt=eraseCardStatckCnt;
		eraseCardStatckCnt=0;
		curCardOrder=0;
		ClbUtil.MixArray_Byte_NoInit(cardStack,0,cardStackCnt,2);
       
	}
	
	public int NextCard()
	{
		// curCardOrder is not checked against cardStackCnt here.
		int card=cardStack[curCardOrder];
		// mark the dealt slot as empty
        cardStack[curCardOrder]=100;
		curCardOrder++;
		
		return card;
	}
	
	public void PutEraseCard(int card)
	{
		cardEraseStack[eraseCardStatckCnt++]=(byte)card;
	}
	
	public void Update()
	{
		
	}

}
