/*
 * Drives one running scene script. Run raises a tick counter and steps SceneEventManage each
 * frame, KeyProcess passes pad input to it, and Draw paints it. When the scene update returns a
 * negative result, Run calls Free and returns 1 to tell the caller the script has ended. Free
 * stops Sound 10, sets scriptMode back to the story script and clears str_data.
 */
package com.lanrevio.game.aiphtcas.data;

import com.lanrevio.game.aiphtcas.cdata.SceneEventManage;
import com.lanrevio.game.aiphtcas.cdata.Sound;

public class GameScript {
	
	// ストーリースクリプト
	public static final int STORYMODE_SCRIPT				= 0;

	// 無限モードスクリプト
	public static final int INFINITYMODE_SCRIPT			= 1;

	// ストーリー：ヒーローのオールイン
	public static final int STORYMODE_SCRIPT_HERO_ALLIN	= 10;
	
	// ストーリー：スクリプト
	public static final int STORYMODE_STEP_1				= 0;
	/**
	 * The step values 0 and 1 are the same numbers as STORYMODE_SCRIPT and INFINITYMODE_SCRIPT, so
	 * a step and a mode cannot be told apart by value alone.
	 */
	public static final int STORYMODE_STEP_END			= 1;
	
	// スクリプトモード
	public int scriptMode;				// スクリプトモード
	
	// 台詞表示
	public String speechStr;
	public SceneSpeech curFileSpeechObj;
	
	//============================================================================
	// インスタンス
	//============================================================================
	
	// スクリプト
	public int line_start;
	public int line_end;
	/**
	 * tick counts Run calls, and KeyProcess ignores input until tick reaches 5.
	 */
	public int tick;

	// キャラ
	public int char_dir;
	public int char_draw_kind;
	public int char_kind;
	public int char_motion;

	// 背景・ステージ
	public int scene_id;
	public int scene_kind;
	public int scene_clip_x;
	public int scene_clip_y;
	public int scene_clip_width;
	public int scene_clip_height;
	
	// スクリプト
	public String str_data;
	public int script_kind;
	public int script_param;
	public int script_param2;
	public int script_param3;
	public int script_store;
	
	//============================================================================
	// スクリプト初期化
	//============================================================================
	
	public void init() {
		
		// ベースのスクリプト処理
		scriptMode = STORYMODE_SCRIPT;
	}
	
	//============================================================================
	// スクリプト前の初期化
	//============================================================================
	
	public void SetTouchSetScene() {
		
	}

	//============================================================================
	// スクリプト設定
	//============================================================================
	
	public boolean Set(int param1, int param2, int param3, int param4) {
		return true;
	}
	
	//============================================================================
	// スクリプト廃棄
	//============================================================================
	
	public boolean Free() {
		// Each call stops the same sound and resets the same fields, so calling Free more than
		// once gives the same result.
		Sound.stop(10);
		
		// スクリプトモード廃棄
		scriptMode = STORYMODE_SCRIPT;
		
		// 初期化
		str_data = "";
		return true;
	}
	
	//============================================================================
	// パッドの制御
	//============================================================================
	
	public boolean KeyProcess(int key) {
		// A key of 0 means no input; it is not passed on and is reported as not handled.
		if (key == 0) {
			return false;
		}
		
		// タイミング
		if (tick < 5) {
			// Input arriving before Run has raised tick to 5 is dropped and reported as not
			// handled.
			return false;
		}
		
		// 背景スクリプトの操作
		SceneEventManage.KeyControl(key);
		return true;
	}
	
	//============================================================================
	// スクリプト処理
	//============================================================================
	
	public int Run() {
		// tick is raised before the scene update, so the first Run already counts as tick 1.
		tick++;
		
		// 背景スクリプト処理
		if (SceneEventManage.Update() < 0) {
			
			// 背景スクリプトが完了した場合

			// スクリプトを破棄
			Free();
			// Returns 1 on the frame the scene script completes, after Free has reset the mode; 0
			// means the script is still running.
			return 1;
		}
		return 0;
	}
	
	// 描画中の台詞
	public void SetCurFileSpeechObj(SceneSpeech ss) {
		curFileSpeechObj = ss;
	}
	
	//============================================================================
	// 描画
	//============================================================================
	
	public void Draw() {
		SceneEventManage.Paint();
	}
}
