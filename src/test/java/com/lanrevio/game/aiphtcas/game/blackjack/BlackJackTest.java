package com.lanrevio.game.aiphtcas.game.blackjack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lanrevio.game.aiphtcas.AppHarness;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.lib.Graph;

/**
 * BlackJack (game kind 3), entered from the main menu and played by taps: the 1,000 chip goes in
 * the box, deal, then hit, stand, double, split or insurance. A fresh install holds 60,000 chips
 * and the opponent 100,000.
 */
public class BlackJackTest extends AppHarness {

	private Game_BlackJack game;
	private int cw, bottom;

	private void sitDownWithBet() {
		toMainMenu();
		enterGame(3);
		game = GameMain.gameBlackJack;
		cw = Graph.lcd_cw;
		bottom = GameMain.GetBottomBannerY();
		until("betting", 200, () -> game.step == Game_BlackJack.SLOT_MAC_STEP_INPUT_START
				&& GameMain.gameState == 1 && GameMain.runState == 0);
		tapChip(1);
		until("chip in the box", 60, () -> game.players[Game_BlackJack.PLAYER_USER].moneyManager[0].betMoneyCnt == 0);
		assertEquals(1000, game.players[Game_BlackJack.PLAYER_USER].moneyManager[0].GetTotalBettingMoney());
	}

	private void tapChip(int chip) {
		tap(cw - 310 + chip * 60, bottom - 55);
	}

	/**
	 * The cards decide the hand: they are put on top of the shuffled deck right before the deal,
	 * in the order the table deals them (user, user, dealer up, dealer hole, then hits).
	 */
	private void deal(String cards) {
		stackCards(game.pockerManager.cardStack, game.pockerManager.curCardOrder, cards);
		tap(cw + 295, bottom - 60);
		until("the user's turn", 300, () -> userTurn() || game.step == Game_BlackJack.SLOT_MAC_STEP_RESULT);
	}

	/** The user's hand waits for a key with all its cards open. */
	private boolean userTurn() {
		bjPlayer user = game.players[Game_BlackJack.PLAYER_USER];
		return game.step == Game_BlackJack.SLOT_MAC_STEP_INPUT_USER && user.GetState() == 1
				&& game.bigCard.mCnt == 0 && user.CheckSameCardStateAll(4);
	}

	private void hit()			{ userKey(cw + 100); }
	private void stand()		{ userKey(cw + 250); }
	private void doubleDown()	{ userKey(cw - 250); }

	private void userKey(int x) {
		tap(x, bottom - 50);
		frames(5);
	}

	/** Closes the result and waits for the next hand and for the won chips to land. */
	private void nextHand(long chipsAfter) {
		until("result", 400, () -> game.step == Game_BlackJack.SLOT_MAC_STEP_RESULT && game.tick > 5);
		tap(cw + 250, bottom - 50);
		until("next hand", 400, () -> game.step == Game_BlackJack.SLOT_MAC_STEP_INPUT_START);
		for(int f = 0; f < 400 && chips() != chipsAfter; f++)
			frames(1);
		frames(30);
		assertEquals(chipsAfter, chips());
	}

	@Test
	public void winPaysOneToOne() {
		sitDownWithBet();
		deal("Th 9s Kd 7c");
		assertEquals(59000, chips());
		stand();
		nextHand(61000);
		assertEquals(99000, opponentChips());
	}

	@Test
	public void blackjackPaysOneAndAHalfAndPushReturnsTheBet() {
		sitDownWithBet();
		deal("As Kh 9d 7c");
		assertEquals(Game_BlackJack.SLOT_MAC_STEP_RESULT, game.step);		// no turn: paid at once
		// A win with 21 also earns streak bonus coins, 1 win x (4 digits of 2,500 - 1) x 5 = 15,
		// released in batches that may overshoot: the pending count goes below 0 by what came extra.
		until("bonus coins released", 400, () -> GameMain.GetCoinPreCnt() <= 0);
		long bonus = 15 - GameMain.GetCoinPreCnt();
		nextHand(61500 + bonus);
		assertEquals(98500, opponentChips());

		tap(cw + 177, bottom - 55);					// rebet the last 1,000
		until("rebet", 60, () -> game.players[Game_BlackJack.PLAYER_USER].moneyManager[0].GetTotalBettingMoney() == 1000);
		deal("Tc 8h Jd 8d");
		stand();
		nextHand(61500 + bonus);
		assertEquals(98500, opponentChips());
	}

	@Test
	public void doubleStakesTheBetAgainForOneCard() {
		sitDownWithBet();
		deal("5h 6d Ts 7h 9c");
		doubleDown();
		assertEquals(58000, chips());
		until("the dealer stands", 400, () -> game.step == Game_BlackJack.SLOT_MAC_STEP_RESULT);
		assertEquals(3, game.players[Game_BlackJack.PLAYER_USER].curCardCnt[0]);
		assertEquals(20, game.players[Game_BlackJack.PLAYER_USER].GetScore(0));
		nextHand(62000);
		assertEquals(98000, opponentChips());
	}

	@Test
	public void splitHandsPlayOnTheirOwnAndTheSecondMayDouble() {
		sitDownWithBet();
		// 8 8 split: the first hand draws a 10 (18) and stands, the second a 3 (11) and doubles
		// onto a 9 (20); the dealer stands on 17
		deal("8h 8s Tc 7d Td 3c 9c");
		userKey(cw - 100);
		assertEquals(58000, chips());
		until("first split hand", 300, () -> userTurn() && game.players[Game_BlackJack.PLAYER_USER].curCardCnt[1] == 2);
		stand();
		until("second split hand", 300, () -> userTurn() && game.players[Game_BlackJack.PLAYER_USER].curSplit == 1);
		doubleDown();
		assertEquals(57000, chips());
		until("result", 400, () -> game.step == Game_BlackJack.SLOT_MAC_STEP_RESULT);
		bjPlayer user = game.players[Game_BlackJack.PLAYER_USER];
		assertEquals(2, user.curCardCnt[0]);
		assertEquals(18, user.GetScore(0));
		assertEquals(3, user.curCardCnt[1]);
		assertEquals(20, user.GetScore(1));
		nextHand(57000 + 2000 + 4000);
		assertEquals(97000, opponentChips());
	}

	@Test
	public void splitAfterALostInsuranceDealsBothHands() {
		sitDownWithBet();
		deal("8h 8s Ad 7c Tc 3c");						// the dealer holds 18
		tap(cw - 250, bottom - 450);					// insurance
		until("insurance lost", 300, () -> game.bCheckInsurace && !game.bInusuraceView && userTurn());
		userKey(cw - 100);								// split
		until("both hands dealt", 300, () -> userTurn() && game.players[Game_BlackJack.PLAYER_USER].curCardCnt[1] == 2);
		assertEquals(2, game.players[Game_BlackJack.PLAYER_USER].curCardCnt[0]);
		assertEquals(57500, chips());
	}

	@Test
	public void twoAcesAndATenCountTwelve() {
		sitDownWithBet();
		deal("Ah As Kd 7c Tc");
		hit();
		until("the ten is open", 300, () -> userTurn() && game.players[Game_BlackJack.PLAYER_USER].curCardCnt[0] == 3);
		assertEquals(12, game.players[Game_BlackJack.PLAYER_USER].GetScore(0));
	}

	@Test
	public void insuranceAgainstADealerBlackjackPaysHalfTheBetBackTwice() {
		sitDownWithBet();
		deal("Th 9s Ad Kc");
		assertTrue(game.CheckInsuranceEnable());
		tap(cw - 250, bottom - 450);
		until("insurance taken", 30, () -> game.step == Game_BlackJack.SLOT_MAC_STEP_INSURANCE);
		assertEquals(58500, chips());
		// the dealer's 21 shows: the insurance (500) comes back doubled, the 1,000 bet is lost
		nextHand(58500 + 1000);
		assertEquals(100000, opponentChips());
	}

	@Test
	public void bustLosesAndTheDealerDrawsNoMore() {
		sitDownWithBet();
		deal("Th 6s Kd 5c Qs");
		hit();
		until("result", 400, () -> game.step == Game_BlackJack.SLOT_MAC_STEP_RESULT);
		assertEquals(bjPlayer.STATE_BUST, game.players[Game_BlackJack.PLAYER_USER].GetState(0));
		assertEquals(2, game.players[Game_BlackJack.PLAYER_DEALER].curCardCnt[0]);		// 15 would draw
		nextHand(59000);
		assertEquals(100000, opponentChips());
	}

	@Test
	public void chipAboveTheBalanceIsRefused() {
		sitDownWithBet();
		tapChip(2);							// 10,000 needs a balance of 100,000
		assertTrue(messageLines().contains("You need 100,000 chips to bet 10,000."));
		frames(30);
		assertEquals(1, game.GetBatIndex());
		assertEquals(1000, game.players[Game_BlackJack.PLAYER_USER].moneyManager[0].GetTotalBettingMoney());
	}
}
