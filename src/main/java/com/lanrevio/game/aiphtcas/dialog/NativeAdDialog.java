/*
 * Shows a Yes/No confirmation dialog with a native ad. The dialog either quits the app or leaves
 * the current game for the menu. MakeTowBtnDialog posts a message to a main-looper Handler, which
 * builds a TwoBtnDialog and shows it on the UI thread. On creation the dialog sets its texts by
 * kind, wires both buttons and places one native ad. The ad comes from the Google template or the
 * AppLovin view, picked by the ad control's CPM value, with the other as fallback.
 */
package com.lanrevio.game.aiphtcas.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.R;
import com.lanrevio.game.aiphtcas.cdata.Sound;
import com.lanrevio.game.aiphtcas.game.Game_Popup;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdDialog
{
	//===================================================================== 
	//===== Variable =======
	private Handler mUiHandler = new Handler(Looper.getMainLooper())
	{
		// Only message what 0 is handled, with the dialog kind in arg1; because the Handler uses
		// the main looper, the dialog is built and shown on the UI thread even if MakeTowBtnDialog
		// was called from another thread.
		public void handleMessage(Message msg)
		{
			switch(msg.what) {
				case 0:
					new TwoBtnDialog(msg.arg1).ShowDialog();
					break;
			}
		}
	};
	/**
	 * Dialog kinds, stored in dialogType; they pick the texts and what the Yes button does.
	 */
	static public final int KIND_EXIT	= 0;
	static public final int KIND_GOMENU	= KIND_EXIT+1;
	
	static public final int TYPE_BTN_TWO	= 0;
	static public final int TYPE_BTN_OK		= TYPE_BTN_TWO+1;

	//===================================================================== 
	//===== Method =======
	public void MakeTowBtnDialog(int dialogType)
	{
		// The dialog appears asynchronously, after this method has returned.
		Message msg = mUiHandler.obtainMessage();
		msg.what = 0;	msg.arg1 = dialogType;
		mUiHandler.sendMessage(msg);
	}

	
	//===================================================================== 
	//=====  Two button dialog with native ads
	public class TwoBtnDialog extends Dialog
	{
		/**
		 * Any value other than the two KIND constants keeps the layout's own texts and makes Yes
		 * only dismiss.
		 */
		public int dialogType;

		//====================================================================
		//=====  Constructor
		public TwoBtnDialog(int mode)
		{
			super(Applet.mainApp);
			dialogType = mode;
		}

		//====================================================================
		//=====  Method
		@Override
		protected void onStop()
		{
			super.onStop();
			// Detaching the shared AppLovin view when the dialog stops lets a later dialog add it
			// again, since an Android view can have only one parent and addView throws otherwise.
			ResetView();
		}
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.exit_dialog);
			
			Button yesBtn = (Button)findViewById(R.id.exit_btn_yes);
			Button noBtn = (Button)findViewById(R.id.exit_btn_no);
			TextView tname = (TextView)findViewById(R.id.exit_text_title);
			TextView tcontent = (TextView)findViewById(R.id.exit_text_content);

			if (dialogType == KIND_EXIT) {
				tname.setText(LanguageGlobal.STR_SRC_NET[10]);
				tcontent.setText(LanguageGlobal.STR_SRC_NET[11]);
				yesBtn.setText(LanguageGlobal.STR_SRC_WORD[32]);
				noBtn.setText(LanguageGlobal.STR_SRC_WORD[31]);
			}
			else if (dialogType == KIND_GOMENU) {
				tname.setText("");
				tcontent.setText(Game_Popup.warnString[1]);
				yesBtn.setText(LanguageGlobal.STR_SRC_WORD[32]);
				noBtn.setText(LanguageGlobal.STR_SRC_WORD[31]);
			}

			yesBtn.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					if (dialogType == KIND_EXIT) {
						Applet.postCloseApplet();
					}
					else if (dialogType == KIND_GOMENU) {
						// Play is finished and the canvas stack emptied before screen 5 is pushed.
						Applet.GamePlayFinish();
						Applet.popCanvasStackAll();
						Applet.postScreenPush(5, 0, 1, 0);
						Applet.AddEffectList(0, 0, 0, 1, 0xff000000, 0);
						Sound.SetEf(1, 0);
					}

					dismiss();
				}
			});

			noBtn.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					dismiss();
				}
			});

			//======================================= Native Ads
			ResetView();

			// When GetGoogleNativeCPM() is 2 the Google ad is tried first and AppLovin is the
			// fallback; any other value reverses the order. The fallback runs only when the first
			// choice lacks its ad or its container, so at most one ad shows.
			if (Applet.netManager.adControl.GetGoogleNativeCPM() == 2)
			{
				NativeAd googleNativeAds = Applet.netManager.adControl.GetNativeGoogleAds();
				TemplateView layoutTemplate = (TemplateView)findViewById(R.id.exit_ads_template);

				if (googleNativeAds != null && layoutTemplate != null) {
					layoutTemplate.setVisibility(View.VISIBLE);
					layoutTemplate.setNativeAd(googleNativeAds);
				}
				else {
					FrameLayout layoutLovin = (FrameLayout)findViewById(R.id.exit_ads_lovin);
					MaxNativeAdView maxNativeAds = Applet.netManager.adControl.GetNativeLovinAds();
					if (layoutLovin != null && maxNativeAds != null) {
						// This needs maxNativeAds to have no parent, which the ResetView call
						// above ensures.
						layoutLovin.addView(maxNativeAds);
						maxNativeAds.setVisibility(View.VISIBLE);
					}
				}
			}
			else {
				FrameLayout layoutLovin = (FrameLayout)findViewById(R.id.exit_ads_lovin);
				MaxNativeAdView maxNativeAds = Applet.netManager.adControl.GetNativeLovinAds();
				if (layoutLovin != null && maxNativeAds != null) {
					layoutLovin.addView(maxNativeAds);
					maxNativeAds.setVisibility(View.VISIBLE);
				}
				else {
					NativeAd googleNativeAds = Applet.netManager.adControl.GetNativeGoogleAds();
					TemplateView layoutTemplate = (TemplateView)findViewById(R.id.exit_ads_template);

					if (googleNativeAds != null && layoutTemplate != null) {
						layoutTemplate.setVisibility(View.VISIBLE);
						layoutTemplate.setNativeAd(googleNativeAds);
					}
				}
			}
		}

		public void ShowDialog() {
			show();

			// The window size is set after show(), so the dialog spans the screen width and wraps
			// its content height.
			Window win = getWindow();
			win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}

		public void ResetView() {
			// The null checks let this run even if the layout lacks either container; both ad
			// slots end up hidden or empty before onCreate fills one.
			TemplateView layoutTemplate = (TemplateView)findViewById(R.id.exit_ads_template);
			if (layoutTemplate != null) {
				layoutTemplate.setVisibility(View.GONE);
			}

			// detach the shared lovin ad view from any previous parent
			FrameLayout layoutLovin = (FrameLayout)findViewById(R.id.exit_ads_lovin);
			if (layoutLovin != null) {
				layoutLovin.removeAllViews();
				MaxNativeAdView maxNativeAds = Applet.netManager.adControl.GetNativeLovinAds();
				if (maxNativeAds != null) {
					ViewGroup groupParent = (ViewGroup)(maxNativeAds.getParent());
					if (groupParent != null) {
						groupParent.removeView(maxNativeAds);
					}
				}
			}
		}
	}
}
