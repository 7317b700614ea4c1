/*
 * Runs a nine-cell slot machine in which each cell of a 3x3 board is its own reel scrolling over a
 * shared 167-entry icon strip, started one frame apart and stopped on an icon boundary. UpdateGame
 * runs each frame, advances timers and button panels, and hands control to PlayControl, a step
 * machine covering ready, input, run, result, double-up batting, jewel box, rule view and bonus
 * box. SetStepState does each step's entry work, and runState marks a step as entering (1), idle
 * (0) or leaving (2). When every reel has stopped, CheckSlotMachineScore checks eight paylines
 * plus board-wide sevens, coins and all-animal boards, applies any mission multiplier and credits
 * GameMain; ApplyAddChipCount later settles the stake against the win and checks for stage clear.
 * Bet, line, gauge and mission values are held packed through ClbUtil and saved as one record, and
 * PaintGame draws everything through DrawSlotBoard.
 */
package com.lanrevio.game.aiphtcas.game.rill9;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.game.GameMain;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.game.common.CasinoCasualGameInterface;
import com.lanrevio.game.aiphtcas.game.common.HighLowBatting;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.ClbRms;
import com.lanrevio.game.aiphtcas.lib.ClbTextData;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.Graph;
import com.lanrevio.game.aiphtcas.lib.PixelOp;
import com.lanrevio.game.aiphtcas.lib.myImage;

/**
 * The overridden hooks are the entry points the host calls. Several of them (Initialize,
 * GameStart, the proc-state trio, DrawTutorial, DrawEffect) are empty or return a fixed value
 * here.
 */
public class Game_Rill9 extends CasinoCasualGameInterface {

	/**
	 * Upper bound of the power gauge, reported through GetPowerGageMaxCnt.
	 */
	public static final int POWER_GAGE_MAX = 200;

	/**
	 * Icon ids index img_icon, img_icon_sm, iconCnt, slot_normal_cnts and slot_icon_chip_line.
	 * Dog, cat, rabbit and pig are the animals that CheckAnimalSlot accepts.
	 */
	public static final int SLOT_ICON_DOG = 0;
	public static final int SLOT_ICON_CAT = 1;
	public static final int SLOT_ICON_RABBIT = 2;
	public static final int SLOT_ICON_BELL = 3;
	public static final int SLOT_ICON_PIG = 4;
	public static final int SLOT_ICON_BAR = 5;
	public static final int SLOT_ICON_CROWN = 6;
	public static final int SLOT_ICON_COIN = 7;
	public static final int SLOT_ICON_7 = 8;
	public static final int SLOT_ICON_MAXNUM = 9;

	/**
	 * SLOP_ICON_CHIP_CHERRY_2 serves twice: as the hit flag for a line whose first two cells are
	 * dogs, and as the multiplier that line pays on its line bet. SLOT_ICON_CHIP_ALL_FRUITS
	 * multiplies the whole stake when all nine cells are animals.
	 */
	static final int SLOP_ICON_CHIP_CHERRY_2 = 2;
	static final int SLOT_ICON_CHIP_ALL_FRUITS = 2;

	/**
	 * Each mission kind indexes slot_mission_multy for its multiplier, and DrawMissionIcon for the
	 * icons and count it shows.
	 */
	public static final int SLOT_MISSION_KIND_COLLECT_7_3 = 0;
	public static final int SLOT_MISSION_KIND_COLLECT_7_2 = 1;
	public static final int SLOT_MISSION_KIND_COLLECT_CROWN = 2;
	public static final int SLOT_MISSION_KIND_COLLECT_BAR = 3;
	public static final int SLOT_MISSION_KIND_COLLECT_PIG = 4;
	public static final int SLOT_MISSION_KIND_COLLECT_BELL = 5;
	public static final int SLOT_MISSION_KIND_COLLECT_RABBIT = 6;

	public static final int SLOT_MISSION_KIND_MAXNUM = 7;

	/**
	 * The step ids are not contiguous. Ids at or above SLOT_MAC_STEP_VIEW_RULE hide the auto
	 * button in TouchSetting.
	 */
	public static final int SLOT_MAC_STEP_READY = 0;
	public static final int SLOT_MAC_STEP_INPUT = 1;
	public static final int SLOT_MAC_STEP_RUN = 2;
	public static final int SLOT_MAC_STEP_RESULT = 3;
	public static final int SLOT_MAC_STEP_BATTING = 5;
	public static final int SLOT_MAC_STEP_JEWEL_BOX = 6;
	public static final int SLOT_MAC_STEP_VIEW_RULE = 20;
	public static final int SLOT_MAC_STEP_BONUSBOX = 21;
	public static final int SLOT_MAC_STEP_STAGE_CLEAR = 22;

	/**
	 * Lamp states, picked in UpdateGame from the step that was entered.
	 */
	public static final int SLOT_CIRCLE_STATE_NORMAL = 0;
	public static final int SLOT_CIRCLE_STATE_RUN = 1;
	public static final int SLOT_CIRCLE_STATE_GOOD = 2;
	public static final int SLOT_CIRCLE_STATE_FIRE = 3;

	/* 環燈 */
	public byte circle_before_step;
	public byte circle_state;
	public int circle_tick;

	/**
	 * Frame counter since the spin began. Reel i starts once runStartTick - i exceeds 12, so the
	 * reels start one frame apart.
	 */
	public int runStartTick;
	/**
	 * Reels started in this spin. The first start plays sound 23.
	 */
	public int slotRunCount;
	/**
	 * runCount counts paid spins. successCount counts winning spins; once it reaches 3, DrawSlot
	 * shows only the winning-line arrows.
	 */
	public int runCount;
	public int successCount;
	/**
	 * Set to 1 after a win and lowered by one for each losing spin, so it goes 0, -1, -2 ...
	 * through a losing streak.
	 */
	public int luckCnt;

	public byte step;
	/**
	 * Target step for PushStepState. UpdateGame enters it when a runState of 2 expires.
	 */
	public byte stepNext;
	/**
	 * viewtick_bat counts the frames of the bet-value zoom pulse. viewtick_line counts the frames
	 * during which every enabled line's arrow is shown after a line change.
	 */
	public int viewtick_bat;
	public int viewtick_line;
	/**
	 * Gauge counts are stored packed; read and write them only through the Get/Set/Add methods.
	 */
	private int powerGageCnt;
	private int powerGagePreCnt;
	/**
	 * Result popup phase. A positive value counts up while the popup opens and stays open, -15..-1
	 * counts back to 0 while it closes, and 0 means hidden.
	 */
	public int resultDetail;

	/**
	 * mission_before_kind keeps the previous mission for the scroll-in animation. mission_tick
	 * counts frames since the mission changed, and the animation lasts while it is below 10.
	 */
	public byte mission_before_kind;
	public int mission_tick;
	private int missionSuccessCnt;
	private byte mission_kind;
	/**
	 * Set to 1 by CheckSuccessMission and cleared when a new mission is rolled.
	 */
	private short mission_bSuccess;
	private byte mission_multy;
	/**
	 * Counts entries to the input step since the mission last changed. Once it exceeds 5, a new
	 * mission is rolled even without success.
	 */
	public int mission_run_tick;
	public short mission_cycle_count;

	/**
	 * Multiplier in force for the current spin. SetStepState resets it to 1 when a spin starts,
	 * and it becomes the mission multiplier only when the mission is met on that spin.
	 */
	private byte missionApplyMulty;

	/**
	 * Reset to 0 each time a reel starts, and set to 1 once more than seven reels have stopped.
	 */
	public int slotSpeedState;

	public int slotStopcnt;
	/**
	 * Slide positions of the two bottom panels, the normal buttons and the result (double/no
	 * thanks) panel. 0 means shown and 150 hidden; a value in 1..149 slides out by 10 a frame, and
	 * a negative value slides in by 10 a frame.
	 */
	public int bottom_offset_normal;
	public int bottom_offset_bat;

	/**
	 * Running sum of every amount passed to AddCoinHero in the stage, stakes included. A net loss
	 * here enlarges the jewel-box reward.
	 */
	public long stageStackChip;
	/**
	 * jewelChipGain is the jewel-box reward. jewelChipCnt counts up to it for display.
	 */
	public int jewelChipCnt;
	public int jewelChipGain;

	/**
	 * Packed win of the current spin (shown and used to choose the result step) and packed chip
	 * count that ApplyAddChipCount settles.
	 */
	private long curChipGain_;
	private long chipCount_;

	/**
	 * Negative stake of the current spin. ApplyAddChipCount reports it and resets it to 0.
	 */
	public long spinBetMoney;

	/**
	 * Packed line count, bet index and bet per line. Use GetLineCnt, GetBatIndex and GetBatCnt.
	 */
	private byte lineCnt_;
	private int batIndex_;
	private long batCnt_;

	/**
	 * Winning-line count per icon of the line's first cell. A two-dog line counts under dog.
	 */
	public byte[] iconCnt = new byte[SLOT_ICON_MAXNUM];

	/**
	 * For each win, the paying icon id, or -2 for a two-dog line. Only the first sameLineCnt
	 * entries are valid.
	 */
	public int[] sameLineKind = new int[SLOT_MACHINE_LINE_MAX];

	/**
	 * Payline index of each win, parallel to sameLineKind.
	 */
	public byte[] sameLine = new byte[SLOT_MACHINE_LINE_MAX];
	public byte sameLineCnt;

	/**
	 * Bet on each payline. Only the first GetLineCnt lines are nonzero, so only they can pay.
	 */
	public long[] slotLineBatCnt = new long[SLOT_MACHINE_LINE_MAX];

	/**
	 * Board-wide counts over all nine cells. iconCnt_fruit counts the animal icons.
	 */
	public byte iconCnt_7;
	public byte iconCnt_fruit;
	public byte iconCnt_coin;

	/**
	 * Cell animation states, with their frame durations set in ChangeState. They are also passed
	 * to ChangeSprite, where 0 draws frame 0 and any other value alternates two frames.
	 */
	public static final int SLOT_STATE_NORMAL = 0;
	public static final int SLOT_STATE_SHINE = 1;
	public static final int SLOT_STATE_EXPAND = 2;
	public static final int SLOT_STATE_SHRINK = 3;
	public static final int SLOT_STATE_BOMB = 4;
	public static final int SLOT_STATE_ROTATE = 5;

	/**
	 * Face durations are set in ChangeFace, and Slots.Update chains one face to the next as each
	 * expires.
	 */
	public static final int SLOT_FACE_NORMAL = 0;
	public static final int SLOT_FACE_SMILE = 1;
	public static final int SLOT_FACE_SURPRISE = 2;
	public static final int SLOT_FACE_SLEEP = 3;
	public static final int SLOT_FACE_ANGRY = 4;
	public static final int SLOT_FACE_MAXNUM = 5;

	/**
	 * Toggled with key 7. PlayControl spins automatically while it is set, and clears it when
	 * SpinSlot fails.
	 */
	public boolean bAutoMode;

	public int menuSelect;

	/**
	 * Images are loaded once by LoadResource and released by FreeResource.
	 */
	public myImage img_machine;
	public myImage img_cell;
	public myImage img_cellEff_rotate;
	public myImage img_cellEff_shine;
	public myImage img_matchLineLight;
	public myImage img_lineArrow;
	public myImage img_btnMax;
	public myImage img_btnLine;
	public myImage img_btnAuto;
	public myImage img_BatBar;
	public myImage img_btnLeft;
	public myImage img_btnRight;
	public myImage img_btnSpin;
	public myImage img_iconMission;
	public myImage img_missionFrame;
	public myImage imgNumMissionMul;
	public myImage img_num_digit;

	/**
	 * Indexed by icon id: full-size reel icons and small icons for the mission bar and the popup.
	 */
	public myImage[] img_icon = new myImage[SLOT_ICON_MAXNUM];
	public myImage[] img_icon_sm = new myImage[SLOT_ICON_MAXNUM];

	/**
	 * One cell of the 3x3 board: its reel scroll position, run timer, and the state, face and
	 * sprite animations drawn over its icon.
	 */
	public class Slots {
		/**
		 * Icon shown at rest. It is set from the strip entry when the reel stops, and it is what
		 * CheckSlotMachineScore reads.
		 */
		public byte slot;
		/**
		 * Scroll distance in pixels. Dividing by SLOT_MACHINE_ONE_HEIGHT and taking the result
		 * modulo 167 gives the strip index.
		 */
		public long slotLength;
		public short slotParam;
		/**
		 * -10 means waiting to start; a positive value is the frames left spinning; -100 (below
		 * -50) means stopped.
		 */
		public short slotRunTime;
		/**
		 * Extra pixel shift applied when drawing: a negative wind-up before the start, +40 at the
		 * stop, and halved toward 0 each frame during the run step.
		 */
		public int offset;

		public byte state;
		public byte face;
		public byte sprite;
		/**
		 * state_tick and face_tick count down the frames left in the current state and face.
		 * sprite_tick counts up and drives frame alternation.
		 */
		public int state_tick;
		public int face_tick;
		public int sprite_tick;

		public Slots() {
		}

		/**
		 * Puts the cell back to waiting (-10), which ControlSlotMachineRun neither counts nor
		 * advances. With isAllInit false, a state animation still running is kept.
		 */
		public void Init(boolean isAllInit) {
			this.offset = 0;
			this.slotRunTime = -10;
			if (isAllInit) {
				this.ChangeState(Game_Rill9.SLOT_STATE_NORMAL);
			}
			this.ChangeFace(Game_Rill9.SLOT_FACE_NORMAL);
			this.ChangeSprite(Game_Rill9.SLOT_STATE_NORMAL);
		}

		/**
		 * Sets the state and its duration: shine 20, expand 10, shrink 10, bomb 20, rotate 30. Any
		 * other value falls back to normal with no timer.
		 */
		public void ChangeState(int state) {
			this.state = (byte) state;
			switch (this.state) {
			case Game_Rill9.SLOT_STATE_NORMAL:
			default:
				this.state_tick = 0;
				this.state = Game_Rill9.SLOT_STATE_NORMAL;
				break;

			case Game_Rill9.SLOT_STATE_SHINE:
				this.state_tick = 20;
				break;

			case Game_Rill9.SLOT_STATE_EXPAND:
				this.state_tick = 10;
				break;

			case Game_Rill9.SLOT_STATE_SHRINK:
				this.state_tick = 10;
				break;

			case Game_Rill9.SLOT_STATE_BOMB:
				this.state_tick = 20;
				break;

			case Game_Rill9.SLOT_STATE_ROTATE:
				this.state_tick = 30;
				break;
			}
		}

		/**
		 * Sets the state and an explicit duration, with no range check.
		 */
		public void ChangeState(int state, int tick) {
			this.state = (byte) state;
			this.state_tick = tick;
		}

		/**
		 * Sets a face and how long it lasts: 120 frames for smile, surprise and angry, 300 for
		 * sleep. Unknown values become normal with no timer.
		 */
		public void ChangeFace(int state) {
			this.face = (byte) state;
			switch (this.face) {
			case Game_Rill9.SLOT_FACE_NORMAL:
			default:
				this.face = Game_Rill9.SLOT_FACE_NORMAL;
				this.face_tick = 0;
				break;

			case Game_Rill9.SLOT_FACE_SMILE:
				this.face_tick = 120;
				break;

			case Game_Rill9.SLOT_FACE_SURPRISE:
				this.face_tick = 120;
				break;

			case Game_Rill9.SLOT_FACE_SLEEP:
				this.face_tick = 300;
				break;

			case Game_Rill9.SLOT_FACE_ANGRY:
				this.face_tick = 120;
				break;
			}
		}

		public void ChangeFace(int state, int tick) {
			this.face = (byte) state;
			this.face_tick = tick;
		}

		/**
		 * Resets sprite_tick so the two-frame alternation restarts at frame 0.
		 */
		public void ChangeSprite(int state) {
			this.sprite = (byte) state;
			this.sprite_tick = 0;
		}

		public boolean CheckAnimalSlot() {
			return CheckAnimalSlot(this.slot);
		}

		/**
		 * Called once per frame from UpdateGame. An expiring state returns to normal.
		 */
		public void Update() {
			if (this.state_tick > 0) {
				this.state_tick--;
				if (this.state_tick <= 0) {
					this.ChangeState(Game_Rill9.SLOT_STATE_NORMAL);
				}
			}

			if (this.face_tick > 0) {
				this.face_tick--;
				if (this.face_tick <= 0) {
					// When a face expires it chains on, using ClbUtil.Rand(100) against 50: smile
					// goes to sleep or surprise; surprise and angry go to sleep or normal; sleep
					// goes to normal.
					if (this.face == Game_Rill9.SLOT_FACE_SMILE) {
						this.ChangeFace(ClbUtil.Rand(100) >= 50 ? Game_Rill9.SLOT_FACE_SLEEP
								: Game_Rill9.SLOT_FACE_SURPRISE);
					} else if (this.face == Game_Rill9.SLOT_FACE_SURPRISE) {
						this.ChangeFace(ClbUtil.Rand(100) >= 50 ? Game_Rill9.SLOT_FACE_SLEEP
								: Game_Rill9.SLOT_FACE_NORMAL);
					} else if (this.face == Game_Rill9.SLOT_FACE_ANGRY) {
						this.ChangeFace(ClbUtil.Rand(100) >= 50 ? Game_Rill9.SLOT_FACE_SLEEP
								: Game_Rill9.SLOT_FACE_NORMAL);
					} else {
						this.ChangeFace(Game_Rill9.SLOT_FACE_NORMAL);
					}
				}
			}

			// Grows without limit; only sprite_tick % 20 is used.
			this.sprite_tick++;
		}

		/**
		 * Chooses zoom, angle and pixel operation from the state and its remaining ticks, then
		 * draws through DrawSlot.
		 */
		public void Draw(int index, int x, int y, myImage img) {
			switch (this.state) {
			case Game_Rill9.SLOT_STATE_NORMAL:
				DrawSlot(index, x, y, 100, 0, img, null);
				break;

			case Game_Rill9.SLOT_STATE_SHINE:
				// Triangle pulse. state_tick 20→10 gives (20 - t) * 25, rising from 0 to 250; t
				// 9→1 gives t * 25, falling from 225 to 25.
				if (this.state_tick < 10) {
					PixelOp.set(Applet.gPixelOp, 4, this.state_tick * 25,
							-1L);
				} else {
					PixelOp.set(Applet.gPixelOp, 4, (20 - this.state_tick) * 25,
							-1L);
				}
				DrawSlot(index, x, y, 100, 0, img, Applet.gPixelOp);
				break;

			case Game_Rill9.SLOT_STATE_EXPAND:
				// Zoom rises and falls. At t = 10 it is 100; t = 9 gives 104; t = 5 gives 120; t =
				// 4 gives 116; t = 1 gives 104.
				DrawSlot(
						index,
						x,
						y,
						(this.state_tick < 5) ? this.state_tick * 4 + 100
								: ((this.state_tick < 10) ? (10 - this.state_tick) * 4 + 100
										: 100), 0, img, null);
				break;

			case Game_Rill9.SLOT_STATE_SHRINK:
				// Mirror of expand, dipping to 80 at t = 5.
				DrawSlot(
						index,
						x,
						y,
						(this.state_tick < 5) ? 100 - this.state_tick * 4
								: ((this.state_tick < 10) ? 100 - (10 - this.state_tick) * 4
										: 100), 0, img, null);
				break;

			case Game_Rill9.SLOT_STATE_BOMB:
				DrawSlot(index, x, y, 100, 0, img, null);
				// The plain icon is drawn first, then an overlay grows from 104 at t = 19 to 176
				// at t = 1, with its pixel-op value t * 15 falling from 285 to 15.
				if (this.state_tick < 20) {
					PixelOp.set(Applet.gPixelOp, 1, this.state_tick * 15, 0xFF000000);
					DrawSlot(index, x, y, 100 + (20 - this.state_tick) * 4, 0,
							img, Applet.gPixelOp);
				}
				break;

			case Game_Rill9.SLOT_STATE_ROTATE:
				// Angle swings between +12 and -12 with a 12-frame period. t % 12 = 0 gives (6 -
				// 3) * 4 = 12, and t % 12 = 6 gives -12.
				DrawSlot(
						index,
						x,
						y,
						100,
						((cons.ABS(6 - this.state_tick % 12) - 3) * 4) % 360,
						img, null);
				break;

			default:
				break;
			}
		}

		/**
		 * Sprite 0 always draws frame 0. Otherwise (sprite_tick % 20) / 10 switches frames every
		 * 10 ticks.
		 */
		public void DrawSlot(int index, int x, int y, int size, int angle,
				myImage img, PixelOp pixelop) {
			if (this.sprite == 0) {
				Graph.DrawImageRotateZoom(img, x, y, 0, 0, 0, size, size, 1, 1,
						angle, 0, 0, pixelop);
			} else {
				Graph.DrawImageRotateZoom(img, x, y, 0,
						(this.sprite_tick % 20) / 10, 0, size, size, 1, 1,
						angle, 0, 0, pixelop);
			}
		}

		public boolean CheckAnimalSlot(int index) {
			return ((index == SLOT_ICON_DOG) || (index == SLOT_ICON_CAT)
					|| (index == SLOT_ICON_RABBIT) || (index == SLOT_ICON_PIG));
		}
	}

	/**
	 * One Slots per board cell, indexed like slot_chk_order and slotDistOffset.
	 */
	public Slots[] slots = new Slots[SLOT_ICON_MAXNUM];

	/**
	 * Reel strip length. It equals the sum of slot_normal_cnts.
	 */
	public static final int SLOT_MACHINE_ARRAY_NUM = 167;

	public static final int SLOT_MACHINE_HOLL_MAX = SLOT_ICON_MAXNUM;
	public static final int SLOT_MACHINE_LINE_MAX = 8;

	/**
	 * Cell pitch. A reel's slotLength advances by SLOT_MACHINE_ONE_HEIGHT per icon.
	 */
	public static final int SLOT_MACHINE_ONE_WIDTH = 220;
	public static final int SLOT_MACHINE_ONE_HEIGHT = 180;

	/**
	 * x,y pairs per cell in reading order. Cells 0-2 are the top row, 3-5 the middle and 6-8 the
	 * bottom, spaced 215 across and 190 down from the board centre.
	 */
	static final short[] slotDistOffset = { -SLOT_MACHINE_ONE_WIDTH + 5,
			-SLOT_MACHINE_ONE_HEIGHT - 10, 0, -SLOT_MACHINE_ONE_HEIGHT - 10,
			SLOT_MACHINE_ONE_WIDTH - 5, -SLOT_MACHINE_ONE_HEIGHT - 10,

			-SLOT_MACHINE_ONE_WIDTH + 5, 0, 0, 0, SLOT_MACHINE_ONE_WIDTH - 5,
			0,

			-SLOT_MACHINE_ONE_WIDTH + 5, SLOT_MACHINE_ONE_HEIGHT + 10, 0,
			SLOT_MACHINE_ONE_HEIGHT + 10, SLOT_MACHINE_ONE_WIDTH - 5,
			SLOT_MACHINE_ONE_HEIGHT + 10 };

	static final short[] slotBetDistOffset = {

	-SLOT_MACHINE_ONE_WIDTH - 115, 0,

	-SLOT_MACHINE_ONE_WIDTH - 115, -SLOT_MACHINE_ONE_HEIGHT - 10,

	-SLOT_MACHINE_ONE_WIDTH - 115, SLOT_MACHINE_ONE_HEIGHT + 10,

	-SLOT_MACHINE_ONE_WIDTH - 110, (-SLOT_MACHINE_ONE_HEIGHT * 3 / 2) - 15,

	-SLOT_MACHINE_ONE_WIDTH - 110, (SLOT_MACHINE_ONE_HEIGHT * 3 / 2) + 15,

	-SLOT_MACHINE_ONE_WIDTH + 5, -SLOT_MACHINE_ONE_HEIGHT - 115,

	0, -SLOT_MACHINE_ONE_HEIGHT - 115,

	SLOT_MACHINE_ONE_WIDTH - 5, -SLOT_MACHINE_ONE_HEIGHT - 115 };

	/**
	 * Mission multiplier by kind. The 3-seven mission gives x5; 2 sevens, crown and bar give x3;
	 * pig, bell and rabbit give x2.
	 */
	static final byte[] slot_mission_multy = { 5, 3, 3, 3, 2, 2, 2, 2 };

	/**
	 * Shared reel strip of icon ids, filled once in the constructor. Every reel reads the same
	 * strip.
	 */
	static final byte[] slot_array_normal = new byte[SLOT_MACHINE_ARRAY_NUM];
	/**
	 * One count per icon id, summing to 41+32+27+22+18+12+8+5+2 = 167.
	 */
	static final byte[] slot_normal_cnts = { 41, 32, 27, 22, 18, 12, 8, 5, 2 };

	/**
	 * Cell triples for the eight paylines: middle, top and bottom rows, the two diagonals, then
	 * left, centre and right columns. Line i is paid only when i < GetLineCnt, so this order is
	 * the order lines are enabled.
	 */
	static final byte[][] slot_chk_order = {

	{ 3, 4, 5 }, { 0, 1, 2 }, { 6, 7, 8 },

	{ 0, 4, 8 }, { 6, 4, 2 }, { 0, 3, 6 },

	{ 1, 4, 7 }, { 2, 5, 8 } };

	/**
	 * Sevens payouts. CheckSlotMachineScore indexes the chip award with iconCnt_7 - 2 and the
	 * pre-count with iconCnt_7.
	 */
	static final int[] slot_icon_chip_7 = { 10, 30, 100, 500, 1000, 10000,
			100000, 1000000 };

	static final int[] slot_icon_chip_coin = { 10, 30, 100, 500, 1000, 10000,
			100000, 1000000 };

	/**
	 * Per-line payout by icon id, multiplied by that line's bet.
	 */
	public static final int[] slot_icon_chip_line = { 5, 10, 20, 40, 60, 100,
			200, 500, 10000 };

	/**
	 * Builds the nine cells and fills the strip from slot_normal_cnts.
	 */
	public Game_Rill9() {
		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
			this.slots[i] = new Slots();
		}
		ClbUtil.DistributeArrayBySkip(Game_Rill9.slot_array_normal,
				Game_Rill9.slot_normal_cnts);
	}

	/**
	 * Line count, bet index and bet are packed with Applet.testValue on write and unpacked on
	 * read.
	 */
	public void SetLineCnt(byte cnt) {

		lineCnt_ = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}

	public byte GetLineCnt() {

		return ClbUtil.GetUnpackValueCipher(Applet.testValue, lineCnt_);
	}

	public void AddLineCnt(byte value) {

		SetLineCnt((byte) (GetLineCnt() + value));
	}

	public void SetBatIndex(int index) {

		batIndex_ = ClbUtil.PackValueCipher(Applet.testValue, index);
		// Also mirrors the index into GameMain through SetCurGameBatIndex.
		GameMain.SetCurGameBatIndex(index);
	}

	public int GetBatIndex() {

		return ClbUtil.GetUnpackValueCipher(Applet.testValue, batIndex_);
	}

	public void AddBatIndex(int value) {

		SetBatIndex(GetBatIndex() + value);
	}

	public void SetBatCnt(long cnt) {

		batCnt_ = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}

	public long GetBatCnt() {

		return ClbUtil.GetUnpackValueCipher(Applet.testValue, batCnt_);
	}

	// 現在gainされたチップをセット
	@Override
	public void SetCurChip_Game(long chip) {
		curChipGain_ = ClbUtil.PackValueCipher(Applet.testValue, chip);
	}

	// 現在gainされたチップを取得
	@Override
	public long GetCurChip_Game() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curChipGain_);
	}

	// 現在gainされたチップを加算
	@Override
	public void AddCurChip_Game(long chip) {
		SetCurChip_Game(GetCurChip_Game() + chip);
	}

	// ゲームで追加されたチップカウントをセット
	@Override
	public void SetChipCount_Game(long count) {
		chipCount_ = ClbUtil.PackValueCipher(Applet.testValue, count);
	}

	// ゲームで追加されたチップカウントを取得
	@Override
	public long GetChipCount_Game() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, chipCount_);
	}

	// ゲームで追加されたチップカウントを加算
	@Override
	public void AddChipCount_Game(long cnt) {
		SetChipCount_Game(GetChipCount_Game() + cnt);
	}

	@Override
	public int GetPowerGageMaxCnt() {
		return POWER_GAGE_MAX;
	}

	// パワーゲージカウントを取得
	@Override
	public int GetPowerGageCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,
				powerGageCnt);
	}

	@Override
	public void SetPowerGageCnt(int cnt) {
		powerGageCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}

	// パワーゲージカウントを加算
	@Override
	public void AddPowerGageCnt(int cnt) {
		SetPowerGageCnt(GetPowerGageCnt() + cnt);
	}

	// パワーゲージカウント(前)を取得
	@Override
	public int GetPowerGagePreCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,
				powerGagePreCnt);
	}

	@Override
	public void SetPowerGagePreCnt(int cnt) {
		powerGagePreCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}

	@Override
	public void AddPowerGagePreCnt(int cnt) {
		SetPowerGagePreCnt(GetPowerGagePreCnt() + cnt);
	}

	// ミッション成功カウントをセット
	public void SetMissionSuccessCnt(int cnt) {
		missionSuccessCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}

	// ミッション成功カウントを取得
	public int GetMissionSuccessCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,
				missionSuccessCnt);
	}

	// ミッション成功カウントを加算
	public void AddMissionSuccessCnt(int cnt) {
		SetMissionSuccessCnt(GetMissionSuccessCnt() + cnt);
	}

	// ミッションを設定
	public void SetMissionKind(byte kind) {
		mission_kind = ClbUtil.PackValueCipher(Applet.testValue, kind);
	}

	// ミッションを取得
	public byte GetMissionKind() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,
				mission_kind);
	}

	// ミッション倍率を設定
	public void SetMissionMulty(byte multy) {
		mission_multy = ClbUtil.PackValueCipher(Applet.testValue, multy);
	}

	// ミッション倍率を取得
	public byte GetMissionMulty() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,
				mission_multy);
	}

	// ミッション成功を設定
	public void SetMissionSuccess(short success) {
		mission_bSuccess = ClbUtil.PackValueCipher(Applet.testValue, success);
	}

	// ミッション成功を取得
	public short GetMissionSuccess() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,
				mission_bSuccess);
	}

	// 適用中のミッション倍率を設定
	public void SetMissionApplyMulty(byte multy) {
		missionApplyMulty = ClbUtil.PackValueCipher(Applet.testValue, multy);
	}

	// 適用中のミッション倍率を取得
	public byte GetMissionApplyMulty() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,
				missionApplyMulty);
	}

	// セーブファイル
	@Override
	public boolean SaveFile(int level, int num, int kind) {
		// Saves only at the FILE_GAME level. ClbRms.close runs whether or not the open succeeded.
		boolean ret = true;

		switch (level) {
		case Applet.FILE_GAME:

			if (ClbRms.open(cons.saveFileName[Applet.FILE_GAME
					+ GameMain.gameKind], true, 30)) {

				// The fields are written in their packed form, 21 bytes in all.
				ClbRms.writeByte(lineCnt_);
				ClbRms.writeInt(batIndex_);
				ClbRms.writeLong(batCnt_);
				ClbRms.writeInt(powerGageCnt);
				ClbRms.writeInt(missionSuccessCnt);
			} else {
				ret = false;
			}
			ClbRms.close();
			break;

		default:
			break;
		}
		return ret;
	}

	// ロードファイル
	@Override
	public boolean LoadFile(int level, int num, int kind) {
		boolean ret = true;

		switch (level) {
		case Applet.FILE_GAME:

			if (ClbRms.open(cons.saveFileName[Applet.FILE_GAME
					+ GameMain.gameKind], false, 30)) {

				// Fields are read back straight into the packed fields, in the same order they
				// were written.
				lineCnt_ = ClbRms.readByte();
				batIndex_ = ClbRms.readInt();
				batCnt_ = ClbRms.readLong();
				powerGageCnt = ClbRms.readInt();
				missionSuccessCnt = ClbRms.readInt();

			} else {

				// If the record cannot be opened, the game falls back to 8 lines, bet index 0 and
				// that index's bet, and the method returns false.
				this.SetLineCnt((byte) SLOT_MACHINE_LINE_MAX);
				this.SetBatIndex(0);
				this.SetBatCnt(GameMain.SlotBetMoneyByIndex(0));
				this.SetPowerGageCnt(0);
				this.SetMissionSuccessCnt(0);

				ret = false;
			}
			ClbRms.close();
			break;

		default:
			break;
		}
		return ret;
	}

	// ファイル削除
	@Override
	public boolean DeleteFile(int level, int num, int kind) {

		// Unlike Save/LoadFile, the name index uses level rather than FILE_GAME.
		return ClbRms.Delete(cons.saveFileName[level + GameMain.gameKind]);
	}

	// ゲーム結果状態
	@Override
	public boolean CheckResultState() {
		// True during result and jewel box, the steps showing a finished spin.
		return (this.step == SLOT_MAC_STEP_RESULT)
				|| (this.step == SLOT_MAC_STEP_JEWEL_BOX);
	}

	/**
	 * ゲーム内容の初期化
	 */
	@Override
	public boolean InitSetting(int setting) {

		// Resets per-session counters and rolls a first mission. Clamps the stored line count to
		// 1..8, re-derives the bet, fills per-line bets, places the reels randomly and enters the
		// ready step.
		this.SetCurChip_Game(0);
		this.SetChipCount_Game(0);

		this.SetPowerGagePreCnt(0);
		this.SetMissionKind((byte) ClbUtil.Rand(SLOT_MISSION_KIND_MAXNUM));
		this.SetMissionMulty(Game_Rill9.slot_mission_multy[this.GetMissionKind()]);
		this.SetMissionSuccess((short) 0);
		this.SetMissionApplyMulty((byte) 1);

		this.spinBetMoney = 0;
		super.tick = 0;
		this.runCount = 0;
		this.successCount = 0;
		this.luckCnt = 1;
		this.circle_state = SLOT_CIRCLE_STATE_FIRE;
		this.circle_tick = 40;
		this.circle_before_step = 0;
		this.mission_cycle_count = 0;
		this.mission_run_tick = 0;
		this.mission_tick = 10;
		this.mission_before_kind = 0;
		this.viewtick_bat = 10;
		this.viewtick_line = 60;
		this.bottom_offset_normal = 0;
		this.bottom_offset_bat = 150;
		this.stageStackChip = 0;
		this.bAutoMode = false;
		// Guards against a loaded or default line count outside 1..8.
		if (this.GetLineCnt() <= 0 || this.GetLineCnt() > SLOT_MACHINE_LINE_MAX) {
			this.SetLineCnt((byte) SLOT_MACHINE_LINE_MAX);
		}

		// ApplyBettingUp must run first, so that SlotBattingChange copies the final bet into each
		// enabled line.
		this.ApplyBettingUp();
		this.SlotBattingChange();
		SlotInitNormal();
		this.SetStepState(SLOT_MAC_STEP_READY, 1, 0);

		return true;
	}

	// イメージのロード
	@Override
	public boolean LoadResource(int setting) {

		// img_cell marks whether the images are loaded, so repeated calls load only once until
		// FreeResource clears it.
		if (img_cell == null) {

			img_machine = ClbLoader.CreateImage(20804, 0, 0);
			img_cell = ClbLoader
					.CreateImage(20805, 15, 0);
			img_cellEff_rotate = ClbLoader.CreateImage(20953);
			img_cellEff_shine = ClbLoader.CreateImage(20954);

			img_matchLineLight = ClbLoader.CreateImage(
					20922, 255, 0);
			img_lineArrow = ClbLoader.CreateImage(20947, 255,
					0);

			img_btnMax = ClbLoader.CreateImage(20806,
					15, 0);
			img_btnLine = ClbLoader.CreateImage(20807,
					15, 0);
			img_btnAuto = ClbLoader.CreateImage(20812,
					15, 0);
			img_BatBar = ClbLoader.CreateImage(
					20814, 0, 0);
			img_btnLeft = ClbLoader.CreateImage(
					20808, 15, 0);
			img_btnRight = ClbLoader.CreateImage(
					20809, 15, 0);
			img_btnSpin = ClbLoader.CreateImage(
					20813, 255, 0);

			img_iconMission = ClbLoader.CreateImage(
					20949, 0, 0);
			img_missionFrame = ClbLoader
					.CreateImage(20958, 0, 0);
			imgNumMissionMul = ClbLoader.CreateImage(20070,
					0, 0);
			img_num_digit = ClbLoader.CreateImage(20078, 0,
					0);

			img_icon[SLOT_ICON_DOG] = ClbLoader.CreateImage(
					20929, 255, 0);
			img_icon[SLOT_ICON_CAT] = ClbLoader.CreateImage(
					20930, 255, 0);
			img_icon[SLOT_ICON_RABBIT] = ClbLoader.CreateImage(
					20931, 255, 0);
			img_icon[SLOT_ICON_PIG] = ClbLoader.CreateImage(
					20933, 255, 0);
			img_icon[SLOT_ICON_BELL] = ClbLoader.CreateImage(
					20932, 255, 0);
			img_icon[SLOT_ICON_BAR] = ClbLoader.CreateImage(
					20934, 255, 0);
			img_icon[SLOT_ICON_CROWN] = ClbLoader.CreateImage(
					20935, 255, 0);
			img_icon[SLOT_ICON_COIN] = ClbLoader.CreateImage(
					20936, 255, 0);
			img_icon[SLOT_ICON_7] = ClbLoader.CreateImage(
					20937, 255, 0);

			img_icon_sm[SLOT_ICON_DOG] = ClbLoader.CreateImage(
					20938, 255, 0);
			img_icon_sm[SLOT_ICON_CAT] = ClbLoader.CreateImage(
					20939, 255, 0);
			img_icon_sm[SLOT_ICON_RABBIT] = ClbLoader.CreateImage(
					20940, 255, 0);
			img_icon_sm[SLOT_ICON_PIG] = ClbLoader.CreateImage(
					20942, 255, 0);
			img_icon_sm[SLOT_ICON_BELL] = ClbLoader.CreateImage(
					20941, 255, 0);
			img_icon_sm[SLOT_ICON_BAR] = ClbLoader.CreateImage(
					20943, 255, 0);
			img_icon_sm[SLOT_ICON_CROWN] = ClbLoader.CreateImage(
					20944, 255, 0);
			img_icon_sm[SLOT_ICON_COIN] = ClbLoader.CreateImage(
					20945, 255, 0);
			img_icon_sm[SLOT_ICON_7] = ClbLoader.CreateImage(
					20946, 255, 0);

			// The double-up game's images load and free together with this game's.
			GameMain.highLowBatting.Load();
		}
		return true;
	}

	// イメージ削除
	@Override
	public boolean FreeResource(int setting) {

		// Each image is released and its field set to null, so a later LoadResource reloads it.
		cons.SAFE_DELETE_IMAGE(img_machine);
		img_machine = null;

		cons.SAFE_DELETE_IMAGE(img_cell);
		img_cell = null;

		cons.SAFE_DELETE_IMAGE(img_cellEff_rotate);
		img_cellEff_rotate = null;
		cons.SAFE_DELETE_IMAGE(img_cellEff_shine);
		img_cellEff_shine = null;

		cons.SAFE_DELETE_IMAGE(img_matchLineLight);
		img_matchLineLight = null;
		cons.SAFE_DELETE_IMAGE(img_lineArrow);
		img_lineArrow = null;
		cons.SAFE_DELETE_IMAGE(img_btnMax);
		img_btnMax = null;
		cons.SAFE_DELETE_IMAGE(img_btnLine);
		img_btnLine = null;
		cons.SAFE_DELETE_IMAGE(img_btnAuto);
		img_btnAuto = null;
		cons.SAFE_DELETE_IMAGE(img_BatBar);
		img_BatBar = null;
		cons.SAFE_DELETE_IMAGE(img_btnLeft);
		img_btnLeft = null;
		cons.SAFE_DELETE_IMAGE(img_btnRight);
		img_btnRight = null;
		cons.SAFE_DELETE_IMAGE(img_btnSpin);
		img_btnSpin = null;

		cons.SAFE_DELETE_IMAGE(img_iconMission);
		img_iconMission = null;
		cons.SAFE_DELETE_IMAGE(img_missionFrame);
		img_missionFrame = null;
		cons.SAFE_DELETE_IMAGE(imgNumMissionMul);
		imgNumMissionMul = null;
		cons.SAFE_DELETE_IMAGE(img_num_digit);
		img_num_digit = null;

		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {

			cons.SAFE_DELETE_IMAGE(img_icon[i]);
			img_icon[i] = null;
		}

		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {

			cons.SAFE_DELETE_IMAGE(img_icon_sm[i]);
			img_icon_sm[i] = null;
		}

		GameMain.highLowBatting.Free();

		return true;
	}

	@Override
	public boolean Initialize(int setting) {
		return true;
	}

	@Override
	public void GameStart() {

	}

	// 更新処理
	@Override
	public void Update() {
		UpdateGame();
	}

	// 描画処理
	@Override
	public void Paint() {
		PaintGame();
	}

	@Override
	public void ChangeProcState(int state) {

	}

	@Override
	public void UpdateProcState() {

	}

	@Override
	public int GetProcState() {
		return 0;
	}

	// ボタンチェック
	@Override
	public int CheckButton(int offset, int num) {

		// Returns the button index unchanged.
		return num;
	}

	// チュートリアル描画
	@Override
	public void DrawTutorial(int pos_x, int pos_y, int num) {

	}

	/**
	 * エフェクトの描画
	 */
	@Override
	public void DrawEffect() {

	}

	/**
	 * 入力処理
	 */
	@Override
	public boolean InputProcess(int offset) {

		return InputKey(offset);
	}

	/**
	 * タッチ関連のファンクション
	 */
	@Override
	public void TouchSetting(int pos_x, int pos_y) {

		// Rebuilds the touch buttons for the current step. The ids match the key codes InputKey
		// checks: 7 auto, 12 line/double, 13 max/no thanks, 14 bet down, 15 bet up, 16 spin.
		TouchScreen.initTouch();

		// While the popup is up, only its close button (5) exists.
		if (this.resultDetail > 0) {
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(5, Graph.lcd_cw, GameMain
					.GetBottomBannerY() - 70, 300, 80, 1, 1, 0, 0);

			TouchScreen.mTouchArea[0].init();
			// With more than four rows, a drag area scrolls rows of 70 pixels. For 6 rows the
			// range is -(6 - 4) * 70 = -140 to 0.
			if (CountResultDetailLine() > 4) {
				TouchScreen.mTouchArea[0].SetTouchDragArea(0, Graph.lcd_cw, 720 - GameMain
						.GetBottomBannerOffset(), 600, 300, 1, 0, 0, 0);
				TouchScreen.mTouchArea[0].minmax_height.x = -((CountResultDetailLine() - 4) * 70);
				TouchScreen.mTouchArea[0].minmax_height.y = 0;
				TouchScreen.touchArea_count = 1;
			}
			return;
		}

		if (this.step == SLOT_MAC_STEP_INPUT || this.step == SLOT_MAC_STEP_RESULT) {
			GameMain.SetBaseTouch();
		}

		// The auto button appears on steps below VIEW_RULE, except result.
		if ((this.step < SLOT_MAC_STEP_VIEW_RULE) && (this.step != SLOT_MAC_STEP_RESULT)) {

			TouchScreen.mButton[TouchScreen.button_count++].SetButton(
					7, Graph.lcd_cw - 290, GameMain
							.GetBottomBannerY(), 120, 110, 1, 2, 0, 0);
		}

		if (this.step == SLOT_MAC_STEP_INPUT) {

			TouchScreen.mButton[TouchScreen.button_count++].SetButton(
					13, Graph.lcd_cw - 175, GameMain
							.GetBottomBannerY(), 110, 110, 1, 2, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(
					12, Graph.lcd_cw - 65, GameMain
							.GetBottomBannerY(), 120, 110, 1, 2, 0, 0);

			TouchScreen.mButton[TouchScreen.button_count++].SetButton(
					14, Graph.lcd_cw + 48, GameMain
							.GetBottomBannerY(), 90, 110, 1, 2, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(
					15, Graph.lcd_cw + 132, GameMain
							.GetBottomBannerY(), 90, 110, 1, 2, 0, 0);

			TouchScreen.mButton[TouchScreen.button_count++].SetButton(
					16, Graph.lcd_cw + 280, GameMain
							.GetBottomBannerY(), 120, 120, 1, 2, 0, 0);

		} else if (this.step == SLOT_MAC_STEP_RESULT) {
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(
					12, Graph.lcd_cw + 200, GameMain
							.GetBottomBannerY() - 50, 220, 80, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(
					13, Graph.lcd_cw - 200, GameMain
							.GetBottomBannerY() - 50, 220, 80, 1, 1, 0, 0);

		} else if (this.step == SLOT_MAC_STEP_VIEW_RULE) {

			GameMain.SetTouchPayout();
		}
	}

	@Override
	public boolean TouchClick(int pos_x, int pos_y) {
		return true;
	}

	@Override
	public boolean TouchDrag(int pos_x, int pos_y) {
		return true;
	}

	@Override
	public boolean TouchRelease(int pos_x, int pos_y) {

		// Clears the pressed key on any release.
		GameMain.SetPressKey(-1, 0);

		return true;
	}

	/**
	 * ゲームで追加されたチップを精算
	 */
	@Override
	public void ApplyAddChipCount() {

		// Pays out the chips added in the game. It then reports the spin's net result as stake
		// plus win: a stake of -80 and a win of 400 report 320.
		long addMoney = GetChipCount_Game();

		if (addMoney > 0) {
			GameMain.ApplyAddChipCountDirect(addMoney, addMoney);
		}

		if (this.spinBetMoney != 0) {

			GameMain.ResultPlusMinusChip(this.spinBetMoney + addMoney, addMoney);
			this.spinBetMoney = 0;
		}

		this.SetChipCount_Game(0);
		this.SetCurChip_Game(0);

		// A positive board position is set to -10.
		if (GameMain.scoreBoardY > 0) {

			GameMain.scoreBoardY = -10;
		}

		GameMain.NoticeTurnStart();

		// When the enemy's money reaches zero, the stage clears and the game moves to the
		// stage-clear step, which PlayControl leaves idle.
		if (CharacterManager.enemyData.GetMoney() <= 0) {

			// ステージ成功となる
			GameMain.StageSuccess();

			// 故に、クリアに向かう
			GameMain.ChangeGameState(GameMain.GAME_STATE_CLEAR);
			this.SetStepState(SLOT_MAC_STEP_STAGE_CLEAR, 1, 0);
		}
	}

	/**
	 * Parks each reel at a random strip position. slot is set to the strip entry there, so scoring
	 * and drawing agree.
	 */
	public void SlotInitNormal() {

		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {

			this.slots[i].slotRunTime = -100;
			final int rand = ClbUtil.Rand(SLOT_MACHINE_ARRAY_NUM);
			this.slots[i].slotLength = rand * SLOT_MACHINE_ONE_HEIGHT;
			this.slots[i].slot = Game_Rill9.slot_array_normal[rand];
		}
		SlotInit(true);
	}

	public void SlotInit(boolean isAllInit) {

		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
			this.slots[i].Init(isAllInit);
		}
	}

	/**
	 * 現在のステップの状態を取得
	 */
	@Override
	public int GetStepState() {

		return this.step;
	}

	/**
	 * パラメータを渡して状態を設定
	 */
	@Override
	public void SetStepState(int step, int state, int param) {

		// runState and tick are reset first. Entry work only runs for state 1, except result,
		// which also accepts 0.
		this.step = (byte) step;
		this.ChangeRunState(state);

		// Entering input settles the last spin, brings the normal panel back, keeps running cell
		// animations and may roll a new mission.
		if (step == SLOT_MAC_STEP_INPUT && state == 1) {
			this.ApplyAddChipCount();

			// Either way the result panel (bat) slides out from 10 and the normal panel follows it
			// in from -100.
			if (this.bottom_offset_bat == 0) {
				this.bottom_offset_bat = 10;
				this.bottom_offset_normal = 150;
			} else if (this.bottom_offset_normal != 0) {

				this.bottom_offset_bat = 10;
				this.bottom_offset_normal = 150;
			}

			SlotInit(false);

			// A new mission is rolled after a success, or when this is the sixth input entry
			// without a change. Setting mission_tick to 0 starts the icon scroll in
			// DrawMissionSlot.
			this.mission_run_tick++;
			if (this.GetMissionSuccess() == 1
					|| this.mission_run_tick > 5) {

				this.SetMissionSuccess((short) 0);
				this.mission_run_tick = 0;
				this.mission_tick = 0;
				this.mission_before_kind = this.GetMissionKind();
				this.SetMissionKind((byte) ClbUtil.Rand(SLOT_MISSION_KIND_MAXNUM));
				this.SetMissionMulty(Game_Rill9.slot_mission_multy[this.GetMissionKind()]);

				Sound.SetEf(12);
			}

		} else if (step == SLOT_MAC_STEP_RUN && state == 1) {

			// Starting a spin settles anything pending. SpinSlot sets spinBetMoney after this call
			// so that the new stake is not settled here.
			ApplyAddChipCount();
			this.iconCnt_7 = 0;
			this.iconCnt_fruit = 0;
			this.iconCnt_coin = 0;

			this.sameLineCnt = 0;
			// Clears the per-icon line counts and the win list before CheckSlotMachineScore fills
			// them.
			ClbUtil.memset(this.iconCnt, 0, 0, SLOT_ICON_MAXNUM);
			ClbUtil.memset(this.sameLine, 0, 0, SLOT_MACHINE_LINE_MAX);

			this.slotStopcnt = 0;
			// A shown result panel slides out; if the normal panel is moving, it snaps straight to
			// shown.
			if (this.bottom_offset_bat == 0) {
				this.bottom_offset_bat = 10;
				this.bottom_offset_normal = 150;
			} else if (this.bottom_offset_normal > 0) {
				this.bottom_offset_normal = 0;
				this.bottom_offset_bat = 150;
			}

			this.SetMissionApplyMulty((byte) 1);

			if (this.GetMissionSuccess() == 1) {

				this.SetMissionSuccess((short) 0);
				this.mission_run_tick = 0;
				this.mission_tick = 0;
				this.mission_before_kind = this.GetMissionKind();
				this.SetMissionKind((byte) ClbUtil.Rand(SLOT_MISSION_KIND_MAXNUM));
				this.SetMissionMulty(Game_Rill9.slot_mission_multy[this.GetMissionKind()]);

				Sound.SetEf(12);
			}
			// Puts every reel back to waiting and clears all cell animations for the new spin.
			SlotInit(true);

			this.slotRunCount = 0;
			// PlayControl increments runStartTick before using it, so reel 0 first sees time 2 and
			// reel i starts when runStartTick reaches 13 + i.
			this.runStartTick = 1;
		} else if (step == SLOT_MAC_STEP_BATTING && state == 1) {

			// The double-up game owns its own touch setup, so this returns before SetTouch.
			GameMain.highLowBatting.SetStepState(HighLowBatting.SLOT_MAC_STEP_START, 1);
			return;
		} else if (step == SLOT_MAC_STEP_VIEW_RULE && state == 1) {

			GameMain.SetPayoutTable(state);
		} else if (step == SLOT_MAC_STEP_RESULT && (state == 1 || state == 0)) {

			// Slides the normal panel out (10). Once that passes 100, UpdateGame brings the result
			// panel in from -100.
			GameMain.scoreBoardY = 1;
			if (this.bottom_offset_bat != 0) {
				this.bottom_offset_bat = 150;
				this.bottom_offset_normal = 10;
			}
		} else if (step == SLOT_MAC_STEP_JEWEL_BOX && state == 1) {

			GameMain.scoreBoardY = 1;

			// The reward grows with the stage's net loss. A stageStackChip of -900 gives value
			// 1000, so Rand_2(250, 1000) sets the gain; a net profit gives Rand_2(25, 100).
			int value = (int) (this.stageStackChip > 0 ? 0 : -this.stageStackChip);
			value += 100;

			this.jewelChipGain = ClbUtil.Rand_2(value / 4, value);
			this.jewelChipCnt = 0;
			this.stageStackChip = 0;

			CharacterManager.charControlEne.ChangeCharState(
					CharacterManager.curEnemyIndex,
					3, 120, 0, 0, 0, 0);
			GameMain.particleMoney.Init();
			GameMain.imgTemp[0] = ClbLoader.CreateImage(
					20825, 0, 0);
		} else if (step == SLOT_MAC_STEP_BONUSBOX && state == 1) {

			// The bonus game owns its own touch setup, so this returns before SetTouch.
			GameMain.bonusGame.SetStepState(0, 1, 5);
			return;
		}
		GameMain.SetTouch(0, 0);
	}

	/**
	 * 賭けインデックスを適用して保存
	 */
	@Override
	public void ApplyBettingUp() {

		// The requested index passes through GameMain.SlotBatBestIndex, which may return a
		// different one. The bet is re-read for that index and the record is saved.
		int index = GameMain.SlotBatBestIndex(this.GetBatIndex());
		this.SetBatIndex(index);
		this.SetBatCnt(GameMain.SlotBetMoneyByIndex(index));

		this.SaveFile(Applet.FILE_GAME, 0, 0);
	}

	/**
	 * Schedules a change of step. UpdateGame enters stepNext once runState 2 has lasted more than
	 * 5 ticks.
	 */
	public void PushStepState(int next) {

		this.stepNext = (byte) next;
		this.ChangeRunState(2);
	}

	public void ChangeRunState(int state) {
		// Every state change restarts the shared tick, which all the per-step timers measure.
		this.runState = state;
		super.tick = 0;
	}

	public boolean InputKey(int pressKey) {

		// No key means nothing to handle.
		if (Applet.keyInput == 0) {
			return false;
		}

		// A running event consumes the key before the game sees it.
		if (Applet.gameEvent.eventCnt > 0) {

			if (Applet.gameEvent.InputKey(Applet.keyInput)) {
				// イベント発生中はこれ以外の操作は行わない
				Applet.KeyPressReset();
				return true;
			}
		}

		// An open popup blocks all other input. It can only be closed (key 5) once fully open at
		// 15, which starts the -15 closing count.
		if (this.resultDetail != 0) {

			if (resultDetail >= 15) {
				if (Applet.KeyPressCheck(5)) {
					Applet.ChangeMoveTick(-5, 5);

					this.resultDetail = -15;
				}
			}
			Applet.KeyPressReset();
			return true;
		}

		// The auto toggle is checked before the runState 2 guard, so it works even while a step is
		// leaving.
		if (Applet.KeyPressCheck(7)) {
			Applet.ChangeMoveTick(-5, 7, false);

			this.bAutoMode = !this.bAutoMode;
			Sound.SetEf(this.bAutoMode ? 35 : 1);
			Applet.KeyPressReset();
			return true;
		}

		// No other input while a step is leaving.
		if (this.runState == 2) {
			return false;
		}

		if (this.step == SLOT_MAC_STEP_INPUT || this.step == SLOT_MAC_STEP_RESULT) {

			// Base-screen buttons take priority on the input and result steps.
			if (GameMain.InputBaseBtn()) {
				Applet.KeyPressReset();
				return false;
			}

			if (this.step == SLOT_MAC_STEP_RESULT) {

				// Ignores result input for the first 10 ticks. Spin here goes straight to a new
				// spin, 12 enters double-up and 13 goes back to input.
				if (super.tick > 10) {

					if (Applet.KeyPressCheck_Ctrl(16)) {
						SpinSlot();
						this.bottom_offset_bat = 10;
						this.bottom_offset_normal = 150;

					} else if (Applet.KeyPressCheck(12)) {

						Applet.ChangeMoveTick(-5, 12);

						this.SetStepState(SLOT_MAC_STEP_BATTING, 1, 0);
					} else if (Applet.KeyPressCheck(13)) {

						Applet.ChangeMoveTick(-5, 13);

						this.SetStepState(SLOT_MAC_STEP_INPUT, 1, 0);
					}
				}

			} else {

				// PressInput always returns -1, so the input step falls through to the key reset.
				if (PressInput() > 0) {
					return true;
				}
			}
		}

		else if (this.step == SLOT_MAC_STEP_BATTING) {

			GameMain.highLowBatting.InputKey(pressKey);
		}

		else if (this.step == SLOT_MAC_STEP_VIEW_RULE) {

			if (Applet.KeyPressCheck(17)) {
				this.SetStepState(this.step, 2, 0);
			}
		}

		else if (this.step == SLOT_MAC_STEP_BONUSBOX) {

			GameMain.bonusGame.InputKey(pressKey);
		}

		Applet.KeyPressReset();

		return false;
	}

	// 更新処理
	public int UpdateGame() {

		// runState 1 turns idle after 5 ticks. runState 2 enters stepNext after 5 ticks. The run,
		// rule and jewel steps also handle runState 2 in PlayControl.
		if (this.runState == 1) {

			if (super.tick > 5) {
				this.runState = 0;
			}
		}

		else if (this.runState == 2) {

			if (super.tick > 5) {
				this.SetStepState(this.stepNext, 1, 0);
			}
		}

		// The shared tick only advances while the event system allows automatic processing.
		if (Applet.gameEvent.evtAction.CheckAutoProcess(Applet.gameEvent)) {

			super.tick++;
		}

		this.mission_tick++;
		if (this.viewtick_bat > 0) {
			this.viewtick_bat--;
		}
		if (this.viewtick_line > 0) {
			this.viewtick_line--;
		}

		// While closing (-15..-1), the count reaches 0 and rebuilds the touch buttons for the
		// current step.
		if (this.resultDetail != 0) {

			this.resultDetail++;
			if (this.resultDetail == 0) {

				TouchSetting(0, 0);
			}
		}

		// circle_tick is not reset while the step is unchanged, so it stays at or below 0 and the
		// next step change takes effect on the following frame. A result with a win above 200 gets
		// the fire lamp.
		if (--this.circle_tick <= 0) {
			if (this.step != this.circle_before_step) {

				this.circle_before_step = this.step;
				if (this.step == SLOT_MAC_STEP_INPUT) {

					this.circle_state = SLOT_CIRCLE_STATE_NORMAL;
					this.circle_tick = 3;
				} else if (this.step == SLOT_MAC_STEP_RUN) {

					this.circle_state = SLOT_CIRCLE_STATE_RUN;
					this.circle_tick = 5;
				} else if (this.step == SLOT_MAC_STEP_RESULT) {

					if (this.GetCurChip_Game() > 200) {

						this.circle_state = SLOT_CIRCLE_STATE_FIRE;
						this.circle_tick = 20;
					} else {

						this.circle_state = SLOT_CIRCLE_STATE_GOOD;
						this.circle_tick = 15;
					}
				}
			}
		}

		// Both panels move 10 a frame. A panel sliding out snaps to 150 once past 100 (10 frames
		// from 10) and sets the other panel to -100, which then rises to 0 over 10 frames.
		if (this.bottom_offset_normal != 0) {

			if (this.bottom_offset_normal > 0 && this.bottom_offset_normal < 150) {

				this.bottom_offset_normal += 10;
				if (this.bottom_offset_normal > 100) {
					this.bottom_offset_normal = 150;
					this.bottom_offset_bat = -100;
				}
			} else if (this.bottom_offset_normal < 0) {
				this.bottom_offset_normal += 10;
				if (this.bottom_offset_normal > 0) {
					this.bottom_offset_normal = 0;
				}
			}
		}

		if (this.bottom_offset_bat != 0) {
			if (this.bottom_offset_bat > 0 && this.bottom_offset_bat < 150) {
				this.bottom_offset_bat += 10;

				if (this.bottom_offset_bat > 100) {
					this.bottom_offset_bat = 150;
					this.bottom_offset_normal = -100;
				}
			} else if (this.bottom_offset_bat < 0) {
				this.bottom_offset_bat += 10;
				if (this.bottom_offset_bat > 0) {
					this.bottom_offset_bat = 0;
				}
			}
		}

		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
			this.slots[i].Update();
		}
		return PlayControl();
	}

	// 描画処理
	public void PaintGame() {
		// The board is drawn at the banner line plus GameMain.board_draw_y. The double-up game
		// draws over it.
		DrawSlotBoard(Graph.lcd_cw, GameMain.GetBottomBannerY() + GameMain.board_draw_y);

		if (this.step == SLOT_MAC_STEP_BATTING) {

			GameMain.highLowBatting.Paint();
		}

	}

	/**
	 * Returns false when the player cannot cover the stake, or when settling a result clears the
	 * stage. Callers in auto mode switch auto off on false.
	 */
	public boolean SpinSlot() {

		Applet.ChangeMoveTick(-5, 16, false);

		Sound.SetEf(24);
		boolean ret = true;

		// The stake is bet per line times line count, so a bet of 10 on 8 lines needs 80.
		if (CharacterManager.defaultHeroData.GetMoney() >= this.GetBatCnt()
				* this.GetLineCnt()) {

			// A spin from the result settles the previous win first, so a stage clear reached by
			// that win ends here before any stake is taken.
			if (this.step == SLOT_MAC_STEP_RESULT) {
				this.ApplyAddChipCount();
				if (this.step == SLOT_MAC_STEP_STAGE_CLEAR) {
					return false;
				}
			}

			// Order matters: the stake is taken through AddCoinHero, which also adds it to
			// stageStackChip, and the RUN entry settles old amounts before spinBetMoney records
			// the new negative stake.
			this.runCount++;
			this.AddCoinHero(-(this.GetBatCnt() * this.GetLineCnt()));

			this.SetStepState(SLOT_MAC_STEP_RUN, 1, 0);

			this.spinBetMoney = -(this.GetBatCnt() * this.GetLineCnt());
		} else {
			// Not enough money shows screen 40 with an error sound.
			Applet.changeNextScreenDirect(40, 1, 0, 3);
			Sound.SetEf(3);
			ret = false;
		}

		return ret;

	}

	// キー入力
	public int PressInput() {
		if (Applet.KeyPressCheck_Ctrl(16)) {

			SpinSlot();
		} else if (Applet.KeyPressCheck(12)) {

			Applet.ChangeMoveTick(-5, 12);

			// Cycles the line count 1..8; 8 plus one wraps to 1.
			this.AddLineCnt((byte) 1);
			if (this.GetLineCnt() > SLOT_MACHINE_LINE_MAX) {
				this.SetLineCnt((byte) 1);
			}

			SlotBattingChange();
			this.viewtick_line = 60;
		} else if (Applet.KeyPressCheck(13)) {

			Applet.ChangeMoveTick(-5, 13);

			// Raises the line count to 8. It never lowers it.
			if (this.GetLineCnt() < SLOT_MACHINE_LINE_MAX) {
				this.SetLineCnt((byte) SLOT_MACHINE_LINE_MAX);
			}
			SlotBattingChange();

			this.viewtick_line = 60;
		} else if (Applet.KeyPressCheck_Ctrl(14)) {

			Applet.ChangeMoveTick(-5, 14);

			// Bet down stops at index 0 with an error sound.
			this.viewtick_bat = 10;
			if (this.GetBatIndex() > 0) {
				this.AddBatIndex(-1);
				this.ApplyBettingUp();
				SlotBattingChange();
			} else {

				Sound.SetEf(3);
			}
		} else if (Applet.KeyPressCheck_Ctrl(15)) {

			Applet.ChangeMoveTick(-5, 15);

			this.viewtick_bat = 10;
			// Bet up needs a higher index that exists and that GameMain.CheckSlotBatIndexEnable
			// allows.
			if (this.GetBatIndex() < (GameMain.slotBattingCnt.length - 1)) {
				if (GameMain.CheckSlotBatIndexEnable(this.GetBatIndex() + 1)) {
					this.AddBatIndex(1);
					this.ApplyBettingUp();
					SlotBattingChange();
				} else {

					Sound.SetEf(3);

					// A locked bet shows its bet amount and the value slotBattingCnt holds for
					// that index, both from the next index.
					Applet.tempString = String.format(
							LanguageGlobal.STR_SRC_ETC_2[9],
							Applet.ConvertMoneyString(GameMain
									.SlotBettingMoneyByIndex(this
											.GetBatIndex() + 1)),
							Applet.ConvertMoneyString(GameMain.slotBattingCnt[this
									.GetBatIndex() + 1]));
					GameMain.SetErrorLineString(Applet.tempString, 3);
				}

			} else {

				Sound.SetEf(3);
			}
		}

		return -1;
	}

	// ゲーム制御
	public int PlayControl() {

		// Called once per frame from UpdateGame. Returns 0 in every path.
		switch (this.step) {

		case SLOT_MAC_STEP_READY:

			// Waits for the board to finish moving into place before taking input.
			if (GameMain.board_draw_y == 0) {

				this.SetStepState(SLOT_MAC_STEP_INPUT, 1, 0);
			}
			break;

		case SLOT_MAC_STEP_INPUT:
			// Auto mode spins once the input step has been entered (or is idle) for over 30 ticks,
			// with no popup open.
			if (this.bAutoMode && (this.runState == 1 || this.runState == 0)
					&& super.tick > 30 && this.resultDetail == 0
					&& Applet.gameEvent.evtAction
							.CheckAutoProcess(Applet.gameEvent)) {

				if (!SpinSlot()) {
					this.bAutoMode = false;
				}
			}
			break;

		case SLOT_MAC_STEP_RUN:

			// Halves the offset each frame for every reel not waiting, toward 0 by truncation. A
			// stop bounce goes 40, 20, 10, 5, 2, 1, 0; a wind-up of -31 goes -15, -7, -3, -1, 0.
			for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
				if ((this.slots[i].slotRunTime != -10)
						&& (this.slots[i].offset != 0)) {
					this.slots[i].offset /= 2;
				}
			}

			// Scoring waits 5 ticks after the last reel stops, so the final bounces finish first.
			if (this.runState == 2) {
				if (super.tick > 5) {

					CheckSlotMachineScore();

					Sound.stop(17);

					// No win: the board shows the lost stake, play returns to input and the losing
					// streak grows.
					if (this.GetCurChip_Game() == 0) {
						long bat = (int) this.spinBetMoney;
						GameMain.SetBoardEffectMoney(0, bat, GameMain.GetAttackValueByMoney(bat));
						this.SetStepState(SLOT_MAC_STEP_INPUT, 1, 0);

						this.luckCnt--;

						// 連敗中
						if (this.luckCnt < -3) {
							// Java's remainder keeps the sign, so -4 % 3 == -1. The enemy reacts
							// at luckCnt -4, -7, -10 ... (the fifth loss after a win, then every
							// third), for -luckCnt * 10 frames.
							if (luckCnt % 3 == -1) {

								CharacterManager.charControlEne.ChangeCharFace(
										CharacterManager.curEnemyIndex,
										2,
										-this.luckCnt * 10, true);

								CharacterManager.charControlEne.SetMovePattern(
										CharacterManager.curEnemyIndex, 0, 0,
										3,
										CharacterManager.charControlEne.charBaseX,
										CharacterManager.charControlEne.charBaseY + 50,
										5);
							}
						}
					} else {

						// A win shows the net amount (win plus the negative stake). The attack
						// value uses the win plus a quarter of the stake.
						long bat = this.GetCurChip_Game() + this.spinBetMoney;
						GameMain.SetBoardEffectMoney(this.GetCurChip_Game(),
								bat,
								GameMain.GetAttackValueByMoney(this
										.GetCurChip_Game()
										+ (int) (this.spinBetMoney / 4)));

						this.SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);

						if (this.sameLineCnt == 1) {
							Sound.SetEf(46);
						} else if (this.sameLineCnt > 1) {
							Sound.SetEf(45);
						}

						this.luckCnt = 1;
						this.successCount++;

						// A win over 50 times the stake angers the animals on the winning lines. A
						// stake of 80 needs a win of 4080 (4080 / 80 = 51).
						if (((int) (this.GetCurChip_Game() / (this.GetBatCnt() * this
								.GetLineCnt()))) > 50) {
							this.ChangeAnimalSlotFaceAll(SLOT_FACE_ANGRY);
						}
					}
				}
			} else {

				this.runStartTick++;
				for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {

					if (this.slots[i].slotRunTime == -10) {

						// Reel 1 sees time 1..5 and moves -25, then times 6, 7 and 8 add -3, -2
						// and -1 to reach -31 with a surprised face. Times 9..12 hold, and time 13
						// starts the spin.
						int time = this.runStartTick - i;

						if (time > 0 && time < 6) {

							this.slots[i].offset -= 5;
						} else if (time > 0 && time < 9) {

							this.slots[i].offset -= (9 - time);
							this.slots[i].ChangeFace(Game_Rill9.SLOT_FACE_SURPRISE);
						} else if (time > 12) {
							// A started reel gets its spin length from Rand_2(50, 100) and leaves
							// the -10 waiting value, so from now on it is advanced and its offset
							// halved.
							this.slots[i].slotRunTime = (short) ClbUtil.Rand_2(50, 100);
							this.slotSpeedState = 0;

							this.slotRunCount++;
							if (this.slotRunCount == 1) {

								Sound.SetEf(23);
							}
						}
					}
				}

				// Once all nine reels have stopped, runState 2 starts the scoring delay.
				if (ControlSlotMachineRun() >= SLOT_MACHINE_HOLL_MAX) {
					this.SetStepState(this.step, 2, 0);
				}
			}

			break;

		case SLOT_MAC_STEP_RESULT:

			// On auto, the result stays on screen for 90 ticks before the next spin.
			if (this.bAutoMode && (this.runState == 1 || this.runState == 0)
					&& super.tick > 90 && this.resultDetail == 0
					&& Applet.gameEvent.evtAction
							.CheckAutoProcess(Applet.gameEvent)) {
				if (!SpinSlot()) {
					this.bAutoMode = false;
				}
				return 0;
			}

			if (this.runState == 2 && super.tick > 5) {
				this.SetStepState(SLOT_MAC_STEP_INPUT, 0, 0);
			}
			break;

		case SLOT_MAC_STEP_BATTING:

			// When the double-up game reports it is done, the board shows its chip count net of
			// the stake and play returns to input.
			if (GameMain.highLowBatting.Update() > 0) {

				long bat = this.GetChipCount_Game() + this.spinBetMoney;
				GameMain.SetBoardEffectMoney(this.GetCurChip_Game(), bat, 0);
				this.SetStepState(SLOT_MAC_STEP_INPUT, 1, 0);
			}
			break;

		case SLOT_MAC_STEP_JEWEL_BOX:

			// Particles are advanced before the counting logic, every frame of this step.
			GameMain.particleMoney.ParticleControl();

			if (this.runState == 1) {

				if (super.tick > 30) {

					this.SetStepState(SLOT_MAC_STEP_JEWEL_BOX, 0, 0);
				}
			} else if (this.runState == 0) {

				// After 10 ticks the reward counts up by 10 a frame and is clamped to the gain,
				// then the step moves to leaving.
				if (super.tick > 10) {
					this.jewelChipCnt += 10;
				}
				if (this.jewelChipCnt >= this.jewelChipGain) {

					this.jewelChipCnt = this.jewelChipGain;
					this.SetStepState(SLOT_MAC_STEP_JEWEL_BOX, 2, 0);
				} else {

					// While counting, a coin particle is spawned on about half the frames near the
					// top of the box.
					if (ClbUtil.Rand(100) < 50) {

						GameMain.particleMoney.ParticleGenerate(
								Graph.lcd_cw + ClbUtil.Rand(100) - 50,
								GameMain.GetBottomBannerY() - 230 - ClbUtil.Rand(30),
								ClbUtil.Rand(30) - 15,
								-ClbUtil.Rand_2(20, 40),
								GameMain.GetBottomBannerY() - 120,
								ClbUtil.Rand(2));
					}
				}
			}

			else if (this.runState == 2) {
				// After 60 leaving ticks the hero gains a tenth of the reward as experience plus
				// the coins, and play returns to GameMain.stepStore.
				if (super.tick > 60) {

					CharacterManager.defaultHeroData.AddExperience(this.jewelChipGain / 10);
					this.AddCoinHero(this.jewelChipGain);

					GameMain.chipAniCnt = 3;
					if (GameMain.scoreBoardY > 0) {

						GameMain.scoreBoardY = -10;
					}
					stageStackChip = 0;
					this.SetStepState(GameMain.stepStore, 0, 0);
				}
			}
			break;

		case SLOT_MAC_STEP_STAGE_CLEAR:

			break;

		case SLOT_MAC_STEP_VIEW_RULE:
			// Leaving the rule view frees GameMain's temporary images and returns to the stored
			// step.
			if (this.runState == 2) {
				if (super.tick > 5) {

					GameMain.TempImageDeleteAll();

					this.SetStepState(GameMain.stepStore, 0, 0);
				}
			}
			break;

		case SLOT_MAC_STEP_BONUSBOX:

			// When the bonus game ends, the score and count boards are set to -10 and play returns
			// to the stored step.
			if (GameMain.bonusGame.Update() > 0) {

				GameMain.scoreBoardY = -10;
				GameMain.countBoardY = -10;

				this.SetStepState(GameMain.stepStore, 0, 0);
			}
			break;

		default:
			break;
		}
		return 0;
	}

	/**
	 * リールの回転制御（停止したリール数を返す）
	 */
	private int ControlSlotMachineRun() {

		// Advances each spinning reel one frame and returns the number stopped. Waiting reels
		// (-10) are skipped and not counted.
		int runTime = 0;
		for (int slotIndex = 0; slotIndex < SLOT_MACHINE_HOLL_MAX; slotIndex++) {

			if (this.slots[slotIndex].slotRunTime < -50) {
				runTime++;
			} else if (this.slots[slotIndex].slotRunTime != -10) {
				this.slots[slotIndex].slotRunTime--;

				// Speed falls with the remaining run time: 50 pixels a frame above 20, 40 above
				// 10, 30 above 4, and 20 after that.
				if (this.slots[slotIndex].slotRunTime > 20) {

					this.slots[slotIndex].slotLength += 50;
				} else if (this.slots[slotIndex].slotRunTime > 10) {
					this.slots[slotIndex].slotLength += 40;

				} else if (this.slots[slotIndex].slotRunTime > 4) {

					this.slots[slotIndex].slotLength += 30;
				} else {

					this.slots[slotIndex].slotLength += 20;
				}

				// At 20 pixels a frame the position modulo 20 stays fixed, so one of the next nine
				// steps lands within 20 of an icon boundary. The reel therefore stops by run time
				// -4, before reaching the -10 waiting value.
				if (this.slots[slotIndex].slotRunTime <= 4
						&& (this.slots[slotIndex].slotLength
								% SLOT_MACHINE_ONE_HEIGHT < 20)) {

					this.slots[slotIndex].slotRunTime = -100;
					this.slots[slotIndex].offset = 40;

					// The cast applies to slotLength before the modulo. A slotLength of 18015
					// gives 18015 % 30060 / 180 = strip index 100.
					int _id = (int) this.slots[slotIndex].slotLength
							% (SLOT_MACHINE_ONE_HEIGHT * 167) / SLOT_MACHINE_ONE_HEIGHT;
					this.slots[slotIndex].slot = Game_Rill9.slot_array_normal[_id];

					// Snaps down to the boundary, so 18015 becomes 18000, and the +40 offset makes
					// the icon bounce into place.
					this.slots[slotIndex].slotLength = (this.slots[slotIndex].slotLength / SLOT_MACHINE_ONE_HEIGHT)
							* SLOT_MACHINE_ONE_HEIGHT;

					this.slotStopcnt++;

					this.slots[slotIndex].ChangeFace(Game_Rill9.SLOT_FACE_NORMAL);
				}
			}
		}

		// More than seven stopped reels, checked against slotSpeedState 0, sets it to 1.
		if (runTime > 7 && this.slotSpeedState == 0) {
			this.slotSpeedState = 1;
		}
		return runTime;
	}

	/**
	 * ライン毎の賭け額を設定
	 */
	private void SlotBattingChange() {

		// Gives the first GetLineCnt paylines the current bet and zeroes the rest. With 3 lines,
		// only the middle, top and bottom rows pay.
		for (int i = 0; i < SLOT_MACHINE_LINE_MAX; i++) {
			if (i < this.GetLineCnt()) {
				this.slotLineBatCnt[i] = this.GetBatCnt();
			} else {
				this.slotLineBatCnt[i] = 0;
			}
		}
	}

	/**
	 * スロットの得点判定
	 */
	private void CheckSlotMachineScore() {

		// Counts sevens, coins and animals over the board; sevens and coins start shining, and
		// each seven sends an effect toward the power gauge.
		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {

			if ((this.slots[i].slot) == SLOT_ICON_7) {

				this.iconCnt_7++;
				this.slots[i].ChangeState(Game_Rill9.SLOT_STATE_SHINE);
				this.slots[i].ChangeSprite(Game_Rill9.SLOT_STATE_SHINE);

				Applet.moveApplyEffect.AddMoveApplyEffect(
						this.GetSlotPosX(i),
						this.GetSlotPosY(i),
						GameMain.GetPowerGagePosX(),
						GameMain.GetPowerGagePosY(),
						2,
						1L,
						0L, 0L, 0L, 0L);
			} else if ((this.slots[i].slot) == SLOT_ICON_COIN) {

				this.iconCnt_coin++;
				this.slots[i].ChangeState(Game_Rill9.SLOT_STATE_SHINE);
				this.slots[i].ChangeSprite(Game_Rill9.SLOT_STATE_SHINE);
			} else if (this.slots[i].CheckAnimalSlot()) {

				this.iconCnt_fruit++;
			}
		}

		int icon_now, icon_next, icon_next2;
		for (int line = 0; line < SLOT_MACHINE_LINE_MAX; line++) {

			icon_now = (this.slots[Game_Rill9.slot_chk_order[line][0]].slot);
			// Lines whose first cell is a seven or a coin never pay as lines; those icons pay
			// through the board counts below.
			if (icon_now == SLOT_ICON_7 || icon_now == SLOT_ICON_COIN) {

			} else {

				if (this.slotLineBatCnt[line] > 0) {
					int hit_flg = 0;

					icon_next = (this.slots[Game_Rill9.slot_chk_order[line][1]].slot);
					icon_next2 = (this.slots[Game_Rill9.slot_chk_order[line][2]].slot);

					// Three equal icons pay as that icon. Otherwise two leading dogs pay as kind
					// -2. Three dogs take the first branch.
					if (icon_now == icon_next && icon_now == icon_next2) {
						hit_flg = 1;
					} else if (icon_now == SLOT_ICON_DOG
							&& icon_next == SLOT_ICON_DOG) {
						hit_flg = SLOP_ICON_CHIP_CHERRY_2;
					}

					if (hit_flg > 0) {
						this.sameLine[this.sameLineCnt] = (byte) line;
						this.sameLineKind[this.sameLineCnt] = hit_flg > 1 ? -2
								: (this.slots[Game_Rill9.slot_chk_order[line][0]].slot);
						this.sameLineCnt++;

						// A two-dog line also counts under iconCnt[DOG], because the first cell is
						// a dog.
						this.iconCnt[(this.slots[Game_Rill9.slot_chk_order[line][0]].slot)]++;
					}
				}
			}
		}

		// The mission is checked before any payout, so a mission met on this spin multiplies every
		// award below.
		if (this.CheckSuccessMission()) {

			this.SetMissionApplyMulty(Game_Rill9.slot_mission_multy[this.GetMissionKind()]);
			GameMain.SetEvent(2,
					this.GetMissionApplyMulty(), 0, 0, 0, 0, 0, 0);
		}

		// Two or more sevens anywhere pay slot_icon_chip_7[iconCnt_7 - 2] times the total stake.
		// Three sevens with a bet of 10 on 8 lines pay 30 * 10 * 8 = 2400 at x1.
		if (this.iconCnt_7 > 1) {

			GameMain.AddCoinPreCnt(Game_Rill9.slot_icon_chip_7[this.iconCnt_7]
					* (this.GetBatIndex() + 1) * this
					.GetMissionApplyMulty());

			if (this.iconCnt_7 > 1) {

				GameMain.AddChip(Game_Rill9.slot_icon_chip_7[this.iconCnt_7 - 2]
						* this.GetBatCnt() * this.GetLineCnt() * this
						.GetMissionApplyMulty());

				for (int slotId = 0; slotId < SLOT_MACHINE_HOLL_MAX; slotId++) {
					if (this.slots[slotId].slot == SLOT_ICON_7) {
						this.slots[slotId].ChangeState(Game_Rill9.SLOT_STATE_BOMB);
					}
				}
			}
		}

		if (this.iconCnt_coin > 0
				&& (this.iconCnt_coin < Game_Rill9.slot_icon_chip_coin.length)) {

			// Coins add only to GameMain's coin pre-count, scaled by bet index + 1; they add no
			// chips here.
			GameMain.AddCoinPreCnt(Game_Rill9.slot_icon_chip_coin[this.iconCnt_coin]
					* (this.GetBatIndex() + 1) * this
					.GetMissionApplyMulty());

			for (int slotId = 0; slotId < SLOT_MACHINE_HOLL_MAX; slotId++) {
				if (this.slots[slotId].slot == SLOT_ICON_COIN) {
					this.slots[slotId].ChangeState(Game_Rill9.SLOT_STATE_BOMB);
				}
			}
		} else if (this.iconCnt_fruit >= SLOT_MACHINE_HOLL_MAX) {

			// An all-animal board pays twice the total stake. It is only checked when the coin
			// branch did not run.
			GameMain.AddChip((long) SLOT_ICON_CHIP_ALL_FRUITS * this.GetBatCnt()
					* this.GetLineCnt() * this.GetMissionApplyMulty());

			for (int slotId = 0; slotId < SLOT_MACHINE_HOLL_MAX; slotId++) {
				this.slots[slotId].ChangeState(Game_Rill9.SLOT_STATE_EXPAND);
			}
		}

		for (int line = 0; line < this.sameLineCnt; line++) {

			if (this.sameLineKind[line] >= 0) {

				// Each line pays its icon's rate times that line's bet. Three bells (rate 40) on a
				// 10 bet pay 400.
				GameMain.AddChip(((long) slot_icon_chip_line[this.sameLineKind[line]])
						* this.slotLineBatCnt[this.sameLine[line]]
						* this
								.GetMissionApplyMulty());

				// Since lines led by a seven or a coin were skipped, the crown is the only icon
				// that reaches this branch.
				if (this.sameLineKind[line] >= SLOT_ICON_CROWN) {

					this.ChangeSlotStateLine(this.sameLine[line],
							Game_Rill9.SLOT_STATE_BOMB);

				} else if (CheckAnimalSlot(this.sameLineKind[line])) {

					this.ChangeSlotStateLine(this.sameLine[line],
							Game_Rill9.SLOT_STATE_EXPAND);

				} else {

					this.ChangeSlotStateLine(this.sameLine[line],
							Game_Rill9.SLOT_STATE_ROTATE);
				}

			} else if (this.sameLineKind[line] == -2) {

				// A two-dog line pays twice its line bet.
				GameMain.AddChip((this.slotLineBatCnt[this.sameLine[line]] * SLOP_ICON_CHIP_CHERRY_2)
						* this.GetMissionApplyMulty());
			}
		}

		// Result kind 1 reports at least one winning line, and 2 none.
		if (this.sameLineCnt > 0) {

			GameMain.GameResultProc(1, 0);
		} else {
			GameMain.GameResultProc(2, 0);
		}
	}

	public boolean CheckAnimalSlot(int index) {
		return ((index == SLOT_ICON_DOG) || (index == SLOT_ICON_CAT)
				|| (index == SLOT_ICON_RABBIT) || (index == SLOT_ICON_PIG));
	}

	/**
	 * The seven missions count sevens anywhere on the board (3+ or 2+). The others need at least
	 * one winning line of their icon.
	 */
	public boolean CheckSuccessMission() {

		int success = 0;
		switch (this.GetMissionKind()) {
		case SLOT_MISSION_KIND_COLLECT_7_3:

			success = (this.iconCnt_7 > 2 ? 1 : 0);
			break;
		case SLOT_MISSION_KIND_COLLECT_7_2:

			success = (this.iconCnt_7 > 1 ? 1 : 0);
			break;
		case SLOT_MISSION_KIND_COLLECT_CROWN:

			success = (this.iconCnt[SLOT_ICON_CROWN] > 0 ? 1 : 0);
			break;
		case SLOT_MISSION_KIND_COLLECT_BAR:

			success = (this.iconCnt[SLOT_ICON_BAR] > 0 ? 1 : 0);
			break;
		case SLOT_MISSION_KIND_COLLECT_PIG:
		case SLOT_MISSION_KIND_COLLECT_RABBIT:

			success = (this.iconCnt[this.GetMissionKind() == SLOT_MISSION_KIND_COLLECT_PIG ? SLOT_ICON_PIG
					: SLOT_ICON_RABBIT] > 0 ? 1 : 0);
			break;
		case SLOT_MISSION_KIND_COLLECT_BELL:

			success = (this.iconCnt[SLOT_ICON_BELL] > 0 ? 1 : 0);
			break;
		default:
			break;
		}

		// Success adds to the saved success count and flags the mission, so the next spin or input
		// entry rolls a new one.
		if (success > 0) {
			this.AddMissionSuccessCnt(1);
			this.SetMissionSuccess((short) 1);
			this.mission_cycle_count++;
			return true;
		}
		return false;
	}

	/**
	 * Applies the state to the three cells of payline line.
	 */
	public void ChangeSlotStateLine(int line, int state) {

		for (int i = 0; i < 3; i++) {

			slots[Game_Rill9.slot_chk_order[line][i]].ChangeState(state);
		}
	}

	public void ChangeSlotFaceLine(int line, int face) {

		for (int i = 0; i < 3; i++) {

			slots[Game_Rill9.slot_chk_order[line][i]].ChangeFace(face);
		}
	}

	/**
	 * Out-of-range faces are ignored. Only winning lines whose icon is an animal change face.
	 */
	public void ChangeAnimalSlotFaceAll(int face) {

		if (face < 0 || face >= SLOT_FACE_MAXNUM) {
			return;
		}

		for (int i = 0; i < this.sameLineCnt; i++) {
			if ((this.sameLineKind[i] >= 0)
					&& CheckAnimalSlot(this.sameLineKind[i])) {
				this.ChangeSlotFaceLine(this.sameLine[i], face);
			}
		}
	}

	/**
	 * Counts popup rows: one for an all-animal board, one for 2+ sevens, and one per win whose
	 * kind is below SLOT_ICON_MAXNUM and is an icon or -2.
	 */
	public int CountResultDetailLine() {

		int cnt = 0;

		if (this.iconCnt_fruit >= 9) {
			cnt++;
		}

		if (this.iconCnt_7 > 1) {
			cnt++;
		}

		for (int i = 0; i < this.sameLineCnt; i++) {

			if (this.sameLineKind[i] >= SLOT_ICON_MAXNUM) {
				continue;
			} else if (this.sameLineKind[i] >= 0 || this.sameLineKind[i] == -2) {

				cnt++;
			}
		}

		return cnt;
	}

	/**
	 * ヒーローの所持金を加算
	 */
	public void AddCoinHero(long add) {
		// Every hero coin change made through here also feeds stageStackChip.
		GameMain.AddCoinHero(add, true);
		this.stageStackChip += add;
	}

	/**
	 * スロット用のコイン減少計算
	 */
	public void ConsumeCoinBySlot(int sub) {
		// Only negative amounts are recorded. Zero or positive ones are ignored.
		if (sub >= 0) {
			return;
		}
		this.stageStackChip += sub;
	}

	/**
	 * Screen centre of cell index, using the same -460 reel offset and board_draw_y as
	 * DrawSlotBoard, so effects start on the drawn cell.
	 */
	public int GetSlotPosX(int index) {
		return Graph.lcd_cw + Game_Rill9.slotDistOffset[index * 2];
	}

	public int GetSlotPosY(int index) {
		return GameMain.GetBottomBannerY() - 460 + GameMain.board_draw_y
				+ Game_Rill9.slotDistOffset[index * 2 + 1];
	}

	public void DrawSlotBoard(int pos_x1, int pos_y1) {
		// 台の描画

		if (CharacterManager.defaultHeroData.viewBoard != 0) {

			// A nonzero viewBoard draws the machine art; otherwise the translucent bottom UI image
			// is drawn.
			Graph.DrawImage(img_machine, pos_x1, pos_y1, 0, 0, 0, 1, 2, 0, null);
		} else {

			Graph.DrawImage(GameMain.imgTransUiBottom, pos_x1, pos_y1, 0, 0, 0,
					1, 2, 0, null);
		}

		// スロットの描画
		DrawSlot(pos_x1, pos_y1 - 460);

		// 台の下の部分を描画
		DrawBoardBottomBtns(pos_x1, pos_y1 + 8);

		// 点数盤の描画
		GameMain.DrawScoreBoard(0, pos_y1 - 1000, GetChipCount_Game());

		// 全賞金の描画
		GameMain.DrawPayoutAndClr();

		// 得点時の描写
		if (this.resultDetail != 0) {

			// The popup slides by Applet.PopupMoveTick, fed resultDetail while opening and
			// resultDetail + 15 while closing, so both go 0→15.
			int move_tickval = 75;
			if (this.resultDetail > 0) {
				pos_x1 += Applet.PopupMoveTick(move_tickval, 15,
						resultDetail, 1);
			} else if (this.resultDetail < 0) {
				pos_x1 += Applet.PopupMoveTick(move_tickval, 15,
						resultDetail + 15, 2);
			}
			DrawResultDetailPopup(pos_x1, pos_y1 - 350);
		}

		switch (this.step) {

		case SLOT_MAC_STEP_JEWEL_BOX:

			int alpha = 0;
			if (this.runState == 1) {
				// The box image is drawn lower by alpha pixels. Entering, it rises from 500 and
				// reaches 0 at tick 25; leaving, it drops by 20 a tick after tick 30.
				alpha = 500 - super.tick * 20;
				if (alpha < 0) {
					alpha = 0;
				}
			} else if (this.runState == 2) {

				if (super.tick > 30) {

					alpha = (super.tick - 30) * 20;
				}
			}

			Graph.DrawImage(GameMain.highLowBatting.img_back, Graph.lcd_cw,
					GameMain.GetBottomBannerY() + alpha, 0, 0, 0, 1, 2, 0, null);

			if (this.runState == 0 || runState == 2) {

				Graph.DrawImage(GameMain.imgTemp[0], Graph.lcd_cw,
						GameMain.GetBottomBannerY() + alpha - 200, 0, 0, 0, 1,
						1, 0, null);
				GameMain.particleMoney.DrawParticle();

				GameMain.DrawScoreBoard(0, pos_y1 - 1000, this.jewelChipCnt);
			}
			break;
		case SLOT_MAC_STEP_STAGE_CLEAR:

			break;
		default:
			break;
		}
	}

	/**
	 * 台下にあるBTNの描画
	 */
	public void DrawBoardBottomBtns(int pos_x1, int pos_y1) {
		// ボタン類の縦位置補正
		int ofs = -2;

		int offset = 0;
		// The normal panel is drawn while not fully hidden, pushed down by the size of its slide
		// offset.
		if (this.bottom_offset_normal < 150) {
			offset = (this.bottom_offset_normal <= 0 ? cons
					.ABS(this.bottom_offset_normal) : cons
					.ABS(this.bottom_offset_normal));

			Graph.DrawImage(img_btnAuto, Graph.lcd_cw - 290, pos_y1 + ofs + offset,
					0, (this.bAutoMode ? 1 : 0), 0, 1, 2, 0, null);

			Graph.DrawImage(img_btnMax, Graph.lcd_cw - 175, pos_y1 + ofs + offset, 0,
					(Applet.moveScreen == 50 && Applet.move_tick < 0
									&& Applet.moveValue == 13 ? 1
									: 0), 0, 1, 2, 0, null);

			Graph.DrawImage(img_btnLine, Graph.lcd_cw - 65, pos_y1 + ofs + offset, 0,
					(Applet.moveScreen == 50 && Applet.move_tick < 0
									&& Applet.moveValue == 12 ? 1
									: 0), 0, 1, 2, 0, null);

			Applet.gPixelOp.kind = 0;
			int size = 100;
			// After a bet change the amount is drawn enlarged: at viewtick_bat 10 the size is 150,
			// shrinking by 5 a frame.
			if (this.viewtick_bat > 0) {
				size = 100 + this.viewtick_bat * 5;
				PixelOp.set(Applet.gPixelOp, 1,
						Graph.ALPHA_MAX - this.viewtick_bat * 15,
						0xFF000000);
			}

			GameMain.DrawBaordUiRectHorz(Graph.lcd_cw + 90, pos_y1 - 151, 180, 1, 1,
					CharacterManager.defaultHeroData.viewBoard == 0 ? 1 : 0,
					null);

			Graph.DrawImageScale(
					Applet.imgNumber_BetChip,
					Graph.lcd_cw + 35,
					pos_y1 - 138,
					10,
					0,
					0,
					100,
					size,
					2,
					2, 0, 0, Applet.gPixelOp);

			Applet.DrawMoneyAndUnit(this.GetBatCnt(), Graph.lcd_cw + 35, pos_y1
					- 138, 0, 2, 0xFFFFFF,
					-2,
					Applet.imgNumber_BetChip,
					14, 15, 100,
					size, Applet.gPixelOp);

			Graph.DrawImage(img_BatBar, Graph.lcd_cw + 90, pos_y1 + ofs + offset, 0,
					0, 0, 1, 2, 0, null);
			Graph.DrawImage(img_btnLeft, Graph.lcd_cw + 48, pos_y1 + ofs + offset
					- 16, 0,
					(Applet.moveScreen == 50 && Applet.move_tick < 0
									&& Applet.moveValue == 14 ? 1
									: 0), 0, 1, 2, 0, null);
			Graph.DrawImage(img_btnRight, Graph.lcd_cw + 132, pos_y1 + ofs + offset
					- 16, 0,
					(Applet.moveScreen == 50 && Applet.move_tick < 0
									&& Applet.moveValue == 15 ? 1
									: 0), 0, 1, 2, 0, null);
			// The spin button's top part shifts down 6 pixels while key 16 is held.
			Graph.DrawImage(
					img_btnSpin,
					Graph.lcd_cw + 278,
					pos_y1 + ofs
							+ offset
							- 32
							+ ((Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 16) ? 6
									: 0), 0, 1, 0, 1, 2, 0, null);

			Graph.DrawImage(img_btnSpin, Graph.lcd_cw + 280, pos_y1 + ofs + offset, 0, 0, 0,
					1, 2, 0, null);
		}

		// The result panel shows the win text clipped to its band, plus the double and no-thanks
		// buttons, both offset by its slide.
		if (this.bottom_offset_bat < 150) {
			if (this.bottom_offset_normal <= 0) {
				offset = cons.ABS(this.bottom_offset_bat);
			} else {
				offset = cons.ABS(this.bottom_offset_bat);
			}

			Graph.SetClip(0, pos_y1 + 20 - 134, Graph.lcd_w, 100, 0, 2);
			Graph.DrawImageScale(
					Applet.img_display_line,
					Graph.lcd_cw,
					pos_y1 - 150 + offset,
					0,
					0,
					0,
					100,
					100,
					1,
					1,
					0, 0,
					null);

			Applet.tempString = String.format(
					LanguageGlobal.STR_SRC_ETC[10],
					Applet.ConvertNumberDotString(this.GetCurChip_Game()));
			ClbTextData.DrawDirectWraping(Applet.tempString, Graph.lcd_cw, pos_y1
					- 150 + offset, Graph.lcd_w - 80, 100, cons.TEXT_GAP_NORMAL - 4, 1,
					1, -1L,
					3,
					2);

			Graph.ResetClip();
			Applet.DrawImageScaleByMoveTick(GameMain.highLowBatting.img_btnDouble, Graph.lcd_cw + 200,
					pos_y1 - 60 + offset, 0, 0, 0, 1, 1, 0, null, 12, 0, 0, 50, 0);
			Applet.DrawImageScaleByMoveTick(GameMain.highLowBatting.img_btnNoThanks, Graph.lcd_cw - 200,
					pos_y1 - 60 + offset, 0, 0, 0, 1, 1, 0, null, 13, 0, 0, 50, 0);
		}
	}

	/**
	 * ミッションの描画
	 */
	public void DrawSlotMission(int pos_x, int pos_y) {

		// Mission frame, the current mission's icons and two mission badges.
		Graph.DrawImage(img_missionFrame, pos_x + 19, pos_y, 0, 0, 0, 0, 1, 0,
				null);
		DrawMissionSlot(pos_x + 50, pos_y);

		Graph.DrawImage(img_iconMission, pos_x - 315, pos_y, 0, 0, 0, 1, 1, 0, null);
		Graph.DrawImage(img_iconMission, pos_x + 18, pos_y, 0, 0, 0, 1, 1, 0, null);
	}

	// ミッションスロットの描画
	private void DrawMissionSlot(int pos_x, int pos_y) {

		// For the first 10 frames after a change, the old mission slides down and out and the new
		// one slides in from 60 pixels above, under a fade whose value falls from 100 to 10.
		if (this.mission_tick >= 10) {

			DrawMissionIcon(this.GetMissionKind(), pos_x, pos_y);
			if (this.GetMissionMulty() > 1) {

				Graph.DrawImage(this.imgNumMissionMul, pos_x + 210, pos_y + 3,
						10, 0, 0, 2, 1, 0, null);
				Graph.DrawNum(this.imgNumMissionMul, pos_x + 205, pos_y + 3, 0,
						this.GetMissionMulty(), 0, 1, 0, false);
			}
		} else {

			Graph.SetClip(pos_x - 22, pos_y - 28, 295, 54);
			DrawMissionIcon(this.mission_before_kind, pos_x, pos_y + this.mission_tick
					* 6);
			DrawMissionIcon(this.GetMissionKind(), pos_x, pos_y + this.mission_tick * 6
					- (10 * 6));

			PixelOp.set(Applet.gPixelOp, 4, (10 - this.mission_tick) * 10,
					-1L);
			Graph.FillRect_Ex(pos_x - 22, pos_y - 28, 295, 54, 0, 0,
					0, Applet.gPixelOp);

			Graph.ResetClip();
		}
	}

	// ミッションアイコンの描画
	private void DrawMissionIcon(int index, int pos_x, int pos_y) {

		// Draws the mission's small icons side by side, 40 pixels apart.
		if (index < 0 || index >= SLOT_MISSION_KIND_MAXNUM) {
			return;
		}

		switch (index) {
		case SLOT_MISSION_KIND_COLLECT_7_3:
		case SLOT_MISSION_KIND_COLLECT_7_2:
		case SLOT_MISSION_KIND_COLLECT_CROWN:
		case SLOT_MISSION_KIND_COLLECT_BAR:
		case SLOT_MISSION_KIND_COLLECT_RABBIT:
		case SLOT_MISSION_KIND_COLLECT_PIG:
		case SLOT_MISSION_KIND_COLLECT_BELL: {
			int icon = SLOT_ICON_RABBIT;

			int icon_cnt = 0;
			switch (index) {

			// The 3-seven case falls through into the 2-seven case with icon_cnt already 3, so it
			// keeps 3 while the 2-seven case gets 2.
			case SLOT_MISSION_KIND_COLLECT_7_3:
				icon_cnt = 3;
			case SLOT_MISSION_KIND_COLLECT_7_2:

				icon = SLOT_ICON_7;
				icon_cnt = (icon_cnt == 0 ? 2 : 3);
				break;
			case SLOT_MISSION_KIND_COLLECT_CROWN:

				icon = SLOT_ICON_CROWN;
				icon_cnt = 3;
				break;
			case SLOT_MISSION_KIND_COLLECT_BAR:

				icon = SLOT_ICON_BAR;
				icon_cnt = 3;
				break;
			// The pig case falls through into rabbit. icon is no longer RABBIT there, so PIG is
			// kept; the rabbit case itself keeps the RABBIT default.
			case SLOT_MISSION_KIND_COLLECT_PIG:
				icon = SLOT_ICON_PIG;
			case SLOT_MISSION_KIND_COLLECT_RABBIT:
				icon = (icon == SLOT_ICON_RABBIT ? SLOT_ICON_RABBIT
						: SLOT_ICON_PIG);

				icon_cnt = 3;
				break;
			case SLOT_MISSION_KIND_COLLECT_BELL:
				icon = SLOT_ICON_BELL;

				icon_cnt = 3;
				break;
			default:
				break;
			}
			for (int i = 0; i < icon_cnt; i++) {
				Graph.DrawImage(img_icon_sm[icon], pos_x + i * 40, pos_y, 0, 0, 0, 0, 1, 0, null);
			}
			break;
		}
		}
	}

	/**
	 * リール描画
	 */
	public void DrawSlot(int pos_x1, int pos_y1) {

		// On a result, counts how many winning lines pass through each cell so those cells can be
		// highlighted.
		int[] line = new int[SLOT_MACHINE_HOLL_MAX];
		if (this.step == SLOT_MAC_STEP_RESULT && this.sameLineCnt > 0) {
			for (byte num = 0; num < this.sameLineCnt; num++) {

				int id = this.sameLine[num];
				if (id < 3) {

					int index = 0;
					if (id == 0) {

						index += 3;
					} else if (id == 1) {

						index += 0;
					} else {
						index += 6;
					}
					line[index]++;
					line[index + 1]++;
					line[index + 2]++;
				} else if (id > 4) {
					line[id - 5]++;
					line[id - 2]++;
					line[id + 1]++;
				} else {

					if (id == 3) {
						line[0]++;
						line[4]++;
						line[8]++;
					} else if (id == 4) {

						line[6]++;
						line[4]++;
						line[2]++;
					}
				}
			}
		}

		int res = 0;
		PixelOp.set(Applet.gPixelOp, 4, 160, -65536L);

		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
			res = 0;
			if (this.step != SLOT_MAC_STEP_RESULT) {

			} else {

				// Highlight priority per cell: coins when 2 or more, or an all-animal board, get
				// the shine effect; sevens when 2 or more get the rotating effect; other cells on
				// a winning line get the shine effect; the rest get the plain frame.
				if (((this.iconCnt_coin > 1) && (this.slots[i].slot == SLOT_ICON_COIN))
						|| (this.iconCnt_fruit >= SLOT_MACHINE_HOLL_MAX)) {

					res = 3;
				} else if (((this.iconCnt_7 > 1) && (this.slots[i].slot == SLOT_ICON_7))) {

					res = 2;
				} else {
					if (line[i] > 0) {
						res = 1;
					} else {
						res = 0;
					}
				}
			}

			if (res == 4) {

				Graph.DrawImageScale(img_cellEff_rotate, pos_x1
						+ Game_Rill9.slotDistOffset[i * 2], pos_y1
						+ Game_Rill9.slotDistOffset[i * 2 + 1], (((super.tick % 16) >> 1) + i) % 8,
						0, 0, 118, 118, 1,
						1, 0, 0,
						Applet.gPixelOp);
			} else if (res == 3) {

				Graph.DrawImageScale(img_cellEff_shine, pos_x1
						+ Game_Rill9.slotDistOffset[i * 2], pos_y1
						+ Game_Rill9.slotDistOffset[i * 2 + 1], ((super.tick + i) % 16) >> 1, 0,
						0, 120, 120, 1,
						1, 0, 0,
						Applet.gPixelOp);
			} else if (res == 2) {

				Graph.DrawImageScale(img_cellEff_rotate, pos_x1
						+ Game_Rill9.slotDistOffset[i * 2], pos_y1
						+ Game_Rill9.slotDistOffset[i * 2 + 1], (((super.tick % 16) >> 1) + i) % 8,
						0, 0, 118, 118, 1,
						1, 0, 0,
						Applet.gPixelOp);
			} else if (res == 1) {

				Graph.DrawImageScale(img_cellEff_shine, pos_x1
						+ Game_Rill9.slotDistOffset[i * 2], pos_y1
						+ Game_Rill9.slotDistOffset[i * 2 + 1], ((super.tick + i) % 16) >> 1, 0,
						0, 120, 120, 1,
						1, 0, 0,
						Applet.gPixelOp);
			} else {

				Graph.DrawImage(img_cell, pos_x1 + Game_Rill9.slotDistOffset[i * 2], pos_y1
						+ Game_Rill9.slotDistOffset[i * 2 + 1], 0, 1, 0, 1, 1, 0, null);
			}
		}

		// Winning lines light up from their arrow position, using the row, column or diagonal
		// drawer that matches the line.
		if (this.step == SLOT_MAC_STEP_RESULT && this.sameLineCnt > 0) {
			Applet.gPixelOp.kind = 0;

			for (byte num = 0; num < this.sameLineCnt; num++) {

				byte id = this.sameLine[num];
				if (id < 3) {

					DrawResultLine_Right(pos_x1
							- Graph.lcd_cw + 9, pos_y1
							+ Game_Rill9.slotBetDistOffset[id * 2 + 1], super.tick,
							Applet.gPixelOp);
				} else if (id > 4) {

					DrawResultLine_Down(pos_x1
							+ Game_Rill9.slotBetDistOffset[id * 2], pos_y1 - 326,
							super.tick, Applet.gPixelOp);
				} else {

					if (id == 3) {

						DrawResultLine_RightDown(
								pos_x1 + Game_Rill9.slotBetDistOffset[6] - 50,
								pos_y1 + Game_Rill9.slotBetDistOffset[7] - 44,
								super.tick, Applet.gPixelOp);
					} else if (id == 4) {

						DrawResultLine_RightUp(
								pos_x1 + Game_Rill9.slotBetDistOffset[8] - 50,
								pos_y1 + Game_Rill9.slotBetDistOffset[9] + 44,
								super.tick, Applet.gPixelOp);
					}
				}
			}
		}

		int slot_num = 0;
		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {

			// The visible icon is strip index slotLength / 180. For slotLength 18000 and offset 0,
			// slot_num is 18180, num 101 and remainder 0: entry 101 is drawn a cell higher and
			// entry 100 in place.
			if (this.slots[i].slotRunTime < -50) {
				Graph.SetClip(0, pos_y1 + Game_Rill9.slotDistOffset[i * 2 + 1], Graph.lcd_w,
						SLOT_MACHINE_ONE_HEIGHT - 4, 0, 1);

				slot_num = (int) (this.slots[i].slotLength + this.slots[i].offset + SLOT_MACHINE_ONE_HEIGHT)
						% (SLOT_MACHINE_ONE_HEIGHT * 167);
				int num = slot_num / SLOT_MACHINE_ONE_HEIGHT;

				int offset = slot_num % SLOT_MACHINE_ONE_HEIGHT;

				// Two strip entries are drawn per reel, the current one and the one before it, so
				// a partly scrolled reel shows both halves within the clip.
				for (int ii = 0; ii < 2; ii++) {
					int no = (num - (ii) + 167) % 167;
					int index = Game_Rill9.slot_array_normal[no];
					this.slots[i].Draw(
							index,
							pos_x1
									+ Game_Rill9.slotDistOffset[i * 2],
							pos_y1
									+ Game_Rill9.slotDistOffset[i * 2 + 1]
									+ (ii * SLOT_MACHINE_ONE_HEIGHT + offset - SLOT_MACHINE_ONE_HEIGHT),
							img_icon[index]);
				}
				Graph.ResetClip();
			} else {

				Graph.SetClip(0, pos_y1 + Game_Rill9.slotDistOffset[i * 2 + 1], Graph.lcd_w,
						SLOT_MACHINE_ONE_HEIGHT - 4, 0, 1);

				slot_num = (int) (this.slots[i].slotLength + this.slots[i].offset + SLOT_MACHINE_ONE_HEIGHT)
						% (SLOT_MACHINE_ONE_HEIGHT * 167);
				int num = slot_num / SLOT_MACHINE_ONE_HEIGHT;

				int offset = slot_num % SLOT_MACHINE_ONE_HEIGHT;

				for (int ii = 0; ii < 2; ii++) {
					int no = (num - (ii) + 167) % 167;
					int index = Game_Rill9.slot_array_normal[no];
					this.slots[i].Draw(
							index,
							pos_x1
									+ Game_Rill9.slotDistOffset[i * 2],
							pos_y1
									+ Game_Rill9.slotDistOffset[i * 2 + 1]
									+ (ii * SLOT_MACHINE_ONE_HEIGHT + offset - SLOT_MACHINE_ONE_HEIGHT),
							img_icon[index]);
				}
				Graph.ResetClip();
			}
		}

		// セル枠の描画
		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {

			// Cell frames are drawn last, over the icons.
			Graph.DrawImage(img_cell, pos_x1 + Game_Rill9.slotDistOffset[i * 2], pos_y1
					+ Game_Rill9.slotDistOffset[i * 2 + 1], 0, 0, 0, 1, 1, 0, null);
		}

		// From the third winning spin, once the line-change display has run out, only winning
		// lines' arrows appear on a result, bobbing 0-2 pixels every 6 ticks toward the line's
		// direction.
		if (this.successCount >= 3 && this.viewtick_line <= 0) {
			if (this.step == SLOT_MAC_STEP_RESULT && this.sameLineCnt > 0) {

				for (int num = 0; num < this.sameLineCnt; num++) {

					byte drawX = 0;
					byte drawY = 0;
					int frame = 0;
					int lineNo = this.sameLine[num];
					if (lineNo < 3) {
						drawX = (byte) ((super.tick % 6) >> 1);
						drawY = 0;
						frame = 0;
					} else if (lineNo == 3) {
						drawX = (byte) ((super.tick % 6) >> 1);
						drawY = (byte) ((super.tick % 6) >> 1);
						frame = 2;
					} else if (lineNo == 4) {
						drawX = (byte) ((super.tick % 6) >> 1);
						drawY = (byte) ((0) - ((super.tick % 6) >> 1));
						frame = 3;
					} else {
						drawY = (byte) ((super.tick % 6) >> 1);
						drawX = 0;
						frame = 1;
					}

					Graph.DrawImage(img_lineArrow,
							pos_x1 + drawX + Game_Rill9.slotBetDistOffset[lineNo * 2] - 1,
							pos_y1 + drawY + Game_Rill9.slotBetDistOffset[lineNo * 2 + 1],
							0, frame, 0, 1, 1, 0, null);
				}
			}
		} else {

			// Otherwise every enabled line's arrow is drawn dimmed. Frame 0 is for the rows, 2 and
			// 3 for the diagonals and 1 for the columns.
			PixelOp.set(Applet.gPixelOp, 1, 200,
					0xFF000000);
			int lineNo = 0;
			for (int loop = 0; loop < this.GetLineCnt(); loop++) {

				if (loop < 3) {
					lineNo = 0;
				} else if (loop == 3) {
					lineNo = 2;
				} else if (loop == 4) {
					lineNo = 3;
				} else {
					lineNo = 1;
				}

				Graph.DrawImage(img_lineArrow,
						pos_x1 + Game_Rill9.slotBetDistOffset[loop * 2] - 1,
						pos_y1 + Game_Rill9.slotBetDistOffset[loop * 2 + 1],
						0, lineNo, 0, 1, 1, 0, Applet.gPixelOp);
			}
		}
	}

	/**
	 * 点数灯
	 */
	public void DrawResultLine_Right(int pos_x1, int pos_y1, int time, PixelOp buff) {

		// The light grows 160 pixels a tick from the left, clipped near the right edge. Its frame
		// grows through 0..3 over the first 6 ticks and its flip alternates every 2 ticks.
		int toX = pos_x1 + time * 160;
		int clipX = toX;
		if (clipX > Graph.lcd_w - 9) {
			clipX = Graph.lcd_w - 9;
		}

		if (CharacterManager.defaultHeroData.viewBoard == 0) {
			pos_x1 -= 10;
			toX -= 10;
			clipX = toX;
			if (clipX > Graph.lcd_w) {
				clipX = Graph.lcd_w;
			}
		}

		Graph.SetClip(pos_x1, 0, clipX - pos_x1,
				GameMain.GetBottomBannerY());

		for (int ii = pos_x1; ii < toX; ii += 260) {

			if (((time % 4) >> 1) == 0) {
				Graph.DrawImage(img_matchLineLight, ii, pos_y1, 0,
						((time / 2) < 3 ? (time / 2) : 3), 0, 0, 1, 0, buff);
			} else {
				Graph.DrawImage(img_matchLineLight, ii, pos_y1, 0,
						((time / 2) < 3 ? (time / 2) : 3), 0, 0, 1, 2, buff);
			}
		}
		Graph.ResetClip();
	}

	public void DrawResultLine_Down(int pos_x1, int pos_y1, int time, PixelOp buff) {

		// The column light grows 160 pixels a tick downward and is clipped at 3 * 224 = 672 pixels
		// below its start.
		int toY = pos_y1 + time * 160;
		int EndY = pos_y1 + (3 * 224);
		int clipY = toY;

		if (clipY > EndY) {
			clipY = EndY;
		}

		if (CharacterManager.defaultHeroData.viewBoard == 0) {
			toY -= 30;
			EndY += 10;

			clipY = toY;
			if (clipY > EndY) {
				clipY = EndY;
			}

			pos_y1 -= 30;
		}

		Graph.SetClip(0, pos_y1, Graph.lcd_w, clipY - pos_y1);

		if (((time % 4) >> 1) == 0) {

			for (int ii = pos_y1; ii < toY; ii += 260) {
				Graph.DrawImage(img_matchLineLight, pos_x1, ii, 0,
						((time / 2) < 3 ? (time / 2) : 3), 0, 0, 1, 3, buff);
			}
		} else {

			for (int ii = pos_y1; ii < toY; ii += 259) {
				Graph.DrawImage(img_matchLineLight, pos_x1, ii, 0,
						((time / 2) < 3 ? (time / 2) : 3), 0, 2, 1, 5, buff);
			}
		}
		Graph.ResetClip();
	}

	public void DrawResultLine_RightDown(int pos_x1, int pos_y1, int time,
			PixelOp buff) {
		// Diagonal tiles step 195 across and 170 down, drawn with rotation 39 or 321, and are
		// clipped between banner-relative top and bottom limits.
		int EndY = GameMain.GetBottomBannerY() - 981;
		int toX = (pos_x1 + (time * 100));
		int toY = (pos_y1 + (time * 100));

		int startX = 0;

		if (CharacterManager.defaultHeroData.viewBoard == 0) {
			pos_x1 -= 10;
			toX -= 10;
			startX = 0;

			pos_y1 -= 8;
			toY -= 8;
			if (toX > Graph.lcd_w) {
				toX = Graph.lcd_w;
			}
			if (toY > GameMain.GetBottomBannerY() - 104) {
				toY = GameMain.GetBottomBannerY() - 104;
			}
		} else {

			startX = 9;
			if (toX > Graph.lcd_w - 9) {
				toX = Graph.lcd_w - 9;
			}
			if (toY > GameMain.GetBottomBannerY() - 110) {
				toY = GameMain.GetBottomBannerY() - 110;
			}
		}
		Graph.SetClip(startX, EndY, toX - startX, toY - EndY, 0, 0);

		for (int ii = pos_x1, ii2 = pos_y1; ii < toX && ii2 < toY; ii += 195, ii2 += 170) {
			if (((time % 4) >> 1) == 0) {
				Graph.DrawImageRotate(img_matchLineLight, ii, ii2, 0,
						((time / 2) < 3 ? (time / 2) : 3),
						0, 0, 1,
						39, 0, 0, buff);

			} else {

				Graph.DrawImageRotate(img_matchLineLight, ii, ii2, 0,
						((time / 2) < 3 ? (time / 2) : 3),
						0, 0, 1,
						321, 2, 0, buff);
			}
		}
		Graph.ResetClip();
	}

	public void DrawResultLine_RightUp(int pos_x1, int pos_y1, int time, PixelOp buff) {

		// Mirror of the down-right diagonal, climbing 170 pixels per 195 across, with the clip
		// running from the capped top down to EndY.
		int toX = pos_x1 + time * 100;
		int toY = pos_y1 - time * 100;

		int startX = 0;

		int EndY = GameMain.GetBottomBannerY() - 110;

		if (CharacterManager.defaultHeroData.viewBoard == 0) {
			toX -= 10;
			pos_x1 -= 10;

			toY += 8;
			pos_y1 += 8;

			EndY = GameMain.GetBottomBannerY() - 104;

			if (toX > Graph.lcd_w) {
				toX = Graph.lcd_w;
			}
			startX = 0;
			if (toY < GameMain.GetBottomBannerY() - 981) {
				toY = GameMain.GetBottomBannerY() - 981;
			}
		} else {

			if (toX > Graph.lcd_w - 9) {
				toX = Graph.lcd_w - 9;
			}
			startX = 9;
			if (toY < GameMain.GetBottomBannerY() - 981) {
				toY = GameMain.GetBottomBannerY() - 981;
			}
		}
		Graph.SetClip(startX, toY, toX - startX, EndY - toY, 0, 0);

		for (int ii = pos_x1, ii2 = pos_y1; ii < toX && ii2 > toY; ii += 195, ii2 -= 170) {
			if (((time % 4) >> 1) == 0) {

				Graph.DrawImageRotate(img_matchLineLight, ii, ii2, 0,
						((time / 2) < 3 ? (time / 2) : 3),
						0, 0, 1,
						321, 0, 0, buff);
			} else {

				Graph.DrawImageRotate(img_matchLineLight, ii, ii2, 0,
						((time / 2) < 3 ? (time / 2) : 3),
						0, 0, 1,
						39, 2, 0, buff);
			}
		}
		Graph.ResetClip();
	}

	/**
	 * ポップアップ表示
	 */
	public void DrawResultDetailPopup(int pos_x1, int pos_y1) {

		// Lists the sevens row and one row per winning line, 70 pixels apart, scrolled by the drag
		// area set up in TouchSetting.
		Applet.DrawWoodCommonPopup(pos_x1, pos_y1, 680, 1, 1, 0);
		Applet.DrawTitleBandString(pos_x1, pos_y1 - 285, LanguageGlobal.STR_SRC_ETC_2[16]);

		Graph.SetClip(pos_x1, pos_y1 - 210, 600, 300, 1, 0);

		int y = pos_y1 - 170 + TouchScreen.mTouchArea[0].curDrag.y;

		int x = pos_x1 - 170;

		if (this.iconCnt_7 > 1) {

			for (int i = 0; i < this.iconCnt_7; i++) {

				Graph.DrawImage(img_icon_sm[SLOT_ICON_7], x + i * 30, y, 0, 0, 0,
						0, 1, 0, null);
			}

			x = pos_x1 + 160;
			Graph.DrawImage(img_icon_sm[SLOT_ICON_CAT], x, y, 0, 0, 0, 2, 1, 0,
					null);

			// The same amount the sevens payout credited in CheckSlotMachineScore: the rate at
			// iconCnt_7 - 2 times bet and lines, then times the applied multiplier.
			long res = Game_Rill9.slot_icon_chip_7[this.iconCnt_7 - 2] * this.GetBatCnt()
					* this.GetLineCnt();

			Applet.DrawNumberDotSplit(res * this.GetMissionApplyMulty(), x,
					y, 0,
					1, 0xFFFF, -4,
					Applet.imgNumber_Aura, 14,
					100, 100, null, true);

			y += 70;
		}

		x = pos_x1 - 170;

		// A two-dog win draws no icons but still takes a row.
		for (int i = 0; i < this.sameLineCnt; i++) {

			if (this.sameLineKind[i] <= SLOT_ICON_7) {

				if (this.sameLineKind[i] >= 0) {

					for (byte ii = 0; ii < 3; ii++) {
						Graph.DrawImage(img_icon_sm[this.sameLineKind[i]], x + ii * 30, y, 0, 0, 0, 0,
								1, 0, null);
					}
				}

				y += 70;
			}
		}

		TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);
		Graph.ResetClip();

		// Scroll arrows appear only when the rows outnumber the four that fit.
		if (CountResultDetailLine() > 4) {

			Graph.DrawImage(Applet.imgArrowHorz, pos_x1, pos_y1 - 220, 0, 0, 0, 1, 1,
					3, null);
			Graph.DrawImage(Applet.imgArrowHorz, pos_x1, pos_y1 + 100, 0, 0, 0, 1, 1,
					5, null);
		}

		Applet.DrawWoodCommonListBar(pos_x1, pos_y1 + 160, 100, 1, 1);
		Applet.DrawOutlineString(pos_x1 - 260, pos_y1 + 115,
				1, 1, -13798212L, -16177330L, LanguageGlobal.STR_SRC_WORD[7],
				2, 2);

		y = pos_y1 + 280;
		// The close button drawn here matches the popup button 5 that TouchSetting registers.
		Applet.DrawBtnCommString(pos_x1, y, 0, LanguageGlobal.STR_SRC_WORD[30], 5, 0, 0);
	}

}
