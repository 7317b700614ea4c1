package com.lanrevio.game.aiphtcas.ads;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.canvas.data.View_RewardBox;
import com.lanrevio.game.aiphtcas.canvas.data.View_Works;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.data.M_Compensation;
import com.lanrevio.game.aiphtcas.lib.ClbRms;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.PixelOp;

/**
 * The game's side of the reward videos (AdControl.adGame): the watched-video counters (in total
 * and today), the reward of a watched video, and the reward button. The counters are held in the
 * form from ClbUtil.PackValueCipher with Applet.testValue and saved with AdControl's data.
 */
public class AdGame {
	
	// 動画を要求した画面がない
	public static final int RV_SCREEN_NONE		= -1;
	// The "touch me" button of the game screen asks for a touch-me refill.
	public static final int RV_SCREEN_GAME		= 50;
	// A started video blocks the button for this many frames, or until its reward came.
	public static final int RV_WAIT_TICK		= 300;
	
	// 視聴回数 (packed)
	private int videoRewardTotalCnt;
	private int videoDayRewardCnt;
	
	// 動画の報酬
	public M_Compensation compensation = new M_Compensation();
	
	// 動画を要求した画面
	public int rvCompScreen = RV_SCREEN_NONE;
	public int rvWaitTick;
	
	//============================================================================
	// 初期化
	//============================================================================
	
	public void Initialize() {
		SetVideoRewardTotalCnt(0);
		SetVideoDayRewardCnt(0);
		Init();
	}
	
	public void Init() {
		compensation.Init();
		ResetRvCompScreen();
	}
	
	//============================================================================
	// セーブデータ処理
	//============================================================================
	
	public int SaveData() {
		// Written packed. The order must match LoadData.
		ClbRms.writeInt(videoRewardTotalCnt);
		ClbRms.writeInt(videoDayRewardCnt);
		return 1;
	}
	public int LoadData() {
		videoRewardTotalCnt = ClbRms.readInt();
		videoDayRewardCnt = ClbRms.readInt();
		return 1;
	}
	
	//============================================================================
	// 日付・ステージ
	//============================================================================
	
	// 新しい日：今日の視聴回数を戻す
	public void ResetDay() {
		SetVideoDayRewardCnt(0);
		Applet.SaveFile(4, 0, 0);
	}
	
	// A stage start or clear ends any wait for a video that never reported back.
	public void StageStart() {
		if (rvWaitTick > 0) ResetRvCompScreen();
	}
	public void StageClear() {
		if (rvWaitTick > 0) ResetRvCompScreen();
	}
	
	public void Update() {
		// 動画の待ち時間
		if (rvWaitTick > 0 && --rvWaitTick == 0) {
			rvCompScreen = RV_SCREEN_NONE;
		}
	}
	
	//============================================================================
	// 動画の報酬
	//============================================================================
	
	// 動画を要求した画面を記録
	public void SetRvCompScreen() {
		rvCompScreen = Applet.getActiveCanvasId();
		rvWaitTick = RV_WAIT_TICK;
	}
	public void ResetRvCompScreen() {
		rvCompScreen = RV_SCREEN_NONE;
		rvWaitTick = 0;
	}
	
	/**
	 * Counts n watched videos, saves the counters and checks the video achievement.
	 */
	public void IncreaseVideoRewardCnt(int n) {
		SetVideoRewardTotalCnt(GetVideoRewardTotalCnt() + n);
		SetVideoDayRewardCnt(GetVideoDayRewardCnt() + n);
		Applet.SaveFile(4, 0, 0);
		Applet.works.UpdateResult(View_Works.WORKS_KIND_AD);
	}
	
	/**
	 * Fills compensation with the reward of the video just watched. A video asked for by the
	 * game screen's "touch me" button has nothing more to pay: GameMain refills the touch count
	 * when the player asks for it. Any other video pays today's slot of
	 * View_RewardBox.compensationVideo: the slot the reward box highlighted, i.e. the count
	 * before IncreaseVideoRewardCnt.
	 */
	public boolean SetVideoCompData() {
		if (rvCompScreen == RV_SCREEN_GAME) {
			ResetRvCompScreen();
			return false;
		}
		
		int slotCnt = View_RewardBox.compensationVideo.length / 3;
		int slot = (GetVideoDayRewardCnt() - 1) % slotCnt;
		if (slot < 0) slot = 0;
		compensation.Set(View_RewardBox.compensationVideo[slot*3], View_RewardBox.compensationVideo[slot*3+1], View_RewardBox.compensationVideo[slot*3+2]);
		return true;
	}
	
	//============================================================================
	// 報酬ボタン
	//============================================================================
	
	/**
	 * Whether a reward video button of this kind may be offered. AdControl has already checked
	 * that a video is ready and that the time gap since the last video has passed. The button
	 * stays off while a started video has not reported back, and the touch-me button (kind 3)
	 * only while the touch count is used up.
	 */
	public boolean CheckAvailRvBtn(int kind, int y, int size) {
		if (rvCompScreen != RV_SCREEN_NONE) {
			return false;
		}
		if (kind == 3 && CharacterManager.defaultHeroData.GetTouchmeCoinCnt() > 0) {
			return false;
		}
		return true;
	}
	
	/**
	 * Draws the reward video button at (x, y). key is the button's key for the press animation
	 * (-1 never animates), page the button frame, alpha 0 opaque or else the alpha to draw with.
	 */
	public void DrawRvBtn(int x, int y, int key, int font, int page, int alpha, PixelOp pop) {
		PixelOp op = pop;
		if (alpha > 0) {
			PixelOp.set(Applet.gPixelOp, 1, alpha, 0xff000000L);
			op = Applet.gPixelOp;
		}
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnReward, x, y, 0, page, 0, 1, 1, 0, op, key, 0, 0, 0);
	}
	public void DrawRvBtn(int x, int y, int key, int page, int alpha, PixelOp pop) {
		DrawRvBtn(x, y, key, 0, page, alpha, pop);
	}
	
	//============================================================================
	// 視聴回数
	//============================================================================
	
	public int GetVideoRewardTotalCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, videoRewardTotalCnt);
	}
	public void SetVideoRewardTotalCnt(int value) {
		videoRewardTotalCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	
	public int GetVideoDayRewardCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, videoDayRewardCnt);
	}
	public void SetVideoDayRewardCnt(int value) {
		videoDayRewardCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
}
