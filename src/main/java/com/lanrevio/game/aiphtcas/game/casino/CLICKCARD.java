package com.lanrevio.game.aiphtcas.game.casino;

//클릭한 카드에 대한 정보
public class CLICKCARD
{
	public int cardCat;     		// 카드의 종류
	public int cardIdx;     		// 카드의 값
	public int x;					// 카드의 위치
	/**
	 * y pairs with x to give the card position.
	 */
	public int y;
	public int param;
                                
} // CLICKCARD
