/*
 * Shows an image ad in a popup and opens a link when the image is tapped. Callers set mPath (image
 * source) and mUrl (link) before calling messageBox. messageBox inflates the dialog, loads mPath
 * through Glide, and wires downClick to the image and closeClick to the close button. The popup is
 * kept in a static field so that closeClick can dismiss it.
 */
package com.zaldetec.child;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.Mimevex.Ones;
import com.bumptech.glide.Glide;
import com.my.activityLayout.ShowPopupLayout;
import com.my.popuplayout.layout_corner;

public class ads
{
	private static View mSetDialog = null;
	
	/**
	 * Holds the most recently shown popup; each messageBox call replaces it, and closeClick
	 * dismisses whatever it holds.
	 */
	private static ShowPopupLayout mPopupSetting = null;
	
	public static String mPath = null;
	
	public static String mUrl = null;
	
	public static void messageBox(Context context)
	{
		// Nothing is shown while mPath is null.
		if(mPath == null)
			return;
		
		mSetDialog = LayoutInflater.from(context).inflate(R.layout.dialog_ads, null);
        layout_corner.setCornerRadius(mSetDialog, 5.0F);
        ImageView iv_img = (ImageView)mSetDialog.findViewById(R.id.iv_img);
        loadImg(mPath,iv_img);
        iv_img.setOnClickListener(new downClick());
        
        View close = mSetDialog.findViewById(R.id.close);
        close.setOnClickListener(new closeClick());

        mPopupSetting = new ShowPopupLayout(context, mSetDialog);
        mPopupSetting.show();
        // Touching outside does not close the popup, so dismissal is left to the close button.
        mPopupSetting.setCanceledOnTouchOutside(false);
	}
	
	//=================================================================================================
	public static void loadImg(String imgUrl,ImageView imageView)
	{
		// Any Throwable from loading is swallowed, leaving the ImageView as it was.
		try
        {
			Context context = imageView.getContext();
			Glide.with(context).load(imgUrl).dontAnimate().into(imageView);
        }
        catch(Throwable e)
        {
        }
	}
	
	//=================================================================================================
	static class closeClick implements View.OnClickListener
	{
        @Override
        public void onClick(View arg0)
        {
        	mPopupSetting.dismiss();
        }
    }
	//=================================================================================================
	static class downClick implements View.OnClickListener
	{
		@Override
		public void onClick(View arg0)
		{
			try
            {
				System.out.println("--------------url:"+mUrl);
				// A null or empty link makes the tap do nothing.
				if(mUrl == null || mUrl.equals(""))
					return;
				
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri.parse(mUrl);
				intent.setData(content_url);
				// The view intent is started from Ones.activity, not from the tapped view's
				// context. Failures such as no app to handle the link are printed and ignored.
				Ones.activity.startActivity(intent);
			}
			catch (Exception e)
			{
				System.out.println(e);
			}
		}
	}
	
}
