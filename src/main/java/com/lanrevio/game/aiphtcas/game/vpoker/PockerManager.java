/*
 * Manages a deck of 52 byte card codes. The codes are drawn in order through curCardOrder, and
 * discarded codes are collected in cardEraseStack so they can be reshuffled into a new draw stack.
 * initCard must run before the first draw. Update does nothing.
 */
package com.lanrevio.game.aiphtcas.game.vpoker;

import com.lanrevio.game.aiphtcas.lib.ClbUtil;

public class PockerManager {
	public static final int STATE_NONE = 0;
	public static final int STATE_SEND_CARD_ALL = 1;
	public static final int STATE_SEND_CARD_HOLD = 2;

	public byte[] cardStack = new byte[52]; 
	public byte[] cardEraseStack = new byte[52]; 
	public int cardStackCnt;			
	public int eraseCardStatckCnt;	
	public int curCardOrder;
	
	public void initCard() {
		ClbUtil.MixArray_Byte(cardStack, 0, 52);
		ClbUtil.MixArray_Byte_NoInit(cardStack, 0, 52, 2);
		// The draw stack starts full and the discard stack starts empty.
		cardStackCnt = 52;
		eraseCardStatckCnt = 0;
		curCardOrder = 0;
	}

	public void ChangeEraseToCard() {
		ClbUtil.memcpy(cardEraseStack, 0, cardStack, 0, eraseCardStatckCnt);
		// The new draw stack holds only as many cards as were discarded; for example, 12 discards
		// make a draw stack of 12 cards starting at order 0.
		cardStackCnt = eraseCardStatckCnt;
		eraseCardStatckCnt = 0;
		curCardOrder = 0;

		ClbUtil.MixArray_Byte_NoInit(cardStack, 0, cardStackCnt, 2);
	}

	public byte GetTurnupCard() {
		// The draw returns the next code in order and then overwrites its slot with the empty
		// marker 100.
		byte real = cardStack[curCardOrder];
		curCardOrder++;
		// mark the drawn slot as empty
		cardStack[curCardOrder-1] = 100;
		return real;
	}

	public void PutEraseCard(int card) {
		// The post-increment appends the card at the current discard count.
		cardEraseStack[eraseCardStatckCnt++] = (byte) card;
	}
	
	public void Update() {
	}
}
