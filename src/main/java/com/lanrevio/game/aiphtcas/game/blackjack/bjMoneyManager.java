/*
 * Tracks the bet, winnings and insurance pools for a hand. Each pool keeps a running total in
 * packed form, plus chip stacks in flight: up to four bet stacks and one stack each for gain and
 * insurance. The Add*Money methods start a stack in PUT or OUT state. Update, called once per
 * frame, advances each stack's tick, folds a PUT amount into its total after 21 ticks and an OUT
 * amount on the first tick, then removes the stack. Init must run before use.
 */
package com.lanrevio.game.aiphtcas.game.blackjack;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;

public class bjMoneyManager {

	public bjMoney[] betMoney=new bjMoney[4];
	public bjMoney gainMoney;
	public bjMoney insuranceMoney;
	public int betMoneyCnt;
	public static final int BET_MONEY_CNT_MAXNUM=4;
	
	public int updateBetTick;
	public int updateGainTick;
	public int updateInsTick;

	public long totalBetMoney;
	
	public void SetTotalBetMoney_Game(long m)
	{
		totalBetMoney=ClbUtil.PackValueCipher(Applet.testValue, m);
	}
	
	public long GetTotalBetMoney_Game()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, totalBetMoney);
	}
	
	public void AddTotalBetMoney_Game(long m)
	{
		SetTotalBetMoney_Game(GetTotalBetMoney_Game()+m);
		// Every change restarts this 15-tick counter, which Update counts down to zero.
		updateBetTick=15;
	}
	
	public long totalGainMoney;
	
	public void SetTotalGainMoney_Game(long m)
	{
		totalGainMoney=ClbUtil.PackValueCipher(Applet.testValue, m);
	}
	
	public long GetTotalGainMoney_Game()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, totalGainMoney);
	}
	
	public void AddTotalGainMoney_Game(long m)
	{
		SetTotalGainMoney_Game(GetTotalGainMoney_Game()+m);
		updateGainTick=15;
	}
	public long totalInsurace;
	
	public void SetTotalInsurance_Game(long m)
	{
		totalInsurace=ClbUtil.PackValueCipher(Applet.testValue, m);
	}
	
	public long GetTotalInsurance_Game()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, totalInsurace);
	}
	
	public void AddTotalInsurance_Game(long m)
	{
		SetTotalInsurance_Game(GetTotalInsurance_Game()+m);
		updateInsTick=15;
	}

	
	public bjMoneyManager()
	{
		for(int i=0;i<4;i++)
		{
			betMoney[i]=new bjMoney();
		}
		gainMoney=new bjMoney();
		insuranceMoney=new bjMoney();
	}
	
	public void Init()
	{
		SetTotalBetMoney_Game(0);
        SetTotalGainMoney_Game(0);
        SetTotalInsurance_Game(0);
		for(int i=0;i<4;i++)
		{
			betMoney[i].init();
		}
		gainMoney.init();
		insuranceMoney.init();
		betMoneyCnt=0;
		updateBetTick=0;
		updateGainTick=0;
		updateInsTick=0;
	}
	
	/**
	 * Adds the chips not yet in the total, since a PUT chip joins the total only after its 20 ticks.
	 */
	public long GetTotalBettingMoney()
	{
		long money=GetTotalBetMoney_Game();
		for(int i=0;i<betMoneyCnt;i++)
		{
			// An OUT stack is skipped once its tick reaches 1, because Update has already added
			// its amount to the total by then.
			if(betMoney[i].state==bjMoney.STATE_OUT && betMoney[i].tick>=1)continue;
			money+=betMoney[i].GetMoney_Game();
		}
		return money;
	}
	
	public void AddBetMoney(long money,int moneyState,int moneyStateparam)
	{
		// A fifth stack is dropped without notice.
		if(betMoneyCnt>=BET_MONEY_CNT_MAXNUM)return;
		betMoney[betMoneyCnt++].Set(money,moneyState,moneyStateparam);
	}
	
	public void AddGainMoney(long money,int moneyState,int moneyStateparam)
	{
		gainMoney.Set(money,moneyState,moneyStateparam);
	}
	
	public void AddInsuranceMoney(long money,int moneyState,int moneyStateparam)
	{
		insuranceMoney.Set(money, moneyState, moneyStateparam);
	}
	
	public void DeleteBetMoney(int idx)
	{
		// Later stacks are shifted down by copying values, so the bjMoney objects stay in their
		// slots and stale data remains past betMoneyCnt.
		betMoneyCnt--;
		for(int i=idx;i<betMoneyCnt;i++)
		{
			betMoney[i].copy(betMoney[i+1]);
		}
	}
	
	public void DeleteBetMoneyTail()
	{
		if(betMoneyCnt==0)return;
		DeleteBetMoney(betMoneyCnt-1);
	}
	
	public void DeleteBetMoneyAll()
	{
		// The objects are not cleared, and the next Set overwrites them when the slots are reused.
		betMoneyCnt=0;
	}
	
	public void PopGainMoney(int stateParam)
	{
		if(GetTotalGainMoney_Game()>0)
		{
			// A negative OUT stack of the full total zeroes that total on its first Update tick,
			// for example 300 plus -300.
			AddGainMoney(-GetTotalGainMoney_Game(),bjMoney.STATE_OUT,stateParam);
		}
	}
	
	public void DeleteGainMoneyAll()
	{
		gainMoney.SetMoney_Game(0);
		gainMoney.ChangeState(bjMoney.STATE_NONE,0);
	}
	
	public void DeleteInsuranceMoneyAll()
	{
		insuranceMoney.SetMoney_Game(0);
		insuranceMoney.ChangeState(bjMoney.STATE_NONE,0);
	}
	
	public void PopTotalBetMoney(int stateParam)
	{
		if(GetTotalBetMoney_Game()>0)
		{
			// With a total of 500, this adds a -500 OUT stack. GetTotalBettingMoney still reports
			// 500-500=0 before the stack's first tick, and the stored total becomes 0 after it.
			AddBetMoney(-GetTotalBetMoney_Game(),bjMoney.STATE_OUT,stateParam);
		}
	}
    
	public void DeleteTotalBetMoney()
	{
        if(GetTotalBetMoney_Game()>0)
		{
			// This zeroes the total at once with no stack or animation, and still restarts
			// updateBetTick.
			AddTotalBetMoney_Game(-GetTotalBetMoney_Game());
		}
	}

	public int Update()
	{
		if(this.updateBetTick>0)this.updateBetTick--;
		if(this.updateGainTick>0)this.updateGainTick--;
		if(this.updateInsTick>0)this.updateInsTick--;
		for(int i=0;i<betMoneyCnt;i++)
		{
            betMoney[i].tick++;
			if(betMoney[i].state==bjMoney.STATE_PUT)
			{
				if(betMoney[i].tick>20)
				{
					AddTotalBetMoney_Game(betMoney[i].GetMoney_Game());
					DeleteBetMoney(i);
                    // DeleteBetMoney moved the next stack into slot i, so i is stepped back to
                    // process that stack this frame.
                    i--;
                    Sound.SetEf(6, 0);
				}
			}
			else if(betMoney[i].state==bjMoney.STATE_OUT)
			{
				if(betMoney[i].tick>20)
				{
					DeleteBetMoney(i);
                    i--;
				}
				else if(betMoney[i].tick==1)
				{
					// The amount is applied on the first tick only, so the total is correct for
					// the rest of the 20-tick exit.
					AddTotalBetMoney_Game(betMoney[i].GetMoney_Game());
				}
			}
		}
		
        // The tick advances even in NONE state, which has no effect because NONE is not checked.
        gainMoney.tick++;
		if(gainMoney.state==bjMoney.STATE_PUT)
		{
			if(gainMoney.tick>20)
			{
				AddTotalGainMoney_Game(gainMoney.GetMoney_Game());
				DeleteGainMoneyAll();
			}
		}
		else if(gainMoney.state==bjMoney.STATE_OUT)
		{
			if(gainMoney.tick>20)
			{
				DeleteGainMoneyAll();
			}
			else if(gainMoney.tick==1)
			{
				AddTotalGainMoney_Game(gainMoney.GetMoney_Game());
			}
		}
        
        insuranceMoney.tick++;
		if(insuranceMoney.state==bjMoney.STATE_PUT)
		{
			if(insuranceMoney.tick>20)
			{
				AddTotalInsurance_Game(insuranceMoney.GetMoney_Game());
				DeleteInsuranceMoneyAll();
			}
		}
		else if(insuranceMoney.state==bjMoney.STATE_OUT)
		{
			if(insuranceMoney.tick>20)
			{
				DeleteInsuranceMoneyAll();
			}
			else if(insuranceMoney.tick==1)
			{
				AddTotalInsurance_Game(insuranceMoney.GetMoney_Game());
			}
		}
		return 0;
	}

}
