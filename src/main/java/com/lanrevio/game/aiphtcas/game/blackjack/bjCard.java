/*
 * Holds one card's value, its open/close animation state with a frame tick, an effect with its own
 * countdown, and screen positions. ChangeState resets the tick, clears the whole card when set to
 * NONE, and plays a sound when opening or closing begins. ChangeEff picks a default effect length,
 * and copy duplicates every field into another instance.
 */
package com.lanrevio.game.aiphtcas.game.blackjack;

import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.lib.stVector2;

public class bjCard {
	public static final int CARD_STATE_NONE=0;
	public static final int CARD_STATE_CLOSE=2;
	
	public static final int CARD_STATE_OPENNING=3;
	public static final int CARD_STATE_OPEN=4;
	
	public static final int CARD_STATE_CLOSING=5;
	public static final int CARD_STATE_MAX=6;
    
    
	public static final int CARD_EFF_NONE=0;
	public static final int CARD_EFF_SHINE=1;
	public static final int CARD_EFF_EXPAND=2;
	public static final int CARD_EFF_SHRINK=3;
	public static final int CARD_EFF_BOMB=4;
	
	public stVector2 pos=new stVector2();
	
	public stVector2 offset=new stVector2();
	
	public int state;
	public int card;
	public int tick;
	public int eff;
	public int eff_tick;
	public int rotate;
	
	public stVector2 targetPos=new stVector2();
	
	public void init()
	{
		state=CARD_STATE_NONE;
    	// 100 lies outside the 0..51 card range and is the same value NextCard in bjPockerManager
    	// writes into dealt deck slots.
    	card=100;
    	tick=0;
    	eff=CARD_EFF_NONE;
    	eff_tick=0;
    	offset.init();
    }
	
	public void init(int card)
	{
		init();
		this.card=card;
	}
	
	public void ChangeState(int state)
	{
		this.state=state;
		tick=0;
		if(state==CARD_STATE_NONE)
		{
			// init also sets state to NONE and tick to 0, so the assignments above are not lost.
			init();
    	}
    	else if(state==CARD_STATE_OPENNING||state==CARD_STATE_CLOSING)
    	{
    		Sound.SetEf(11, 0);
    	}
    }
	
	public void ChangeEff(int eff)
	{
		this.eff=eff;
		if(eff!=CARD_EFF_NONE)
		{
			if(eff==CARD_EFF_SHINE)
    		{
    			eff_tick=20;
    		}
    		else if(eff==CARD_EFF_EXPAND)
    		{
    			eff_tick=10;
    		}
    		else if(eff==CARD_EFF_SHRINK)
    		{
    			eff_tick=4;
    		}
    		else if(eff==CARD_EFF_BOMB)
    		{
    			eff_tick=20;
    		}
			else
			{
				// Any unknown effect code gets a zero-length effect.
				eff_tick=0;
			}
    	}
    	else
    	{
    		eff_tick=0;
    	}
	
	}
	
	/**
	 * Sets the effect length directly instead of using the per-effect defaults.
	 */
	public void ChangeEff(int eff,int ef_tick)
	{
		this.eff=eff;
		this.eff_tick=ef_tick;
	
	}
    
    public int GetPokerCardNumber()
    {
    	
    	// Card 27 gives number 27%13=1 and shape 27/13=2; values 0..51 give shapes 0..3.
    	return card%13;
    }
    
    public int GetPokerCardShape()
    {
    	return card/13;
    }
	
	public void copy(bjCard card)
	{
		this.card=card.card;
		this.state=card.state;
		this.tick=card.tick;
		
		this.eff=card.eff;
		this.eff_tick=card.eff_tick;
		this.rotate=card.rotate;
		
		pos.copy(card.pos);
		offset.copy(card.offset);
		targetPos.copy(card.targetPos);
	}


}
