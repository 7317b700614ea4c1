/*
 * Drives animated light effects on three boards (left, right, top), each owning a BoardEffGroup of
 * moving BoardEffect entries. SetPosition places the boards and hides them with board state -1;
 * Update and Paint do nothing until a caller sets a non-negative board state. SetPattern or
 * ChangePattern picks a pattern with a random size, spacing and speed, and may prefill boards by
 * running spawn and move steps ahead. Each Update spawns effects for the current tick, moves and
 * expires them, and can hand an effect from one board to another. Paint draws the side boards,
 * then either a blink overlay or each effect clipped to its board.
 */
package com.lanrevio.game.aiphtcas.game.casino;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

public class BoardEffectControl
{
	/**
	 * Fills every slot of board, passing the slot index; every other method indexes board without
	 * a null check, so this must run first.
	 */
	public BoardEffectControl()
	{
		for ( int b = 0; b < BOARD_MAXNUM; b++ ){
			board[b] = new BoardEffGroup( b );
		}
	}

	/**
	 * Arguments come in left, right, top order. Ending with ChangeBoardState(-1) hides everything
	 * until a start state is set.
	 */
	public void SetPosition( int lx, int ly, int lw, int lh, int rx, int ry, int rw, int rh, int bx, int by, int bw, int bh )
	{
		board[BOARD_LEFT].SetPosition( lx, ly, lw, lh );
		board[BOARD_RIGHT].SetPosition( rx, ry, rw, rh );
		board[BOARD_TOP].SetPosition( bx, by, bw, bh );
		
		ChangeBoardState( -1 );
	}

	/**
	 * SetPattern(0, -1, ...) selects PATTERN_NONE with no sound. That falls to the default branch
	 * of ChangePattern, which puts every effect into run state 2.
	 */
	public void init( int boardType ){
		for ( int b = 0; b < BOARD_MAXNUM; b++ ){
			board[b].init( boardType );
		}
		
		SetPattern( 0, -1, 0, 0, 0 );
	}
	/**
	 * The four images load only while img_lightBoard is null, so repeat calls do not reload them.
	 * After FreeResource nulls it, the next call loads again.
	 */
	public boolean LoadResource()
	{
		if ( img_lightBoard == null )
		{
			img_lightBoard = ClbLoader.CreateImage( 20948, 255, 0 );
			img_lightArrowRight = ClbLoader.CreateImage( 20957, 255, 0 );
			img_lightArrowVirt[0] = ClbLoader.CreateImage( 20955, 255, 0 );
			img_lightArrowVirt[1] = ClbLoader.CreateImage( 20956, 255, 0 );
		}

		return true;
	}
	public boolean FreeResource()
	{
		cons.SAFE_DELETE_IMAGE( img_lightBoard ); img_lightBoard = null;
		cons.SAFE_DELETE_IMAGE( img_lightArrowRight ); img_lightArrowRight = null;

		for ( int p = 0; p < BOARD_MAXNUM; p++ )
		{
			cons.SAFE_DELETE_IMAGE( img_lightArrowVirt[p] ); img_lightArrowVirt[p] = null;
		}

		return true;
	}

	public void SetPattern( int pattern, int sound, int param, int param2, int param3 )
	{
		// A negative sound plays nothing.
		if ( sound >= 0 ){
			Sound.SetEf( sound );
		}
		
		ChangePattern( pattern, param, param2, param3 );
	}
	
	public void ChangeEffRunStateAll( int runState )
	{
		for ( int i = 0; i < BOARD_MAXNUM; i++ )
		{
			board[i].ChangeStateAll( runState );
		}
	}
	
	/**
	 * Resetting boardState_tick restarts the 10-tick slide used by START and END in Update and
	 * Paint; -1 turns Update and Paint off.
	 */
	public void ChangeBoardState( int boardState )
	{
		this.boardState = boardState;
		boardState_tick = 0;
	}
	
	public void ChangeRunState( int runState )
	{
		this.runState = runState;
		runState_tick = 0;
	}

	/**
	 * Resets every counter and sets run state 1. Size is middle unless a first Rand(100) draw is
	 * under 50; then a second draw under 60 picks large, otherwise small.
	 */
	public void ChangePattern( int pattern, int param, int param2, int param3 )
	{
		ChangeRunState( 1 );
		
		this.pattern = pattern;
		this.param = param;
		this.param2 = param2;
		this.param3 = param3;
		
		maxTick = 120;
		tick = 0;
		step = 0;
		step_tick = 0;
		
		size = SIZE_MIDDLE;
		
		if ( ClbUtil.Rand( 100 ) < 50 )
		{
			if ( ClbUtil.Rand( 100 ) < 60 )
			{
				size = SIZE_LARGY;
			}
			else {
				size = SIZE_SMALL;
			}
		}
		
		switch( pattern )
		{
		case PATTERN_BLINK:
			// Always even, so gapTick / 2 splits the blink period exactly; a draw of 2 gives 10.
			gapTick = 6 + ClbUtil.Rand( 4 ) * 2;
			break;
			
		case PATTERN_BLINK_LEFT:
			// A multiple of 3, so thirds are exact; a draw of 1 gives 12, in thirds of 4.
			gapTick = 9 + ClbUtil.Rand( 4 ) * 3;
			break;
			
		case PATTERN_ROT_IN:
		case PATTERN_ROT_OUT:
		case PATTERN_ROT_RIGHT:
		case PATTERN_ROT_LEFT:
		{
			// Faster effects get shorter spacing: a draw of 3 gives speed 7 and gapTick 7, a draw
			// of 0 gives speed 4 and gapTick 8.
			int m = ClbUtil.Rand( 4 );
			speed = 4 + m;
			gapTick = 8 - ( m >> 1 );
			
			if ( pattern == PATTERN_ROT_RIGHT ||
				 pattern == PATTERN_ROT_LEFT )
			{
				// Integer scaling turns 7 into 10 and 8 into 12. The loop then runs EFFECT_MAXNUM
				// spawn and move steps so the boards start already filled; tick stays 0, so
				// Update's spawning starts the period again.
				gapTick = gapTick * 3 / 2;
			
				for ( int t = 0; t < EFFECT_MAXNUM; t++ )
				{
					Update_AddEffect( pattern, t, gapTick );
				
				
					Update_Effect();
				}
			}
		}
			break;
			
		case PATTERN_EXPAND:
		case PATTERN_SHRINK:
		case PATTERN_LEFT:
		case PATTERN_RIGHT:
		{
			// Side sizes use the same speed 16 + m but different spacing; with m = 5, middle gives
			// gapTick 12, large 10, small 8.
			int m = ClbUtil.Rand( 8 );
			
			if ( size == SIZE_MIDDLE )
			{
				gapTick = ( 14 - ( m >> 1 ) );
				speed = 16 + m;
			}
			else if ( size == SIZE_LARGY )
			{
				gapTick = ( 12 - ( m >> 1 ) );
				speed = 16 + m;
			}
			else {
				gapTick = 10 - ( m >> 1 );
				speed = 16 + m;
			}
			
			// Prefills 60 steps, as in the rotating case.
			for ( int t = 0; t < 60; t++ )
			{
				Update_AddEffect( pattern, t, gapTick );
				
				
				Update_Effect();
			}
		}
			break;
			
		// PATTERN_NONE and any unknown value land here; gapTick and speed keep their previous
		// values.
		default:
			// fade out all running effects
			ChangeEffRunStateAll( 2 );
			break;
		}
	}

	/**
	 * The switch is not immediate: Update calls ChangePattern with the stored params once run
	 * state 2 has lasted more than 5 ticks.
	 */
	public void PushPatternState( int entype )
	{
		patternNext = entype;
		
		ChangeRunState( 2 );
	}
	
	/**
	 * Spawns happen when t % gapTick == gapTick - 1, once at the end of each period; gapTick 10
	 * spawns at t = 9, 19, 29. gapTick must be non-zero for the modulo.
	 */
	public void Update_AddEffect( int entype, int t, int gapTick )
	{
		switch ( entype )
		{
		case BoardEffectControl.PATTERN_BLINK:
			// 0 in the first half of each period and 1 in the second; with gapTick 10, phases 0..4
			// give 0 and 5..9 give 1. Paint reads param3 to order the two boards.
			param3 = ( t % gapTick ) / ( gapTick / 2 );
			break;
		case BoardEffectControl.PATTERN_BLINK_LEFT:
			// 0, 1 or 2 per third of the period; gapTick 9 gives 0 for 0..2, 1 for 3..5, 2 for
			// 6..8. This overwrites the param3 value given to ChangePattern.
			param3 = ( t % gapTick ) / ( gapTick / 3 );
			break;
		case BoardEffectControl.PATTERN_ROT_RIGHT:
			if ( t % gapTick == gapTick - 1 )
			{
				board[BOARD_LEFT].AddEffect( -board[BOARD_LEFT].range_x, 0, size, MOVE_RIGHT, speed, strength, entype, 0, 0 );
			}
			
			// The top board spawns on a shorter period when size is smaller: gapTick 10 gives 10
			// for large and 4 for small (10 - 2 * 3).
			if ( t % ( gapTick - ( size * 3 ) ) == gapTick - ( size * 3 ) - 1 )
			{
				// Starts the effect just past the top board's left edge, measured from its centre,
				// and moves it at double speed.
				board[BOARD_TOP].AddEffect( -( board[BOARD_TOP].range_x >> 1 ) - ( size_top[size] >> 1 ), 0, size, MOVE_RIGHT, speed * 2, strength, entype, 0, 0 );
			}
			break;
		case BoardEffectControl.PATTERN_ROT_LEFT:
			if ( t % gapTick == gapTick - 1 )
			{
				board[BOARD_RIGHT].AddEffect( board[BOARD_LEFT].range_x, 0, size, MOVE_LEFT, speed, strength, entype, 0, 0 );
			}
			if ( t % ( gapTick - ( size * 3 ) ) == gapTick - ( size * 3 ) - 1 )
			{
				board[BOARD_TOP].AddEffect( ( board[BOARD_TOP].range_x >> 1 ) + ( size_top[size] >> 1 ), 0, size, MOVE_LEFT, speed * 2, strength, entype, 0, 0 );
			}
			break;
		case BoardEffectControl.PATTERN_ROT_IN:
			if ( t % gapTick == gapTick - 1 )
			{
				// All three effects start at the outer edge and move inward; the top one starts at
				// range_y and moves up at 1.5 times speed. ROT_OUT below mirrors this.
				board[BOARD_LEFT].AddEffect( -board[BOARD_LEFT].range_x, 0, size, MOVE_RIGHT, speed, strength, entype, 0, 0 );
				board[BOARD_RIGHT].AddEffect( board[BOARD_RIGHT].range_x, 0, size, MOVE_LEFT, speed, strength, entype, 0, 0 );
				board[BOARD_TOP].AddEffect( 0, board[BOARD_TOP].range_y, size, MOVE_UP, speed * 3 / 2, strength, entype, 0, 0 );
			}
			break;
		case BoardEffectControl.PATTERN_ROT_OUT:
			if ( t % gapTick == gapTick - 1 )
			{
				board[BOARD_LEFT].AddEffect( board[BOARD_LEFT].range_x, 0, size, MOVE_LEFT, speed, strength, entype, 0, 0 );
				board[BOARD_RIGHT].AddEffect( -board[BOARD_RIGHT].range_x, 0, size, MOVE_RIGHT, speed, strength, entype, 0, 0 );
				board[BOARD_TOP].AddEffect( 0, -board[BOARD_TOP].range_y, size, MOVE_DOWN, speed * 3 / 2, strength, entype, 0, 0 );
			}
			break;
		case BoardEffectControl.PATTERN_SHRINK:
			if ( t % gapTick == gapTick - 1 )
			{
				// Both side effects start above the board's middle by half the effect height and
				// move down; Update_Effect fades them out on the top board near its centre.
				board[BOARD_LEFT].AddEffect( 0, -( board[BOARD_LEFT].range_y >> 1 ) - ( size_left[size] >> 1 ), size, MOVE_DOWN, speed, strength, entype, 0, 0 );
				board[BOARD_RIGHT].AddEffect( 0, -( board[BOARD_LEFT].range_y >> 1 ) - ( size_left[size] >> 1 ), size, MOVE_DOWN, speed, strength, entype, 0, 0 );
			}
			break;
		case BoardEffectControl.PATTERN_EXPAND:
			if ( t % gapTick == gapTick - 1 )
			{
				// Two effects start a quarter of the effect width either side of the top board's
				// centre and move apart.
				board[BOARD_TOP].AddEffect( size_top[size] >> 2, 0, size, MOVE_RIGHT, speed, strength, entype, 0, 0 );
				board[BOARD_TOP].AddEffect( -( size_top[size] >> 2 ), 0, size, MOVE_LEFT, speed, strength, entype, 0, 0 );
			}
			break;
		case BoardEffectControl.PATTERN_LEFT:
			if ( t % gapTick == gapTick - 1 )
			{
				// Only the right board spawns here; Update_Effect carries each effect down the
				// right board, left across the top and up the left board.
				board[BOARD_RIGHT].AddEffect( 0, -( board[BOARD_LEFT].range_y >> 1 ) - ( size_left[size] >> 1 ), size, MOVE_DOWN, speed, strength, entype, 0, 0 );
			}
			break;
		case BoardEffectControl.PATTERN_RIGHT:
			if ( t % gapTick == gapTick - 1 )
			{
				board[BOARD_LEFT].AddEffect( 0, -( board[BOARD_LEFT].range_y >> 1 ) - ( size_left[size] >> 1 ), size, MOVE_DOWN, speed, strength, entype, 0, 0 );
			}
			break;
		}
	}
	
	/**
	 * Each board's group updates first, then each effect changes state, moves by its speed and is
	 * checked against the board's edges. Boards run left, right, top, so an effect passed from a
	 * side board to the top moves again in the same call, while one passed from the top to a side
	 * waits for the next call.
	 */
	public void Update_Effect()
	{
		for ( int b = 0; b < BOARD_MAXNUM; b++ )
		{
			board[b].Update();

			for ( int e = 0; e < board[b].effectCnt; e++ )
			{
				BoardEffect eff = board[b].effect[e];
				
				// effect state: 1 fading in, 0 running, 2 fading out, 3 removed
				if ( eff.state == 1 )
				{
					// State 1 becomes 0 once the effect's tick passes 5; Paint's fade-in ramps
					// over the same 5 steps.
					if ( eff.tick > 5 )
					{
						eff.state = 0;
					}
				}
				else if ( eff.state == 3 || ( eff.state == 2 && eff.tick > 5 ) )
				{
					// e-- makes the next pass re-read slot e, so an entry that the delete moves
					// into that slot is not skipped.
					board[b].DeleteEffect( e );
					e--;
					continue;
				}
				
				if ( eff.dir == MOVE_LEFT )
				{
					eff.pos_x -= eff.speed;
				}
				else if ( eff.dir == MOVE_RIGHT )
				{
					eff.pos_x += eff.speed;
				}
				else if ( eff.dir == MOVE_UP )
				{
					eff.pos_y -= eff.speed;
				}
				else {
					eff.pos_y += eff.speed;
				}
				
				if ( b == BOARD_TOP )
				{
					if ( eff.dir == MOVE_LEFT )
					{
						if ( eff.pattern == PATTERN_SHRINK )
						{
							// The state < 2 check calls ChangeState(2) only once, so the fade-out
							// count is not restarted every tick.
							if ( eff.pos_x < size_top[eff.kind] && eff.state < 2 )
							{
								eff.ChangeState( 2 );
							}
						}
						else if ( eff.pos_x < -( board[b].range_x >> 1 ) - ( size_top[eff.kind] >> 1 ) )
						{
							// pattern >= PATTERN_RIGHT covers RIGHT, LEFT, EXPAND, SHRINK and
							// BLINK_LEFT (10). For those, an effect leaving the top board on the
							// left continues up the left board.
							if ( eff.pattern >= PATTERN_RIGHT )
							{
								board[BOARD_LEFT].AddEffect( 0, ( board[BOARD_LEFT].range_y >> 4 ) + ( size_left[eff.kind] >> 1 ), eff.kind, MOVE_UP, eff.speed, eff.strength, eff.pattern, eff.param, eff.param2 );
							}
							
							board[b].DeleteEffect( e );
							e--;
							continue;
						}
					}
					else if ( eff.dir == MOVE_RIGHT )
					{
						if ( eff.pattern == PATTERN_SHRINK )
						{
							if ( eff.pos_x > -size_top[eff.kind] && eff.state < 2 )
							{
								eff.ChangeState( 2 );
							}
						}
						else if ( eff.pos_x > ( board[b].range_x >> 1 ) + ( size_top[eff.kind] >> 1 ) )
						{
							if ( eff.pattern >= PATTERN_RIGHT )
							{
								board[BOARD_RIGHT].AddEffect( 0, ( board[BOARD_RIGHT].range_y >> 4 ) + ( size_left[eff.kind] >> 1 ), eff.kind, MOVE_UP, eff.speed, eff.strength, eff.pattern, eff.param, eff.param2 );
							}
							
							board[b].DeleteEffect( e );
							e--;
							continue;
						}
					}
					else if ( eff.dir == MOVE_UP )
					{
						if ( eff.pos_y < -board[b].range_y )
						{
							board[b].DeleteEffect( e );
							e--;
							continue;
						}
					}
					else if ( eff.dir == MOVE_DOWN )
					{
						if ( eff.pos_y > board[b].range_y )
						{
							board[b].DeleteEffect( e );
							e--;
							continue;
						}
					}
				}
				else {
					if ( eff.dir == MOVE_UP )
					{
						// A side effect moving up is removed once it is half the board plus half
						// its own height above the middle.
						if ( eff.pos_y < -( board[b].range_y >> 1 ) - ( size_left[eff.kind] >> 1 ) )
						{
							board[b].DeleteEffect( e );
							e--;
							continue;
						}
					}
					else if ( eff.dir == MOVE_DOWN )
					{
						if ( eff.pos_y > ( board[b].range_y >> 3 ) + ( size_left[eff.kind] >> 1 ) )
						{
							// From the left board it enters the top from the left and moves right;
							// from the right board it enters from the right and moves left.
							// PATTERN_RIGHT thus runs down the left board, across the top and up
							// the right board.
							if ( b == BOARD_LEFT )
							{
								board[BOARD_TOP].AddEffect( -( board[BOARD_TOP].range_x >> 1 ) - ( size_top[eff.kind] >> 1 ), 0, eff.kind, MOVE_RIGHT, eff.speed, eff.strength, eff.pattern, eff.param, eff.param2 );
							}
							else {
								board[BOARD_TOP].AddEffect( ( board[BOARD_TOP].range_x >> 1 ) + ( size_top[eff.kind] >> 1 ), 0, eff.kind, MOVE_LEFT, eff.speed, eff.strength, eff.pattern, eff.param, eff.param2 );
							}
							
							board[b].DeleteEffect( e );
							e--;
							continue;
						}
					}
					else if ( eff.dir == MOVE_RIGHT )
					{
						if ( eff.pos_x > board[b].range_x >> 1 )
						{
							// This tests the controller's current pattern, not eff.pattern, so the
							// stream carries over to the right board only while ROT_RIGHT is still
							// selected.
							if ( b == BOARD_LEFT && pattern == PATTERN_ROT_RIGHT )
							{
								board[BOARD_RIGHT].AddEffect( -board[BOARD_RIGHT].range_x, 0, eff.kind, eff.dir, eff.speed, eff.strength, eff.pattern, eff.param, eff.param2 );
							}

							board[b].DeleteEffect( e );
							e--;
							continue;
						}
					}
					else if ( eff.dir == MOVE_LEFT )
					{
						if ( eff.pos_x < -board[b].range_x )
						{
							if ( b == BOARD_RIGHT && pattern == PATTERN_ROT_LEFT )
							{
								board[BOARD_LEFT].AddEffect( board[BOARD_LEFT].range_x, 0, eff.kind, eff.dir, eff.speed, eff.strength, eff.pattern, eff.param, eff.param2 );
							}

							board[b].DeleteEffect( e );
							e--;
							continue;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Always returns 0. Spawning uses tick before the increment, then all counters advance before
	 * the state checks.
	 */
	public int Update()
	{
		if ( boardState < 0 ){
			return 0;
		}
		
		Update_AddEffect( pattern, tick, gapTick );
		
		
		Update_Effect();
		
		tick++;
		step_tick++;
		boardState_tick++;
		runState_tick++;
		
		// run state: 1 starting, 0 running, 2 switching to the queued pattern
		if ( runState == 1 )
		{
			// runState_tick is incremented before this test, so the starting state lasts 6 Update
			// calls.
			if ( runState_tick > 5 )
			{
				runState = 0;
			}
		}
		else if ( runState == 2 )
		{
			if ( runState_tick > 5 )
			{
				// ChangePattern sets run state 1 and tick 0 again, so a queued pattern is applied
				// only once.
				ChangePattern( patternNext, param, param2, param3 );
			}
		}

		if ( boardState == BOARD_STATE_START )
		{
			// Counted from the ChangeBoardState call, START becomes RUN on the 11th Update and END
			// hides the boards on the 11th.
			if ( boardState_tick > 10 )
			{
				boardState = BOARD_STATE_RUN;
			}
		}
		else if ( boardState == BOARD_STATE_END )
		{
			if ( boardState_tick > 10 )
			{
				ChangeBoardState( -1 );
			}
		}

		return 0;
	}

	public void Paint( int offset_x, int offset_y )
	{
		if ( boardState < 0 ){
			return;
		}

		// Holds slide offsets for the left and right boards only. At START the left board starts
		// 40 pixels left and the right board 40 right, closing by 4 per tick; END slides them
		// apart the same way.
		int[] move_x = new int[2];

		move_x[0] = move_x[1] = 0;

		if ( boardState == BOARD_STATE_START )
		{
			move_x[0] = -( ( 10 - boardState_tick ) * 4 );
			move_x[1] = ( 10 - boardState_tick ) * 4;
		}
		else if ( boardState == BOARD_STATE_END )
		{
			move_x[0] = -( boardState_tick * 4 );
			move_x[1] = boardState_tick * 4;
		}

		if(CharacterManager.defaultHeroData.viewBoard == 0)
		Graph.SetClip( 0, 0, Graph.lcd_w, GameMain.GetBottomBannerY() - GameMain.ui_draw_y + GameMain.board_draw_y );
		
		// Stops at BOARD_MAXNUM - 1, so only the left and right boards are drawn, as in the loops
		// below.
		for ( int b = 0; b < BOARD_MAXNUM - 1; b++ )
		{
			Applet.gPixelOp.kind = 0;
			
			if ( pattern == PATTERN_NONE )
			{
				// The pulse follows a 60-tick triangle: Applet.tick % 60 of 0 gives 60, 30 gives
				// 0, 59 gives 58.
				PixelOp.set( Applet.gPixelOp, 4, cons.ABS( 30 - ( Applet.tick % 60 ) ) << 1, 0xff00ffff );
			}
			
			Graph.DrawImage( img_lightBoard, board[b].pos_x + offset_x + move_x[b], board[b].pos_y + offset_y, 0, board[b].lightKind == LIGHT_KIND_GREEN ? 0 : 2, 0, 1, 1, 0, Applet.gPixelOp );
		}

		Graph.ResetClip();
		
		if ( pattern == PATTERN_BLINK )
		{
			if(CharacterManager.defaultHeroData.viewBoard == 0)
			Graph.SetClip( 0, 0, Graph.lcd_w, GameMain.GetBottomBannerY() - GameMain.ui_draw_y + GameMain.board_draw_y );
			
			int opa_num = 60;
			
			// The multiplier below runs from about gapTick / 2 up to gapTick; for gapTick 10,
			// opa_num is ALPHA_MAX / 9, giving its largest value at phase 5 and about half that at
			// phase 0.
			if ( gapTick > 2 )
			{
				opa_num = Graph.ALPHA_MAX / ( ( gapTick * 9 ) / 10 );
			}
			
			for ( int b = 0; b < BOARD_MAXNUM - 1; b++ )
			{
				// tmpb visits both boards, with param3 deciding the order; board 1 is shifted by
				// half a period, so the two sides blink in turn.
				int tmpb = ( param3 + b ) % 2;
				int tmp_tick = tick + ( gapTick / 2 ) * tmpb;
				
				PixelOp.set( Applet.gPixelOp, 1, ( opa_num ) * ( gapTick - cons.ABS( ( gapTick / 2 ) - ( tmp_tick % gapTick ) ) ), 0xff000000 );
				
				Graph.DrawImage( img_lightArrowVirt[board[tmpb].lightKind], board[tmpb].pos_x + offset_x + move_x[tmpb], board[tmpb].pos_y + offset_y, 0, 4, 0, 1, 1, 0, Applet.gPixelOp );
			}
			
			Graph.ResetClip();
			
			return;
		}
		else if ( pattern == PATTERN_BLINK_LEFT )
		{
			if(CharacterManager.defaultHeroData.viewBoard == 0)
			Graph.SetClip( 0, 0, Graph.lcd_w, GameMain.GetBottomBannerY() - GameMain.ui_draw_y + GameMain.board_draw_y );
			
			for ( int b = 0; b < BOARD_MAXNUM - 1; b++ )
			{
				int tmpb = ( param3 + b ) % 2;
				int tmp_tick = tick + ( gapTick / 3 ) * tmpb;
				// A triangle over gapTick / 2 ticks with its peak at gapTick / 4; for gapTick 12
				// that is a 6-tick cycle peaking at phase 3. Board 1 is shifted by gapTick / 3
				// ticks, and gapTick / 4 is at least 2 for any gapTick of 9 or more.
				int opa_num = ( Graph.ALPHA_MAX / ( gapTick / 4 ) ) * ( ( gapTick / 4 ) - cons.ABS( ( gapTick / 4 ) - ( tmp_tick % ( gapTick / 2 ) ) ) );
				PixelOp.set( Applet.gPixelOp, 1, opa_num, 0xff000000 );
				
				Graph.DrawImage( img_lightArrowVirt[board[tmpb].lightKind], board[tmpb].pos_x + offset_x + move_x[tmpb], board[tmpb].pos_y + offset_y, 0, 4, 0, 1, 1, 0, Applet.gPixelOp );
			}
			
			Graph.ResetClip();
			
			return;
		}

		int b_s = 0;
		int b_e = BOARD_MAXNUM - 1;
		
		for ( int b = b_s; b < b_e; b++ )
		{
			// With viewBoard 0 the clip keeps the board's width but runs down to the
			// banner-derived height; otherwise it is the board's own rectangle.
			if(CharacterManager.defaultHeroData.viewBoard == 0)
			Graph.SetClip( board[b].pos_x + offset_x + move_x[b], 0, board[b].range_x, GameMain.GetBottomBannerY() - GameMain.ui_draw_y + GameMain.board_draw_y, 1, 0 );
			else
            Graph.SetClip( board[b].pos_x + offset_x + move_x[b], board[b].pos_y + offset_y, board[b].range_x, board[b].range_y, 1, 1 );

			for ( int e = 0; e < board[b].effectCnt; e++ )
			{
				BoardEffect eff = board[b].effect[e];

				if ( pattern == BoardEffectControl.PATTERN_BLINK )
				{
					continue;
				}
				else if ( pattern == BoardEffectControl.PATTERN_ROT_OUT ||
							 pattern == BoardEffectControl.PATTERN_ROT_IN ||
							 pattern == BoardEffectControl.PATTERN_ROT_LEFT ||
							 pattern == BoardEffectControl.PATTERN_ROT_RIGHT )
				{
					// Rotating patterns draw a bar a quarter of the side effect width. Its
					// strength ramps 0..125 in steps of 25 while fading in, back down while fading
					// out, and holds 125 while running; yellow boards use a yellow colour, others
					// cyan.
					if ( eff.state == 1 )
					{
						PixelOp.set( Applet.gPixelOp, 2, eff.tick * 25, board[b].lightKind == LIGHT_KIND_YELLOW ? 0xffffcc00 : 0xff00ffff );
					}
					else if ( eff.state == 2 )
					{
						PixelOp.set( Applet.gPixelOp, 2, ( 5 - eff.tick ) * 25, board[b].lightKind == LIGHT_KIND_YELLOW ? 0xffffcc00 : 0xff00ffff );
					}
					else {
						PixelOp.set( Applet.gPixelOp, 2, 125, board[b].lightKind == LIGHT_KIND_YELLOW ? 0xffffcc00 : 0xff00ffff );
					}
					
					Graph.FillRect_Ex( board[b].pos_x + eff.pos_x + offset_x + move_x[b], board[b].pos_y + eff.pos_y + offset_y, size_left[eff.kind] / 4, board[b].range_y - 2, 1, 1, 0, Applet.gPixelOp );
				}
				else if ( pattern == BoardEffectControl.PATTERN_BLINK_LEFT )
				{
					// no draw
				}
				else {
					// Fading sets alpha in steps of 50; while running, only kind is reset and no
					// PixelOp.set call is made.
					Applet.gPixelOp.kind = 0;
				
					if ( eff.state == 1 )
					{
						PixelOp.set( Applet.gPixelOp, 1, ( eff.tick * ( 50 ) ), 0xff000000 );
					}
					else if ( eff.state == 2 )
					{
						PixelOp.set( Applet.gPixelOp, 1, ( ( 5 - eff.tick ) * ( 50 ) ), 0xff000000 );
					}
				
					Graph.DrawImage( img_lightArrowVirt[board[b].lightKind], board[b].pos_x + eff.pos_x + offset_x + move_x[b], board[b].pos_y + eff.pos_y + offset_y, 0, eff.kind, 0, 1, 1, eff.dir == MOVE_DOWN ? 0 : 2, Applet.gPixelOp );
				
				}
			}
			
			Graph.ResetClip();
		}
	}
	
	/**
	 * Index values for size_left and size_top and for an effect's kind; SIZE_SMALL gives 80 on the
	 * sides and 100 on top.
	 */
	public static final int SIZE_LARGY = 0;
	public static final int SIZE_MIDDLE = 1;
	public static final int SIZE_SMALL = 2;
	public int[] size_left = { 150, 100, 80 };
	public int[] size_top = { 190, 150, 100 };
	
	public static final int BOARD_STATE_START = 0;
	public static final int BOARD_STATE_RUN = 1;
	public static final int BOARD_STATE_END = 2;
	/**
	 * Also takes -1, which Update and Paint treat as hidden.
	 */
	public int boardState;
	public int boardState_tick;
	
	public static final int LIGHT_KIND_GREEN = 0;
	public static final int LIGHT_KIND_YELLOW = 1;

	public static final int LIGHT_KIND_MAXNUM = 2;
	
	public static final int BOARD_LEFT = 0;
	public static final int BOARD_RIGHT = 1;
	public static final int BOARD_TOP = 2;
	
	public static final int BOARD_MAXNUM = 3;
	
	public static final int MOVE_UP = 0;
	public static final int MOVE_DOWN = 1;
	public static final int MOVE_RIGHT = 2;
	public static final int MOVE_LEFT = 3;
	
	/**
	 * BLINK_LEFT is 10, above PATTERN_RIGHT, so the >= PATTERN_RIGHT tests in Update_Effect
	 * include it.
	 */
	public static final int PATTERN_NONE = 0;
	public static final int PATTERN_BLINK = 1;
	public static final int PATTERN_BLINK_LEFT = 10;
	public static final int PATTERN_ROT_IN = 2;
	public static final int PATTERN_ROT_OUT = 3;
	public static final int PATTERN_ROT_RIGHT = 4;
	public static final int PATTERN_ROT_LEFT = 5;
	public static final int PATTERN_RIGHT = 6;
	public static final int PATTERN_LEFT = 7;
	public static final int PATTERN_EXPAND = 8;
	public static final int PATTERN_SHRINK = 9;
	public static final int PATTERN_MAXNUM = 11;
	public static final int PATTERN_SMALL_MAXNUM = 6;
	
	/**
	 * Also the number of prefill steps for ROT_RIGHT and ROT_LEFT.
	 */
	public static final int EFFECT_MAXNUM = 50;
	
	public int size;
	public int runState;
	public int runState_tick;
	public int maxTick;
	public int tick;
	public int step;
	public int step_tick;
	public int pattern;
	public int patternNext;
	public int param;
	public int param2;
	public int param3;
	public int speed;
	public int strength;
	/**
	 * Spawn period in ticks for Update_AddEffect and the blink period for Paint; set by
	 * ChangePattern.
	 */
	public int gapTick;
	public int state;
	
	public BoardEffGroup[] board = new BoardEffGroup[BOARD_MAXNUM];

	myImage img_lightBoard;
	myImage img_lightArrowRight;
	/**
	 * Indexed by a board's lightKind, 0 or 1, when drawing.
	 */
	myImage[] img_lightArrowVirt = new myImage[BOARD_MAXNUM];
}
