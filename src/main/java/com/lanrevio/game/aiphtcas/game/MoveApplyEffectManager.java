/*
 * Runs short-lived on-screen effects that travel from a start point to a target and then apply a
 * game result there: power-gauge count, hero or enemy coins, or a compensation. Effects live in a
 * fixed pool of preallocated MoveApplyEffect objects, and the first listCnt slots are the active
 * ones. AddMoveApplyEffect fills the next free slot. UpdateMoveApplyEffect advances each active
 * entry through READY, MOVE and APPLY once per call and performs the payout, and
 * DrawMoveApplyEffect renders each entry by its kind and state. Positions are stored after
 * cons.FIX and read back with cons.UNFIX for distance checks and drawing.
 */
package com.lanrevio.game.aiphtcas.game;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.lib.ClbMath;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.KeyAniManager;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.stVector2;

public class MoveApplyEffectManager {
    /**
     * Number of active entries; slots 0 to listCnt-1 are live, and every slot from listCnt up is
     * free for reuse.
     */
    public int listCnt;
    /**
     * Scratch vector for the direction to the target, overwritten at every MOVE step; it carries
     * nothing from one entry to the next.
     */
    stVector2 calcVec=new stVector2();
    /**
     * Capacity of the pool; adds beyond this are dropped silently.
     */
    public final static int EFFECT_LIST_MAX=200;
    
    
    /**
     * Lifecycle states, in the order an entry passes through them; an entry in STATE_APPLY is
     * removed from the pool a few ticks later.
     */
    public final static int STATE_READY=0;
    public final static int STATE_MOVE=1;
    public final static int STATE_APPLY=2;
    
    
    /**
     * Effect kinds stored in each entry; each kind has its own timing, payout and drawing in the
     * update and draw methods.
     */
    public final static int EFFECT_COMPENSATION_STATIC=1;
    public final static int EFFECT_CASINO_POWER_ADD=2;
    public final static int EFFECT_COIN_ADD=3;
    public final static int EFFECT_ENEMY_COIN_ADD=4;
    
    /**
     * Allocates every pool slot up front, so adding and removing effects later reuses these
     * objects instead of creating new ones.
     */
    public MoveApplyEffectManager() {
        for(int i=0;i<EFFECT_LIST_MAX;i++)
            moveEffect[i]=new MoveApplyEffect();
        init();
    }
    
    /**
     * Empties the pool by resetting the count only; the slot objects stay and are overwritten on
     * the next add.
     */
    public void init() {
        listCnt=0; 
    }
    
        
    /**
     * On removal a slot is overwritten with the last entry through Copy, so a reference to a slot
     * held outside this class can later show a different effect.
     */
    public MoveApplyEffect[] moveEffect=new MoveApplyEffect[EFFECT_LIST_MAX];
    /**
     * Counts active entries of the given kind. With inApply true, entries already in STATE_APPLY
     * are left out, so the result is the number still waiting or travelling; with false, every
     * active entry of that kind counts. An empty pool gives 0.
     */
    public int GetEffectCnt_byKind(int kind,boolean inApply) {
        int _cnt=0;
        if(inApply) {
            for(int i=0;i<listCnt;i++) {
                if(moveEffect[i].GetKind()==kind) {
                    if(moveEffect[i].state!=STATE_APPLY) {
                        _cnt++;
                    }
                }
            }
        }else {
            for(int i=0;i<listCnt;i++) {
                if(moveEffect[i].GetKind()==kind) {
                    _cnt++;
                }
            }
        }
        
        return _cnt;
    }    
    /**
     * Same count as above, but value slot 0 must also equal indexKind; e.g. two EFFECT_COIN_ADD
     * entries with value 100, one of them in STATE_APPLY, give 1 for kind 3, index 100 and inApply
     * true.
     */
    public int GetEffectCnt_byKind(int kind,int indexKind,boolean inApply) {
        int _cnt=0;
        if(inApply) {
            for(int i=0;i<listCnt;i++) {
                if(moveEffect[i].GetKind()==kind) {
                    if(moveEffect[i].GetValue(0)==indexKind&&moveEffect[i].state!=STATE_APPLY) {
                        _cnt++;
                    }
                }
            }
        }else {
            for(int i=0;i<listCnt;i++) {
                if(moveEffect[i].GetKind()==kind) {
                    if(moveEffect[i].GetValue(0)==indexKind) {
                        _cnt++;
                    }
                }
            }
        }
        
        return _cnt;
    }
    /**
     * Starts a new effect at (startx, starty) heading for (tx, ty), with its kind and five value
     * slots; when the pool already holds EFFECT_LIST_MAX entries the request is ignored with no
     * signal. The kind is narrowed to a byte.
     */
    public void AddMoveApplyEffect(int startx,int starty,int tx,int ty,int kind,long value0,long value1,long value2,long value3,long value4) {
        
        if( listCnt>=EFFECT_LIST_MAX) {
            return;
        }
        MoveApplyEffect _moveEffect=moveEffect[listCnt];
        _moveEffect.SetKind((byte)kind);
        _moveEffect.SetValue(0, value0);
        _moveEffect.SetValue(1, value1);
        _moveEffect.SetValue(2, value2);
        _moveEffect.SetValue(3, value3);
        _moveEffect.SetValue(4, value4);

        // Start and target are stored through cons.FIX; every later read of a position for
        // distance or drawing goes through cons.UNFIX.
        _moveEffect.curvec.x=cons.FIX(startx);
        _moveEffect.curvec.y=cons.FIX(starty);
        _moveEffect.targetpos.x=cons.FIX(tx);
        _moveEffect.targetpos.y=cons.FIX(ty);
        // beforeVec starts at the start point and is refreshed before each MOVE step, so it holds
        // the previous position.
        _moveEffect.beforeVec.copy(_moveEffect.curvec);
        
        // Coin kinds get their step size from ClbUtil.Rand_2(60,80), other kinds a fixed 40; the
        // step is halved on every tick in STATE_APPLY.
        _moveEffect.param=0;
        _moveEffect.force=40;
        if((kind==EFFECT_COIN_ADD)||(kind==EFFECT_ENEMY_COIN_ADD)) {
            _moveEffect.force=ClbUtil.Rand_2(60,80);
        }
        
        // Coin kinds skip the READY pause and move from the next update on; other kinds wait in
        // STATE_READY first.
        if((kind==EFFECT_COIN_ADD)||(kind==EFFECT_ENEMY_COIN_ADD)) {
            _moveEffect.ChangeState(STATE_MOVE);
        }else {
            _moveEffect.ChangeState(STATE_READY);            
        }

        // The count is raised last, so update and draw see the entry only after all its fields are
        // set.
        listCnt++;
    }
    
    /**
     * Advances every active entry by one tick and runs its state logic; it is meant to be called
     * once per frame, before drawing. Finished entries are removed in place during the loop.
     */
    public void UpdateMoveApplyEffect() {
        int _kind;
        for(int i=0;i<listCnt;i++) {
            MoveApplyEffect _moveEffect=moveEffect[i]; 
            // Both counters rise on each call; the timing checks below compare against state_tick.
            _moveEffect.state_tick++;
            _moveEffect.tick++;
            _kind=_moveEffect.GetKind();
            
            // READY is a pause at the start point: kinds other than compensation leave it once
            // state_tick passes 3, while compensation plays sound 48 at tick 2 and leaves once
            // past 5.
            if(_moveEffect.state==STATE_READY) {
                if(_kind!=EFFECT_COMPENSATION_STATIC)
                {
                    if(_moveEffect.state_tick>3) {
                        _moveEffect.ChangeState(STATE_MOVE);                        
                    }
                }else {
                    if(_moveEffect.state_tick==2) {
                        Sound.SetEf(48);
                    }else if(_moveEffect.state_tick>5) {
                        _moveEffect.ChangeState(STATE_MOVE);
                    }          
                }
            }else if(_moveEffect.state==STATE_MOVE) {
                // Non-compensation kinds fly toward the target; compensation stays where it is and
                // leaves MOVE once state_tick passes 60.
                if(_kind!=EFFECT_COMPENSATION_STATIC)
                {
                    int endDist;
                    // Snap radius in whole units: coins stop within 40, other kinds within 25.
                    if((_kind==EFFECT_COIN_ADD)||(_kind==EFFECT_ENEMY_COIN_ADD))endDist=40;else endDist=25;
                    // Inside the radius the entry is first snapped onto the target, and only on
                    // the next update, when the coordinates are exactly equal, does it switch to
                    // APPLY, so arrival takes one extra tick.
                    if(ClbMath.Distance2D(cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),cons.UNFIX(_moveEffect.targetpos.x),cons.UNFIX(_moveEffect.targetpos.y))<endDist) {
                        if(_moveEffect.curvec.x==_moveEffect.targetpos.x&&_moveEffect.curvec.y==_moveEffect.targetpos.y){
                            _moveEffect.curvec.copy(_moveEffect.targetpos);
                            _moveEffect.ChangeState(STATE_APPLY);
                        }else {
                            _moveEffect.curvec.x=_moveEffect.targetpos.x;
                            _moveEffect.curvec.y=_moveEffect.targetpos.y;
                        }
                    }else {                    
                        // Outside the radius the entry steps along the normalised direction to the
                        // target, scaled by force, and moveVec keeps that direction for the drift
                        // in STATE_APPLY; with the target straight to the right, only curvec.x
                        // advances.
                        _moveEffect.beforeVec.copy(_moveEffect.curvec);
                        calcVec.x=(_moveEffect.targetpos.x-_moveEffect.curvec.x);
                        calcVec.y=(_moveEffect.targetpos.y-_moveEffect.curvec.y);
                        ClbMath.NormalVector2D_fast(calcVec);
                        _moveEffect.moveVec.copy(calcVec);
                        _moveEffect.curvec.x+=_moveEffect.moveVec.x*_moveEffect.force;
                        _moveEffect.curvec.y+=_moveEffect.moveVec.y*_moveEffect.force;
                    }
                    // Time limit: after 90 ticks in MOVE the entry applies wherever it is, so an
                    // entry that never gets inside the radius still finishes.
                    if(_moveEffect.state_tick>90) {
                        _moveEffect.ChangeState(STATE_APPLY);
                    }
                }else {
                    if(_moveEffect.state_tick>60) {
                        _moveEffect.ChangeState(STATE_APPLY);
                    }  
                }
            }else if(_moveEffect.state==STATE_APPLY) {
                // APPLY pays out once and then removes the entry after a short tail.
                if(_kind!=EFFECT_COMPENSATION_STATIC)
                {
                    // Halving force on each tick makes the entry coast on past the target while
                    // slowing down: from 40 the drift steps are 20, 10, 5, 2, 1.
                    if(_kind==EFFECT_CASINO_POWER_ADD){
                        _moveEffect.force/=2;
                        _moveEffect.curvec.x+=cons.FIXMULT(_moveEffect.moveVec.x,_moveEffect.force);
                        _moveEffect.curvec.y+=cons.FIXMULT(_moveEffect.moveVec.y,_moveEffect.force);
                        if(_moveEffect.state_tick==1) {
                            // Sound 39 plays on the first APPLY tick, value slot 0 goes to the
                            // power gauge on the second, and the entry is removed once past tick
                            // 5.
                            Sound.SetEf(39);
                            
                        }else if(_moveEffect.state_tick==2)
                        {
                            long value=_moveEffect.GetValue(0);
                            GameMain.curGame.AddPowerGagePreCnt((int)value);
                        }else if(_moveEffect.state_tick>5) {
                            // remove by moving the last entry into this slot
                            listCnt--;
                            // Decrementing i makes the loop visit this slot again, now holding the
                            // former last entry; that entry had not been updated yet in this pass,
                            // so it is still updated exactly once. Entry order in the pool is not
                            // kept.
                            moveEffect[i].Copy(moveEffect[listCnt]);
                            i--;
                            continue;
                        }
                    }else if((_kind==EFFECT_COIN_ADD)||(_kind==EFFECT_ENEMY_COIN_ADD)) {
                        _moveEffect.force/=2;
                        _moveEffect.curvec.x+=cons.FIXMULT(_moveEffect.moveVec.x,_moveEffect.force);
                        _moveEffect.curvec.y+=cons.FIXMULT(_moveEffect.moveVec.y,_moveEffect.force);
                        // Coins change exactly once, on APPLY tick 2: EFFECT_COIN_ADD credits the
                        // hero and EFFECT_ENEMY_COIN_ADD the enemy, both with value slot 0 and
                        // false as the second argument.
                        if(_moveEffect.state_tick==2)
                        {
                            
                            long value=_moveEffect.GetValue(0);
                            if(_moveEffect.GetKind()==EFFECT_COIN_ADD) {
                                GameMain.AddCoinHero(value,false);
                            }else {
                                GameMain.AddCoinEnemy(value,false);
                            }
                        }else if(_moveEffect.state_tick>5) {
                            listCnt--;
                            moveEffect[i].Copy(moveEffect[listCnt]);
                            i--;
                            continue;
                        }
                    }else {
                        // Any other kind is removed on its first APPLY tick with no payout.
                        listCnt--;
                        moveEffect[i].Copy(moveEffect[listCnt]);
                        i--;
                        continue;
                    }
                }else {
                    // Compensation plays sound 51 on tick 1, then on tick 2 loads value slots 0
                    // and 1 as ints and slot 2 as a long into the shared Applet.tempCompensation
                    // and applies it.
                    if(_moveEffect.state_tick==1) {
                        Sound.SetEf(51);                        
                    }else if(_moveEffect.state_tick==2)
                    {
                        int compValue0=(int)(_moveEffect.GetValue(0));
                        int compValue1=(int)(_moveEffect.GetValue(1));
                        long value=_moveEffect.GetValue(2);
                                
                        Applet.tempCompensation.Set(compValue0, compValue1, value);
                        Applet.tempCompensation.Apply();
                    }
                    if(_moveEffect.state_tick>5) {
                        listCnt--;
                        moveEffect[i].Copy(moveEffect[listCnt]);
                        i--;
                        continue;
                    }                    
                }
            }
        }
    }
    
    
    /**
     * Renders each active entry at its current position. The shared gPixelOp is set per entry,
     * first by state and then possibly overridden by kind.
     */
    public void DrawMoveApplyEffect() {
        int _kind;
        int effectSpotScale;
        for(int i=0;i<listCnt;i++) {
            MoveApplyEffect _moveEffect=moveEffect[i]; 
            // Resetting kind stops one entry's pixel effect from carrying over to the next entry.
            Applet.gPixelOp.kind=0;
            _kind=_moveEffect.GetKind();
            
            // READY uses PixelOp mode 4 with strength (5-state_tick)*50, e.g. 150 at tick 2.
            if(_moveEffect.state==STATE_READY) {
                effectSpotScale=100;
                PixelOp.set(Applet.gPixelOp,4, (5-_moveEffect.state_tick)*50,0xFF000000|0x00FFFFFF);
            }else if(_moveEffect.state==STATE_APPLY) {
                effectSpotScale=100;
                effectSpotScale+=(_moveEffect.GetKind()==EFFECT_COIN_ADD)?_moveEffect.state_tick*5:_moveEffect.state_tick*20;  
                PixelOp.set(Applet.gPixelOp,1, (6-_moveEffect.state_tick)*40,0xFF000000);
            }else {
                effectSpotScale=100;
                // While moving, EFFECT_COIN_ADD uses mode 4 for its first four ticks; other kinds
                // draw with the reset pixel op.
                if(_moveEffect.GetKind()==EFFECT_COIN_ADD) {
                    if(_moveEffect.state_tick<5) {
                        PixelOp.set(Applet.gPixelOp,4, (5-_moveEffect.state_tick)*50,0xFF000000|0x00FFFFFF);
                    }
                }
            }
            switch (_kind) {
                case EFFECT_COMPENSATION_STATIC:
                    // Compensation in READY replaces the pixel op set above and enlarges its scale
                    // for ticks below 10, e.g. tick 3 gives scale 170 and strength 140.
                    if(_moveEffect.state==STATE_READY) {
                        if(_moveEffect.state_tick<10) {
                            effectSpotScale+=(10-_moveEffect.state_tick)*10;
                            PixelOp.set(Applet.gPixelOp,4, (10-_moveEffect.state_tick)*20,0xFF000000|0x00FFFFFF);
                        }
                    }
                    if(_moveEffect.state==STATE_MOVE) {
                        // During MOVE an animation from Applet.aniWinLight, driven by state_tick,
                        // is painted before the icon.
                        KeyAniManager.Paint_OP_Container_Ani(Applet.aniWinLight, _moveEffect.state_tick,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0, 70, 70, 0, 0, 0, 0, 0L);
                    }
                    // The icon is drawn in every state, offset by (-3,-2), scaled by
                    // effectSpotScale and showing value slots 0 to 2.
                    Applet.DrawCompensationIconScale(cons.UNFIX(_moveEffect.curvec.x)-3,cons.UNFIX(_moveEffect.curvec.y)-2, ((int)(_moveEffect.GetValue(0))), ((int)(_moveEffect.GetValue(1))), _moveEffect.GetValue(2), 10, 15,1,1,-2,effectSpotScale,Applet.imgNumber_chip_middle,Applet.gPixelOp);
                break;
                case EFFECT_CASINO_POWER_ADD:
                    // The power effect is a scaled spot image with no extra per-state handling.
                    Graph.DrawImageScale(Applet.imgEffSpot,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,0,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                break;
                case EFFECT_COIN_ADD:
                    long value=_moveEffect.GetValue(0);
                    // Amounts below 1000000000 are matched exactly, so the int cast cannot
                    // overflow; each listed amount selects an index from 1 (for 5) to 17 (for
                    // 500000000), e.g. 5000 selects 7, and any other amount falls back to 0.
                    if(value<1000000000) {
                        switch((int)value) {
                            case 5:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,1,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 10:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,2,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 50:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,3,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 100:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,4,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 500:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,5,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 1000:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,6,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 5000:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,7,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 10000:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,8,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 50000:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,9,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 100000:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,10,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 500000:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,11,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 1000000:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,12,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 5000000:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,13,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 10000000:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,14,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 50000000:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,15,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 100000000:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,16,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 500000000:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,17,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            default:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,0,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                        }
                    }else {                        
                        // large amounts are matched in units of 10000
                        long coinType=_moveEffect.GetValue(0);
                        // After the division, 1000000000 becomes 100000 (index 18) and
                        // 500000000000 becomes 50000000 (index 23); amounts matching none of the
                        // cases draw nothing.
                        coinType/=10000;
                        switch((int)coinType) {
                            case 100000:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,18,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 500000:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,19,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 1000000:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,20,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 5000000:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,21,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 10000000:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,22,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                            case 50000000:
                                Graph.DrawImageScale(Applet.imgSceneCoin,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,23,0,effectSpotScale,effectSpotScale,1,1,0,0,Applet.gPixelOp );
                                break;
                        }
                    } 
                    break;
                // Every other kind, including EFFECT_ENEMY_COIN_ADD, draws a spot that rotates 5
                // units per state tick.
                default:
                    // These branches replace the pixel op chosen above; in APPLY the extra 10 per
                    // tick adds to the 20 per tick added earlier, so tick 3 gives scale 190.
                    if(_moveEffect.state==STATE_READY) {
                        PixelOp.set(Applet.gPixelOp, 1, _moveEffect.state_tick*70,0xFF000000);
                    }else if(_moveEffect.state==STATE_APPLY) {
                        PixelOp.set(Applet.gPixelOp, 1, (6-_moveEffect.state_tick)*40,0xFF000000);
                        effectSpotScale+=_moveEffect.state_tick*10;
                    }
                    Graph.DrawImageRotateZoom(Applet.imgEffSpot,cons.UNFIX(_moveEffect.curvec.x),cons.UNFIX(_moveEffect.curvec.y),0,0,0,effectSpotScale,effectSpotScale,1,1,5*_moveEffect.state_tick,0,0,Applet.gPixelOp );
                    break;
            }
        }
    }
    
}
