/*
 * Holds one baccarat hand of up to three cards: card codes 0–51 sit in fixed slots where 100 means
 * empty, and each card is animated through face-down, flipping and face-up states and then drawn.
 * A hand is placed with SetCardPos and reset with initCard. AddCard fills the lowest empty slot
 * and recounts curCardCnt. Update advances per-card ticks once per frame and recomputes the score
 * when a face-up flip finishes, and Paint draws the first curCardCnt slots. The score is the sum
 * of table values for each card's rank (card % 13), kept to its last digit; it is stored in
 * cardValue and read with GetScore.
 */
package com.lanrevio.game.aiphtcas.game.baccarat;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.game.blackjack.bjCard;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.stVector2;

/**
 * 百家楽プレイヤー
 */
public class baccPlayer {
	/**
	 * Player-level states, kept apart from the numeric per-card states 2 to 5 that Update and
	 * Paint switch on.
	 */
	public static final int STATE_WAIT			= 0;//未
	public static final int STATE_FINISH		= 1;//終了
	public static final int STATE_LOSE			= 2;//負け
	private int state;
	private int tick;
	
	public static final int CARD_DECK_MAXNUM	= 3;//カードの最大保持枚数
	public int player;								//カードの場所
	public int curCardCnt;							//カードの現在枚数
	public bjCard card[];							//カード表示
	public int cardValue;							//カードの数値計算
	
	//カードの表示位置
	public stVector2 cardPos[];
	/**
	 * Size in pixels of one sprite cell; Paint takes a face from column card % 13 and row card /
	 * 13, and the back from column 1, row 4.
	 */
	public int card_width,card_height;					//カードの画像サイズ
	public static final int CARD_OFFSET_X = 50;				//カードの表示オフセット（直値)

	/**
	 * コンストラクタ
	 */
	public baccPlayer( int player ) {
		this.player = player;
		
		//カードの最大枚数
		cardPos	= new stVector2[CARD_DECK_MAXNUM];
		card	= new bjCard[CARD_DECK_MAXNUM];
		for( int i = 0; i < CARD_DECK_MAXNUM; i++ ) {
			cardPos[i]	= new stVector2();
			this.card[i]	= new bjCard();
			this.card[i].ChangeState( 0 );
		}
		
		//カードの画像サイズ
		card_width	= 141;
		card_height	= 197;
	}
	
	/**
	 * 各カードの表示ポジションを設定
	 */
	public void SetCardPos( int x, int y ) {
		//カードの一枚目の位置
		for( int i = 0; i < CARD_DECK_MAXNUM; i++ ) {
			// Cards fan out 50 px apart and overlap, since a card is 141 px wide; x = 100 puts the
			// slots at 100, 150 and 200.
			cardPos[i].x	= x + i * CARD_OFFSET_X;
			cardPos[i].y	= y;
		}
	}
	
	/**
	 * カードの初期化
	 */
	public void initCard() {
		curCardCnt = 0;
		ChangeState( STATE_WAIT );						//状態初期化
		// Must run before the loop below marks slots empty: ChangeCardStateAll stops at the first
		// slot holding 100, so after that loop it would change nothing.
		ChangeCardStateAll( 0 );						//カードの状態初期化
		initCalcCard();									//カード計算初期化
		
		for( int i = 0; i < CARD_DECK_MAXNUM; i++ ) {
			// 100 is the empty-slot marker that every slot scan in this class tests.
			card[i].card	= 100;							//カードなし設定
		}
	}
	
	/**
	 * カードの数値計算を初期化
	 */
	public void initCalcCard() {
		cardValue = 0;
	}
	
	/**
	 * 更新処理
	 */
	public void Update() {
		tick++;
		// Only the first curCardCnt slots are advanced; AddCard always fills the lowest free slot,
		// so held cards are contiguous from slot 0.
		for( int i = 0; i < curCardCnt; i++ ) {
			bjCard cd = this.card[i];
			if( cd == null ) {
				break;
			}
			
			cd.tick++;
			switch( cd.state ) {
				//カード表を終えたら数字計算
				case 3:
					if( cd.tick > 10 ) {
						cd.ChangeState( 4 );
						
						//数値計算する
						CalcCardValue();
					}
					break;
				//裏返しを終えたら裏カードへ
				case 5:
					if( cd.tick > 10 ) {
						cd.ChangeState( 2 );
					}
					
					break;
			}
			
			//カードエフェクト関連
			if( cd.eff_tick > 0 ) {
				cd.eff_tick--;
				if( cd.eff_tick <= 0 ) {
					cd.ChangeEff( 0 );
				}
			}
		}
	}
	
	/**
	 * 数値計算を実施して終了状態にする
	 */
	public void CheckCalc()
	{
		//数値計算する
		CalcCardValue();
		
		//状態チェンジ
		ChangeState( STATE_FINISH );
	}
	
	/**
	 * プレイヤーの状態を変更
	 */
	public void ChangeState( int state ) {
		this.state	= state;
		tick 	= 0;
	}
	/**
	 * Starts the state with tick already at n instead of 0, so a timed phase can begin partway
	 * through.
	 */
	public void ChangeState( int state, int n ) {
		this.state	= state;
		tick 	= n;
	}
	
	/**
	 * 状態を返す
	 */
	public int GetState() {
		return state;
	}
	/**
	 * tickを返す
	 */
	public int GetTick() {
		return tick;
	}
	
	/**
	 * カード枚数を返す
	 */
	public int GetCardCount() {
		return curCardCnt;
	}
	
	/**
	 * カードの状態を全て変更
	 */
	public void ChangeCardStateAll( int state ) {
		for( int i = 0; i < CARD_DECK_MAXNUM; i++ ) {
			bjCard cd = this.card[i];
			if( cd == null || cd.card == 100 ) {
				// Held cards are contiguous from slot 0, so the first empty slot ends the scan.
				break;
			}
			
			this.card[i].ChangeState( state );
		}
	}
	
	/**
	 * 指定カードの状態を変更
	 */
	public void ChangeCardState( int order, int state ) {
		// An order past the last slot, or one naming an empty slot, is ignored.
		if( order >= CARD_DECK_MAXNUM ) {
			return;
		}
		bjCard cd = this.card[order];
		if( cd == null || cd.card == 100 ) {
			return;
		}
		
		this.card[order].ChangeState( state );
	}
	
	/**
	 * 指定状態との一致数を返す
	 */
	public int GetSameCardState( int state ) {
		// Counts across all three slots, skipping empty ones, unlike CheckSameCardStateAll, which
		// looks only at the first curCardCnt.
		int a	= 0;
		for( int i = 0; i < CARD_DECK_MAXNUM; i++ ) {
			bjCard cd = this.card[i];
			if( cd == null || cd.card == 100 ) {
				continue;
			}
			
			if( state == this.card[i].state ) {
				a++;
			}
		}
		
		return a;
	}
	
	/**
	 * 指定状態と全て一致するか
	 */
	public boolean CheckSameCardStateAll( int state ) {
		boolean b		= false;
		int match	= 0;
		for( int i = 0; i < curCardCnt; i++ ) {
			bjCard cd = this.card[i];
			if( cd == null || cd.card == 100 ) {
				continue;
			}
			
			if( state == this.card[i].state ) {
				match++;
			}
		}
		
		// With no cards, curCardCnt is 0, so match equals it and the result is true.
		if( match == curCardCnt ) {
			b	= true;
		}
		
		return b;
	}
	
	/**
	 * カードの数値計算
	 */
	public int CalcCardValue() {
		// Rebuilt from zero on each call, so repeated calls give the same result; two cards whose
		// table values are 7 and 8 sum to 15 and score 5.
		cardValue	= 0;
		for( int i = 0; i < curCardCnt; i++ ) {
			//計算
			cardValue	+= Game_Baccarat.cardScoreTable[card[i].card % 13];
		}
		
		//10の位は捨てる
		cardValue	= cardValue % 10;
		return cardValue;
	}
	/**
	 * Runs the same sum over a caller-supplied list of cnt card codes, without touching cardValue
	 * or the hand.
	 */
	public int CalcCardValueTest( int cd[], int cnt ) {
		int sum		= 0;
		for( int i = 0; i < cnt; i++ ) {
			//計算
			sum	+= Game_Baccarat.cardScoreTable[cd[i] % 13];
		}
		
		//10の位は捨てる
		return sum % 10;
	}
	
	/**
	 * 現在値を返す
	 */
	public int GetScore() {
		return cardValue;
	}
	
	/**
	 * カードを引く
	 */
	public boolean AddCard( int card ) {
		// Deals face-up (state 4) with no effect by default; this path does not recompute
		// cardValue, so CheckCalc or CalcCardValue must follow it.
		return AddCard( card, 4, 0 );
	}
	public boolean AddCard( int card, int state, int eff ) {
		// Card codes must be 0–51; anything else, including the empty marker 100, is refused.
		if( card < 0 || card >= 52 ) {
			return false;
		}
		
		for( int i = 0; i < CARD_DECK_MAXNUM; i++ ) {
			bjCard cd = this.card[i];
			if( cd == null ) {
				continue;
			}
			
			if( cd.card == 100 ) {
				//カード追加
				this.card[i].card	= card;
				
				//カードエフェクト設定
				if( eff < 0 || eff >= 6 ) {
					eff = 0;
				}
				this.card[i].ChangeEff( eff );
				
				//ステートチェック
				if( state < 0 || state >= 6 ) {
					// An out-of-range state falls back to 2, face-down.
					state = 2;
				}
				this.card[i].ChangeState( state );
				
				//保持枚数更新
				curCardCnt = GetCardCnt();
				return true;
			}
		}
		
		// Reached when all three slots are full.
		return false;
	}
	
	/**
	 *表示順を返す
	 */
	public int GetCardOrder( int card ) {
		for( int i = 0; i < CARD_DECK_MAXNUM; i++ ) {
			bjCard cd = this.card[i];
			if( cd == null || cd.card == 100 ) {
				continue;
			}
			
			if( this.card[i].card == card ) {
				return i;
			}
		}
		// Returns -1 when the card is not held.
		return -1;
	}
	
	/**
	 * 次のカードホール場所を返す
	 */
	public int CheckNextHolePlace() {
		for( int i = 0; i < CARD_DECK_MAXNUM; i++ ) {
			bjCard cd = this.card[i];
			if( cd == null || cd.card == 100 ) {
				return i;
			}
		}
		// -1 means the hand is full.
		return -1;
	}
	
	/**
	 * 現在のカード枚数を返す
	 */
	public int GetCardCnt() {
		int a	= 0;
		for( int i = 0; i < CARD_DECK_MAXNUM; i++ ) {
			bjCard cd = this.card[i];
			if( cd == null || cd.card == 100 ) {
				continue;
			}
			a++;
		}
		
		return a;
	}
	
	/**
	 * 描画
	 */
	public void Paint( int x, int y ) {
		for( int i = 0; i < curCardCnt; i++ ) {
			bjCard cd = this.card[i];
			if( cd == null ) {
				continue;
			}
			// cardPos is relative, so the whole hand can be drawn at any offset.
			int pos_x = x + cardPos[i].x;
			int pos_y = y + cardPos[i].y;
			switch( cd.state ) {
				//裏カード
				case 2:
					Graph.DrawImage( Applet.imgCardShadow, pos_x, pos_y, 0, 0, 0, 1, 1, 0, null );
					// Source offset (card_width, card_height * 4) is the card-back cell.
					Graph.DrawImagePart( Applet.imgCard, pos_x, pos_y, card_width, card_height, card_width , card_height * 4, 0, 0, 0, 1, 1, 0, null );
					break;
				//表正常
				case 4:
					Graph.DrawImage( Applet.imgCardShadow, pos_x, pos_y, 0, 0, 0, 1, 1, 0, null );
					//エフェクト画像
					switch( cd.eff ) {
						//エフェクトなし
						case 0:
							Graph.DrawImagePart( Applet.imgCard, pos_x, pos_y, card_width, card_height, cd.card % 13 * card_width , cd.card / 13 * card_height, 0, 0, 0, 1, 1, 0, null );
							break;
						//フラッシュ
						case 1:
							// The flash value rises by 25 per tick to 250 at eff_tick 10, and for
							// eff_tick 10 to 20 falls back as (20 - eff_tick) * 25, reaching 0 at
							// 20.
							if( cd.eff_tick < 10 ) {
								PixelOp.set( Applet.gPixelOp, 4, (cd.eff_tick * 25), -1L );
							}
							else {
								PixelOp.set( Applet.gPixelOp, 4, ((20 - cd.eff_tick) * 25), -1L );
							}
							Graph.DrawImagePart( Applet.imgCard, pos_x, pos_y, card_width, card_height, cd.card % 13 * card_width , cd.card / 13 * card_height, 0, 0, 0, 1, 1, 0, Applet.gPixelOp );
							break;
						//ヤスリ
						case 2:
							// Scale goes from 100 at eff_tick 0 to 116 at 4, is 120 at 5, then
							// falls to 104 at 9; from 10 on it stays 100.
							int scale = 100;
							if( cd.eff_tick < 5 ) {
								scale = (cd.eff_tick * 4) + 100;
							}
							else if( cd.eff_tick < 10 ) {
								scale = ((10 - cd.eff_tick) * 4) + 100;
							}
							
							Graph.DrawImageScalePart( Applet.imgCard, pos_x, pos_y, card_width, card_height, cd.card % 13 * card_width , cd.card / 13 * card_height, 0, 0, 0, scale, scale, 1, 1, 0, 0, Applet.gPixelOp );
							break;
						//超ヤスリ
						case 3:
							int scale2 = 100;
							// A brief dip: eff_tick 0, 1, 2 and 3 give 100, 98, 96 and 98, and 100
							// after that.
							if( cd.eff_tick < 2 ) {
								scale2 = 100 - (cd.eff_tick * 2);
							}
							else if( cd.eff_tick < 4 ) {
								scale2 = 100 - ((4 - cd.eff_tick) * 2);
							}
							
							Graph.DrawImageScalePart( Applet.imgCard, pos_x, pos_y, card_width, card_height, cd.card % 13 * card_width , cd.card / 13 * card_height, 0, 0, 0, scale2, scale2, 1, 1, 0, 0, Applet.gPixelOp );
							break;
						//汎用
						case 4:
							Graph.DrawImagePart( Applet.imgCard, pos_x, pos_y, card_width, card_height, cd.card % 13 * card_width , cd.card / 13 * card_height, 0, 0, 0, 1, 1, 0, null );
							
							//エフェクト
							if( cd.eff_tick < 20 ) {
								//スケール上げ
								int scale4	= 100 + ((20 - cd.eff_tick) * 4);
								
								//透明度
								PixelOp.set( Applet.gPixelOp, 1, ((cd.eff_tick) * 15), -16777216L );
								
								Graph.DrawImageScalePart( Applet.imgCard, pos_x, pos_y, card_width, card_height, cd.card % 13 * card_width , cd.card / 13 * card_height, 0, 0, 0, scale4, scale4, 1, 1, 0, 0, Applet.gPixelOp );
							}
							break;
					}
					break;
				//カード表
				case 3:
					// Horizontal scale shrinks the back from 100 at tick 0 to 28 at tick 4, then
					// the face grows from 10 at tick 5 to 100 at tick 10, so the card looks as if
					// it turns over.
					if( cd.tick < 5 ) {
						Graph.DrawImageScale( Applet.imgCardShadow, pos_x, pos_y, 0, 0, 0, 10 + ((5 - cd.tick) * 18), 100, 1, 1, 0, 0, null );
						Graph.DrawImageScalePart( Applet.imgCard, pos_x, pos_y, card_width, card_height, card_width , card_height * 4, 0, 0, 0, 10 + ((5 - cd.tick) * 18), 100, 1, 1, 0, 0, null );
					}
					else {
						Graph.DrawImageScale( Applet.imgCardShadow, pos_x, pos_y, 0, 0, 0, 10 + ((cd.tick - 5) * 18), 100, 1, 1, 0, 0, null );
						Graph.DrawImageScalePart( Applet.imgCard, pos_x, pos_y, card_width, card_height, cd.card % 13 * card_width , cd.card / 13 * card_height, 0, 0, 0, 10 + ((cd.tick - 5) * 18), 100, 1, 1, 0, 0, null );
					}
					break;
				//カード裏返し
				case 5:
					// Mirror of state 3: the face shrinks first, then the back grows, matching the
					// 10-tick wait in Update before the card enters state 2.
					if( cd.tick < 5 ) {
						Graph.DrawImageScale( Applet.imgCardShadow, pos_x, pos_y, 0, 0, 0, 10 + ((5 - cd.tick) * 18), 100, 1, 1, 0, 0, null );
						Graph.DrawImageScalePart( Applet.imgCard, pos_x, pos_y, card_width, card_height, cd.card % 13 * card_width , cd.card / 13 * card_height, 0, 0, 0, 10 + ((5 - cd.tick) * 18), 100, 1, 1, 0, 0, null );
					}
					else {
						Graph.DrawImageScale( Applet.imgCardShadow, pos_x, pos_y, 0, 0, 0, 10 + ((cd.tick - 5) * 18), 100, 1, 1, 0, 0, null );
						Graph.DrawImageScalePart( Applet.imgCard, pos_x, pos_y, card_width, card_height, card_width , card_height * 4, 0, 0, 0, 10 + ((cd.tick - 5) * 18), 100, 1, 1, 0, 0, null );
					}
					break;
			}
		}
	}
}
