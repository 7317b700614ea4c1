/*
 * Holds one blackjack seat's hands and chips: a main hand and at most one split hand, each with
 * nine card slots, a per-hand state and tick, a cached score and a bjMoneyManager. A slot whose
 * card code is 100 counts as empty. AddCard fills the first empty slot, and PopCard hands a card
 * to the game's big-card display before emptying the slot; both recount curCardCnt afterwards.
 * Update advances each active hand's card animations once per frame and, partway through a flip,
 * scores the hand and sets its state through CheckCalc, which applies dealer standing rules when
 * player is 0. Paint and PaintMoney draw cards and chip stacks at cardPos, which SetCardPos must
 * fill first, and overloads without a split index act on curSplit.
 */
package com.lanrevio.game.aiphtcas.game.blackjack;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.stVector2;

public class bjPlayer {
	/**
	 * Slots per hand; AddCard returns false once all nine hold a card.
	 */
	public static final int CARD_DECK_MAXNUM = 9;
	public static final int CARD_OFFSET_X = 60;

	public static final int CARD_SPLIT_MAXNUM = 2;
	public static final int CARD_SPLIT_OFFSET_X = 35;
	
	/**
	 * Per-hand states are kept in state[] and set through ChangeState; Update and CheckCalc move a
	 * hand to INPUT_WAIT, FINISH or BUST.
	 */
	public static final int STATE_NONE = 0;
	public static final int STATE_INPUT_WAIT = 1;
	public static final int STATE_FINISH = 2;
	public static final int STATE_BUST = 3;

	//멤버변수... Public

	public int curSplit, splitCnt, player;
	/**
	 * Number of non-empty slots per hand, refreshed by GetCardCnt after every add or pop.
	 */
	public int curCardCnt[];
	public bjCard[][] card;
	
	/**
	 * Scores cached by CalcCardValue. GetScore reads them without recalculating, so they lag
	 * behind the cards until the next CalcCardValue or CheckCalc.
	 */
	public int cardValue[];
	public stVector2[][] cardPos;

	public bjMoneyManager[] moneyManager;	

	//멤버변수... Private
	private int tick[];
	private int state[];

	//생성자
	public bjPlayer(int p_player)
	{	
		player = p_player;

		state = new int[CARD_SPLIT_MAXNUM];
		tick = new int[CARD_SPLIT_MAXNUM];
		curCardCnt = new int[CARD_SPLIT_MAXNUM];

		card = new bjCard[CARD_SPLIT_MAXNUM][];
		cardValue = new int[CARD_SPLIT_MAXNUM];
		
		cardPos = new stVector2[CARD_SPLIT_MAXNUM][];

		moneyManager = new bjMoneyManager[CARD_SPLIT_MAXNUM];

		// Every slot of both hands gets its own card object and position here, so later code meets
		// a null slot only if one is set to null elsewhere.
		for(int i=0;i<CARD_SPLIT_MAXNUM;i++)
		{
			cardPos[i] = new stVector2[CARD_DECK_MAXNUM];
			card[i] = new bjCard[CARD_DECK_MAXNUM];
			moneyManager[i] = new bjMoneyManager();

			for(int j=0;j<CARD_DECK_MAXNUM;j++)
			{
				cardPos[i][j] = new stVector2();
				card[i][j] = new bjCard();
				
				card[i][j].ChangeState(0);
			}
		}
	}

	//메소드
	public void SetCardPos(int p_x, int p_y, int p_split_x, int p_split_y)
	{
		// Main hand cards sit 60 pixels apart and split hand cards 35 apart; for k = 2 that gives
		// p_x + 120 and p_split_x + 70.
		for(int k=0;k<CARD_DECK_MAXNUM;k++)
		{			
			cardPos[0][k].x = CARD_OFFSET_X*k + p_x;
			cardPos[0][k].y = p_y;

			cardPos[1][k].x = CARD_SPLIT_OFFSET_X*k + p_split_x;
			cardPos[1][k].y = p_split_y;
		}
	}
	
	/**
	 * Resets both hands, not only the active ones, and returns to a single hand with curSplit 0.
	 */
	public void initCard()
	{
		for(int i=0;i<CARD_SPLIT_MAXNUM;i++)
		{
			curCardCnt[i] = 0;
			ChangeState(i,STATE_NONE);

			moneyManager[i].Init();			
			// curCardCnt was zeroed just above, so this call visits no cards; card[i][j].init()
			// below is what resets every slot.
			ChangeCardStateAll(i,0);

			for(int j=0;j<CARD_DECK_MAXNUM;j++)
				card[i][j].init();
		}		

		splitCnt = 0;
		curSplit = 0;

		initCalcCard();
	}

	public void initCalcCard()
	{
		ClbUtil.memset(cardValue, 0, 0, CARD_SPLIT_MAXNUM);
	}

	// Updater ========================================================================>>
	public void Update()
	{	
		// Only hands 0..splitCnt animate; an unused split hand keeps its tick frozen.
		for(int i=0;i<=splitCnt;i++)
		{
			tick[i]++;
			moneyManager[i].Update();
			
			for(int j=0;j<curCardCnt[i];j++)
			{
				bjCard cCard = card[i][j];
				// A null slot ends the whole update for this frame, including any later hands.
				if(cCard==null)	return;
	
				cCard.tick++;
	
				switch(cCard.state){
				// Card state 3 is the flip that Paint draws over ticks 0..10. At tick 8, once the
				// face is showing, the hand is scored, and after tick 10 the card settles in state
				// 4.
				case 3:
					if(cCard.tick > 10)
						cCard.ChangeState(4);
					else if(cCard.tick==8){
						// In game step 2 the hand is only scored and left waiting for input, with
						// no bust or dealer check; every other step goes through CheckCalc.
						if(GameMain.gameBlackJack.step==2){
							CalcCardValue(i);					
							ChangeState(i,STATE_INPUT_WAIT);
						}
						else{
							CheckCalc(i);	
						}
					}
					break;
	
				// State 5 is the reverse flip and ends back in state 2.
				case 5:
					if(cCard.tick > 10)
						cCard.ChangeState(2);
					break;
				}
	
				// eff_tick counts down the card's effect; when it reaches 0 the effect switches
				// back to 0, which Paint draws as the plain face.
				if(cCard.eff_tick > 0)
				{
					cCard.eff_tick--;
					if(cCard.eff_tick <= 0)
						cCard.ChangeEff(0);
				}		
			}
		}
	}

	public void CheckCalc()
	{
		CheckCalc(curSplit);
	}

	/**
	 * Recomputes the hand's score, then picks its state. The dealer (player 0) keeps drawing below
	 * 17, finishes on 17..21 and busts above 21; any other player waits for input up to 21 and
	 * busts above it. Busting plays sound effect 20 in both branches.
	 */
	public void CheckCalc(int idxSplit)
	{
		int iValue = CalcCardValue(idxSplit);
		if(player==0)
		{
			//딜러의 카드오픈 17이하 17이상 21이하는 스탠드..
			if(iValue < 17){
				ChangeState(idxSplit,STATE_INPUT_WAIT);
			}
			else if(iValue <= 21){
				ChangeState(idxSplit,STATE_FINISH);				
			}
			else{	//21 초과시 버스트
				Sound.SetEf(20, 1);
				ChangeState(idxSplit,STATE_BUST);	
			}
		}
		else
		{	
			if(iValue <= 21){
				ChangeState(idxSplit,STATE_INPUT_WAIT);	
			}
			else {
				ChangeState(idxSplit,STATE_BUST);	
				Sound.SetEf(20, 1);
			}
		}
	}
	// <<======================================================================== Updater


	//Getter, Setter ====================================================>>
	public void ChangeState(int p_state)
	{
		ChangeState(curSplit,p_state);
	}
	
	/**
	 * Also restarts the hand's tick at 0; use the three-argument form to start from another tick.
	 */
	public void ChangeState(int idxSplit, int p_state)
	{
		state[idxSplit] = p_state;
		tick[idxSplit] = 0;
	}

	public void ChangeState(int idxSplit, int p_state, int p_tick)
	{
		state[idxSplit] = p_state;
		tick[idxSplit] = p_tick;
	}

	public int GetState()
	{
		return state[curSplit];
	}
	
	public int GetState(int idxSplit)
	{
		return state[idxSplit];
	}

	public int GetTick()
	{
		return tick[curSplit];
	}
	
	public int GetTick(int idxSplit)
	{
		return tick[idxSplit];
	}
	
	//<<==================================================== Getter, Setter



	// MONEY ===================================>>
	public long GetTotalMoney()
	{
		// Sums the bet, gain and insurance money of every active hand through the manager's _Game
		// totals.
		long iMoney = 0;
		
		for(int i=0;i<=splitCnt;i++) {
			iMoney += moneyManager[i].GetTotalBetMoney_Game();
			iMoney += moneyManager[i].GetTotalGainMoney_Game();
			iMoney += moneyManager[i].GetTotalInsurance_Game();
		}

		return iMoney;
	}

	public long GetTotalBetMoney()
	{
		long iMoney =0;
		for(int i=0;i<=splitCnt;i++)
			iMoney+=moneyManager[i].GetTotalBetMoney_Game();
		
		return iMoney;
	}

	public long GetTotalGainMoney()
	{
		long iMoney = 0;
		for(int i=0;i<=splitCnt;i++)
			iMoney += moneyManager[i].GetTotalGainMoney_Game();
		
		return iMoney;
	}

	/**
	 * Like GetTotalMoney, but also adds each betMoney entry's own amount on top of the bet total.
	 */
	public long GetTotalMoneyAllState()
	{
		long iMoney = 0;

		for(int i=0;i<=splitCnt;i++)
		{
			iMoney += moneyManager[i].GetTotalBetMoney_Game();

			for(int j=0;j<moneyManager[i].betMoneyCnt;j++)
				iMoney += moneyManager[i].betMoney[j].GetMoney_Game();

			iMoney += moneyManager[i].GetTotalGainMoney_Game();
			iMoney += moneyManager[i].GetTotalInsurance_Game();
		}	

		return iMoney;
	}

	public int GetTotalBetMoneyCount()
	{
		int iCnt = 0;

		// Counts bet entries across all active hands.
		for(int i=0;i<=splitCnt;i++)
			iCnt += moneyManager[i].betMoneyCnt;

		return iCnt;
	}
	
	// Return Value -----				get Total Card Count of All Split	
	public int GetTotalCardCount()
	{
		int iCnt = 0;

		for(int i=0;i<=splitCnt;i++)
			iCnt += curCardCnt[i];

		return iCnt;
	}

	
	// Return Value -----				get Total Card Count of the given Split		
	public int GetTotalCardCount(int idxSplit)
	{
		return curCardCnt[idxSplit];
	}

	public void ChangeCardStateAll(int p_state)
	{
		for(int i=0;i<curCardCnt[curSplit];i++)
		{
			bjCard cCard = card[curSplit][i];
			
			if(cCard==null)
				return;

			cCard.ChangeState(p_state);
		}
	}

	public void ChangeCardState(int idxCard, int p_state)
	{
		if(idxCard >= curCardCnt[curSplit])
			return;

		bjCard cCard = card[curSplit][idxCard];

		if(cCard==null)
			return;

		cCard.ChangeState(p_state);
	}
	


	public void ChangeCardStateAll(int idxSplit, int p_state)
	{
		if(idxSplit>=CARD_SPLIT_MAXNUM)	return;
	
		for(int i=0;i<curCardCnt[idxSplit];i++)
		{
			bjCard cCard = card[idxSplit][i];
			if(cCard==null)		return;
	
			cCard.ChangeState(p_state);
		}
	}

	public void ChangeCardState(int idxSplit, int idxCard, int p_state)
	{
		if(idxSplit>=CARD_SPLIT_MAXNUM)		return;
		if(idxCard >= curCardCnt[idxSplit])	return;
	
		bjCard cCard = card[idxSplit][idxCard];	
		if(cCard==null)		return;
	
		cCard.ChangeState(p_state);
	}	
	
	// Return Value -----				get the Total Counts of Same Card State	
	public int GetSameCardState(int p_state)
	{
		return GetSameCardState(curSplit,p_state);
	}

	/**
	 * Reads card[idxSplit][i].state directly, so unlike the ChangeCardState methods it has no
	 * null-slot guard.
	 */
	public int GetSameCardState(int idxSplit, int p_state)
	{
		int iCnt = 0;
		
		for(int i=0;i<curCardCnt[idxSplit];i++)
		{
			if(p_state == card[idxSplit][i].state)
				iCnt++;	
		}
		
		return iCnt;
	}	

	public boolean CheckSameCardStateAll(int p_state)
	{
		return CheckSameCardStateAll(curSplit,p_state);
	}

	/**
	 * Returns true for a hand with no cards, since zero matches equals a count of zero.
	 */
	public boolean CheckSameCardStateAll(int idxSplit, int p_state)
	{
		int iCnt = 0;

		for(int i=0;i<curCardCnt[idxSplit];i++)
		{
			if(p_state == card[idxSplit][i].state)
				iCnt++;
		}

		return (iCnt == curCardCnt[idxSplit]) ? true : false;
	}

	
	// Return Value -----				get the Total Counts of Same Money State	
	public int GetSameMoneyState(int p_state)
	{
		return GetSameMoneyState(curSplit,p_state);
	}

	public int GetSameMoneyState(int idxSplit, int p_state)
	{
		int iCnt = 0;

		for(int i=0;i<moneyManager[idxSplit].betMoneyCnt;i++)
		{
			if(p_state == moneyManager[idxSplit].betMoney[i].state)	iCnt++;
		}		

		return iCnt;
	}	

	public boolean CheckBetMoneySameStateAll(int p_state)
	{
		return CheckBetMoneySameStateAll(curSplit,p_state);
	}

	/**
	 * Returns true when the hand has no bet entries, as both counts are zero.
	 */
	public boolean CheckBetMoneySameStateAll(int idxSplit, int p_state)
	{
		int iCnt = 0;

		for(int i=0;i<moneyManager[idxSplit].betMoneyCnt;i++)
		{
			if(p_state == moneyManager[idxSplit].betMoney[i].state)
				iCnt++;
		}	

		return (iCnt == moneyManager[idxSplit].betMoneyCnt) ? true : false;
	}

	public boolean CheckMoneySameStateAll(int p_state)
	{
		return CheckMoneySameStateAll(curSplit,p_state);
	}

	/**
	 * Counts the bet entries plus the single gain and insurance money, so all betMoneyCnt + 2
	 * items must be in p_state. With no bets, only gain and insurance are checked.
	 */
	public boolean CheckMoneySameStateAll(int idxSplit, int p_state)
	{
		int iCnt = 0;
		for(int i=0;i<moneyManager[idxSplit].betMoneyCnt;i++){
			if(p_state == moneyManager[idxSplit].betMoney[i].state)
				iCnt++;
		}

		if(moneyManager[idxSplit].gainMoney.state == p_state)
			iCnt++;

		if(moneyManager[idxSplit].insuranceMoney.state == p_state)
			iCnt++;

		return (iCnt == moneyManager[idxSplit].betMoneyCnt+2) ? true : false;
	}

	// True when every bet, gain and insurance money of all splits has the given state
	public boolean CheckMoneySameStateAllSplit(int p_state)
	{
		int iCnt = 0;
		int allCnt = 0;

		// Applies the CheckMoneySameStateAll test to every active hand at once; one mismatching
		// item in any hand makes it false.
		for(int j=0;j<=splitCnt;j++)
		{
			allCnt += moneyManager[j].betMoneyCnt+2;
			
			for(int i=0;i<moneyManager[j].betMoneyCnt;i++){
				if(p_state == moneyManager[j].betMoney[i].state)
					iCnt++;
			}
	
			if(moneyManager[j].gainMoney.state == p_state)
				iCnt++;
	
			if(moneyManager[j].insuranceMoney.state == p_state)
				iCnt++;
		}

		return (iCnt == allCnt) ? true : false;
	}


	// Return Value -----				1 on blackjack, otherwise 0		
	// Constraint -----					only without split
	public int CheckBlackJack()
	{
		// Adds the raw table scores of the first two cards instead of calling CalcCardValue, so
		// the result depends only on the cardScoreTable entries for those two codes.
		if(splitCnt==0 && curSplit == 0 && this.curCardCnt[curSplit]==2 && Game_BlackJack.cardScoreTable[this.card[curSplit][0].card%13]+Game_BlackJack.cardScoreTable[this.card[curSplit][1].card%13]==21)
			return 1;

		return 0;
	}

	public int CheckSplitEnable()
	{
		return CheckSplitEnable(curSplit);
	}

	public int CheckSplitEnable(int idxSplit)
	{
		// Allowed only on the main hand before any split, with exactly two cards whose table
		// scores match; two different ranks with equal scores also qualify.
		if(idxSplit==0 && this.curCardCnt[idxSplit]==2 &&
		   splitCnt==0 &&
		   Game_BlackJack.cardScoreTable[this.card[idxSplit][0].card%13]==
		   Game_BlackJack.cardScoreTable[this.card[idxSplit][1].card%13])
			return 1;

		return 0;
	}

	public int CheckDoubleEnable()
	{
		return CheckDoubleEnable(curSplit);
	}

	public int CheckDoubleEnable(int idxSplit)
	{
		// Any hand, split or not, with exactly two cards allows a double.
		if(this.curCardCnt[idxSplit]==2)	return 1;
	
		return 0;
	}

	public int CheckInsuranceEnable()
	{
		return CheckInsuranceEnable(curSplit);
	}

	public int CheckInsuranceEnable(int idxSplit)
	{
		// Requires exactly two cards in the main hand and checks only the first card for a table
		// score of 11.
		if(idxSplit==0 && this.curCardCnt[idxSplit]==2 && 
		   Game_BlackJack.cardScoreTable[this.card[idxSplit][0].card%13] == 11)	return 1;
	
		return 0;
	}

	public int CalcCardValue()
	{
		return CalcCardValue(curSplit);
	}

	// Aces (index 12) are added last, counting 1 when their full value would exceed 21
	public int CalcCardValue(int idxSplit)
	{
		// Non-aces go in at their full table value and each ace at 1; then at most one ace is
		// raised to full value when the total stays at or under 21. Example: cards scoring 6 and 4
		// plus two aces give 10, then 12, and one ace adds cardScoreTable[12] - 1 only if that
		// keeps the total at or under 21.
		cardValue[idxSplit] = 0;
		for(int i=0;i<curCardCnt[idxSplit];i++)
		{
			if(card[idxSplit][i].card%13!=12)	cardValue[idxSplit] += Game_BlackJack.cardScoreTable[card[idxSplit][i].card%13];
		}

		boolean bAce = false;
		for(int i=0;i<curCardCnt[idxSplit];i++)
		{
			if(card[idxSplit][i].card%13==12){
				cardValue[idxSplit] += 1;
				bAce = true;
			}
		}

		if(bAce && cardValue[idxSplit] + Game_BlackJack.cardScoreTable[12] - 1 <= 21)
			cardValue[idxSplit] += Game_BlackJack.cardScoreTable[12] - 1;

		return cardValue[idxSplit];
	}
	
	// Same scoring as CalcCardValue on a raw card code array
	public int CalcCardValueTest(int[] cardP, int curCardCntP)
	{
		// Works only on the passed array and count; cardValue is left untouched.
		int iScore = 0;
		for(int i=0;i<curCardCntP;i++)
		{
			if(cardP[i]%13!=12)	iScore += Game_BlackJack.cardScoreTable[cardP[i]%13];
		}

		boolean bAce = false;
		for(int i=0;i<curCardCntP;i++)
		{
			if(cardP[i]%13==12)
			{
				iScore += 1;
				bAce = true;
			}
		}

		if(bAce && iScore + Game_BlackJack.cardScoreTable[12] - 1 <= 21)
			iScore += Game_BlackJack.cardScoreTable[12] - 1;

		return iScore;
	}

	public int GetScore()
	{
		return GetScore(curSplit);
	}

	public int GetScore(int idxSplit)
	{
		return cardValue[idxSplit];
	}


	//카드 추가===================================================================>>
	public boolean AddCard(int p_cardCode)
	{
		return AddCard(curSplit,p_cardCode);
	}

	public boolean AddCard(int idxSplit, int p_cardCode)
	{
		return AddCard(idxSplit,p_cardCode, 2, 0);
	}

	public boolean AddCard(int idxSplit, int p_cardCode, int p_state, int p_eff)
	{
		// Rejects hand indexes outside 0..1 and codes outside 0..51. Paint picks the sprite cell
		// from the code, using column code % 13 and row code / 13.
		if(idxSplit<0 || idxSplit>=CARD_SPLIT_MAXNUM)
			return false;

		if(p_cardCode<0 || p_cardCode>=52)
			return false;

		// Fills the first empty slot, so after a PopCard a new card can land in a hole ahead of
		// later cards.
		for(int i=0;i<CARD_DECK_MAXNUM;i++)
		{			
			if(card[idxSplit][i]==null)		continue;

			if(card[idxSplit][i].card==100){
				card[idxSplit][i].card = p_cardCode;
				// An out-of-range effect falls back to 0 and an out-of-range state falls back to
				// 2.
				card[idxSplit][i].ChangeEff((p_eff<0 || p_eff>=6) ? 0 : p_eff);
				card[idxSplit][i].ChangeState((p_state<0 || p_state>=6) ? 2 : p_state);

				curCardCnt[idxSplit] = GetCardCnt(idxSplit);
				return true;
			}
		}

		return false;
	}	

	public void PopCardAll()
	{
		for(int i=0;i<=splitCnt;i++)
			PopCardSplit(i);
	}

	public void PopCardSplit(int idxSplit)
	{
		// The count is read once because each PopCard lowers curCardCnt. Looping on the live field
		// would pop only about half the cards: with 4 cards, the loop stops after 2.
		int iCnt = curCardCnt[idxSplit];
		for(int i=0;i<iCnt;i++)
			PopCard(idxSplit,i);
	}

	public void PopCard(int idxCard)
	{
		PopCard(curSplit,idxCard);
	}
	
	public void PopCard(int idxSplit, int idxCard)
	{
		//card에서 card_big으로 이동..
		GameMain.gameBlackJack.SetBigCard(card[idxSplit][idxCard].card, this.player, idxSplit, idxCard, this.player, 2, 0);

		// 100 marks the slot empty for AddCard, GetCardCnt, GetCardOrder and CheckNextHolePlace.
		card[idxSplit][idxCard].card = 100;

		curCardCnt[idxSplit] = GetCardCnt(idxSplit);
	}

	public int GetCardCntAll()
	{
		int iCnt = 0;
		// Counts both hands regardless of splitCnt.
		for(int i=0;i<CARD_SPLIT_MAXNUM;i++)
			iCnt += GetCardCnt(i);

		return iCnt;
	}

	
	public int GetCardCnt(int idxSplit)
	{
		if(idxSplit<0 || idxSplit>=CARD_SPLIT_MAXNUM)	return 0;

		int iCnt = 0;
		for(int i=0;i<CARD_DECK_MAXNUM;i++)
		{
			if(card[idxSplit][i]==null)	continue;
			if(card[idxSplit][i].card==100)	continue;

			iCnt++;
		}

		return iCnt;
	}

	public int GetCardOrder(int idxSplit, int p_cardCode)
	{
		// Returns the slot index of the first slot holding p_cardCode, or -1 when no slot has it
		// or the hand index is out of range.
		if(idxSplit<0 || idxSplit>=CARD_SPLIT_MAXNUM)	return -1;

		for(int i=0;i<CARD_DECK_MAXNUM;i++)
		{
			if(card[idxSplit][i]==null)		continue;
			if(card[idxSplit][i].card==100)	continue;
			if(card[idxSplit][i].card==p_cardCode)	return i;
		}
		
		return -1;
	}
	
	public int CheckNextHolePlace(int idxSplit)
	{
		// Returns the first null or empty slot index, or -1 when all nine are filled; unlike
		// GetCardCnt, it does not range-check idxSplit.
		for(int i=0;i<CARD_DECK_MAXNUM;i++)
		{
			if(card[idxSplit][i]==null)		return i;
			if(card[idxSplit][i].card==100)	return i;
		}
		
		return -1;
	}
	
	public void AddBetMoney(long iMoney, int p_state, int p_state_param)
	{
		AddBetMoney(curSplit,iMoney,p_state, p_state_param);
	}

	public void AddBetMoney(int idxSplit, long iMoney, int p_state, int p_state_param)
	{
		moneyManager[idxSplit].AddBetMoney(iMoney, p_state, p_state_param);
	}


	public void AddGainMoney(long iMoney, int p_state, int p_state_param)
	{
		AddGainMoney(curSplit, iMoney,p_state,p_state_param);
	}

	public void AddGainMoney(int idxSplit,long iMoney, int p_state,int p_state_param)
	{
		moneyManager[idxSplit].AddGainMoney(iMoney,p_state,p_state_param);
	}

	public void AddInsuranceMoney(long iMoney, int p_state, int p_state_param)
	{
		AddInsuranceMoney(curSplit,iMoney, p_state, p_state_param);
	}

	public void AddInsuranceMoney(int idxSplit, long iMoney, int p_state, int p_state_param)
	{
		moneyManager[idxSplit].AddInsuranceMoney(iMoney,p_state,p_state_param);
	}
	
	public void PaintMoney(int px, int py)
	{
		// Each hand's chip display is anchored at its first card position, and the split hand is
		// moved a further 90 pixels left.
		for(int i=0;i<=splitCnt;i++)
		{
			int _px = px +	cardPos[i][0].x;
			int _py = py + cardPos[i][0].y;
			if(i==1)	_px -= 90;

			// Gain money in state 2 slides and fades in. With stateParam 0 the offset is (tick -
			// 20) * 3, so tick 5 gives -45 and tick 20 gives 0, while alpha drops by 4 per tick
			// below ALPHA_MAX.
			if(moneyManager[i].gainMoney.state == 2){
				int offsetY = ((moneyManager[i].gainMoney.stateParam==0) ? moneyManager[i].gainMoney.tick - 20 : 20 - moneyManager[i].gainMoney.tick)*3;

				PixelOp.set(Applet.gPixelOp,1, Graph.ALPHA_MAX - moneyManager[i].gainMoney.tick*4, 0xFF000000);

				DrawStackMoney(moneyManager[i].gainMoney.GetMoney_Game(), _px + 240, _py - 45 + offsetY,Applet.gPixelOp);
			}
			else if(moneyManager[i].gainMoney.state == 3){
				// In state 3 the stack moves away from its rest spot by 3 pixels per tick, up for
				// stateParam 0 and down otherwise, and fades twice as fast as in state 2.
				int offsetY = ((moneyManager[i].gainMoney.stateParam==0) ? -moneyManager[i].gainMoney.tick : moneyManager[i].gainMoney.tick)*3;

				PixelOp.set(Applet.gPixelOp,1, Graph.ALPHA_MAX - moneyManager[i].gainMoney.tick*8, 0xFF000000);

				DrawStackMoney(moneyManager[i].gainMoney.GetMoney_Game(), _px + 240, _py - 45 + offsetY,Applet.gPixelOp);
			}
	
			long iBetMoneyTotal = moneyManager[i].GetTotalBetMoney_Game();
			long iGainMoneyTotal = moneyManager[i].GetTotalGainMoney_Game();
	
			// Base alpha of the amount text. A recent bet or gain change raises it by 10 per
			// remaining update tick, and the bet tick takes precedence.
			int _alpha = 100;
	
			// Cleared here so settings left by the animated stacks above do not carry into the
			// total text unless an update tick sets them again.
			Applet.gPixelOp.kind = 0;
	
			if(moneyManager[i].updateBetTick > 0 || moneyManager[i].updateGainTick>0){
				if(moneyManager[i].updateBetTick > 0){
					_alpha += moneyManager[i].updateBetTick*10;
	
					PixelOp.set(Applet.gPixelOp,1, Graph.ALPHA_MAX - moneyManager[i].updateBetTick*15, 0xFF000000);					
				}
				else if(moneyManager[i].updateGainTick > 0){
					_alpha += moneyManager[i].updateGainTick*10;
	
					PixelOp.set(Applet.gPixelOp,1, Graph.ALPHA_MAX - moneyManager[i].updateGainTick*15, 0xFF000000);					
				}
			}
	
			Graph.DrawImage(GameMain.gameBlackJack.img_moneyRect,_px,_py,0,0,0,0,1,0,null);
			Applet.DrawMoneyAndUnit(iBetMoneyTotal + iGainMoneyTotal,_px+150,_py,
				2,1,0xFFFFFF,-3,Applet.imgNumber_chip_middle, 14,13,100,_alpha,Applet.gPixelOp);
	
	
	
			// Settled totals are drawn here, with the gain stack 45 pixels above and 30 to the
			// right of the bet stack.
			DrawStackMoney(iGainMoneyTotal, _px + 240, _py-45, null);
			DrawStackMoney(iBetMoneyTotal, _px + 210, _py, null);
	
			for(int k=0;k<moneyManager[i].betMoneyCnt;k++)
			{						
				if(moneyManager[i].betMoney[k].state == 2){
					// Bet entries in state 2 use tick - 30 for stateParam 0, so their slide starts
					// 90 pixels away instead of the gain money's 60.
					int offsetY = ((moneyManager[i].betMoney[k].stateParam==0) ? moneyManager[i].betMoney[k].tick - 30 : 20 - moneyManager[i].betMoney[k].tick)*3;
	
					PixelOp.set(Applet.gPixelOp,1, Graph.ALPHA_MAX - moneyManager[i].betMoney[k].tick*4, 0xFF000000);
	
					DrawStackMoney(moneyManager[i].betMoney[k].GetMoney_Game(),_px + 210, _py + offsetY,Applet.gPixelOp);
				}
				else if(moneyManager[i].betMoney[k].state == 3){
					int offsetY = ((moneyManager[i].betMoney[k].stateParam==0) ? -moneyManager[i].betMoney[k].tick : moneyManager[i].betMoney[k].tick)*3;
	
					PixelOp.set(Applet.gPixelOp,1, Graph.ALPHA_MAX - moneyManager[i].betMoney[k].tick*8, 0xFF000000);
	
					DrawStackMoney(moneyManager[i].betMoney[k].GetMoney_Game(),_px + 210, _py + offsetY,Applet.gPixelOp);
				}
			}

			// Insurance chips are drawn only while the game allows insurance and its view flag is
			// on, at a spot offset from the hand's first card.
			if(GameMain.gameBlackJack.CheckInsuranceEnable()==true){
				if(GameMain.gameBlackJack.bInusuraceView==true){
					_px = px + cardPos[i][0].x - 410;
					_py = py + cardPos[i][0].y - 380;

					long iInsurcneTotal = moneyManager[i].GetTotalInsurance_Game();

					if(moneyManager[i].updateInsTick > 0){
						// _alpha still holds any bet or gain boost from above, so the insurance
						// boost adds onto it.
						_alpha += moneyManager[i].updateInsTick*10;

						PixelOp.set(Applet.gPixelOp,1, Graph.ALPHA_MAX - moneyManager[i].updateInsTick*15, 0xFF000000);					
					}

					Graph.DrawImage(GameMain.gameBlackJack.img_moneyRect,_px,_py,0,0,0,0,1,0,null);
					Applet.DrawMoneyAndUnit(iInsurcneTotal,px + cardPos[i][0].x - 260	,_py,
						2,1,0xFFFFFF,-3,Applet.imgNumber_chip_middle, 14,13,100,_alpha,Applet.gPixelOp);


					DrawStackMoney(iInsurcneTotal, px + cardPos[i][0].x - 200, _py,null);

					if(moneyManager[i].insuranceMoney.state == 2){
						int offsetY = ((moneyManager[i].insuranceMoney.stateParam==0) ? moneyManager[i].insuranceMoney.tick - 30 : 20 - moneyManager[i].insuranceMoney.tick)*3;

						PixelOp.set(Applet.gPixelOp,1, Graph.ALPHA_MAX - moneyManager[i].insuranceMoney.tick*4, 0xFF000000);

						DrawStackMoney(moneyManager[i].insuranceMoney.GetMoney_Game(),px + cardPos[i][0].x - 200, _py + offsetY,Applet.gPixelOp);
					}
					else if(moneyManager[i].insuranceMoney.state == 3){
						int offsetY = ((moneyManager[i].insuranceMoney.stateParam==0) ? -moneyManager[i].insuranceMoney.tick : moneyManager[i].insuranceMoney.tick)*3;

						PixelOp.set(Applet.gPixelOp,1, Graph.ALPHA_MAX - moneyManager[i].insuranceMoney.tick*8, 0xFF000000);

						DrawStackMoney(moneyManager[i].insuranceMoney.GetMoney_Game(),px + cardPos[i][0].x - 200, _py + offsetY,Applet.gPixelOp);
					}
				}
			}
		}
	}

	
	// Draws the amount as a pile of chips, largest denominations first
	public void DrawStackMoney(long iMoney, int px,int py,PixelOp pixelOp)
	{
		// Zero draws nothing, and a negative amount is drawn by its magnitude.
		if(iMoney==0)	return;

		if(iMoney < 0)
			iMoney = -iMoney;

		int iHeight = 0;

		// Splits the amount greedily into chips. Each pass takes the highest of the six
		// tableBattingCnt entries not above the remaining amount, draws that chip frame 7 pixels
		// above the last one and subtracts its value. The loop ends once less than
		// tableBattingCnt[0] is left.
		while(iMoney >= GameMain.tableBattingCnt[0])
		{
			for(int j=5;j>=0;j--)
			{				
				if(iMoney >= GameMain.tableBattingCnt[j])
				{	
					Graph.DrawImage(GameMain.gameBlackJack.img_betChipMiddle,px,py - iHeight,0,j,0,1,1,0,pixelOp);
					iHeight += 7;

					iMoney -= GameMain.tableBattingCnt[j];
					break;
				}
			}
		}

		// A remainder below the smallest denomination still shows as one frame-0 chip on top.
		if(iMoney > 0){
			Graph.DrawImage(GameMain.gameBlackJack.img_betChipMiddle,px,py - iHeight,0,0,0,1,1,0,pixelOp);
		}

	}

	public void Paint(int px, int py)	//카드페인트
	{
		for(int i=0;i<=splitCnt;i++)
		{
			for(int k=0;k<curCardCnt[i];k++)
			{
				bjCard cCard = card[i][k];
				if(cCard==null)
					continue;
	
				int _px = px +	cardPos[i][k].x;
				int _py = py +	cardPos[i][k].y;				
	
				switch(cCard.state)
				{
				// State 2 draws the same fixed sheet cell (141, 788) for every card rather than
				// the card's own cell.
				case 2:
					
					Graph.DrawImage(Applet.imgCardShadow,_px,_py,0,0,0,1,1,0,null);
					Graph.DrawImagePart(Applet.imgCard,_px,_py,141,197,141,788,0,0,0,1,1,0,null);
					break;
	
				case 3:
	
					// For the flip, width scale goes 100, 82, 64, 46, 28 over ticks 0..4 on the
					// fixed cell. It then rises from 10 at tick 5 to 100 at tick 10 on the card's
					// own cell, while height stays 100, and Update ends the flip after tick 10.
					if(cCard.tick < 5){
						Graph.DrawImageScale(Applet.imgCardShadow,_px,_py,0,0,0,10 + (5 - cCard.tick)*18,100,1,1,0,0,null);
						Graph.DrawImageScalePart(Applet.imgCard,_px,_py,141,197,141,788,0,0,0,10 + (5 - cCard.tick)*18,100,1,1,0,0,null);							
					}
					else{
						Graph.DrawImageScale(Applet.imgCardShadow,_px,_py,0,0,0,10 + (cCard.tick - 5)*18,100,1,1,0,0,null);
						Graph.DrawImageScalePart(Applet.imgCard,_px,_py,141,197,(cCard.card%13)*141,(cCard.card/13)*197,0,0,0,10 + (cCard.tick - 5)*18,100,1,1,0,0,null);
					}
	
					break;
	
				case 5:
	
					// Reverse of state 3: the card's own cell shrinks first, then the fixed cell
					// grows back.
					if(cCard.tick < 5){
						Graph.DrawImageScale(Applet.imgCardShadow,_px,_py,0,0,0,10 + (5 - cCard.tick)*18,100,1,1,0,0,null);
						Graph.DrawImageScalePart(Applet.imgCard,_px,_py,141,197,(cCard.card%13)*141,(cCard.card/13)*197,0,0,0,10 + (5 - cCard.tick)*18,100,1,1,0,0,null);
					}
					else{
						Graph.DrawImageScale(Applet.imgCardShadow,_px,_py,0,0,0,10 + (cCard.tick - 5)*18,100,1,1,0,0,null);
						Graph.DrawImageScalePart(Applet.imgCard,_px,_py,141,197,141,788,0,0,0,10 + (cCard.tick - 5)*18,100,1,1,0,0,null);
					}
					break;
	
				case 4:
					Graph.DrawImage(Applet.imgCardShadow,_px,_py,0,0,0,1,1,0,null);
					
					switch(cCard.eff)
					{
					case 0:
						Graph.DrawImagePart(Applet.imgCard,_px,_py,141,197,(cCard.card%13)*141,(cCard.card/13)*197,0,0,0,1,1,0,null);
						break;

					// Flash effect: the kind-4 pixel op value climbs by 25 per eff_tick below 10
					// and falls for 10..19; eff_tick counts down in Update.
					case 1:
	
						if(cCard.eff_tick < 10){
							PixelOp.set(Applet.gPixelOp,4,cCard.eff_tick*25, 0xFFFFFFFF);					
						}
						else
						{
							PixelOp.set(Applet.gPixelOp,4,(20 - cCard.eff_tick)*25, 0xFFFFFFFF);					
						}
	
						Graph.DrawImagePart(Applet.imgCard,_px,_py,141,197,(cCard.card%13)*141,(cCard.card/13)*197,0,0,0,1,1,0,Applet.gPixelOp);
						break;
	
					case 2:
	
						// Pulse: the scale is 100 + 4 * eff_tick up to eff_tick 4 (116), then 100
						// + (10 - eff_tick) * 4 from 5 to 9 (120 down to 104), and 100 from 10 on.
						int rateval = 100;
						if(cCard.eff_tick < 5)
							rateval = 100 + cCard.eff_tick*4;
						else if(cCard.eff_tick < 10)
							rateval = 100 + (10 - cCard.eff_tick)*4;
	
						Graph.DrawImageScalePart(Applet.imgCard,_px,_py,141,197,(cCard.card%13)*141,(cCard.card/13)*197,0,0,0,rateval,rateval,1,1,0,0,Applet.gPixelOp);
						break;
	
					case 3:
						// Small dip: the scale is 100 and 98 at eff_tick 0 and 1, 96 and 98 at 2
						// and 3, then 100.
						rateval = 100;
						if(cCard.eff_tick < 2){
							rateval = 100 - cCard.eff_tick*2;
						}
						else if(cCard.eff_tick < 4){
							rateval = 100 - (4 - cCard.eff_tick)*2;
						}
						
						Graph.DrawImageScalePart(Applet.imgCard,_px,_py,141,197,(cCard.card%13)*141,(cCard.card/13)*197,0,0,0,rateval,rateval,1,1,0,0,Applet.gPixelOp);
						break;
	
					case 4:
						// The face is drawn plainly, and while eff_tick is under 20 a scaled copy
						// is overlaid with alpha value eff_tick * 15. At eff_tick 10 that copy is
						// 140 percent with value 150; as eff_tick counts down, the copy grows
						// larger and its alpha value shrinks.
						Graph.DrawImagePart(Applet.imgCard,_px,_py,141,197,(cCard.card%13)*141,(cCard.card/13)*197,0,0,0,1,1,0,null);
						
						if(cCard.eff_tick < 20){
							int rate = 100 + (20 - cCard.eff_tick)*4;
						
							PixelOp.set(Applet.gPixelOp,1,cCard.eff_tick*15, 0xFF000000);					
							Graph.DrawImageScalePart(Applet.imgCard,_px,_py,141,197,(cCard.card%13)*141,(cCard.card/13)*197,0,0,0,rate,rate,1,1,0,0,Applet.gPixelOp);
						}
						break;
					}
	
					break;
				}
	
				// With a split in play, the last card of the active non-dealer hand gets a
				// selection frame and a light once it is face up, marking the hand being played; a
				// hand's first card (k = 0) never gets them.
				if(splitCnt > 0)
				{
					if(i == curSplit && this.player != 0)
					{
						if(k > 0 && k==curCardCnt[i]-1 && cCard.state==4)
						{
							Graph.DrawImage(GameMain.gameBlackJack.img_cardSelect,_px,_py+1,0,0,0,1,1,0,null);
							Graph.DrawImage(GameMain.gameBlackJack.img_cardLight,_px,_py,0,0,0,1,1,0,null);
						}
					}
				}
			}
		}
	}
}
