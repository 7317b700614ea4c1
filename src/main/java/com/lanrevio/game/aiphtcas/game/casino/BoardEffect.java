/*
 * Holds one board effect's position, kind, motion values and a state with a tick counter. Set
 * fills every value and enters state 1, and ChangeState resets tick so that ticks count from the
 * latest state change.
 */
package com.lanrevio.game.aiphtcas.game.casino;

public class BoardEffect {
    public int pos_x,pos_y;
    public int kind,dir,speed,strength,state,tick;
    public int pattern;
    public int param;
    public int param2;

    /**
     * Only the position is reset, to (-100, -100); the other fields keep their values.
     */
    public void init()
    {
        pos_x=-100;
        pos_y=-100;
    }
    public void Set(int pos_x,int pos_y,int effect,int dir,int speed,int strength,int pattern,int param,int param2)
    {
        this.pos_x=pos_x;
        this.pos_y=pos_y;
        this.kind=effect;
        this.dir=dir;
        this.speed=speed;
        this.strength=strength;
        this.pattern=pattern;
        this.param=param;
        this.param2=param2;
        // Entering state 1 through ChangeState also resets tick to 0.
        ChangeState(1);
    }
    public void ChangeState(int state)
    {
        this.state=state;
        tick=0;
    }

    /**
     * Copies every field, tick and state included, so a moved effect carries on where it was.
     */
    public void Copy(BoardEffect effect)
    {
        this.pos_x=effect.pos_x;
        this.pos_y=effect.pos_y;
        this.kind=effect.kind;
        this.dir=effect.dir;
        this.speed=effect.speed;
        this.strength=effect.strength;
        this.state=effect.state;
        this.tick=effect.tick;
        this.pattern=effect.pattern;
        this.param=effect.param;
        this.param2=effect.param2;
    }
}
