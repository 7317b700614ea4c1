package com.lanrevio.game.aiphtcas.game.rill15;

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
 * Video Slots: 5 reels of 3 rows and 15 paylines. A line pays when 3, 4 or 5 equal icons run from
 * the first reel, and every bonus icon on the board feeds the power gauge. The flow, the chip
 * settlement and the save record follow Game_Rill9.
 */
public class Game_Rill15 extends CasinoCasualGameInterface {

	public static final int POWER_GAGE_MAX = 200;

	/**
	 * Icons 0 to 7 pay on lines and rise in value. The bonus icon pays nothing on a line; it flies
	 * to the power gauge instead.
	 */
	public static final int SLOT_ICON_CHERRY = 0;
	public static final int SLOT_ICON_ORANGE = 1;
	public static final int SLOT_ICON_BUZZY = 2;
	public static final int SLOT_ICON_BELL = 3;
	public static final int SLOT_ICON_MELON = 4;
	public static final int SLOT_ICON_BAR = 5;
	public static final int SLOT_ICON_CROWN = 6;
	public static final int SLOT_ICON_7 = 7;
	public static final int SLOT_ICON_BONUS = 8;
	public static final int SLOT_ICON_LINE_KIND_NUM = 8;
	public static final int SLOT_ICON_MAXNUM = 9;

	public static final int SLOT_MISSION_KIND_COLLECT_7 = 0;
	public static final int SLOT_MISSION_KIND_COLLECT_BONUS = 1;
	public static final int SLOT_MISSION_KIND_COLLECT_CROWN = 2;
	public static final int SLOT_MISSION_KIND_COLLECT_BAR = 3;
	public static final int SLOT_MISSION_KIND_COLLECT_MELON = 4;
	public static final int SLOT_MISSION_KIND_COLLECT_BELL = 5;
	public static final int SLOT_MISSION_KIND_COLLECT_BUZZY = 6;

	public static final int SLOT_MISSION_KIND_MAXNUM = 7;

	/**
	 * The bonus mission needs this many bonus icons anywhere on the board.
	 */
	public static final int SLOT_MISSION_BONUS_CNT = 3;

	public static final int SLOT_MAC_STEP_READY = 0;
	public static final int SLOT_MAC_STEP_INPUT = 1;
	public static final int SLOT_MAC_STEP_RUN = 2;
	public static final int SLOT_MAC_STEP_RESULT = 3;
	public static final int SLOT_MAC_STEP_BATTING = 5;
	public static final int SLOT_MAC_STEP_VIEW_RULE = 20;
	public static final int SLOT_MAC_STEP_BONUSBOX = 21;
	public static final int SLOT_MAC_STEP_STAGE_CLEAR = 22;

	public int runStartTick;
	public int slotRunCount;
	public int runCount;
	public int successCount;
	public int luckCnt;

	public byte step;
	public byte stepNext;
	public int viewtick_bat;
	public int viewtick_line;
	private int powerGageCnt;
	private int powerGagePreCnt;
	public int resultDetail;

	public byte mission_before_kind;
	public int mission_tick;
	private int missionSuccessCnt;
	private byte mission_kind;
	private short mission_bSuccess;
	private byte mission_multy;
	public int mission_run_tick;
	public short mission_cycle_count;

	private byte missionApplyMulty;

	public int slotStopcnt;
	public int bottom_offset_normal;
	public int bottom_offset_bat;

	private long curChipGain_;
	private long chipCount_;

	public long spinBetMoney;

	private byte lineCnt_;
	private int batIndex_;
	private long batCnt_;

	/**
	 * iconCnt counts winning lines by their icon; iconCnt_bonus counts bonus icons on the board.
	 */
	public byte[] iconCnt = new byte[SLOT_ICON_MAXNUM];
	public byte iconCnt_bonus;

	public int[] sameLineKind = new int[SLOT_MACHINE_LINE_MAX];
	public byte[] sameLineIconCnt = new byte[SLOT_MACHINE_LINE_MAX];

	public byte[] sameLine = new byte[SLOT_MACHINE_LINE_MAX];
	public byte sameLineCnt;

	public long[] slotLineBatCnt = new long[SLOT_MACHINE_LINE_MAX];

	public static final int SLOT_STATE_NORMAL = 0;
	public static final int SLOT_STATE_SHINE = 1;
	public static final int SLOT_STATE_EXPAND = 2;
	public static final int SLOT_STATE_SHRINK = 3;
	public static final int SLOT_STATE_BOMB = 4;
	public static final int SLOT_STATE_ROTATE = 5;

	public boolean bAutoMode;

	public myImage img_machine;
	public myImage img_cell;
	public myImage img_cellBack;
	public myImage img_cellEff_rotate;
	public myImage img_cellEff_shine;
	public myImage img_line;
	public myImage img_lineSign;
	public myImage img_btnBottom;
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

	public myImage[] img_icon = new myImage[SLOT_ICON_MAXNUM];
	public myImage[] img_icon_sm = new myImage[SLOT_ICON_MAXNUM];

	/**
	 * Zoom in percent that fits each icon, and the cell back and frame, into one cell. They are
	 * measured in LoadResource, because the icons are shared with the 9-cell game and drawn
	 * smaller here.
	 */
	public int[] iconZoom = new int[SLOT_ICON_MAXNUM];
	public int cellZoomW = 100;
	public int cellZoomH = 100;
	public int cellBackZoomW = 100;
	public int cellBackZoomH = 100;

	/**
	 * Slots holds one cell's icon and the timers of its effect state and sprite frame. The reel
	 * it belongs to moves the picture; the cell only keeps what stopped in it.
	 */
	public class Slots {
		public byte slot;

		public byte state;
		public byte sprite;
		public int state_tick;
		public int sprite_tick;

		public Slots() {
		}

		/**
		 * With isAllInit false, the effect state is kept, so result highlights stay visible in
		 * INPUT. The sprite is always reset.
		 */
		public void Init(boolean isAllInit) {
			if (isAllInit) {
				this.ChangeState(Game_Rill15.SLOT_STATE_NORMAL);
			}
			this.ChangeSprite(Game_Rill15.SLOT_STATE_NORMAL);
		}

		public void ChangeState(int state) {
			this.state = (byte) state;
			switch (this.state) {
			case Game_Rill15.SLOT_STATE_NORMAL:
			default:
				this.state_tick = 0;
				this.state = Game_Rill15.SLOT_STATE_NORMAL;
				break;

			case Game_Rill15.SLOT_STATE_SHINE:
				this.state_tick = 20;
				break;

			case Game_Rill15.SLOT_STATE_EXPAND:
				this.state_tick = 10;
				break;

			case Game_Rill15.SLOT_STATE_SHRINK:
				this.state_tick = 10;
				break;

			case Game_Rill15.SLOT_STATE_BOMB:
				this.state_tick = 20;
				break;

			case Game_Rill15.SLOT_STATE_ROTATE:
				this.state_tick = 30;
				break;
			}
		}

		public void ChangeSprite(int state) {
			this.sprite = (byte) state;
			this.sprite_tick = 0;
		}

		public void Update() {
			if (this.state_tick > 0) {
				this.state_tick--;
				if (this.state_tick <= 0) {
					this.ChangeState(Game_Rill15.SLOT_STATE_NORMAL);
				}
			}
			this.sprite_tick++;
		}

		public void Draw(int index, int x, int y, myImage img) {
			switch (this.state) {
			case Game_Rill15.SLOT_STATE_NORMAL:
				DrawSlot(index, x, y, 100, 0, img, null);
				break;

			case Game_Rill15.SLOT_STATE_SHINE:
				// The shine rises to 250 at tick 10 and falls again, 25 per tick.
				if (this.state_tick < 10) {
					PixelOp.set(Applet.gPixelOp, 4, this.state_tick * 25, -1L);
				} else {
					PixelOp.set(Applet.gPixelOp, 4, (20 - this.state_tick) * 25, -1L);
				}
				DrawSlot(index, x, y, 100, 0, img, Applet.gPixelOp);
				break;

			case Game_Rill15.SLOT_STATE_EXPAND:
				DrawSlot(index, x, y,
						(this.state_tick < 5) ? this.state_tick * 4 + 100
								: ((this.state_tick < 10) ? (10 - this.state_tick) * 4 + 100 : 100),
						0, img, null);
				break;

			case Game_Rill15.SLOT_STATE_SHRINK:
				DrawSlot(index, x, y,
						(this.state_tick < 5) ? 100 - this.state_tick * 4
								: ((this.state_tick < 10) ? 100 - (10 - this.state_tick) * 4 : 100),
						0, img, null);
				break;

			case Game_Rill15.SLOT_STATE_BOMB:
				DrawSlot(index, x, y, 100, 0, img, null);
				// A fading copy grows from 104% at tick 19 to 176% at tick 1.
				if (this.state_tick < 20) {
					PixelOp.set(Applet.gPixelOp, 1, this.state_tick * 15, 0xFF000000);
					DrawSlot(index, x, y, 100 + (20 - this.state_tick) * 4, 0, img, Applet.gPixelOp);
				}
				break;

			case Game_Rill15.SLOT_STATE_ROTATE:
				DrawSlot(index, x, y, 100,
						((cons.ABS(6 - this.state_tick % 12) - 3) * 4) % 360, img, null);
				break;

			default:
				break;
			}
		}

		/**
		 * size is relative to the icon's cell fit, so 100 fills the cell as iconZoom allows.
		 */
		public void DrawSlot(int index, int x, int y, int size, int angle, myImage img, PixelOp pixelop) {
			int zoom = size * iconZoom[index] / 100;
			if (this.sprite == 0) {
				Graph.DrawImageRotateZoom(img, x, y, 0, 0, 0, zoom, zoom, 1, 1, angle, 0, 0, pixelop);
			} else {
				// Sprited cells alternate between frames 0 and 1 every 10 ticks.
				Graph.DrawImageRotateZoom(img, x, y, 0, (this.sprite_tick % 20) / 10, 0, zoom, zoom, 1,
						1, angle, 0, 0, pixelop);
			}
		}
	}

	/**
	 * Reels holds one reel's position on the strip (slotLength in pixels), its bounce offset and
	 * its run time. slotRunTime -10 means waiting for the staggered start, anything below -50
	 * means stopped, and a positive value counts the ticks left to spin.
	 */
	public class Reels {
		public long slotLength;
		public short slotRunTime;
		public int offset;

		public Reels() {
		}

		public void Init() {
			this.offset = 0;
			this.slotRunTime = -10;
		}
	}

	public static final int SLOT_MACHINE_REEL_NUM = 5;
	public static final int SLOT_MACHINE_ROW_NUM = 3;
	/**
	 * The number of cells on the board, kept apart from the icon count SLOT_ICON_MAXNUM.
	 */
	public static final int SLOT_MACHINE_HOLL_MAX = SLOT_MACHINE_REEL_NUM * SLOT_MACHINE_ROW_NUM;
	public static final int SLOT_MACHINE_LINE_MAX = 15;

	/**
	 * This must stay equal to the sum of slot_normal_cnts.
	 */
	public static final int SLOT_MACHINE_ARRAY_NUM = 165;

	/**
	 * Reel pitch and row pitch. A row pitch is also one cell of the strip, so a reel moves one
	 * icon per SLOT_MACHINE_ONE_HEIGHT pixels of slotLength.
	 */
	public static final int SLOT_MACHINE_ONE_WIDTH = 128;
	public static final int SLOT_MACHINE_ONE_HEIGHT = 170;
	public static final int SLOT_MACHINE_CELL_WIDTH = 124;
	public static final int SLOT_MACHINE_CELL_HEIGHT = 166;
	public static final int SLOT_CELL_EFF_ZOOM = 66;

	public Slots[] slots = new Slots[SLOT_MACHINE_HOLL_MAX];
	public Reels[] reels = new Reels[SLOT_MACHINE_REEL_NUM];

	/**
	 * Indexed by mission kind. The line of 7s multiplies by 5, the bonus, crown and bar missions by
	 * 3, and the others by 2.
	 */
	static final byte[] slot_mission_multy = { 5, 3, 3, 3, 2, 2, 2 };
	static final byte[] slot_mission_icon = { SLOT_ICON_7, SLOT_ICON_BONUS, SLOT_ICON_CROWN,
			SLOT_ICON_BAR, SLOT_ICON_MELON, SLOT_ICON_BELL, SLOT_ICON_BUZZY };

	/**
	 * One strip serves all five reels. slot_normal_cnts gives how many times each icon, by index,
	 * appears on it: 44+34+26+20+14+10+6+3+8 = 165.
	 */
	static final byte[] slot_array_normal = new byte[SLOT_MACHINE_ARRAY_NUM];
	static final byte[] slot_normal_cnts = { 44, 34, 26, 20, 14, 10, 6, 3, 8 };

	/**
	 * Cells are numbered row by row from the top-left, cell = row * 5 + reel. Each line lists its
	 * cell on reels 0 to 4. The lines are: 0 middle row, 1 top row, 2 bottom row, 3 V, 4 inverted
	 * V, then the bent lines. Active lines are taken from the front of this list, so one line means
	 * the middle row only.
	 */
	static final byte[][] slot_chk_order = {

	{ 5, 6, 7, 8, 9 }, { 0, 1, 2, 3, 4 }, { 10, 11, 12, 13, 14 },

	{ 0, 6, 12, 8, 4 }, { 10, 6, 2, 8, 14 },

	{ 0, 1, 7, 3, 4 }, { 10, 11, 7, 13, 14 }, { 5, 11, 12, 13, 9 }, { 5, 1, 2, 3, 9 },

	{ 5, 1, 7, 3, 9 }, { 5, 11, 7, 13, 9 }, { 0, 6, 2, 8, 4 }, { 10, 6, 12, 8, 14 },

	{ 5, 6, 2, 8, 9 }, { 5, 6, 12, 8, 9 } };

	/**
	 * Vertical offset of each line's number sign from the centre of its first cell, so the signs
	 * that start on the same row do not cover each other.
	 */
	static final short[] slotLineSignOffset = { 0, -36, 36, 36, -36, -12, 12, 72, -72, -48, 48,
			12, -12, -24, 24 };

	/**
	 * Line payout per icon (rows 0 to 7) and icon count - 1 (columns; counts 3 to 5 pay), in
	 * multiples of the line's bet. For example, four bells on a 100 bet pay 80 × 100 = 8000.
	 */
	public static final int[][] slot_icon_chip_line = {

	{ 0, 0, 10, 25, 100 }, { 0, 0, 15, 40, 150 }, { 0, 0, 20, 60, 200 },

	{ 0, 0, 25, 80, 300 }, { 0, 0, 40, 120, 500 }, { 0, 0, 60, 200, 800 },

	{ 0, 0, 100, 400, 2000 }, { 0, 0, 250, 1000, 10000 } };

	public Game_Rill15() {
		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
			this.slots[i] = new Slots();
		}
		for (int i = 0; i < SLOT_MACHINE_REEL_NUM; i++) {
			this.reels[i] = new Reels();
		}
		for (int i = 0; i < SLOT_ICON_MAXNUM; i++) {
			this.iconZoom[i] = 100;
		}
		ClbUtil.DistributeArrayBySkip(Game_Rill15.slot_array_normal, Game_Rill15.slot_normal_cnts);

		// GameMain divides by the line count, so it is never left at 0 before the save is read.
		this.SetLineCnt((byte) SLOT_MACHINE_LINE_MAX);
	}

	/**
	 * The line count, like the other counters below, is held packed with Applet.testValue. Read
	 * and write it only through these accessors, except in save and load, which copy the packed
	 * form as is.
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
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, powerGageCnt);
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
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, powerGagePreCnt);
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
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, missionSuccessCnt);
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
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, mission_kind);
	}

	// ミッション倍率を設定
	public void SetMissionMulty(byte multy) {
		mission_multy = ClbUtil.PackValueCipher(Applet.testValue, multy);
	}

	// ミッション倍率を取得
	public byte GetMissionMulty() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, mission_multy);
	}

	// ミッション成功を設定
	public void SetMissionSuccess(short success) {
		mission_bSuccess = ClbUtil.PackValueCipher(Applet.testValue, success);
	}

	// ミッション成功を取得
	public short GetMissionSuccess() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, mission_bSuccess);
	}

	// 適用中のミッション倍率を設定
	public void SetMissionApplyMulty(byte multy) {
		missionApplyMulty = ClbUtil.PackValueCipher(Applet.testValue, multy);
	}

	// 適用中のミッション倍率を取得
	public byte GetMissionApplyMulty() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, missionApplyMulty);
	}

	/**
	 * Draws a new random mission, remembering the old one for the change animation.
	 */
	public void ChangeMission() {
		this.SetMissionSuccess((short) 0);
		this.mission_run_tick = 0;
		this.mission_tick = 0;
		this.mission_before_kind = this.GetMissionKind();
		this.SetMissionKind((byte) ClbUtil.Rand(SLOT_MISSION_KIND_MAXNUM));
		this.SetMissionMulty(Game_Rill15.slot_mission_multy[this.GetMissionKind()]);

		Sound.SetEf(12);
	}

	// セーブファイル
	@Override
	public boolean SaveFile(int level, int num, int kind) {
		boolean ret = true;

		switch (level) {
		case Applet.FILE_GAME:

			// The cipher fields are written in their packed form. LoadFile and SavedGameData read
			// them back in the same order (byte, int, long, int, int).
			if (ClbRms.open(cons.saveFileName[Applet.FILE_GAME + GameMain.gameKind], true, 30)) {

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

			if (ClbRms.open(cons.saveFileName[Applet.FILE_GAME + GameMain.gameKind], false, 30)) {

				lineCnt_ = ClbRms.readByte();
				batIndex_ = ClbRms.readInt();
				batCnt_ = ClbRms.readLong();
				powerGageCnt = ClbRms.readInt();
				missionSuccessCnt = ClbRms.readInt();

			} else {

				// If there is no save, defaults go through the setters so they are stored packed,
				// like the values LoadFile reads.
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

		switch (level) {
		case Applet.FILE_GAME:
			// The same file index as SaveFile and LoadFile.
			return ClbRms.Delete(cons.saveFileName[Applet.FILE_GAME + GameMain.gameKind]);

		default:
			break;
		}
		return false;
	}

	// ゲーム結果状態
	@Override
	public boolean CheckResultState() {
		return (this.step == SLOT_MAC_STEP_RESULT);
	}

	/**
	 * ゲーム内容の初期化
	 */
	@Override
	public boolean InitSetting(int setting) {

		this.SetCurChip_Game(0);
		this.SetChipCount_Game(0);

		this.SetPowerGagePreCnt(0);
		this.SetMissionKind((byte) ClbUtil.Rand(SLOT_MISSION_KIND_MAXNUM));
		this.SetMissionMulty(Game_Rill15.slot_mission_multy[this.GetMissionKind()]);
		this.SetMissionSuccess((short) 0);
		this.SetMissionApplyMulty((byte) 1);

		this.spinBetMoney = 0;
		super.tick = 0;
		this.runCount = 0;
		this.successCount = 0;
		this.luckCnt = 1;
		this.resultDetail = 0;
		this.mission_cycle_count = 0;
		this.mission_run_tick = 0;
		this.mission_tick = 10;
		this.mission_before_kind = 0;
		this.viewtick_bat = 10;
		this.viewtick_line = 60;
		this.bottom_offset_normal = 0;
		this.bottom_offset_bat = 150;
		this.sameLineCnt = 0;
		this.iconCnt_bonus = 0;
		this.bAutoMode = false;
		// A loaded line count outside 1..15 falls back to all 15 lines.
		if (this.GetLineCnt() <= 0 || this.GetLineCnt() > SLOT_MACHINE_LINE_MAX) {
			this.SetLineCnt((byte) SLOT_MACHINE_LINE_MAX);
		}

		// The bet is adjusted before per-line bets are rebuilt, so slotLineBatCnt uses the final
		// bet.
		this.ApplyBettingUp();
		this.SlotBattingChange();
		SlotInitNormal();
		this.SetStepState(SLOT_MAC_STEP_READY, 1, 0);

		return true;
	}

	// イメージのロード
	@Override
	public boolean LoadResource(int setting) {

		if (img_cell == null) {

			img_machine = ClbLoader.CreateImage(20803, 0, 0);
			img_cell = ClbLoader.CreateImage(20823, 0, 0);
			img_cellBack = ClbLoader.CreateImage(20824, 0, 0);
			img_cellEff_rotate = ClbLoader.CreateImage(20953);
			img_cellEff_shine = ClbLoader.CreateImage(20954);

			img_line = ClbLoader.CreateImage(20831, 0, 0);
			img_lineSign = ClbLoader.CreateImage(20834, 0, 0);

			img_btnBottom = ClbLoader.CreateImage(20815, 0, 0);
			img_btnMax = ClbLoader.CreateImage(20806, 15, 0);
			img_btnLine = ClbLoader.CreateImage(20807, 15, 0);
			img_btnAuto = ClbLoader.CreateImage(20812, 15, 0);
			img_BatBar = ClbLoader.CreateImage(20814, 0, 0);
			img_btnLeft = ClbLoader.CreateImage(20808, 15, 0);
			img_btnRight = ClbLoader.CreateImage(20809, 15, 0);
			img_btnSpin = ClbLoader.CreateImage(20813, 255, 0);

			img_iconMission = ClbLoader.CreateImage(20949, 0, 0);
			img_missionFrame = ClbLoader.CreateImage(20958, 0, 0);
			imgNumMissionMul = ClbLoader.CreateImage(20070, 0, 0);
			img_num_digit = ClbLoader.CreateImage(20078, 0, 0);

			img_icon[SLOT_ICON_CHERRY] = ClbLoader.CreateImage(20929, 255, 0);
			img_icon[SLOT_ICON_ORANGE] = ClbLoader.CreateImage(20930, 255, 0);
			img_icon[SLOT_ICON_BUZZY] = ClbLoader.CreateImage(20931, 255, 0);
			img_icon[SLOT_ICON_BELL] = ClbLoader.CreateImage(20932, 255, 0);
			img_icon[SLOT_ICON_MELON] = ClbLoader.CreateImage(20933, 255, 0);
			img_icon[SLOT_ICON_BAR] = ClbLoader.CreateImage(20934, 255, 0);
			img_icon[SLOT_ICON_CROWN] = ClbLoader.CreateImage(20935, 255, 0);
			img_icon[SLOT_ICON_7] = ClbLoader.CreateImage(20937, 255, 0);
			img_icon[SLOT_ICON_BONUS] = ClbLoader.CreateImage(20828, 255, 0);

			img_icon_sm[SLOT_ICON_CHERRY] = ClbLoader.CreateImage(20938, 255, 0);
			img_icon_sm[SLOT_ICON_ORANGE] = ClbLoader.CreateImage(20939, 255, 0);
			img_icon_sm[SLOT_ICON_BUZZY] = ClbLoader.CreateImage(20940, 255, 0);
			img_icon_sm[SLOT_ICON_BELL] = ClbLoader.CreateImage(20941, 255, 0);
			img_icon_sm[SLOT_ICON_MELON] = ClbLoader.CreateImage(20942, 255, 0);
			img_icon_sm[SLOT_ICON_BAR] = ClbLoader.CreateImage(20943, 255, 0);
			img_icon_sm[SLOT_ICON_CROWN] = ClbLoader.CreateImage(20944, 255, 0);
			img_icon_sm[SLOT_ICON_7] = ClbLoader.CreateImage(20946, 255, 0);
			img_icon_sm[SLOT_ICON_BONUS] = ClbLoader.CreateImage(20842, 255, 0);

			// Each icon is fitted into the cell with a small margin, keeping its aspect. An image
			// whose size is unknown is drawn at 100%.
			for (int i = 0; i < SLOT_ICON_MAXNUM; i++) {
				this.iconZoom[i] = FitZoom(img_icon[i], SLOT_MACHINE_CELL_WIDTH - 10,
						SLOT_MACHINE_CELL_HEIGHT - 20);
			}
			this.cellZoomW = ScaleToSize(img_cell, SLOT_MACHINE_CELL_WIDTH, true);
			this.cellZoomH = ScaleToSize(img_cell, SLOT_MACHINE_CELL_HEIGHT, false);
			this.cellBackZoomW = ScaleToSize(img_cellBack, SLOT_MACHINE_CELL_WIDTH, true);
			this.cellBackZoomH = ScaleToSize(img_cellBack, SLOT_MACHINE_CELL_HEIGHT, false);

			GameMain.highLowBatting.Load();
		}
		return true;
	}

	/**
	 * The zoom in percent that makes img fit into wid x hei with its aspect kept.
	 */
	private static int FitZoom(myImage img, int wid, int hei) {
		int w = myImage.getWidth_Image(img, 0);
		int h = myImage.getHeight_Image(img, 0);
		if (w <= 0 || h <= 0) {
			return 100;
		}
		int zw = wid * 100 / w;
		int zh = hei * 100 / h;
		return zw < zh ? zw : zh;
	}

	/**
	 * The scale in percent that stretches img's width (or height) to size.
	 */
	private static int ScaleToSize(myImage img, int size, boolean isWidth) {
		int s = isWidth ? myImage.getWidth_Image(img, 0) : myImage.getHeight_Image(img, 0);
		if (s <= 0) {
			return 100;
		}
		return size * 100 / s;
	}

	// イメージ削除
	@Override
	public boolean FreeResource(int setting) {

		cons.SAFE_DELETE_IMAGE(img_machine);
		img_machine = null;

		cons.SAFE_DELETE_IMAGE(img_cell);
		img_cell = null;
		cons.SAFE_DELETE_IMAGE(img_cellBack);
		img_cellBack = null;

		cons.SAFE_DELETE_IMAGE(img_cellEff_rotate);
		img_cellEff_rotate = null;
		cons.SAFE_DELETE_IMAGE(img_cellEff_shine);
		img_cellEff_shine = null;

		cons.SAFE_DELETE_IMAGE(img_line);
		img_line = null;
		cons.SAFE_DELETE_IMAGE(img_lineSign);
		img_lineSign = null;

		cons.SAFE_DELETE_IMAGE(img_btnBottom);
		img_btnBottom = null;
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

		for (int i = 0; i < SLOT_ICON_MAXNUM; i++) {

			cons.SAFE_DELETE_IMAGE(img_icon[i]);
			img_icon[i] = null;
		}

		for (int i = 0; i < SLOT_ICON_MAXNUM; i++) {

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

		TouchScreen.initTouch();

		if (this.resultDetail > 0) {
			// While the result popup is open only its close button (5) and its scroll area exist.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(5, Graph.lcd_cw,
					GameMain.GetBottomBannerY() - 70, 300, 80, 1, 1, 0, 0);

			TouchScreen.mTouchArea[0].init();
			// More than four rows make the popup scroll, at 70 px per row.
			if (CountResultDetailLine() > 4) {
				TouchScreen.mTouchArea[0].SetTouchDragArea(0, Graph.lcd_cw,
						720 - GameMain.GetBottomBannerOffset(), 600, 300, 1, 0, 0, 0);
				TouchScreen.mTouchArea[0].minmax_height.x = -((CountResultDetailLine() - 4) * 70);
				TouchScreen.mTouchArea[0].minmax_height.y = 0;
				TouchScreen.touchArea_count = 1;
			}
			return;
		}

		if (this.step == SLOT_MAC_STEP_INPUT || this.step == SLOT_MAC_STEP_RESULT) {
			GameMain.SetBaseTouch();
		}

		if ((this.step < SLOT_MAC_STEP_VIEW_RULE) && (this.step != SLOT_MAC_STEP_RESULT)) {

			TouchScreen.mButton[TouchScreen.button_count++].SetButton(7, Graph.lcd_cw - 290,
					GameMain.GetBottomBannerY(), 120, 110, 1, 2, 0, 0);
		}

		if (this.step == SLOT_MAC_STEP_INPUT) {

			// Keys match Game_Rill9: 13 max lines, 12 one more line, 14 and 15 bet down and up,
			// 16 spin.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw - 175,
					GameMain.GetBottomBannerY(), 110, 110, 1, 2, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw - 65,
					GameMain.GetBottomBannerY(), 120, 110, 1, 2, 0, 0);

			TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw + 48,
					GameMain.GetBottomBannerY(), 90, 110, 1, 2, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw + 132,
					GameMain.GetBottomBannerY(), 90, 110, 1, 2, 0, 0);

			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw + 280,
					GameMain.GetBottomBannerY(), 120, 120, 1, 2, 0, 0);

		} else if (this.step == SLOT_MAC_STEP_RESULT) {
			// 12 doubles up, 13 collects.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw + 200,
					GameMain.GetBottomBannerY() - 50, 220, 80, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw - 200,
					GameMain.GetBottomBannerY() - 50, 220, 80, 1, 1, 0, 0);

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

		GameMain.SetPressKey(-1, 0);

		return true;
	}

	/**
	 * ゲームで追加されたチップを精算
	 */
	@Override
	public void ApplyAddChipCount() {

		// Pending game chips are paid to the hero first. The result report then gets the net
		// amount, stake plus win, and the win.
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

		if (GameMain.scoreBoardY > 0) {

			GameMain.scoreBoardY = -10;
		}

		GameMain.NoticeTurnStart();

		// Stage clear is checked only after settlement, so the last spin's payout counts before
		// the enemy's money is tested.
		if (CharacterManager.enemyData.GetMoney() <= 0) {

			// ステージ成功となる
			GameMain.StageSuccess();

			// 故に、クリアに向かう
			GameMain.ChangeGameState(GameMain.GAME_STATE_CLEAR);
			this.SetStepState(SLOT_MAC_STEP_STAGE_CLEAR, 1, 0);
		}
	}

	/**
	 * Puts every reel at a random strip position and fills the cells from it.
	 */
	public void SlotInitNormal() {

		for (int i = 0; i < SLOT_MACHINE_REEL_NUM; i++) {

			this.reels[i].slotRunTime = -100;
			this.reels[i].offset = 0;
			final int rand = ClbUtil.Rand(SLOT_MACHINE_ARRAY_NUM);
			this.reels[i].slotLength = rand * SLOT_MACHINE_ONE_HEIGHT;
			this.SetReelCells(i, rand);
		}
		SlotInit(true);
	}

	public void SlotInit(boolean isAllInit) {

		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
			this.slots[i].Init(isAllInit);
		}
	}

	/**
	 * A reel resting at strip index idx shows strip[idx] in the bottom row, strip[idx + 1] in the
	 * middle row and strip[idx + 2] in the top row, since the strip runs downward.
	 */
	public void SetReelCells(int reel, int idx) {

		for (int row = 0; row < SLOT_MACHINE_ROW_NUM; row++) {
			this.slots[row * SLOT_MACHINE_REEL_NUM + reel].slot = Game_Rill15.slot_array_normal[(idx
					+ SLOT_MACHINE_ROW_NUM - 1 - row)
					% SLOT_MACHINE_ARRAY_NUM];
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

		this.step = (byte) step;
		this.ChangeRunState(state);

		// The result popup belongs to RESULT. Any other step, such as the bonus game started by a
		// full gauge, closes it, since the popup takes every key while it is open.
		if (step != SLOT_MAC_STEP_RESULT) {
			this.resultDetail = 0;
		}

		// Entering INPUT first settles chips from the last spin. The mission then changes after a
		// success, or after more than five entries into INPUT.
		if (step == SLOT_MAC_STEP_INPUT && state == 1) {
			this.ApplyAddChipCount();

			// Panel offsets use 150 for hidden, 0 for shown, 1..149 for sliding out and negative
			// values for sliding in.
			if (this.bottom_offset_bat == 0) {
				this.bottom_offset_bat = 10;
				this.bottom_offset_normal = 150;
			} else if (this.bottom_offset_normal != 0) {

				this.bottom_offset_bat = 10;
				this.bottom_offset_normal = 150;
			}

			SlotInit(false);

			this.mission_run_tick++;
			if (this.GetMissionSuccess() == 1 || this.mission_run_tick > 5) {

				ChangeMission();
			}

		} else if (step == SLOT_MAC_STEP_RUN && state == 1) {

			ApplyAddChipCount();
			this.iconCnt_bonus = 0;

			this.sameLineCnt = 0;
			ClbUtil.memset(this.iconCnt, 0, 0, SLOT_ICON_MAXNUM);
			ClbUtil.memset(this.sameLine, 0, 0, SLOT_MACHINE_LINE_MAX);
			ClbUtil.memset(this.sameLineIconCnt, 0, 0, SLOT_MACHINE_LINE_MAX);

			this.slotStopcnt = 0;
			if (this.bottom_offset_bat == 0) {
				this.bottom_offset_bat = 10;
				this.bottom_offset_normal = 150;
			} else if (this.bottom_offset_normal > 0) {
				this.bottom_offset_normal = 0;
				this.bottom_offset_bat = 150;
			}

			this.SetMissionApplyMulty((byte) 1);

			if (this.GetMissionSuccess() == 1) {

				ChangeMission();
			}
			SlotInit(true);
			for (int i = 0; i < SLOT_MACHINE_REEL_NUM; i++) {
				this.reels[i].Init();
			}

			this.slotRunCount = 0;
			this.runStartTick = 1;
		} else if (step == SLOT_MAC_STEP_BATTING && state == 1) {

			GameMain.highLowBatting.SetStepState(HighLowBatting.SLOT_MAC_STEP_START, 1);
			return;
		} else if (step == SLOT_MAC_STEP_VIEW_RULE && state == 1) {

			GameMain.SetPayoutTable(state);
		} else if (step == SLOT_MAC_STEP_RESULT && (state == 1 || state == 0)) {

			// This slides the normal panel out, after which UpdateGame brings the result panel in
			// from -100.
			GameMain.scoreBoardY = 1;
			if (this.bottom_offset_bat != 0) {
				this.bottom_offset_bat = 150;
				this.bottom_offset_normal = 10;
			}
		} else if (step == SLOT_MAC_STEP_BONUSBOX && state == 1) {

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

		// The requested index goes through SlotBatBestIndex, and the bet amount is always taken
		// from the adjusted index.
		int index = GameMain.SlotBatBestIndex(this.GetBatIndex());
		this.SetBatIndex(index);
		this.SetBatCnt(GameMain.SlotBetMoneyByIndex(index));

		// Every bet change is saved immediately.
		this.SaveFile(Applet.FILE_GAME, 0, 0);
	}

	public void PushStepState(int next) {

		this.stepNext = (byte) next;
		this.ChangeRunState(2);
	}

	public void ChangeRunState(int state) {
		this.runState = state;
		super.tick = 0;
	}

	public boolean InputKey(int pressKey) {

		if (Applet.keyInput == 0) {
			return false;
		}

		if (Applet.gameEvent.eventCnt > 0) {

			if (Applet.gameEvent.InputKey(Applet.keyInput)) {
				// イベント発生中はこれ以外の操作は行わない
				Applet.KeyPressReset();
				return true;
			}
		}

		if (this.resultDetail != 0) {

			// The popup accepts its close button only after 15 ticks open. Any other key is
			// swallowed while the popup is open or closing.
			if (resultDetail >= 15) {
				if (Applet.KeyPressCheck(5)) {
					Applet.ChangeMoveTick(-5, 5);

					this.resultDetail = -15;
				}
			}
			Applet.KeyPressReset();
			return true;
		}

		// Auto mode can be toggled even during a step exit, because this check comes before the
		// runState 2 return.
		if (Applet.KeyPressCheck(7)) {
			Applet.ChangeMoveTick(-5, 7, false);

			this.bAutoMode = !this.bAutoMode;
			Sound.SetEf(this.bAutoMode ? 35 : 1);
			Applet.KeyPressReset();
			return true;
		}

		if (this.runState == 2) {
			return false;
		}

		if (this.step == SLOT_MAC_STEP_INPUT || this.step == SLOT_MAC_STEP_RESULT) {

			if (GameMain.InputBaseBtn()) {
				Applet.KeyPressReset();
				return false;
			}

			if (this.step == SLOT_MAC_STEP_RESULT) {

				// In RESULT, input is ignored for the first 10 ticks. Button 12 goes to the
				// double-up game and 13 collects and returns to input.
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

		// runState 1 is the entry phase and returns to 0 after 5 ticks. runState 2 is the exit
		// phase, and after 5 ticks it enters stepNext.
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

		// The step tick advances only while the event system allows automatic processing, so every
		// tick-based delay pauses during events.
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

		// A positive resultDetail means the popup is open and counting up. Closing sets it to -15,
		// so it counts back to 0, and at 0 the normal touch buttons are rebuilt.
		if (this.resultDetail != 0) {

			this.resultDetail++;
			if (this.resultDetail == 0) {

				GameMain.SetTouch(0, 0);
			}
		}

		if (this.bottom_offset_normal != 0) {

			if (this.bottom_offset_normal > 0 && this.bottom_offset_normal < 150) {

				this.bottom_offset_normal += 10;
				// When one panel has slid past 100, it is parked at 150 (hidden) and the other
				// panel starts sliding in from -100, so the two never move at the same time.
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
		DrawSlotBoard(Graph.lcd_cw, GameMain.GetBottomBannerY() + GameMain.board_draw_y);

		if (this.step == SLOT_MAC_STEP_BATTING) {

			GameMain.highLowBatting.Paint();
		}

	}

	public boolean SpinSlot() {

		Applet.ChangeMoveTick(-5, 16, false);

		Sound.SetEf(24);
		boolean ret = true;

		// One spin costs the per-line bet times the active line count. For example, a bet of 100
		// on 15 lines costs 1500. If the hero has less, nothing is deducted and the spin is
		// refused.
		if (CharacterManager.defaultHeroData.GetMoney() >= this.GetBatCnt() * this.GetLineCnt()) {

			// A spin from the result settles the previous win first, so a stage clear reached by
			// that win ends here before any stake is taken.
			if (this.step == SLOT_MAC_STEP_RESULT) {
				this.ApplyAddChipCount();
				if (this.step == SLOT_MAC_STEP_STAGE_CLEAR) {
					return false;
				}
			}

			this.runCount++;
			GameMain.AddCoinHero(-(this.GetBatCnt() * this.GetLineCnt()), true);

			this.SetStepState(SLOT_MAC_STEP_RUN, 1, 0);

			// The stake has to be stored after SetStepState(RUN): entering RUN calls
			// ApplyAddChipCount, which settles and clears the previous spin's spinBetMoney.
			this.spinBetMoney = -(this.GetBatCnt() * this.GetLineCnt());
		} else {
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

			// The line button cycles from 1 to 15 and wraps from 15 back to 1.
			this.AddLineCnt((byte) 1);
			if (this.GetLineCnt() > SLOT_MACHINE_LINE_MAX) {
				this.SetLineCnt((byte) 1);
			}

			SlotBattingChange();
			this.viewtick_line = 60;
		} else if (Applet.KeyPressCheck(13)) {

			Applet.ChangeMoveTick(-5, 13);

			if (this.GetLineCnt() < SLOT_MACHINE_LINE_MAX) {
				this.SetLineCnt((byte) SLOT_MACHINE_LINE_MAX);
			}
			SlotBattingChange();

			this.viewtick_line = 60;
		} else if (Applet.KeyPressCheck_Ctrl(14)) {

			Applet.ChangeMoveTick(-5, 14);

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
			// Raising the bet needs a higher table entry and CheckSlotBatIndexEnable. Otherwise an
			// error line shows the money and requirement for the next index.
			if (this.GetBatIndex() < (GameMain.slotBattingCnt.length - 1)) {
				if (GameMain.CheckSlotBatIndexEnable(this.GetBatIndex() + 1)) {
					this.AddBatIndex(1);
					this.ApplyBettingUp();
					SlotBattingChange();
				} else {

					Sound.SetEf(3);

					Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[9],
							Applet.ConvertMoneyString(GameMain.SlotBettingMoneyByIndex(this
									.GetBatIndex() + 1)),
							Applet.ConvertMoneyString(GameMain.slotBattingCnt[this.GetBatIndex() + 1]));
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

		switch (this.step) {

		case SLOT_MAC_STEP_READY:

			if (GameMain.board_draw_y == 0) {

				this.SetStepState(SLOT_MAC_STEP_INPUT, 1, 0);
			}
			break;

		case SLOT_MAC_STEP_INPUT:
			// Auto spin waits 30 ticks in INPUT and 90 ticks in RESULT. It turns itself off when a
			// spin is refused for lack of money.
			if (this.bAutoMode && (this.runState == 1 || this.runState == 0) && super.tick > 30
					&& this.resultDetail == 0
					&& Applet.gameEvent.evtAction.CheckAutoProcess(Applet.gameEvent)) {

				if (!SpinSlot()) {
					this.bAutoMode = false;
				}
			}
			break;

		case SLOT_MAC_STEP_RUN:

			for (int i = 0; i < SLOT_MACHINE_REEL_NUM; i++) {
				if ((this.reels[i].slotRunTime != -10) && (this.reels[i].offset != 0)) {
					// A waiting reel keeps its wind-up offset. Otherwise the offset decays toward
					// 0 by integer halving.
					this.reels[i].offset /= 2;
				}
			}

			if (this.runState == 2) {
				if (super.tick > 5) {

					// The lines are found first, so the mission sees this spin's result and its
					// multiplier applies to this spin's payout.
					FindSlotMachineLine();

					if (this.CheckSuccessMission()) {

						this.SetMissionApplyMulty(Game_Rill15.slot_mission_multy[this.GetMissionKind()]);
						GameMain.SetEvent(2, this.GetMissionApplyMulty(), 0, 0, 0, 0, 0, 0);
					}

					CheckSlotMachineScore();

					Sound.stop(17);

					// A spin that added no chips is a loss. spinBetMoney holds the negative stake,
					// and the game goes straight back to INPUT.
					if (this.GetCurChip_Game() == 0) {
						long bat = (int) this.spinBetMoney;
						GameMain.SetBoardEffectMoney(0, bat, GameMain.GetAttackValueByMoney(bat));
						this.SetStepState(SLOT_MAC_STEP_INPUT, 1, 0);

						this.luckCnt--;

						// 連敗中
						if (this.luckCnt < -3) {
							// After more than three straight losses, the enemy reacts on every
							// third loss, at luckCnt -4, -7, -10 and so on.
							if (luckCnt % 3 == -1) {

								CharacterManager.charControlEne.ChangeCharFace(
										CharacterManager.curEnemyIndex, 2, -this.luckCnt * 10, true);

								CharacterManager.charControlEne.SetMovePattern(
										CharacterManager.curEnemyIndex, 0, 0, 3,
										CharacterManager.charControlEne.charBaseX,
										CharacterManager.charControlEne.charBaseY + 50, 5);
							}
						}
					} else {

						long bat = this.GetCurChip_Game() + this.spinBetMoney;
						GameMain.SetBoardEffectMoney(this.GetCurChip_Game(), bat,
								GameMain.GetAttackValueByMoney(this.GetCurChip_Game()
										+ (int) (this.spinBetMoney / 4)));

						// A win on several lines opens the result popup, unless auto spin runs.
						if (this.sameLineCnt >= 3 && !this.bAutoMode) {
							this.resultDetail = 1;
						}

						this.SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);

						if (this.sameLineCnt == 1) {
							Sound.SetEf(46);
						} else if (this.sameLineCnt > 1) {
							Sound.SetEf(45);
						}

						this.luckCnt = 1;
						this.successCount++;
					}
				}
			} else {

				this.runStartTick++;
				for (int i = 0; i < SLOT_MACHINE_REEL_NUM; i++) {

					if (this.reels[i].slotRunTime == -10) {

						// Each reel starts one tick after the one on its left. It lifts 5 px per
						// tick for 5 ticks, then 3, 2 and 1 px, and spins once time passes 12.
						// Reels to the right spin 12 ticks longer each, so they stop left to right.
						int time = this.runStartTick - i;

						if (time > 0 && time < 6) {

							this.reels[i].offset -= 5;
						} else if (time > 0 && time < 9) {

							this.reels[i].offset -= (9 - time);
						} else if (time > 12) {
							this.reels[i].slotRunTime = (short) (ClbUtil.Rand_2(40, 50) + i * 12);

							this.slotRunCount++;
							if (this.slotRunCount == 1) {

								Sound.SetEf(23);
							}
						}
					}
				}

				// A spin ends once all 5 reels are stopped. Scoring then runs after the 5-tick
				// exit delay.
				if (ControlSlotMachineRun() >= SLOT_MACHINE_REEL_NUM) {
					this.SetStepState(this.step, 2, 0);
				}
			}

			break;

		case SLOT_MAC_STEP_RESULT:

			if (this.bAutoMode && (this.runState == 1 || this.runState == 0) && super.tick > 90
					&& this.resultDetail == 0
					&& Applet.gameEvent.evtAction.CheckAutoProcess(Applet.gameEvent)) {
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

			if (GameMain.highLowBatting.Update() > 0) {

				long bat = this.GetChipCount_Game() + this.spinBetMoney;
				GameMain.SetBoardEffectMoney(this.GetCurChip_Game(), bat, 0);
				this.SetStepState(SLOT_MAC_STEP_INPUT, 1, 0);
			}
			break;

		case SLOT_MAC_STEP_STAGE_CLEAR:

			break;

		case SLOT_MAC_STEP_VIEW_RULE:
			if (this.runState == 2) {
				if (super.tick > 5) {

					GameMain.TempImageDeleteAll();

					this.SetStepState(GameMain.stepStore, 0, 0);
				}
			}
			break;

		case SLOT_MAC_STEP_BONUSBOX:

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

		int runTime = 0;
		for (int reel = 0; reel < SLOT_MACHINE_REEL_NUM; reel++) {

			Reels r = this.reels[reel];
			if (r.slotRunTime < -50) {
				runTime++;
			} else if (r.slotRunTime != -10) {
				r.slotRunTime--;

				if (r.slotRunTime > 20) {

					r.slotLength += 50;
				} else if (r.slotRunTime > 10) {
					r.slotLength += 40;

				} else if (r.slotRunTime > 4) {

					r.slotLength += 30;
				} else {

					r.slotLength += 20;
				}

				// A reel may stop only in its slowest phase, at 20 px per tick, and only within
				// 20 px of a cell boundary, which it reaches within 9 ticks.
				if (r.slotRunTime <= 4 && (r.slotLength % SLOT_MACHINE_ONE_HEIGHT < 20)) {

					r.slotRunTime = -100;
					// The 40 px overshoot is halved every RUN tick, a short bounce.
					r.offset = 40;

					// The strip index is the length wrapped to one full strip and divided by the
					// cell height. The length is then snapped to that cell so the picture matches
					// the cells.
					int _id = (int) (r.slotLength % (SLOT_MACHINE_ONE_HEIGHT * SLOT_MACHINE_ARRAY_NUM))
							/ SLOT_MACHINE_ONE_HEIGHT;
					r.slotLength = (long) _id * SLOT_MACHINE_ONE_HEIGHT;
					this.SetReelCells(reel, _id);

					this.slotStopcnt++;
				}
			}
		}

		return runTime;
	}

	/**
	 * ライン毎の賭け額を設定
	 */
	public void SlotBattingChange() {

		// Lines beyond the active count get a bet of 0, and scoring ignores any line whose bet is
		// 0.
		for (int i = 0; i < SLOT_MACHINE_LINE_MAX; i++) {
			if (i < this.GetLineCnt()) {
				this.slotLineBatCnt[i] = this.GetBatCnt();
			} else {
				this.slotLineBatCnt[i] = 0;
			}
		}
	}

	/**
	 * Counts the bonus icons and finds the winning lines of the stopped board. A line wins when
	 * its cells on reels 0, 1 and 2 (and on 3 and 4, if they continue) hold the same line icon.
	 */
	public void FindSlotMachineLine() {

		this.iconCnt_bonus = 0;
		this.sameLineCnt = 0;
		ClbUtil.memset(this.iconCnt, 0, 0, SLOT_ICON_MAXNUM);

		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
			if (this.slots[i].slot == SLOT_ICON_BONUS) {
				this.iconCnt_bonus++;
			}
		}

		for (int line = 0; line < SLOT_MACHINE_LINE_MAX; line++) {

			if (this.slotLineBatCnt[line] <= 0) {
				continue;
			}

			int icon = this.slots[Game_Rill15.slot_chk_order[line][0]].slot;
			if (icon < 0 || icon >= SLOT_ICON_LINE_KIND_NUM) {
				continue;
			}

			int cnt = 1;
			while (cnt < SLOT_MACHINE_REEL_NUM
					&& this.slots[Game_Rill15.slot_chk_order[line][cnt]].slot == icon) {
				cnt++;
			}

			if (cnt >= 3) {
				this.sameLine[this.sameLineCnt] = (byte) line;
				this.sameLineKind[this.sameLineCnt] = icon;
				this.sameLineIconCnt[this.sameLineCnt] = (byte) cnt;
				this.sameLineCnt++;

				// The mission checks read these per-icon line counts.
				this.iconCnt[icon]++;
			}
		}
	}

	/**
	 * The payout of the winning line at index num of sameLine: the table entry for its icon and
	 * count, times that line's bet and the mission multiplier in force.
	 */
	public long GetLinePayout(int num) {

		return ((long) slot_icon_chip_line[this.sameLineKind[num]][this.sameLineIconCnt[num] - 1])
				* this.slotLineBatCnt[this.sameLine[num]] * this.GetMissionApplyMulty();
	}

	/**
	 * スロットの得点判定
	 */
	private void CheckSlotMachineScore() {

		// Every bonus icon flies to the power gauge and adds 1 to it.
		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {

			if (this.slots[i].slot == SLOT_ICON_BONUS) {

				this.slots[i].ChangeState(Game_Rill15.SLOT_STATE_SHINE);
				this.slots[i].ChangeSprite(Game_Rill15.SLOT_STATE_SHINE);

				Applet.moveApplyEffect.AddMoveApplyEffect(this.GetSlotPosX(i), this.GetSlotPosY(i),
						GameMain.GetPowerGagePosX(), GameMain.GetPowerGagePosY(), 2, 1L, 0L, 0L, 0L, 0L);
			}
		}

		for (int num = 0; num < this.sameLineCnt; num++) {

			// For example, three bells (index 3) on a 10 bet pay 25 × 10 = 250.
			GameMain.AddChip(GetLinePayout(num));

			int kind = this.sameLineKind[num];
			if (kind >= SLOT_ICON_CROWN) {

				this.ChangeSlotStateLine(num, Game_Rill15.SLOT_STATE_BOMB);

			} else if (kind <= SLOT_ICON_BUZZY) {

				this.ChangeSlotStateLine(num, Game_Rill15.SLOT_STATE_EXPAND);

			} else {

				this.ChangeSlotStateLine(num, Game_Rill15.SLOT_STATE_ROTATE);
			}
		}

		if (this.sameLineCnt > 0) {

			GameMain.GameResultProc(1, 0);
		} else {
			GameMain.GameResultProc(2, 0);
		}
	}

	public boolean CheckSuccessMission() {

		int success = 0;
		int kind = this.GetMissionKind();
		if (kind == SLOT_MISSION_KIND_COLLECT_BONUS) {

			success = (this.iconCnt_bonus >= SLOT_MISSION_BONUS_CNT ? 1 : 0);
		} else if (kind >= 0 && kind < SLOT_MISSION_KIND_MAXNUM) {

			// The other missions need at least one winning line of their icon.
			success = (this.iconCnt[Game_Rill15.slot_mission_icon[kind]] > 0 ? 1 : 0);
		}

		if (success > 0) {
			this.AddMissionSuccessCnt(1);
			this.SetMissionSuccess((short) 1);
			this.mission_cycle_count++;
			return true;
		}
		return false;
	}

	/**
	 * Sets the state of the matching cells of the winning line at index num of sameLine.
	 */
	public void ChangeSlotStateLine(int num, int state) {

		int line = this.sameLine[num];
		for (int i = 0; i < this.sameLineIconCnt[num]; i++) {

			slots[Game_Rill15.slot_chk_order[line][i]].ChangeState(state);
		}
	}

	public int CountResultDetailLine() {

		return this.sameLineCnt;
	}

	public int GetSlotPosX(int index) {
		return Graph.lcd_cw + GetCellOffsetX(index);
	}

	public int GetSlotPosY(int index) {
		// The -460 matches the reel origin used in DrawSlotBoard, so effects launched from a cell
		// start where that cell is drawn.
		return GameMain.GetBottomBannerY() - 460 + GameMain.board_draw_y + GetCellOffsetY(index);
	}

	public static int GetCellOffsetX(int index) {
		return (index % SLOT_MACHINE_REEL_NUM - SLOT_MACHINE_REEL_NUM / 2) * SLOT_MACHINE_ONE_WIDTH;
	}

	public static int GetCellOffsetY(int index) {
		return (index / SLOT_MACHINE_REEL_NUM - SLOT_MACHINE_ROW_NUM / 2) * SLOT_MACHINE_ONE_HEIGHT;
	}

	public void DrawSlotBoard(int pos_x1, int pos_y1) {
		// 台の描画

		if (CharacterManager.defaultHeroData.viewBoard != 0) {

			Graph.DrawImage(img_machine, pos_x1, pos_y1, 0, 0, 0, 1, 2, 0, null);
		} else {

			Graph.DrawImage(GameMain.imgTransUiBottom, pos_x1, pos_y1, 0, 0, 0, 1, 2, 0, null);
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

			int move_tickval = 75;
			if (this.resultDetail > 0) {
				pos_x1 += Applet.PopupMoveTick(move_tickval, 15, resultDetail, 1);
			} else if (this.resultDetail < 0) {
				// The close animation maps -15..-1 onto 0..14, mirroring the open animation.
				pos_x1 += Applet.PopupMoveTick(move_tickval, 15, resultDetail + 15, 2);
			}
			DrawResultDetailPopup(pos_x1, pos_y1 - 350);
		}
	}

	/**
	 * 台下にあるBTNの描画
	 */
	public void DrawBoardBottomBtns(int pos_x1, int pos_y1) {
		// ボタン類の縦位置補正
		int ofs = -2;

		int offset = 0;
		if (this.bottom_offset_normal < 150) {
			offset = cons.ABS(this.bottom_offset_normal);

			Graph.DrawImage(img_btnBottom, Graph.lcd_cw, pos_y1 + ofs + offset, 0, 0, 0, 1, 2, 0, null);

			Graph.DrawImage(img_btnAuto, Graph.lcd_cw - 290, pos_y1 + ofs + offset, 0,
					(this.bAutoMode ? 1 : 0), 0, 1, 2, 0, null);

			Graph.DrawImage(img_btnMax, Graph.lcd_cw - 175, pos_y1 + ofs + offset, 0,
					(Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 13 ? 1 : 0),
					0, 1, 2, 0, null);

			Graph.DrawImage(img_btnLine, Graph.lcd_cw - 65, pos_y1 + ofs + offset, 0,
					(Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 12 ? 1 : 0),
					0, 1, 2, 0, null);

			// The active line count above the line button.
			Graph.DrawNum(img_num_digit, Graph.lcd_cw - 65, pos_y1 + ofs + offset - 128, 0,
					this.GetLineCnt(), 1, 1, -2, false);

			Applet.gPixelOp.kind = 0;
			int size = 100;
			if (this.viewtick_bat > 0) {
				// A bet change zooms the bet figure to 150% (viewtick_bat 10), easing back to
				// 100%.
				size = 100 + this.viewtick_bat * 5;
				PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - this.viewtick_bat * 15, 0xFF000000);
			}

			GameMain.DrawBaordUiRectHorz(Graph.lcd_cw + 90, pos_y1 - 151, 180, 1, 1,
					CharacterManager.defaultHeroData.viewBoard == 0 ? 1 : 0, null);

			Graph.DrawImageScale(Applet.imgNumber_BetChip, Graph.lcd_cw + 35, pos_y1 - 138, 10, 0, 0,
					100, size, 2, 2, 0, 0, Applet.gPixelOp);

			Applet.DrawMoneyAndUnit(this.GetBatCnt(), Graph.lcd_cw + 35, pos_y1 - 138, 0, 2, 0xFFFFFF,
					-2, Applet.imgNumber_BetChip, 14, 15, 100, size, Applet.gPixelOp);

			Graph.DrawImage(img_BatBar, Graph.lcd_cw + 90, pos_y1 + ofs + offset, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(img_btnLeft, Graph.lcd_cw + 48, pos_y1 + ofs + offset - 16, 0,
					(Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 14 ? 1 : 0),
					0, 1, 2, 0, null);
			Graph.DrawImage(img_btnRight, Graph.lcd_cw + 132, pos_y1 + ofs + offset - 16, 0,
					(Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 15 ? 1 : 0),
					0, 1, 2, 0, null);
			Graph.DrawImage(img_btnSpin, Graph.lcd_cw + 278, pos_y1 + ofs + offset - 32
					+ ((Applet.moveScreen == 50 && Applet.move_tick < 0 && Applet.moveValue == 16) ? 6 : 0),
					0, 1, 0, 1, 2, 0, null);

			Graph.DrawImage(img_btnSpin, Graph.lcd_cw + 280, pos_y1 + ofs + offset, 0, 0, 0, 1, 2, 0,
					null);
		}

		if (this.bottom_offset_bat < 150) {
			offset = cons.ABS(this.bottom_offset_bat);

			Graph.SetClip(0, pos_y1 + 20 - 134, Graph.lcd_w, 100, 0, 2);
			Graph.DrawImageScale(Applet.img_display_line, Graph.lcd_cw, pos_y1 - 150 + offset, 0, 0, 0,
					100, 100, 1, 1, 0, 0, null);

			Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC[10],
					Applet.ConvertNumberDotString(this.GetCurChip_Game()));
			ClbTextData.DrawDirectWraping(Applet.tempString, Graph.lcd_cw, pos_y1 - 150 + offset,
					Graph.lcd_w - 80, 100, cons.TEXT_GAP_NORMAL - 4, 1, 1, -1L, 3, 2);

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

		Graph.DrawImage(img_missionFrame, pos_x + 19, pos_y, 0, 0, 0, 0, 1, 0, null);
		DrawMissionSlot(pos_x + 50, pos_y);

		Graph.DrawImage(img_iconMission, pos_x - 315, pos_y, 0, 0, 0, 1, 1, 0, null);
		Graph.DrawImage(img_iconMission, pos_x + 18, pos_y, 0, 0, 0, 1, 1, 0, null);
	}

	// ミッションスロットの描画
	private void DrawMissionSlot(int pos_x, int pos_y) {

		if (this.mission_tick >= 10) {

			DrawMissionIcon(this.GetMissionKind(), pos_x, pos_y);
			if (this.GetMissionMulty() > 1) {

				Graph.DrawImage(this.imgNumMissionMul, pos_x + 210, pos_y + 3, 10, 0, 0, 2, 1, 0, null);
				Graph.DrawNum(this.imgNumMissionMul, pos_x + 205, pos_y + 3, 0, this.GetMissionMulty(), 0,
						1, 0, false);
			}
		} else {

			Graph.SetClip(pos_x - 22, pos_y - 28, 295, 54);
			// During the 10-tick mission change, the old icons slide down 6 px per tick and the new
			// ones come in from 60 px above under a fading dark overlay.
			DrawMissionIcon(this.mission_before_kind, pos_x, pos_y + this.mission_tick * 6);
			DrawMissionIcon(this.GetMissionKind(), pos_x, pos_y + this.mission_tick * 6 - (10 * 6));

			PixelOp.set(Applet.gPixelOp, 4, (10 - this.mission_tick) * 10, -1L);
			Graph.FillRect_Ex(pos_x - 22, pos_y - 28, 295, 54, 0, 0, 0, Applet.gPixelOp);

			Graph.ResetClip();
		}
	}

	// ミッションアイコンの描画
	private void DrawMissionIcon(int index, int pos_x, int pos_y) {

		if (index < 0 || index >= SLOT_MISSION_KIND_MAXNUM) {
			return;
		}

		// Every mission shows three small icons: three bonus icons anywhere, or a line of three.
		int icon = Game_Rill15.slot_mission_icon[index];
		for (int i = 0; i < 3; i++) {
			Graph.DrawImage(img_icon_sm[icon], pos_x + i * 40, pos_y, 0, 0, 0, 0, 1, 0, null);
		}
	}

	/**
	 * Whether the cell is one of the matching cells of a winning line.
	 */
	private boolean CheckWinCell(int cell) {

		for (int num = 0; num < this.sameLineCnt; num++) {
			int line = this.sameLine[num];
			for (int i = 0; i < this.sameLineIconCnt[num]; i++) {
				if (Game_Rill15.slot_chk_order[line][i] == cell) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * リール描画
	 */
	public void DrawSlot(int pos_x1, int pos_y1) {

		// Cell backs, or the lit effect under the cells of a winning line and under bonus icons.
		PixelOp.set(Applet.gPixelOp, 4, 160, -65536L);
		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
			int x = pos_x1 + GetCellOffsetX(i);
			int y = pos_y1 + GetCellOffsetY(i);

			int res = 0;
			if (this.step == SLOT_MAC_STEP_RESULT) {
				if (CheckWinCell(i)) {
					res = 1;
				} else if (this.slots[i].slot == SLOT_ICON_BONUS) {
					res = 2;
				}
			}

			if (res == 2) {

				Graph.DrawImageScale(img_cellEff_rotate, x, y, (((super.tick % 16) >> 1) + i) % 8, 0, 0,
						SLOT_CELL_EFF_ZOOM, SLOT_CELL_EFF_ZOOM, 1, 1, 0, 0, Applet.gPixelOp);
			} else if (res == 1) {

				Graph.DrawImageScale(img_cellEff_shine, x, y, ((super.tick + i) % 16) >> 1, 0, 0,
						SLOT_CELL_EFF_ZOOM, SLOT_CELL_EFF_ZOOM, 1, 1, 0, 0, Applet.gPixelOp);
			} else {

				Graph.DrawImageScale(img_cellBack, x, y, 0, 0, 0, this.cellBackZoomW, this.cellBackZoomH,
						1, 1, 0, 0, null);
			}
		}

		// The reels. Each one is clipped to its column of three rows. The picture is taken from
		// the reel's length: with s = length + offset + one cell, num = s / cell and o = s % cell,
		// strip[num + 2 - ii] is drawn ii - 3 cells above the bottom row, moved down by o. At
		// rest this shows strip[idx + 2], [idx + 1] and [idx] in rows 0 to 2, as SetReelCells.
		for (int reel = 0; reel < SLOT_MACHINE_REEL_NUM; reel++) {
			int x = pos_x1 + GetCellOffsetX(reel);
			int yBottom = pos_y1 + GetCellOffsetY((SLOT_MACHINE_ROW_NUM - 1) * SLOT_MACHINE_REEL_NUM);

			Graph.SetClip(x, pos_y1, SLOT_MACHINE_CELL_WIDTH,
					SLOT_MACHINE_ROW_NUM * SLOT_MACHINE_ONE_HEIGHT - 4, 1, 1);

			Reels r = this.reels[reel];
			int slot_num = (int) ((r.slotLength + r.offset + SLOT_MACHINE_ONE_HEIGHT)
					% (SLOT_MACHINE_ONE_HEIGHT * SLOT_MACHINE_ARRAY_NUM));
			int num = slot_num / SLOT_MACHINE_ONE_HEIGHT;
			int offset = slot_num % SLOT_MACHINE_ONE_HEIGHT;

			for (int ii = 0; ii <= SLOT_MACHINE_ROW_NUM; ii++) {
				int no = (num + SLOT_MACHINE_ROW_NUM - 1 - ii + SLOT_MACHINE_ARRAY_NUM)
						% SLOT_MACHINE_ARRAY_NUM;
				int index = Game_Rill15.slot_array_normal[no];
				// The picture above the top row belongs to the top row's cell.
				int row = (ii == 0 ? 0 : ii - 1);
				int y = yBottom + (ii - SLOT_MACHINE_ROW_NUM) * SLOT_MACHINE_ONE_HEIGHT + offset;
				this.slots[row * SLOT_MACHINE_REEL_NUM + reel].Draw(index, x, y, img_icon[index]);
			}
			Graph.ResetClip();
		}

		// セル枠の描画
		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {

			Graph.DrawImageScale(img_cell, pos_x1 + GetCellOffsetX(i), pos_y1 + GetCellOffsetY(i), 0, 0, 0,
					this.cellZoomW, this.cellZoomH, 1, 1, 0, 0, null);
		}

		if (this.step == SLOT_MAC_STEP_RESULT && this.sameLineCnt > 0) {

			// The winning lines, drawn out over the first ticks of the result.
			for (int num = 0; num < this.sameLineCnt; num++) {
				DrawResultLine(this.sameLine[num], pos_x1, pos_y1, super.tick, null);
			}
		} else if (this.viewtick_line > 0) {

			// After a line change every active line is shown for a moment, fading out.
			PixelOp.set(Applet.gPixelOp, 1, this.viewtick_line * 4 + 15, 0xFF000000);
			for (int line = 0; line < this.GetLineCnt(); line++) {
				DrawResultLine(line, pos_x1, pos_y1, 100, Applet.gPixelOp);
			}
		}

		// Line number signs on both sides: active lines plain, the others dimmed, and in the
		// result the winning lines lit.
		for (int line = 0; line < SLOT_MACHINE_LINE_MAX; line++) {

			PixelOp op = null;
			if (line >= this.GetLineCnt()) {
				PixelOp.set(Applet.gPixelOp, 1, 80, 0xFF000000);
				op = Applet.gPixelOp;
			} else if (this.step == SLOT_MAC_STEP_RESULT) {
				for (int num = 0; num < this.sameLineCnt; num++) {
					if (this.sameLine[num] == line) {
						PixelOp.set(Applet.gPixelOp, 4, ((super.tick % 10) < 5 ? 160 : 60), -1L);
						op = Applet.gPixelOp;
					}
				}
			}

			int y = GetLineSignY(line, pos_y1);
			for (int side = 0; side < 2; side++) {
				int x = GetLineSignX(side, pos_x1);
				Graph.DrawImage(img_lineSign, x, y, 0, 0, 0, 1, 1, 0, op);
				Graph.DrawNum(img_num_digit, x, y, 0, line + 1, 1, 1, -2, false);
			}
		}
	}

	private static int GetLineSignX(int side, int pos_x1) {
		int half = (SLOT_MACHINE_REEL_NUM / 2) * SLOT_MACHINE_ONE_WIDTH + SLOT_MACHINE_CELL_WIDTH / 2 + 21;
		return side == 0 ? pos_x1 - half : pos_x1 + half;
	}

	private static int GetLineSignY(int line, int pos_y1) {
		return pos_y1 + GetCellOffsetY(Game_Rill15.slot_chk_order[line][0])
				+ Game_Rill15.slotLineSignOffset[line];
	}

	/**
	 * 点数灯: the line from the left sign through the centres of its five cells to the right sign,
	 * one stretched and turned strip of img_line per stretch, two ticks per stretch.
	 */
	public void DrawResultLine(int line, int pos_x1, int pos_y1, int time, PixelOp buff) {

		int w = myImage.getWidth_Image(img_line, 0);
		if (w <= 0) {
			return;
		}

		int x0 = GetLineSignX(0, pos_x1);
		int y0 = GetLineSignY(line, pos_y1);
		for (int k = 0; k <= SLOT_MACHINE_REEL_NUM; k++) {
			if (time < k * 2) {
				break;
			}

			int x1, y1;
			if (k < SLOT_MACHINE_REEL_NUM) {
				x1 = pos_x1 + GetCellOffsetX(Game_Rill15.slot_chk_order[line][k]);
				y1 = pos_y1 + GetCellOffsetY(Game_Rill15.slot_chk_order[line][k]);
			} else {
				x1 = GetLineSignX(1, pos_x1);
				y1 = y0;
			}

			int dx = x1 - x0;
			int dy = y1 - y0;
			int len = (int) Math.sqrt((double) (dx * dx + dy * dy));
			int angle = (int) Math.round(Math.toDegrees(Math.atan2(dy, dx)));
			if (angle < 0) {
				angle += 360;
			}

			Graph.DrawImageRotateZoom(img_line, (x0 + x1) / 2, (y0 + y1) / 2, 0, 0, 0, len * 100 / w, 100,
					1, 1, angle, 0, 0, buff);

			x0 = x1;
			y0 = y1;
		}
	}

	/**
	 * ポップアップ表示
	 */
	public void DrawResultDetailPopup(int pos_x1, int pos_y1) {

		Applet.DrawWoodCommonPopup(pos_x1, pos_y1, 680, 1, 1, 0);
		Applet.DrawTitleBandString(pos_x1, pos_y1 - 285, LanguageGlobal.STR_SRC_ETC_2[16]);

		Graph.SetClip(pos_x1, pos_y1 - 210, 600, 300, 1, 0);

		int y = pos_y1 - 170 + TouchScreen.mTouchArea[0].curDrag.y;

		// One row per winning line: its number, its icons and what it paid.
		for (int i = 0; i < this.sameLineCnt; i++) {

			Graph.DrawNum(img_num_digit, pos_x1 - 250, y, 0, this.sameLine[i] + 1, 1, 1, -2, false);

			for (byte ii = 0; ii < this.sameLineIconCnt[i]; ii++) {
				Graph.DrawImage(img_icon_sm[this.sameLineKind[i]], pos_x1 - 190 + ii * 30, y, 0, 0, 0, 0, 1,
						0, null);
			}

			Applet.DrawNumberDotSplit(GetLinePayout(i), pos_x1 + 260, y, 2, 1, 0xFFFF, -4,
					Applet.imgNumber_Aura, 14, 100, 100, null, true);

			y += 70;
		}

		TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);
		Graph.ResetClip();

		if (CountResultDetailLine() > 4) {

			Graph.DrawImage(Applet.imgArrowHorz, pos_x1, pos_y1 - 220, 0, 0, 0, 1, 1, 3, null);
			Graph.DrawImage(Applet.imgArrowHorz, pos_x1, pos_y1 + 100, 0, 0, 0, 1, 1, 5, null);
		}

		Applet.DrawWoodCommonListBar(pos_x1, pos_y1 + 160, 100, 1, 1);
		Applet.DrawOutlineString(pos_x1 - 260, pos_y1 + 115, 1, 1, -13798212L, -16177330L,
				LanguageGlobal.STR_SRC_WORD[7], 2, 2);
		Applet.DrawNumberDotSplit(this.GetCurChip_Game(), pos_x1 + 260, pos_y1 + 160, 2, 1, 0xFFFF, -4,
				Applet.imgNumber_Aura, 14, 100, 100, null, true);

		y = pos_y1 + 280;
		Applet.DrawBtnCommString(pos_x1, y, 0, LanguageGlobal.STR_SRC_WORD[30], 5, 0, 0);
	}

}
