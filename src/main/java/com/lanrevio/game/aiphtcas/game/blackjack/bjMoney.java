/*
 * Represents one stack of chips: an amount held in packed form through ClbUtil with
 * Applet.testValue, a NONE/NORMAL/PUT/OUT state with a tick counter, and positions. Set stores an
 * amount, enters a state and plays the matching sound, while bjMoneyManager advances tick.
 */
package com.lanrevio.game.aiphtcas.game.blackjack;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.stVector2;

public class bjMoney { 
	
	/**
	 * Holds the packed value, so it must be read and written only through the _Game accessors.
	 */
	private long money;
	public int state;//none,normal,put,out
	public int tick;

	public static final int STATE_NONE=0;
	public static final int STATE_NORMAL=1;
	public static final int STATE_PUT=2;
	public static final int STATE_OUT=3;
	
	public int stateParam;
	public stVector2 pos=new stVector2();
	public stVector2 targetPos=new stVector2();
	
	public void SetMoney_Game(long m)
	{
		money=ClbUtil.PackValueCipher(Applet.testValue, m);
	}
	
	public long GetMoney_Game()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, money);
	}
	
	public void AddMoney_Game(long m)
	{
		// Unpacks, adds, then repacks, because the raw field cannot be added to directly.
		SetMoney_Game(GetMoney_Game()+m);
	}
	
	public void init()
	{
		SetMoney_Game(0);
		state=STATE_NONE;
		tick=0;
		stateParam=0;
	}
	
	public void Set(long money,int state,int stateParam)
	{
		SetMoney_Game(money);
		ChangeState(state, stateParam);
		if(state==STATE_PUT)
		{
			Sound.SetEf(11, 0);
		}
		else if(state==STATE_OUT)
		{
    		// For OUT, stateParam 0 picks one sound and any other value picks the other.
    		if(stateParam==0)
    		{
    			Sound.SetEf(2, 0);
    		}
    		else
    		{
    			Sound.SetEf(7, 0);
    		}
		}
	}
	
	public void ChangeState(int state)
	{
		this.state=state;
		tick=0;
		// This overload also clears stateParam, unlike the two-argument one.
		stateParam=0;
	}
	public void ChangeState(int state,int stateParam)
	{
		this.state=state;
		tick=0;
		this.stateParam=stateParam;
	}
	
	public void copy(bjMoney src)
	{
		// The packed value is copied as is, which works because both objects pack with the same
		// Applet.testValue.
		this.money=src.money;
		this.state=src.state;
		tick=src.tick;
		this.stateParam=src.stateParam;
		
		pos.copy(src.pos);
		targetPos.copy(src.targetPos);
	}

}
