package com.lanrevio.game.aiphtcas;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.lanrevio.game.aiphtcas.data.prefs;
import com.lanrevio.game.aiphtcas.dialog.NativeAdDialog;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.game.SkillBox;
import com.lanrevio.game.aiphtcas.lib.Graph;

import standin.BillingStandIn;
import standin.SignInStandIn;

/**
 * The launcher activity: builds the game view, starts Applet and runs its frame about 30 times a
 * second on the main looper, and connects the game to the platform (links, mail, toasts,
 * purchases, sign-in, the back key and the activity lifecycle).
 */
public class mainActivity extends Activity {

	public static final int FRAME_MS		= 33;
	public static final int MSG_EXIT_DIALOG	= 20;

	// child 0 is the game view; AdControl adds the banners after it
	public static ViewGroup gameView;

	public String verName = "";

	public Handler myHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case MSG_EXIT_DIALOG:
				// the theme list's back key: ask before quitting
				Applet.netManager.adControl.AppExitPrepare();
				new NativeAdDialog().MakeTowBtnDialog(NativeAdDialog.KIND_EXIT);
				break;
			}
		}
	};

	Handler loopHandler = new Handler(Looper.getMainLooper());
	boolean bLoopRunning;
	long nextFrameTime;

	final Runnable frameRunnable = new Runnable() {
		@Override
		public void run() {
			if(!bLoopRunning)		return;

			Applet.Frame();
			if(gameView != null && gameView.getChildCount() > 0)
				gameView.getChildAt(0).invalidate();

			// fixed rate: a late frame does not push the following ones back
			nextFrameTime += FRAME_MS;
			long now = SystemClock.uptimeMillis();
			if(nextFrameTime < now)
				nextFrameTime = now;
			if(bLoopRunning)
				loopHandler.postAtTime(this, nextFrameTime);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			verName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch(PackageManager.NameNotFoundException e) {
			verName = "";
		}

		FrameLayout root = new FrameLayout(this);
		root.addView(new GameView(this), new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		gameView = root;
		setContentView(root);

		prefs.Init(this);
		Applet.Init(this);

		Applet.netManager.adControl.InitClass(this);
		Applet.netManager.adControl.Initialize();
		Applet.LoadFile(4, 0, 0);
		Applet.netManager.adControl.init();

		fbrconfig.Initialize(this, getApplicationContext());

		Applet.StartFirstScreen();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Applet.netManager.adControl.OnStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Applet.netManager.adControl.OnResume();
		StartLoop();
	}

	@Override
	protected void onPause() {
		StopLoop();
		Applet.SaveOnPause();
		Applet.netManager.adControl.OnPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		Applet.netManager.adControl.OnStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		StopLoop();
		Applet.netManager.adControl.OnDestroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// a full-screen ad takes the back key itself
		if(Applet.netManager.adControl.onBackPressed())
			return;
		Applet.PostBackKey();
	}

	void StartLoop() {
		if(bLoopRunning)		return;
		bLoopRunning	= true;
		nextFrameTime	= SystemClock.uptimeMillis();
		loopHandler.post(frameRunnable);
	}

	void StopLoop() {
		bLoopRunning = false;
		loopHandler.removeCallbacks(frameRunnable);
	}

	//=====================================================================
	// platform services the game calls

	void StartActivitySafe(Intent intent) {
		try {
			startActivity(intent);
		} catch(ActivityNotFoundException e) {
			DrawToast(LanguageGlobal.STR_SRC_NET[LanguageGlobal.STR_NET_NOT_CONNECT]);
		}
	}

	public void MoveUrlPage(final String url) {
		runOnUiThread(new Runnable() {
			public void run() {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				StartActivitySafe(intent);
			}
		});
	}

	public void MoveAppstorePage(final String packageName) {
		runOnUiThread(new Runnable() {
			public void run() {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					startActivity(intent);
				} catch(ActivityNotFoundException e) {
					// no store app: the store's web page
					StartActivitySafe(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
				}
			}
		});
	}

	public void SendMail() {
		runOnUiThread(new Runnable() {
			public void run() {
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
				intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + verName);
				intent.putExtra(Intent.EXTRA_TEXT, "\n\n" + getString(R.string.app_name) + " " + verName
						+ " / Android " + android.os.Build.VERSION.RELEASE + " / " + android.os.Build.MODEL);
				StartActivitySafe(intent);
			}
		});
	}

	public boolean IsPackageInstall(String packageName) {
		try {
			getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch(PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void DrawToast(final String msg) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(mainActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Buys chip pack productId through the store. The answer is handled between two frames: a
	 * paid one credits the pack (GameNetConnect), records the purchase and the shop thanks; an
	 * unpaid one credits nothing and the purchase screen says so.
	 */
	public void IAP_popPurchaseDlg(String productId, String payId, int subkind, int index) {
		BillingStandIn.purchase(this, productId, new BillingStandIn.Result() {
			boolean bAnswered;
			public void onResult(String product, boolean paid) {
				// one purchase is answered once: a store's repeated answer credits nothing more
				if(bAnswered)		return;
				bAnswered = true;
				ApplyPurchaseResult(product, paid);
			}
		});
	}

	void ApplyPurchaseResult(String productId, boolean paid) {
		if(!paid)
		{
			Applet.gameNet.SetMessage(LanguageGlobal.STR_NET_PURCHASE_FAIL, 0);
			return;
		}
		if(Applet.gameNet.connect.BuyApplyByProductid(productId))
		{
			// pay_money is the pack's price, set by BuyApplyByProductid
			Applet.purchaseData.ApplyPurchase(Math.round(Applet.gameNet.pay_money));
			Applet.skillBox.SetError(SkillBox.ERROR_BUY_CHIP_THANKS);
		}
	}

	/**
	 * Play Games sign-in (the platform's own screens answer; nothing waits for it).
	 */
	public void GoogleLogin() {
		SignInStandIn.signIn(this, null);
	}

	public boolean IsSignedIn() {
		return SignInStandIn.isSignedIn();
	}

	//=====================================================================

	/**
	 * Shows Graph.screen (720 x 1280) scaled to fit, and hands touches to Applet in game
	 * coordinates.
	 */
	public static class GameView extends View {
		final Paint paint	= new Paint(Paint.FILTER_BITMAP_FLAG);
		final Rect src		= new Rect();
		final Rect dst		= new Rect();

		public GameView(Context context) {
			super(context);
			setBackgroundColor(0xff000000);
		}

		void CalcRect() {
			int w = getWidth(), h = getHeight();
			if(w <= 0 || h <= 0)	{ w = Graph.lcd_w; h = Graph.lcd_h; }
			// keep the game's aspect, centred
			int dw = w, dh = w * Graph.lcd_h / Graph.lcd_w;
			if(dh > h)		{ dh = h; dw = h * Graph.lcd_w / Graph.lcd_h; }
			int left = (w - dw) / 2, top = (h - dh) / 2;
			dst.set(left, top, left + dw, top + dh);
			src.set(0, 0, Graph.lcd_w, Graph.lcd_h);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			if(Graph.screen == null)		return;
			CalcRect();
			canvas.drawBitmap(Graph.screen, src, dst, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			CalcRect();
			if(dst.width() <= 0 || dst.height() <= 0)		return true;

			int x = (int)((event.getX() - dst.left) * Graph.lcd_w / dst.width());
			int y = (int)((event.getY() - dst.top) * Graph.lcd_h / dst.height());

			switch(event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				Applet.PostTouch(Applet.TOUCH_DOWN, x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				Applet.PostTouch(Applet.TOUCH_MOVE, x, y);
				break;
			case MotionEvent.ACTION_UP:
				Applet.PostTouch(Applet.TOUCH_UP, x, y);
				break;
			case MotionEvent.ACTION_CANCEL:
				// the gesture was taken away: it ends off screen, so it is no tap
				Applet.PostTouch(Applet.TOUCH_UP, -1, -1);
				break;
			}
			return true;
		}
	}
}
