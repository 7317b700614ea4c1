/*
 * Holds one hand of playing cards for either a five-card or a three-card stud game, chosen by
 * gameKind, and handles its animation, drawing and hand ranking. Callers add cards with AddCard
 * into the first empty slot. CheckJockbo then builds suit and number bitmasks, ranks the hand, and
 * records a display order in checkResult. StartCardMove plays an animation in which Update and
 * Paint slide the cards to the centre, reorder them to that order at tick 9, and spread them back
 * out. After the move, a banner slides in with the hand's name. Every card is an integer from 0 to
 * 51, where card % 13 is its number and card / 13 is its shape; the value 100 marks an empty slot.
 */
package com.lanrevio.game.aiphtcas.game.caribbean;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.blackjack.bjCard;
import com.lanrevio.game.aiphtcas.game.poker3.Game_3Poker;
import com.lanrevio.game.aiphtcas.game.vpoker.CheckResult;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;
import com.lanrevio.game.aiphtcas.lib.stVector2;

public class PokerPlayer {
	
	/**
	 * Of these player states, only STATE_WAIT and STATE_CARD_MOVE change what Update and Paint do
	 * in this class.
	 */
	public static final int STATE_WAIT = 0;
	
	public static final int STATE_FINISH = 1;
	
	public static final int STATE_LOSE = 3;
	
	public static final int STATE_CARD_MOVE = 4;
	
	/**
	 * Horizontal step between card slots; the card sprite is 141 pixels wide, so neighbouring
	 * cards overlap by one pixel.
	 */
	public static final int CARD_OFFSET_X = 140;
		
	/**
	 * Player-level state; every change goes through ChangeState, which also sets tick.
	 */
	private int state = STATE_WAIT;
	
	/**
	 * Frames since the last ChangeState; Update adds one each call, and the card-move animation is
	 * timed against it.
	 */
	private int tick;
	
	/**
	 * Screen position of each slot, filled by SetCardPos; Paint adds paintY to y but not paintX to
	 * x.
	 */
	public stVector2[] cardPos;
	
	/**
	 * One bjCard per slot, all created in the constructor; a slot whose card field is 100 is
	 * empty.
	 */
	public bjCard[] card;
	
	/**
	 * Number of filled slots, recomputed by AddCard; most loops use it as the upper bound, so they
	 * assume filled slots sit at indexes 0 to curCardCnt - 1.
	 */
	public int curCardCnt;
	
	/**
	 * Bit n is set when any card has number n, with all shapes merged; built by UpdateCalcCard.
	 */
	public int calcPockCard;
	
	/**
	 * One number bitmask per shape 0 to 3, so same-suit runs can be tested per entry.
	 */
	public int[] calcPockCardArr = new int[4];
	
	/**
	 * Rank found by CheckJockbo, the display order of card indexes, and the banner timer that
	 * Update and Paint read.
	 */
	public CheckResult checkResult = new CheckResult();
	
	public int cardMaxnum;
	
	/**
	 * Paint shows the extra "NO HAND" line only for player 0.
	 */
	public int player;
	
	public int gameKind;
	
	/**
	 * Sizes the hand from gameKind: 5 slots for the Caribbean kind, 3 for three-card poker.
	 */
	public PokerPlayer(int gameKind, int player) {
		
		this.player = player;
		this.gameKind = gameKind;
		
		// 6: caribbean stud, 7: three card poker
		if (gameKind == GameMain.GAME_KIND_CARIBBEAN) {
			cardMaxnum = 5;
		} else if (gameKind == GameMain.GAME_KIND_3POKER) {
			cardMaxnum = 3;
		}
			
		// Any other gameKind leaves cardMaxnum at 0, so both arrays are empty and every per-slot
		// loop does nothing.
		cardPos = new stVector2[cardMaxnum];
		card = new bjCard[cardMaxnum];
		
		for (int i = 0; i < cardMaxnum; i++) {
			cardPos[i] = new stVector2();
			card[i] = new bjCard();
			card[i].ChangeState(0);
		}
	}
	
	/**
	 * Lays the slots left to right at one fixed y; for example, posX 100 with five cards gives x
	 * values 100, 240, 380, 520 and 660.
	 */
	public void SetCardPos(int posX, int posY) {
		for (int i = 0; i < cardMaxnum; i++) {
			cardPos[i].x = posX + i * CARD_OFFSET_X;
			cardPos[i].y = posY;
		}
	}
	
	/**
	 * Resets the hand for a new round: count zero, player state STATE_WAIT with tick 0, every card
	 * in state 0, masks and result cleared, and every slot marked empty.
	 */
	public void initCard() {
		curCardCnt = 0;
		ChangeState(STATE_WAIT);
		ChangeCardStateAll(0);
		initCalcCard();
		
		for (int i = 0; i < cardMaxnum; i++) {
			// Writing 100 into every slot is what the other methods test to skip a slot or to
			// treat it as free.
			card[i].card = 100;
		}
	}
	
	/**
	 * Clears both bitmasks and the check result; UpdateCalcCard calls it before rebuilding them.
	 */
	public void initCalcCard() {
		calcPockCard = 0;
		ClbUtil.memset(calcPockCardArr, 0, 0, 4);
		checkResult.init();
	}
	
	/**
	 * Restarts the frame counter, so timed animations begin again from 0.
	 */
	public void ChangeState(int state) {
		this.state = state;
		tick = 0;
	}
	
	/**
	 * Sets the state with a chosen tick, letting a caller enter a timed state partway through.
	 */
	public void ChangeState(int state, int tick) {
		this.state = state;
		this.tick = tick;
	}
	
	public int GetState() {
		return state;
	}
	
	public int GetTick() {
		return tick;
	}
	
	public int GetCardCount() {
		return curCardCnt;
	}
	
	/**
	 * Applies the state to slots in order and stops at the first null slot; empty slots with card
	 * value 100 are changed too.
	 */
	public void ChangeCardStateAll(int state) {
		for (int i = 0; i < cardMaxnum; i++) {
			if (card[i] == null) {
				break;
			} else {
				card[i].ChangeState(state);
			}
		}
	}
	
	/**
	 * Does nothing for an index at or past cardMaxnum, a null slot, or an empty slot.
	 */
	public void ChangeCardState(int cardNo, int state) {
		if (cardNo >= cardMaxnum) {
			return;
		}
		
		if (card[cardNo] == null) {
			return;
		} else {
			if (card[cardNo].card == 100) {
				return;
			}
			card[cardNo].ChangeState(state);
		}
	}
	
	/**
	 * Counts filled slots whose card is in the given state, scanning every slot rather than only
	 * the first curCardCnt.
	 */
	public int GetSameCardState(int state) {
		int cnt = 0;
		
		for (int i = 0; i < cardMaxnum; i++) {
			if (card[i] == null) {
				continue;
			}
			
			if (card[i].card == 100) {
				continue;
			}
			
			if (state == card[i].state) {
				cnt += 1;
			}
		}

		return cnt;
	}
	/**
	 * Compares matches against curCardCnt, so it is true only when every one of the first
	 * curCardCnt cards is filled and in the state.
	 */
	public boolean CheckSameCardStateAll(int state) {
		int sameCardCnt = 0;
		
		for (int i = 0; i < curCardCnt; i++) {
			if (card[i] == null) {
				continue;
			}
			
			if (card[i].card == 100) {
				continue;
			}
			
			if (state == card[i].state) {
				sameCardCnt += 1;
			}
		}
		
		// With no cards, 0 equals 0 and the result is true.
		if (sameCardCnt == curCardCnt) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Adds a card in card state 4, which Paint draws face up, with effect 0.
	 */
	public boolean AddCard(int careNo) {
		return AddCard(careNo, 4, 0);
	}
	
	/**
	 * Places card number careNo, 0 to 51, into the first empty slot; returns false for an
	 * out-of-range number or a full hand, and does not check for duplicates.
	 */
	public boolean AddCard(int careNo, int state, int eff) {
		if (careNo < 0 || careNo >= 52) {
			return false;
		}
		
		for (int i = 0; i < cardMaxnum; i++) {
			if (card[i] == null) {
				continue;
			} else {
				// 100 marks an empty slot
				if (card[i].card == 100) {
					card[i].card = careNo;
					// An effect outside 0 to 5 falls back to 0.
					card[i].ChangeEff(eff < 0 || eff >= 6 ? 0 : eff);
					if (state >= 0 && state < 6) {
						// A card state outside 0 to 5 falls back to 2, which Paint draws face
						// down.
						card[i].ChangeState(state);
					} else {
						card[i].ChangeState(2);
					}
					// Counting filled slots again keeps curCardCnt right even if earlier slots
					// were filled out of order.
					curCardCnt = GetCardCnt();
					return true;
				} else {
					continue;
				}
			}
		}
		
		return false;
	}
	/**
	 * @param cardNo
	 * @return - order of card array
	 */
	public int GetCardOrder(int cardNo) {
		// Searches all cardMaxnum slots, not only the first curCardCnt, and returns the first slot
		// holding cardNo.
		for (int i = 0; i < cardMaxnum; i++) {
			if (card[i] == null) {
				continue;
			}
			if (card[i].card == 100) {
				continue;
			}
			if (card[i].card == cardNo) {
				return i;
			}
		}
		return -1;
	}
	/**
	 * @return - order of card array, -1 if there is no empty place
	 */
	public int CheckNextHolePlace() {
		// A null slot counts as free as well as one marked 100.
		for (int i = 0; i < cardMaxnum; i++) {
			if (card[i] == null) {
				return i;
			} else {
				if (card[i].card == 100) {
					return i;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Counts every slot that is non-null and not marked 100.
	 */
	public int GetCardCnt() {
		int cnt = 0;
		
		for (int i = 0; i < cardMaxnum; i++) {
			if (card[i] == null) {
				continue;
			} else {
				if (card[i].card == 100) {
					continue;
				} else {
					cnt++;
				}
			}
		}
		
		return cnt;
	}
	
	/**
	 * Advances one frame: the card-move timeline, the banner timer, then each card's flip and
	 * effect timers.
	 */
	public void Update() {
		tick++;
		
		if (state == STATE_CARD_MOVE) {
			// At tick 9 Paint has slid the cards about nine tenths of the way to the centre, and
			// here they are rearranged into checkResult.cardIndexs order.
			if (tick == 9) {
				
				// The old cards are copied into fresh objects first, because copying in place
				// would overwrite a source before it is read; for example, with cardIndexs {2, 0,
				// 1}, slot 0 takes old slot 2 and slot 1 takes old slot 0.
				bjCard[] cards = new bjCard[checkResult.cardCnt];
				
				for (int i = 0; i < checkResult.cardCnt; i++) {
					cards[i] = new bjCard();
					
				}
				
				for (int i = 0; i < checkResult.cardCnt; i++) {
					cards[i].copy(card[i]);
				}
				
				for (int i = 0; i < checkResult.cardCnt; i++) {
					card[i].copy(cards[checkResult.cardIndexs[i]]);
				}
			} else if (tick > 20) {
				// Ticks 10 to 20 spread the cards back out; after that the player returns to
				// STATE_WAIT and the banner timer starts at 1.
				ChangeState(STATE_WAIT);
				checkResult.jockboTick = 1;
			}
		}
		
		// The banner timer only counts once it has been started to a nonzero value, and it is left
		// to grow without limit; Paint caps it at 20.
		if (checkResult.jockbo >= 0) {
			if (checkResult.jockboTick != 0)
				checkResult.jockboTick++;
		}
		
		//update card
		for (int i = 0; i < curCardCnt; i++) {
			if (card[i] == null) {
				break;
			} else {
				// The local card shadows the field, so inside this block card means the current
				// slot's bjCard.
				bjCard card = this.card[i];
				
				card.tick++;
				
				switch (card.state) {
				// A turning card finishes after its tick passes 10: state 3 becomes face-up state
				// 4, and state 5 becomes face-down state 2.
				case 3:
					if (card.tick > 10) {
						card.ChangeState(4);
					}
					break;
				case 5:
					if (card.tick > 10) {
						card.ChangeState(2);
					}
					break;
				}
				
				// The effect timer counts down, and the card returns to effect 0 when it reaches
				// zero.
				if (card.eff_tick > 0) {
					card.eff_tick--;
					if (card.eff_tick <= 0) {
						card.ChangeEff(0);
					}
				}
			}
		}
	}
	
	/**
	 * Draws the cards, then the sliding hand-name banner; the images come from whichever game
	 * object matches gameKind.
	 */
	public void Paint(int paintX, int paintY) {
		myImage img_card = null;
		myImage img_cardShadow = null;
		myImage img_moneyRect = null;
		
		if (gameKind == GameMain.GAME_KIND_CARIBBEAN) {
			img_card = GameMain.gameCarib.img_card;
			img_cardShadow = GameMain.gameCarib.img_cardShadow;
			img_moneyRect = GameMain.gameCarib.img_moneyRect;
		} else {
			img_card = GameMain.game3Poker.img_card;
			img_cardShadow = GameMain.game3Poker.img_cardShadow;
			img_moneyRect = GameMain.game3Poker.img_moneyRect;
		}
		
		//draw card
		for (int i = 0; i < curCardCnt; i++) {
			if (card[i] == null) {
				continue;
			} else {
				
				int cardX = cardPos[i].x;
				// Card x comes only from cardPos, while y is shifted by paintY.
				int cardY = cardPos[i].y + paintY;
				
				if(state == STATE_CARD_MOVE) {
					
					// The target is the middle of the row; for example, five cards with
					// cardPos[0].x at 100 give a width of 700 and a target of 450.
					int cardWidth = curCardCnt * CARD_OFFSET_X;
					int leftWidth = cardPos[0].x + (cardWidth >> 1);
					
					int offset_x = 0;
					
					if (tick >= 10) {
						// The offset grows by one tenth of the distance each tick up to 10, then
						// shrinks back to zero at tick 20; a card at 660 moves by -21 per tick and
						// reaches 450 at tick 10.
						offset_x = ((leftWidth - cardX) / 10) * (20 - tick);
					} else {
						offset_x = ((leftWidth - cardX) / 10) * tick;
					}
					
					cardX += offset_x;
				}
				
				// Card faces are cut from a 141 by 197 grid, with the column set by the number and
				// the row by the shape; the back is the cell at x 141, y 788, which is row 4.
				switch (card[i].state) {
				// face down
				case 2: 
					Graph.DrawImage(img_cardShadow, cardX, cardY, 0, 0, 0, 1, 1, 0, null);
					Graph.DrawImagePart(img_card, cardX, cardY, 141, 197, 141, 788, 0, 0, 0, 1, 1, 0, null);
					break;
					
				// turning face up
				case 3:				
					if (card[i].tick < 5) {
						// The first scale value falls from 100 to 0 over ticks 0 to 5 while the
						// old side shows, then rises back to 100 by tick 10 with the new side,
						// while the second value stays at 100.
						Graph.DrawImageScale(img_cardShadow, cardX, cardY, 0, 0, 0, (5 - card[i].tick) * 20, 100, 1, 1, 0, 0, null);
						Graph.DrawImageScalePart(img_card, cardX, cardY, 141, 197, 141, 788, 0, 0, 0, (5 - card[i].tick) * 20, 100, 1, 1, 0, 0, null);
					} else {
						Graph.DrawImageScale(img_cardShadow, cardX, cardY, 0, 0, 0, (card[i].tick - 5) * 20, 100, 1, 1, 0, 0, null);
						Graph.DrawImageScalePart(img_card, cardX, cardY, 141, 197, (card[i].card % 13) * 141, (card[i].card / 13) * 197, 0, 0, 0, (card[i].tick - 5) * 20, 100, 1, 1, 0, 0, null);
					}
					break;
					
				// turning face down
				case 5:
					if (card[i].tick < 5) {
						Graph.DrawImageScale(img_cardShadow, cardX, cardY, 0, 0, 0, (5 - card[i].tick) * 20, 100, 1, 1, 0, 0, null);
						Graph.DrawImageScalePart(img_card, cardX, cardY, 141, 197, (card[i].card % 13) * 141, (card[i].card / 13) * 197, 0, 0, 0, (5 - card[i].tick) * 20, 100, 1, 1, 0, 0, null);
					} else {
						Graph.DrawImageScale(img_cardShadow, cardX, cardY, 0, 0, 0, (card[i].tick - 5) * 20, 100, 1, 1, 0, 0, null);
						Graph.DrawImageScalePart(img_card, cardX, cardY, 141, 197, 141, 788, 0, 0, 0, (card[i].tick - 5) * 20, 100, 1, 1, 0, 0, null);
					}
					break;
					
				// face up
				case 4:
					Graph.DrawImage(img_cardShadow, cardX, cardY, 0, 0, 0, 1, 1, 0, null);
					// A face-up card is drawn according to its effect code, and every effect
					// animates against eff_tick.
					switch (card[i].eff) {
					case 0:
						Graph.DrawImagePart(img_card, cardX, cardY, 141, 197, (card[i].card % 13) * 141, (card[i].card / 13) * 197, 0, 0, 0, 1, 1, 0, null);
						break;
					case 1:
						// The PixelOp amount rises as eff_tick times 25 up to tick 9, then falls
						// as (20 - eff_tick) times 25.
						if (card[i].eff_tick < 10) {
							PixelOp.set(Applet.gPixelOp, 4, card[i].eff_tick * 25, -1L);
						} else {
							PixelOp.set(Applet.gPixelOp, 4, (20 - card[i].eff_tick) * 25, -1L);
						}
						Graph.DrawImagePart(img_card, cardX, cardY, 141, 197, (card[i].card % 13) * 141, (card[i].card / 13) * 197, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
						break;
					case 3:
						int tickV = 0;
						
						// Effect 3 shrinks to 98 percent at eff_tick 1, is back at 100 by eff_tick
						// 4, and stays 100 after that.
						if (card[i].eff_tick < 2) {
							tickV = (100 - card[i].eff_tick * 2);
						} else if (card[i].eff_tick < 4) {
							tickV = (100 - (4 - card[i].eff_tick) * 2);
						} else {
							tickV = 100;
						}
						
						Graph.DrawImageScalePart(img_card, cardX, cardY, 141, 197, (card[i].card % 13) * 141, (card[i].card / 13) * 197, 0, 0, 0, tickV, tickV, 1, 1, 0, 0, Applet.gPixelOp);
						break;
					case 2:
						tickV = 0;
						
						// Effect 2 enlarges: 100 + 4 times eff_tick, up to 116 at eff_tick 4; then
						// 100 + 4 times (10 - eff_tick), peaking at 120 at eff_tick 5; then 100
						// from eff_tick 10.
						if (card[i].eff_tick < 5) {
							tickV = (100 + card[i].eff_tick * 4);
						} else if (card[i].eff_tick < 10) {
							tickV = (100 + (10 - card[i].eff_tick) * 4);
						} else {
							tickV = 100;
						}
						
						Graph.DrawImageScalePart(img_card, cardX, cardY, 141, 197, (card[i].card % 13) * 141, (card[i].card / 13) * 197, 0, 0, 0, tickV, tickV, 1, 1, 0, 0, Applet.gPixelOp);
						break;
					case 4:
						Graph.DrawImagePart(img_card, cardX, cardY, 141, 197, (card[i].card % 13) * 141, (card[i].card / 13) * 197, 0, 0, 0, 1, 1, 0, null);
						// Effect 4 draws the plain card, then for eff_tick below 20 an overlay
						// scaled to 100 + (20 - eff_tick) times 4, which is 176 at tick 1 and 104
						// at tick 19.
						if (card[i].eff_tick < 20) {
							int cardScale = 100 + (20 - card[i].eff_tick) * 4;
							PixelOp.set(Applet.gPixelOp, 1, card[i].eff_tick * 15, -16777216L);
							Graph.DrawImageScalePart(img_card, cardX, cardY, 141, 197, (card[i].card % 13) * 141, (card[i].card / 13) * 197, 0, 0, 0, cardScale, cardScale, 1, 1, 0, 0, Applet.gPixelOp);
						}
						break;
					}
					break;
					
				default:
					break;
				}
				
			}
		}
		
		//draw jockbo rect
		if (checkResult.jockbo >= 0) {
			if (checkResult.jockboTick > 0) {
				
				// The banner sits 6 pixels above the card row and 270 pixels left of paintX when
				// fully in place.
				int rectY = cardPos[0].y - 6 + paintY;
				int rectX = paintX - 270;
				
				int jockboTick = checkResult.jockboTick;
				if (jockboTick > 20) {
					jockboTick = 20;
				}
								
				int shift = 0;
				
				// With the timer capped at 20, the shift starts at 19 for timer 1, which is 190
				// pixels further left, and reaches 0 at timer 20.
				if (jockboTick >= 0) {
					shift = 20 - jockboTick;
				} else {
					shift = jockboTick + 20;
				}
				
				rectX -= shift * 10;		
				Graph.DrawImage(img_moneyRect, rectX, rectY, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(img_moneyRect, rectX, rectY, 0, 0, 0, 1, 1, 0, null);
				
				if (gameKind == GameMain.GAME_KIND_CARIBBEAN) {
					if (checkResult.jockbo > 0) {
						// Rank names are looked up at jockbo - 1, since rank 0 means no made hand.
						Applet.DrawShadowString(rectX, rectY + 2, 1, 1, -1L, 0L, GameMain.cardJockboName[checkResult.jockbo - 1]);
					} else {
						// With no made hand, the text is built from card 0's number; after the
						// card move, slot 0 holds the highest-numbered card.
						Applet.DrawShadowString(rectX, rectY + 2, 1, 1, -1L, 0L, GameMain.cardNumberName[this.card[0].GetPokerCardNumber()] + " " + GameMain.cardNumberName[13]);
						
						if (player == 0) {
							// The extra line appears when the hand lacks poker number 12 or lacks
							// poker number 11.
							if (GetCardCntSameNumber(12) == 0 || GetCardCntSameNumber(11) == 0) {
								
								rectY += 50;
								Graph.DrawImage(img_moneyRect, rectX, rectY, 0, 0, 0, 1, 1, 0, null);
								Graph.DrawImage(img_moneyRect, rectX, rectY, 0, 0, 0, 1, 1, 0, null);
								
								Applet.DrawShadowString(rectX, rectY, 1, 1, -1L, 0L, "NO HAND");
							}
						}
					}	
				} else {
					if (checkResult.jockbo > 0) {
						Applet.DrawShadowString(rectX, rectY + 2, 1, 1, -1L, 0L, Game_3Poker.threeCardJockboName[checkResult.jockbo - 1]);
					} else {
						Applet.DrawShadowString(rectX, rectY + 2, 1, 1, -1L, 0L, GameMain.cardNumberName[this.card[0].GetPokerCardNumber()] + " " + GameMain.cardNumberName[13]);
						
						if (player == 0) {
							// For three-card poker, the extra line appears when no card has poker
							// number 10 or more.
							if (GetCardCntBigEqualValue(10) == 0) {
								
								rectY += 50;
								Graph.DrawImage(GameMain.game3Poker.img_moneyRect, rectX, rectY, 0, 0, 0, 1, 1, 0, null);
								Graph.DrawImage(GameMain.game3Poker.img_moneyRect, rectX, rectY, 0, 0, 0, 1, 1, 0, null);
								
								Applet.DrawShadowString(rectX, rectY, 1, 1, -1L, 0L, "NO HAND");
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * For example, card 14 has number 1 and shape 1, so it sets bit 1 in calcPockCard and bit 1 in
	 * calcPockCardArr[1].
	 */
	public void UpdateCalcCard() {
		initCalcCard();
		
		for (int i = 0; i < curCardCnt; i++) {
			int number = card[i].card % 13;
			int shape = card[i].card / 13;
			
			calcPockCard |= (1 << number);
			calcPockCardArr[shape] |= (1 << number);
		}
	}
	
	/**
	 * Unlike GetSameCardState, this counts every slot, including empty ones, and would throw on a
	 * null slot.
	 */
	public int GetSameState(int state) {
		int cnt = 0;
		
		for (int i = 0; i < cardMaxnum; i++) {
			if (state == card[i].state) {
				cnt++;
			}
		}
		return cnt;
	}
	
	
	/**
	 * These counters use bjCard.GetPokerCardNumber over the first curCardCnt cards, rather than
	 * card % 13 as the ranking code does.
	 */
	public int GetCardCntBigValue(int value) {
		int cnt = 0;
		
		for (int i = 0; i < curCardCnt; i++) {
			if (card[i].GetPokerCardNumber() > value) {
				cnt++;
			}
		}
		return cnt;
	}
	
	public int GetCardCntBigEqualValue(int value) {
		int cnt = 0;
		
		for (int i = 0; i < curCardCnt; i++) {
			if (card[i].GetPokerCardNumber() >= value) {
				cnt++;
			}
		}
		return cnt;
	}
	
	public int GetCardCntSameNumber(int value) {
		int cnt = 0;
		
		for (int i = 0; i < curCardCnt; i++) {
			if (card[i].GetPokerCardNumber() == value) {
				cnt++;
			}
		}
		return cnt;
	}
	
	public int GetCardCntSameShape(int shape) {
		int cnt = 0;
		
		for (int i = 0; i < curCardCnt; i++) {
			if (card[i].GetPokerCardShape() == shape) {
				cnt++;
			}
		}
		return cnt;
	}
	
	/**
	 * True for any non-null slot, even one marked empty with 100.
	 */
	public boolean CheckHasCard(int index) {
		return card[index] == null ? false : true;
	}
	
	/**
	 * Plays sound effect 11 and starts the move timeline at tick 0; checkResult should already
	 * hold the order, from CheckJockbo, that Update applies at tick 9.
	 */
	public void StartCardMove() {
		Sound.SetEf(11, 1);
		ChangeState(STATE_CARD_MOVE);
	}
	
	
	/**
	 * Clears the result, rebuilds both masks from the current cards, then ranks them.
	 */
	public int CheckJockbo() {
		checkResult.init();
		UpdateCalcCard();
		return CheckJockbo(calcPockCard, calcPockCardArr);
	}
	
	/**
	 * @param numberPockCard - bit set of card numbers
	 * @param calcPockCardArr - bit set of card numbers per shape
	 * @return - hand rank, 0 if none
	 */
	public int CheckJockbo(int numberPockCard, int[] calcPockCardArr) {
		// Per-check scratch counts: first the number of the triple and the pair, then cards per
		// shape.
		int[] cnt = new int[5];
		
		
		// Ranks are tried from best to worst, and the first match returns, so each check can
		// assume no better hand exists.
		checkResult.jockbo = 0;
				
		if (gameKind == GameMain.GAME_KIND_CARIBBEAN) {
			//check royal flush
			for (int i = 0; i < 4; i++) {
				// With five cards, the shift is 8, and mask 0x1f tests numbers 8 to 12 in one
				// shape.
				if (((calcPockCardArr[i] >> (13 - cardMaxnum)) & 0x1f) == 0x1f) {
					SetCardOrder(checkResult, 0, curCardCnt);
					checkResult.jockbo = 9;
					return 9;
				}
			}
			
			//check normal straight flush
			for (int i = 0; i < 4; i++) {
				// Slides a five-bit window from numbers 8 to 12 down to 0 to 4; the top window was
				// already handled as rank 9 above.
				for (int j = (13 - cardMaxnum); j >= 0; j--) {
					if (((calcPockCardArr[i] >> j) & 0x1F) == 0x1F) {
						SetCardOrder(checkResult, 0, curCardCnt);
						checkResult.jockbo = 8;
						return 8;
					}
				}
				//ace-low straight
				if ((calcPockCardArr[i] & 0x100f) == 0x100f) {
					// The ace plays low: numbers 3 down to 0 are listed first, the ace last.
					for (int j = cardMaxnum - 2; j >= 0; j--) {
						GetArrIndexMatchNumber(checkResult, j);
					}
					// The unflagged card, the ace, is appended last by SetCardOrder.
					SetCardOrder(checkResult, 0, curCardCnt);
					checkResult.jockbo = 8;
					return 8;
				}
			}
			
			//check four card
			for (int i = 12; i >= 0; i--) {
				int num = 0;
				for (int j = 0; j < 4; j++) {
					// Counts how many shape masks contain number i; 4 means four of a kind.
					if ((calcPockCardArr[j] & (1 << i)) != 0) {
						num++;
					}
				}
				if (num == 4) {
					GetArrIndexMatchNumber(checkResult, i);
					SetCardOrder(checkResult, 0, curCardCnt);
					checkResult.jockbo = 7;
					return 7;
				}
			}
			
			//check full house
			ClbUtil.memset(cnt, -1, 0, 5);
			
			// Starting cnt at -1 marks "not seen", because number 0 is a valid number; the scan
			// runs from the highest number down.
			for (int i = 12; i >= 0; i--) {
				int num = 0;
				
				for (int j = 0; j < 4; j++) {
					if ((calcPockCardArr[j] & (1 << i)) != 0) {
						num++;
					}
				}
				
				if (num == 3 || num == 2) {
					cnt[num] = i;
				}
				
				if (cnt[2] >= 0 && cnt[3] >= 0) {
					// Triple indexes go first, then the pair; together they list all five cards,
					// so no SetCardOrder call follows.
					GetArrIndexMatchNumber(checkResult, cnt[3]);
					GetArrIndexMatchNumber(checkResult, cnt[2]);
					checkResult.jockbo = 6;
					return 6;
				}
			}
			
			//check flush
			ClbUtil.memset(cnt, 0, 0, 5);
			
			// Shapes are counted from the card values over cardMaxnum slots, so a full hand is
			// expected here.
			for (int i = 0; i < cardMaxnum; i++) {
				cnt[card[i].card / 13] += 1;
			}
			
			for (int i = 0; i < 4; i++) {
				if (cnt[i] == 5) {
					SetCardOrder(checkResult, 0, curCardCnt);
					checkResult.jockbo = 5;
					return 5;
				}
			}
			
			//check straight
			for (int i = (13 - cardMaxnum); i >= 0; i--) {
				// Uses the merged number mask, so suits do not matter.
				if (((numberPockCard >> i) & 0x1F) == 0x1F) {
					SetCardOrder(checkResult, 0, curCardCnt);
					checkResult.jockbo = 4;
					return 4;
				}
			}
			
			//ace-low straight
			if ((numberPockCard & 0x100f) == 0x100f) {
				// The ace plays low: numbers 3 down to 0 are listed first, the ace last.
				for (int i = cardMaxnum - 2; i >= 0; i--) {
					GetArrIndexMatchNumber(checkResult, i);
				}
				SetCardOrder(checkResult, 0, curCardCnt);
				checkResult.jockbo = 4;
				return 4;
			}
			
			//check three card
			for (int i = 12; i >= 0; i--) {
				int num = 0;
				for (int j = 0; j < 4; j++) {
					if ((calcPockCardArr[j] & (1 << i)) != 0) {
						num++;
					}
				}
				if (num == 3) {
					GetArrIndexMatchNumber(checkResult, i);
					SetCardOrder(checkResult, 0, curCardCnt);
					checkResult.jockbo = 3;
					return 3;
				}
			}
			
			//check two pair
			int pairCnt = 0;
			int pairIndex1 = 0, pairIndex2 = 0;
			// Scanning from number 12 down, pairIndex1 is the higher pair and pairIndex2 the
			// lower; both are listed before the fifth card.
			for (int i = 12; i >= 0; i--) {
				int num = 0;
				for (int j = 0; j < 4; j++) {
					if ((calcPockCardArr[j] & (1 << i)) != 0) {
						num++;
					}
				}
				if (num == 2) {
					if (pairCnt == 0) {
						pairIndex1 = i;
					} else {
						pairIndex2 = i;
					}
					pairCnt++;
				}

				if (pairCnt == 2) {
					GetArrIndexMatchNumber(checkResult, pairIndex1);
					GetArrIndexMatchNumber(checkResult, pairIndex2);
					SetCardOrder(checkResult, 0, curCardCnt);
					checkResult.jockbo = 2;
					return 2;
				}
			}

			//check one pair
			for (int i = 12; i >= 0; i--) {
				int num = 0;
				for (int j = 0; j < 4; j++) {
					if ((calcPockCardArr[j] & (1 << i)) != 0) {
						num++;
					}
				}
				// The pair is listed first, then SetCardOrder appends the other cards from high to
				// low.
				if (num == 2) {
					GetArrIndexMatchNumber(checkResult, i);
					SetCardOrder(checkResult, 0, curCardCnt);
					checkResult.jockbo = 1;
					return 1;
				}
			}
		} else if (gameKind == GameMain.GAME_KIND_3POKER) {
			
			//check straight flush
			for (int i = 0; i < 4; i++) {
				// With three cards, windows are three bits, 7, from numbers 10 to 12 down to 0 to
				// 2.
				for (int j = (13 - cardMaxnum); j >= 0; j--) {
					if (((calcPockCardArr[i] >> j) & 7) == 7) {
						SetCardOrder(checkResult, 0, curCardCnt);
						checkResult.jockbo = 5;
						return 5;
					}
				}
				//ace-low straight
				if ((calcPockCardArr[i] & 0x1003) == 0x1003) {
					// The ace plays low: numbers 1 and 0 are listed first, the ace last.
					for (int j = cardMaxnum - 2; j >= 0; j--) {
						GetArrIndexMatchNumber(checkResult, j);
					}
					SetCardOrder(checkResult, 0, curCardCnt);
					checkResult.jockbo = 5;
					return 5;
				}
			}

			//check three card
			for (int i = 12; i >= 0; i--) {
				int num = 0;
				for (int j = 0; j < 4; j++) {
					if ((calcPockCardArr[j] & (1 << i)) != 0) {
						num++;
					}
				}
				if (num == 3) {
					GetArrIndexMatchNumber(checkResult, i);
					SetCardOrder(checkResult, 0, curCardCnt);
					checkResult.jockbo = 4;
					return 4;
				}
			}

			//check straight
			for (int i = (13 - cardMaxnum); i >= 0; i--) {
				// A three-card straight outranks a flush here, so it is checked first.
				if (((numberPockCard >> i) & 7) == 7) {
					SetCardOrder(checkResult, 0, curCardCnt);
					checkResult.jockbo = 3;
					return 3;
				}
			}
			//ace-low straight
			if ((numberPockCard & 0x1003) == 0x1003) {
				// The ace plays low: numbers 1 and 0 are listed first, the ace last.
				for (int i = cardMaxnum - 2; i >= 0; i--) {
					GetArrIndexMatchNumber(checkResult, i);
				}
				SetCardOrder(checkResult, 0, curCardCnt);
				checkResult.jockbo = 3;
				return 3;
			}
			
			//check flush
			ClbUtil.memset(cnt, 0, 0, 5);
			
			for (int i = 0; i < cardMaxnum; i++) {
				cnt[card[i].card / 13] += 1;
			}
			
			for (int i = 0; i < 4; i++) {
				// Three cards in one shape is a flush.
				if (cnt[i] == 3) {
					SetCardOrder(checkResult, 0, curCardCnt);
					checkResult.jockbo = 2;
					return 2;
				}
			}
			
			//check one pair
			for (int i = 12; i >= 0; i--) {
				int num = 0;
				for (int j = 0; j < 4; j++) {
					if ((calcPockCardArr[j] & (1 << i)) != 0) {
						num++;
					}
				}
				if (num == 2) {
					GetArrIndexMatchNumber(checkResult, i);
					SetCardOrder(checkResult, 0, curCardCnt);
					checkResult.jockbo = 1;
					return 1;
				}
			}
		}
		// With no made hand, every card is ordered from high to low number, and rank 0 is
		// returned.
		SetCardOrder(checkResult, 0, curCardCnt);
		
		return 0;
	}

	/**
	 * Appends the cards not yet flagged in checkRet.checkBit to checkResult.cardIndexs, sorted by
	 * descending number, and returns the new count.
	 */
	public int SetCardOrder(CheckResult checkRet, int begin, int end) {
		int maxnum = end - begin;
		int[] cardVal = new int[curCardCnt];
		int[] indexVal = new int[curCardCnt];
		
		for (int i = 0; i < curCardCnt; i++) {
			cardVal[i] = card[i].card;
			indexVal[i] = i;
			// Flagged positions get -1, so the sort skips them and they stay where they are.
			if ((checkRet.checkBit & (1 << i)) != 0) {
				indexVal[i] = -1;
			}
		}
		
		boolean changed = true;
		int index01 = 0, index02 = 0;
		
		// A bubble sort over the unflagged positions runs up to end - begin passes and stops early
		// on a pass with no swap.
		while (maxnum != 0 && changed) {
			changed = false;
			int num = 0;

			for (int i = begin; i < end; i++) {
				if (indexVal[i] < 0) {
					continue;
				}
				num += 1;

				if (num == 1) {
					index01 = i;
				} else if (num == 2) {
					index02 = i;
				}

				// Each pair of neighbouring unflagged entries is compared by number, and the lower
				// one moves right; for example, numbers 3, 9, 5 become 9, 5, 3 in one pass.
				if (num == 2) {
					if (cardVal[index01] % 13 < cardVal[index02] % 13) {
						int tempCard = cardVal[index01];
						cardVal[index01] = cardVal[index02];
						cardVal[index02] = tempCard;
						
						int tempIndex = indexVal[index01];
						indexVal[index01] = indexVal[index02];
						indexVal[index02] = tempIndex;
						
						changed = true;
					}
					num = 0;
					// Stepping i back makes the second entry of this pair the first of the next,
					// so the window slides one entry at a time.
					i -= 1;
				}
			}
			
			maxnum--;
		}
		
		// The flag set is the sorted position i, and writes stop once cardCnt reaches curCardCnt.
		for (int i = begin; i < end; i++) {
			if (indexVal[i] >= 0) {
				if (checkRet.cardCnt < (curCardCnt)) {
					checkResult.cardIndexs[checkRet.cardCnt++] = indexVal[i];
					checkRet.checkBit |= (1 << i);
				}
			}
		}
		
		return checkRet.cardCnt;
	}
	
	/**
	 * Does the reverse of the other overload: only positions flagged in checkBit are sorted, by
	 * full card value, highest first, and written into ret from retStartIndex on.
	 */
	public int SetCardOrder(int[] ret, int retStartIndex, int checkBit, int begin, int end) {
		int maxnum = end - begin - 1;
		int[] cardVal = new int[curCardCnt];
		int[] indexVal = new int[curCardCnt];
		
		for (int i = 0; i < curCardCnt; i++) {
			cardVal[i] = card[i].card;
		}

		// Unflagged positions are -1, so they are not written out.
		ClbUtil.memset(indexVal, -1, 0, curCardCnt);
		for (int i = 0; i < curCardCnt; i++) {
			if ((checkBit & (1 << i)) != 0) {
				indexVal[i] = i;
			}
		}
		
		boolean changed = true;
		int index01 = 0, index02 = 0;
		
		while (maxnum != 0 && changed) {
			changed = false;
			int num = 0;

			for (int i = begin; i < end; i++) {
				
				if ((checkBit & (1 << i)) == 0) {
					continue;
				}
				
				num += 1;

				if (num == 1) {
					index01 = i;
				} else if (num == 2) {
					index02 = i;
				}

				if (num == 2) {
					// Compares whole card values, so shape weighs before number.
					if (cardVal[index01] < cardVal[index02]) {
						int tempCard = cardVal[index01];
						
						cardVal[index01] = cardVal[index02];
						cardVal[index02] = tempCard;
						
						int tempIndex = indexVal[index01];
						indexVal[index01] = indexVal[index02];
						indexVal[index02] = tempIndex;
						
						changed = true;
					}
					num = 0;
					i -= 1;
				}
			}
			
			maxnum--;
		}
		
		for (int i = begin; i < end; i++) {
			if (indexVal[i] >= 0) {
				// At most curCardCnt - 1 entries can be written into ret; the return value is the
				// next free index.
				if (retStartIndex < (curCardCnt - 1)) {
					ret[retStartIndex++] = indexVal[i];
				}
			}
		}
		
		return retStartIndex;
	}

	/**
	 * @param numberPockCard - bit set of card numbers
	 * @param calcPockCardArr - bit set of card numbers per shape
	 * @param cardRet - card values to check
	 * @return - hand rank, 0 if none
	 */
	public int CheckJockboTest(int numberPockCard, int[] calcPockCardArr, int[] cardRet) {
		// Ranks the given masks with the same ladder and return codes as CheckJockbo but records
		// no order, so checkResult is left alone; cardRet supplies card values for the flush test.
		int[] cnt = new int[5];
		int[] temp = new int[5];
		int jockbo = 0;
		
				
		if (gameKind == GameMain.GAME_KIND_CARIBBEAN) {
			//check royal flush
			for (int i = 0; i < 4; i++) {
				if (((calcPockCardArr[i] >> (13 - cardMaxnum)) & 0x1f) == 0x1f) {
					jockbo = 9;
					return jockbo;
				}
			}
			
			//check normal straight flush
			for (int i = 0; i < 4; i++) {
				for (int j = (13 - cardMaxnum); j >= 0; j--) {
					if (((calcPockCardArr[i] >> j) & 0x1F) == 0x1F) {
						jockbo = 8;
						return jockbo;
					}
				}
				//ace-low straight
				if ((calcPockCardArr[i] & 0x100f) == 0x100f) {
					jockbo = 8;
					return jockbo;
				}
			}
			
			//check four card
			for (int i = 12; i >= 0; i--) {
				int num = 0;
				for (int j = 0; j < 4; j++) {
					if ((calcPockCardArr[j] & (1 << i)) != 0) {
						num++;
					}
				}
				if (num == 4) {
					jockbo = 7;
					return jockbo;
				}
			}
			
			//check full house
			ClbUtil.memset(cnt, 0, 0, 5);
			
			for (int i = 12; i >= 0; i--) {
				int num = 0;
				
				for (int j = 0; j < 4; j++) {
					if ((calcPockCardArr[j] & (1 << i)) != 0) {
						num++;
					}
				}
				
				if (num == 3 || num == 2) {
					// Here cnt uses 1 as "seen" instead of storing a number, because no order is
					// needed.
					cnt[num] = 1;
				}
				
				if (cnt[2] == 1 && cnt[3] == 1) {
					jockbo = 6;
					return jockbo;
				}
			}
			
			//check flush
			ClbUtil.memset(cnt, 0, 0, 5);
			
			for (int i = 0; i < cardMaxnum; i++) {
				// cardRet must hold at least cardMaxnum values from 0 to 51.
				cnt[cardRet[i] / 13] += 1;
			}
			
			for (int i = 0; i < 4; i++) {
				if (cnt[i] == 5) {
					jockbo = 5;
					return jockbo;
				}
			}
			
			//check straight
			for (int i = (13 - cardMaxnum); i >= 0; i--) {
				if (((numberPockCard >> i) & 0x1F) == 0x1F) {
					jockbo = 4;
					return jockbo;
				}
			}
			
			//ace-low straight
			if ((numberPockCard & 0x100f) == 0x100f) {
				jockbo = 4;
				return jockbo;
			}
			
			//check three card
			for (int i = 12; i >= 0; i--) {
				int num = 0;
				for (int j = 0; j < 4; j++) {
					if ((calcPockCardArr[j] & (1 << i)) != 0) {
						num++;
					}
				}
				if (num == 3) {
					jockbo = 3;
					return jockbo;
				}
			}
			
			//check two pair
			int pairCnt = 0;
			for (int i = 12; i >= 0; i--) {
				int num = 0;
				for (int j = 0; j < 4; j++) {
					if ((calcPockCardArr[j] & (1 << i)) != 0) {
						num++;
					}
				}
				if (num == 2) {
					if (pairCnt == 0) {
						// The indexes are written into cnt and temp, but only pairCnt decides the
						// result.
						GetArrIndexMatchNumberTest(cnt, i, cardRet);
					} else {
						GetArrIndexMatchNumberTest(temp, i, cardRet);
					}
					pairCnt++;
				}

				if (pairCnt == 2) {
					jockbo = 2;
					return jockbo;
				}
			}

			//check one pair
			for (int i = 12; i >= 0; i--) {
				int num = 0;
				for (int j = 0; j < 4; j++) {
					if ((calcPockCardArr[j] & (1 << i)) != 0) {
						num++;
					}
				}
				if (num == 2) {
					jockbo = 1;
					return jockbo;
				}
			}
		} else if (gameKind == GameMain.GAME_KIND_3POKER) {
			
			//check straight flush
			for (int i = 0; i < 4; i++) {
				for (int j = (13 - cardMaxnum); j >= 0; j--) {
					if (((calcPockCardArr[i] >> j) & 7) == 7) {
						jockbo = 5;
						return jockbo;
					}
				}
				//ace-low straight
				if ((calcPockCardArr[i] & 0x1003) == 0x1003) {
					jockbo = 5;
					return jockbo;
				}
			}

			//check three card
			for (int i = 12; i >= 0; i--) {
				int num = 0;
				for (int j = 0; j < 4; j++) {
					if ((calcPockCardArr[j] & (1 << i)) != 0) {
						num++;
					}
				}
				if (num == 3) {
					jockbo = 4;
					return jockbo;
				}
			}

			//check straight
			for (int i = (13 - cardMaxnum); i >= 0; i--) {
				if (((numberPockCard >> i) & 7) == 7) {
					jockbo = 3;
					return jockbo;
				}
			}
			//ace-low straight
			if ((numberPockCard & 0x1003) == 0x1003) {
				jockbo = 3;
				return jockbo;
			}
			
			//check flush
			ClbUtil.memset(cnt, 0, 0, 5);
			
			for (int i = 0; i < cardMaxnum; i++) {
				cnt[cardRet[i] / 13] += 1;
			}
			
			for (int i = 0; i < 4; i++) {
				if (cnt[i] == 3) {
					jockbo = 2;
					return jockbo;
				}
			}
			
			//check one pair
			for (int i = 12; i >= 0; i--) {
				int num = 0;
				for (int j = 0; j < 4; j++) {
					if ((calcPockCardArr[j] & (1 << i)) != 0) {
						num++;
					}
				}
				if (num == 2) {
					jockbo = 1;
					return jockbo;
				}
			}
		}
		
		return jockbo;
	}
	
	
	/**
	 * @param shapeNo
	 * @return - shape array index which have value
	 */
	public int GetArrIndexMatchShape(int[] index, int shapeNo) {
		// Writes the positions of cards with the given shape into index and returns how many;
		// index must have room for curCardCnt entries.
		int cnt = 0;
		for (int i = 0; i < curCardCnt; i++) {
			if (card[i] == null) {
				continue;
			}
			if (card[i].card / 13 == shapeNo) {
				index[cnt] = i;
				cnt++;
			}
		}
		return cnt;
	}
	
	/**
	 * @param numberNo
	 * @return - number array index which have value
	 */
	public int GetArrIndexMatchNumber(CheckResult ret, int numberNo) {
		// Appends the positions of cards with the given number to ret and flags them in checkBit,
		// so a later SetCardOrder skips them.
		for (int i = 0; i < curCardCnt; i++) {
			if (card[i] == null) {
				continue;
			}
			if (card[i].card % 13 == numberNo) {
				// One entry of cardIndexs is always left unused by this cap.
				if (ret.cardCnt < (ret.cardIndexs.length - 1)) {
					ret.cardIndexs[ret.cardCnt++] = i;
					ret.checkBit |= (1 << i);
				}
			}
		}
		return ret.cardCnt;
	}
	
	public int GetArrIndexMatchNumber(int[] index, int cardno) {
		// Same match as above, but written into a plain array starting at 0, with no flags.
		int cnt = 0;
		for (int i = 0; i < curCardCnt; i++) {
			if (card[i] == null) {
				continue;
			}
			if (card[i].card % 13 == cardno) {
				index[cnt++] = i;
			}
		}
		return cnt;
	}
	
	public int GetArrIndexMatchNumberTest(int[] index, int cardno, int[] cards) {
		// Matches numbers in the cards array instead of the slots, over curCardCnt entries.
		int cnt = 0;
		for (int i = 0; i < curCardCnt; i++) {
			if (cards[i] % 13 == cardno) {
				index[cnt++] = i;
			}
		}
		return cnt;
	}
	/**
	 * @param cardNo
	 * @return - last index holding the card, -1 if none
	 */
	public int GetIndexMatchCard(int cardNo) {
		// Scanning all the way through means a later match replaces an earlier one.
		int index = -1;
		
		for (int i = 0; i < curCardCnt; i++) {
			if (card[i] == null) {
				continue;
			}
			
			if (card[i].card == cardNo) {
				index = i;
			}
		}
		return index;
	}
}
