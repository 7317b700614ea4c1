/*
 * Groups up to twenty BoardEffect entries that share a kind, position and range. AddEffect appends
 * to the first effectCnt slots, DeleteEffect removes by moving the last entry into the gap, and
 * Update advances every live tick by one. The pool is built once in the constructor and reused
 * after init.
 */
package com.lanrevio.game.aiphtcas.game.casino;

public class BoardEffGroup {
    public BoardEffect[] effect;
    public int effectCnt;
    public int lightKind;
    public int boardKind;
    public int pos_x,pos_y,range_x,range_y;
    public int param,param2;
    public static final int EFFECT_MAXNUM=20;

    public BoardEffGroup(int index)
    {
        this.boardKind=index;
        effect= new BoardEffect[EFFECT_MAXNUM];
        for(int i=0;i<EFFECT_MAXNUM;i++)
        {
            effect[i]=new BoardEffect();
        }
    }
    public void init(int lightKind)
    {
        this.lightKind=lightKind;
        effectCnt=0;
        param=0;
    }
    public void SetPosition(int pos_x,int pos_y,int range_x,int range_y)
    {
        this.pos_x=pos_x;
        this.pos_y=pos_y;
        this.range_x=range_x;
        this.range_y=range_y;
    }
    public void ChangeStateAll(int state)
    {
        int i;

        // Only entries in state 0 or 1 are switched; entries in any other state keep their state
        // and tick.
        for(i=0;i<effectCnt;i++)
        {
            if(effect[i].state==1 || effect[i].state==0 )
                effect[i].ChangeState(state);
        }
    }
    public void AddEffect(int pos_x,int pos_y,int effect,int dir,int speed,int strength,int pattern,int param,int param2)
    {
        // Once twenty effects are live, further additions are silently dropped.
        if(effectCnt>=EFFECT_MAXNUM)
            return;

        this.effect[effectCnt++].Set(pos_x,pos_y,effect,dir,speed,strength,pattern,param,param2);
    }
    public void DeleteEffect(int index)
    {
        if(index<0 || index>=effectCnt)
            return;

        // Swap-remove: the last entry moves into the freed slot, so order is not kept. For
        // example, deleting index 1 of 4 puts entry 3 at index 1.
        effectCnt--;
        effect[index].Copy(effect[effectCnt]);
    }
    public void Update()
    {
        int i;

        for(i=0;i<effectCnt;i++)
        {
            effect[i].tick++;
        }
    }
}
