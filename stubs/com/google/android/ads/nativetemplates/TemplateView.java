package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * STAND-IN for Google's native ad template view (the "nativetemplates" sample module), which is
 * not part of this build. It is inflated from res/layout/exit_dialog.xml and stays an empty frame:
 * it keeps the ad it is given and draws nothing of it.
 */
public class TemplateView extends FrameLayout {
	
	private NativeAd nativeAd;
	
	public TemplateView(Context context) {
		super(context);
	}
	
	public TemplateView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setNativeAd(NativeAd nativeAd) {
		this.nativeAd = nativeAd;
	}
}
