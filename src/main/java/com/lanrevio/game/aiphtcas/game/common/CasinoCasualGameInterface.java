/*
 * Declares what a casual casino game must implement so it can be driven from outside. This covers
 * process-state changes, setup and touch layout, per-frame input, update and paint, step control
 * and result checks, and Get/Set/Add accessors for the chip count, current chip and power gauge.
 * It also declares file save, load and delete, resource load and free by kind, and touch drag,
 * click and release handlers that take screen coordinates. runState and tick are the only fields
 * every subclass inherits.
 */
package com.lanrevio.game.aiphtcas.game.common;

public abstract class CasinoCasualGameInterface {

	public int runState;
	public int tick;
	
	
	public abstract void UpdateProcState();
	public abstract void ChangeProcState(int proc_kind);
	public abstract int GetProcState();
	
	public abstract boolean InitSetting(int kind);
	public abstract void TouchSetting(int topMargine, int bottomMargine);

	public abstract boolean Initialize(int kind);
	
	public abstract boolean InputProcess(int keyCode);
	public abstract void Update();
	public abstract void Paint();
	
	public abstract void GameStart();
	public abstract void ApplyAddChipCount();
	public abstract void ApplyBettingUp();
	
	public abstract void DrawTutorial(int tutor_page, int frame_tick, int temp);
	public abstract void SetStepState(int step, int runState, int param);
	public abstract int GetStepState();
	public abstract boolean CheckResultState();
	public abstract int CheckButton(int rx, int ry);	
	public abstract void DrawEffect();

	public abstract long GetChipCount_Game();
	public abstract void SetChipCount_Game(long money);
	public abstract void AddChipCount_Game(long money);
	
	public abstract int GetPowerGageMaxCnt();
	public abstract int GetPowerGageCnt();
	public abstract void SetPowerGageCnt(int cnt);
	public abstract void AddPowerGageCnt(int cnt);
	public abstract int GetPowerGagePreCnt();
	public abstract void SetPowerGagePreCnt(int pre_cnt);
	public abstract void AddPowerGagePreCnt(int adder_cnt);
	
	public abstract long GetCurChip_Game();
	public abstract void SetCurChip_Game(long money);
	public abstract void AddCurChip_Game(long money);
	
	/**
	 * Storage calls take the same fp, mode and param triple and report success as a
	 * boolean.
	 */
	public abstract boolean SaveFile(int fp, int mode, int param);
	public abstract boolean LoadFile(int fp, int mode, int param);
	public abstract boolean DeleteFile(int fp, int mode, int param);
	
	public abstract boolean LoadResource(int kind);
	public abstract boolean FreeResource(int kind);
	
	public abstract boolean TouchDrag(int rx, int ry);
	public abstract boolean TouchClick(int rx, int ry);
	public abstract boolean TouchRelease(int rx, int ry);
}
