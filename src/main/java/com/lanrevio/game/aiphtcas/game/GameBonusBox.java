/*
 * Runs a single bonus chest that fills a gauge and pays out a chip reward, but only while the
 * banner ad is visible. IncressProcess adds progress; once the gauge reaches the current goal, the
 * goal count rises, the gauge restarts at 0 and the box starts opening. BonusBox.Update times the
 * opening, spawning a coin scene at tick 115 and switching to open after tick 120.
 * GameBonusBox.Update then sets a larger reward and closes the box. Paint draws the chest, the
 * reward icon while opening and the gauge while closed.
 */
package com.lanrevio.game.aiphtcas.game;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.KeyAniManager;
import com.lanrevio.game.aiphtcas.lib.PixelOp;

public class GameBonusBox
{
	//=====================================================================
	//=====  Variable  ===================================================
	public static final int BONUS_CHIP_MAX		= 9000;
	public static final int BONUS_CHIP_START	= 5000;
	public static final int BONUS_CHIP_INC		= 500;

	/**
	 * IncressProcess, Update and Paint use only box[0].
	 */
	public static final int BONUS_CNT_MAX		= 1;

	/**
	 * The gauge goal is 50 plus 10 per goal reached, capped at 100: goalCnt 0 needs 50, goalCnt 2
	 * needs 70, and goalCnt 5 or more needs 100.
	 */
	public static final int BONUS_LOOP_MAX		= 100;
	public static final int BONUS_LOOP_START	= 50;
	public static final int BONUS_LOOP_INC		= 10;

	public BonusBox[]	box;

	/**
	 * Both counters are stored in packed form via ClbUtil with Applet.testValue; read and write
	 * them only through the Get/Set/Add accessors below.
	 */
	private int		goalCnt;
	private int		gageCnt;

	//=====================================================================
	//=====  Method  ================================================
	public GameBonusBox() {
		box = new BonusBox[BONUS_CNT_MAX];
		int loop;
		for (loop=0; loop<BONUS_CNT_MAX; ++loop) {
			box[loop] = new BonusBox();
		}
	}

	public void			Init()
	{
		int loop;

		SetGoalCnt(0);
		SetGageCnt(0);

		for (loop = 0; loop < BONUS_CNT_MAX; ++loop) {
			box[loop].Set(
				(byte)0
				, (byte)0
				, BONUS_CHIP_START
				, (byte)loop
			);
		}
	}

	public void			IncressProcess(int value) {
		// While the banner is hidden, progress is dropped entirely and the gauge does not fill.
		if (Applet.netManager.adControl.CheckBannerVisible() == false) {
			return;
		}

		AddGageCnt(value);

		int cur = GetGageCnt();
		int goal = BONUS_LOOP_START + (GetGoalCnt() * BONUS_LOOP_INC);
		if (goal > BONUS_LOOP_MAX) {
			goal = BONUS_LOOP_MAX;
		}

		// The excess is not carried over. For example, with goal 70, a gauge of 68 plus 5 gives
		// 73; goalCnt becomes 3, the gauge becomes 0 and the next goal is 80.
		if (cur >= goal) {
			AddGoalCnt(1);
			SetGageCnt(0);
			GoalBonus();
		}
		else if (cur > goal - BONUS_LOOP_INC) {	// close to the goal: shake the box
			// Within the last 10 points below the goal (61 to 69 for goal 70), each call while
			// closed restarts the shake motion and plays sound 47.
			if (box[0].GetState() == BonusBox.STATE_CLOSE) {
				box[0].ChangeMotion(BonusBox.MOTION_ACTION);
				Sound.SetEf(47);
			}
		}
	}
	public void			ChangeBoxState(int index, int state)
	{
		box[index].ChangeState(state);
	}
	public void			ChangeBoxMotion(int index, int motion)
	{
		box[index].ChangeMotion(motion);
	}
	public void			Update()
	{
		if (Applet.netManager.adControl.CheckBannerVisible() == false) {
			return;
		}

		// This update runs first, so in the frame the opening ends this block already sees
		// STATE_OPEN, sets the next reward and closes the box, because Set calls
		// ChangeState(STATE_CLOSE).
		box[0].Update();

		if (box[0].GetState() == BonusBox.STATE_OPEN) {
			int chip = BONUS_CHIP_START + (GetGoalCnt() * BONUS_CHIP_INC);
			if (chip > BONUS_CHIP_MAX) {
				chip = BONUS_CHIP_MAX;
			}

			box[0].Set(
				(byte)0
				, (byte)0
				, chip
				, (byte)0
			);

			Sound.SetEf(10);
		}
	}
	public void			Paint(int offX, int offY) {
		if (Applet.netManager.adControl.CheckBannerVisible() == false) {
			return;
		}

		int dx = box[0].GetPosX() + offX;
		int dy = box[0].GetPosY() + offY;

		GameMain.aniBonusBox.curWrapIndex = box[0].motion;
		KeyAniManager.Paint_OP_Container_Ani(GameMain.aniBonusBox, box[0].motionTick, dx,dy, 0, 100,100,0,0,0,0, 0xff000000);

		// Entering STATE_OPENING also resets motionTick, so it counts frames since opening began.
		// The icon shows for ticks 11 to 114, ramping 50 to 200 over ticks 11 to 14 and 200 to 50
		// over ticks 111 to 114.
		if (box[0].GetState() == BonusBox.STATE_OPENING && box[0].motionTick > 10 && box[0].motionTick < 115) {
			Applet.gPixelOp.kind = 0;
			if (box[0].motionTick < 15) {
				PixelOp.set(Applet.gPixelOp, 1, (box[0].motionTick - 10) * 50, 0xff000000);
			}
			else if (box[0].motionTick > 110) {
				PixelOp.set(Applet.gPixelOp, 1, (115 - box[0].motionTick) * 50, 0xff000000);
			}

			Applet.DrawCompensationMiddleIcon(dx-1, dy-38, box[0].GetCompensationKind(), 0
				, box[0].GetCompensationCnt(), 0
				, 10, 1,1,-3, Applet.imgNumber_chip_middle, Applet.gPixelOp);
		}
		else if (box[0].GetState() == BonusBox.STATE_CLOSE) {
			Graph.SetColor(0xff001c29);
			Graph.FillRect(dx-1, dy+1, 54, 18, 1, 2);

			// The fill is clamped to the goal so it stays within the 50-pixel track, and the goal
			// is at least 50, so the divisor is never zero; a gauge of 35 against a goal of 70
			// draws 25 pixels.
			int curAddPos = GetGageCnt();
			int curGoalPos = BONUS_LOOP_START + (GetGoalCnt() * BONUS_LOOP_INC);
			if (curGoalPos > BONUS_LOOP_MAX) {
				curGoalPos = BONUS_LOOP_MAX;
			}
			if (curAddPos > curGoalPos) {
				curAddPos = curGoalPos;
			}
			Graph.SetColor(0xff003c0d);
			Graph.FillRect(dx-26, dy-4, 50, 3, 0, 0);
			Graph.SetColor(0xff00ff00);
			Graph.FillRect(dx-26, dy-4, (curAddPos * 50) / curGoalPos, 3, 0, 0);

			Graph.DrawNum(Applet.imgNumber_chip_small, dx-1, dy-10, 0, box[0].GetCompensationCnt(), 1,1,-1, false);
		}

	}

	public int			GetBoxPosX(int index)					{	return Graph.lcd_w - 40;		}
	public int			GetBoxPosY(int index)					{	return 400 - GameMain.GetBottomBannerOffset();	}

	//===================================================================== 
	//===== Special Method
	public void			GoalBonus() {
		box[0].ChangeState(BonusBox.STATE_OPENING);
	}

	public int GetGoalCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, goalCnt);
	}
	public void SetGoalCnt(int value) {
		goalCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public void AddGoalCnt(int value) {
		SetGoalCnt(GetGoalCnt() + value);
	}
	public int GetGageCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, gageCnt);
	}
	public void SetGageCnt(int value) {
		gageCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public void AddGageCnt(int value) {
		SetGageCnt(GetGageCnt() + value);
	}



	//===================================================================== 
	//===== Struct Class

	public class BonusBox
	{
		//====================================================
		//=====  Variable
		public static final int STATE_CLOSE	= 0;
		/**
		 * The states advance close, then opening, then open; open lasts only until
		 * GameBonusBox.Update resets the box to close.
		 */
		public static final int STATE_OPENING	= 1;
		public static final int STATE_OPEN	= 2;

		public static final int MOTION_NORMAL	= 0;
		public static final int MOTION_ACTION	= 1;
		public static final int MOTION_OPENING	= 2;
		public static final int MOTION_OPEN		= 3;

		/**
		 * The state and compensation fields are packed and must go through their accessors. Motion
		 * and motionTick drive the animation, while tick times the state.
		 */
		private byte		state;
		public byte			motion;
		public int			tick;
		public int			motionTick;

		public byte			type;
		public byte			index;

		private byte		compensationKind;
		private int			compensationCnt;

		//====================================================
		//=====  Method
		public void Set(byte kind, byte compensationkind, int compensationcnt, byte _index)
		{
			type = kind;
			index = _index;

			SetCompensationKind(compensationkind);
			SetCompensationCnt(compensationcnt);

			motion = MOTION_NORMAL;
			motionTick = 0;

			ChangeState(STATE_CLOSE);
		}

		public void Copy(BonusBox bbox)
		{
			// This copies the stored packed values directly, not through the accessors.
			state = bbox.state;
			tick = bbox.tick;
			motion = bbox.motion;
			motionTick = bbox.motionTick;

			type = bbox.type;
			index = bbox.index;

			compensationKind = bbox.compensationKind;
			compensationCnt = bbox.compensationCnt;
		}

		public void ChangeState(int state)
		{
			// Opening and open also switch to their matching motion, which resets motionTick along
			// with tick; closing keeps the current motion.
			SetState((byte)state);
			tick = 0;
			if (state == STATE_OPENING) {
				ChangeMotion(MOTION_OPENING);
			}
			else if (state == STATE_OPEN) {
				ChangeMotion(MOTION_OPEN);
			}
		}

		public void ChangeMotion(int motionid)
		{
			motion = (byte)motionid;
			motionTick = 0;
		}

		public void Update()
		{
			++tick;
			++motionTick;

			switch (GetState()) {
			case STATE_CLOSE:
				// The shake motion started by IncressProcess returns to normal after 10 frames.
				if (motion == MOTION_ACTION && motionTick > 10) {
					ChangeMotion(MOTION_NORMAL);
				}
				break;
			case STATE_OPENING:
				// Sound 52 plays at tick 2, the coin scene and sound 46 come at tick 115, and the
				// box turns open from tick 121.
				if(tick > 120){
					ChangeState(STATE_OPEN);
				}
				else if (tick == 115) {
					// The coins start 35 above the box, shifted by the coin scene's worldY, and
					// carry the reward count.
					GameMain.MakeCoinsScene(GetPosX(), GetPosY() - 35 - Applet.sceneCoin.worldY, GetCompensationCnt() );
					Sound.SetEf(46);
				}
				else if (tick == 2) {
					Sound.SetEf(52);
				}
				break;
			case STATE_OPEN:
				break;
			}
		}

		public int GetPosX()			{ return (Graph.lcd_w - 40);	}
		public int GetPosY()			{ return (332 - GameMain.GetBottomBannerOffset());	}

		public byte GetState() {
			return ClbUtil.GetUnpackValueCipher(Applet.testValue, state);
		}
		public void SetState(byte value) {
			state = ClbUtil.PackValueCipher(Applet.testValue, value);
		}
		public byte GetCompensationKind() {
			return ClbUtil.GetUnpackValueCipher(Applet.testValue, compensationKind);
		}
		public void SetCompensationKind(byte value) {
			compensationKind = ClbUtil.PackValueCipher(Applet.testValue, value);
		}
		public int GetCompensationCnt() {
			int result = ClbUtil.GetUnpackValueCipher(Applet.testValue, compensationCnt);
			// Reads are clamped to BONUS_CHIP_MAX even if a larger count was stored.
			return (result > BONUS_CHIP_MAX) ? BONUS_CHIP_MAX : result;
		}
		public void SetCompensationCnt(int value) {
			compensationCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
		}
	};
}
