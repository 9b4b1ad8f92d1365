/*
 * A help screen shown in its own floating window. It pages through help images in a ViewPager,
 * keeping background images only on the current page and its neighbours. For help id 100, the
 * pages come from help_zdy and each page's tag holds an image file path. Otherwise the tag is read
 * as a drawable resource id. Quit and any configuration change remove the window through
 * FloatingShow.
 */
package com.zaldetec.Floating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Mimevex.Ones;
import com.nmlzhx.R;
import com.zaldetec.Floating.pager.MyViewPager;
import com.zaldetec.Floating.pager.MyViewPagerAdapter;
import com.zaldetec.Floating.pager.help_zdy;

import java.util.ArrayList;

	// 帮助主界面
	@SuppressLint({ "HandlerLeak", "ViewConstructor" })
	public class FloatingHelpMain extends LinearLayout
	{ 
		private Context mContext=null;
		private RelativeLayout mView=null;
		
		private ViewPager viewPager=null;
		private MyViewPager myViewPager=null;
		private ArrayList<View> views=null;
		
		// 100 selects image pages loaded from files under Ones.helpPath; other values make the
		// tags be cast to Integer resource ids.
		private int mHelpId=0;
		
		public FloatingHelpMain(Context context,int width,int height,int helpId)
		{ 
			super(context);
			mContext=context;
			
			mHelpId=helpId;
			
			LayoutInflater.from(context).inflate(R.layout.guagua_help_main, this);
			
			mView=(RelativeLayout) findViewById(R.id.help_main_layout);
			
			mView.getLayoutParams().width=width;
			mView.getLayoutParams().height=height;
			
			TextView quit=(TextView) findViewById(R.id.quit);
			quit.setOnClickListener(new quitClick());

			initViewPager();
		}
		

		private void initViewPager() 
		{
			viewPager=(ViewPager) mView.findViewById(R.id.viewPager);
			
			if(mHelpId==100)
				views=help_zdy.getHelpViews(mContext,Ones.helpPath); 
			// views stays null for help ids other than 100, and then no adapter is set.
			if(views!=null)
			{ 
				// Only the first two pages get their background up front; page 0 is shown and page
				// 1 is its neighbour. The rest wait for onPageSelected.
				if(views.size()>0)
				{ 
					if(mHelpId==100)
					{ 
						// decodeFile returns null for a missing or unreadable file; that page then
						// keeps its current background.
						Bitmap bt = BitmapFactory.decodeFile((String)views.get(0).getTag()); 
						if (bt != null) 
						{
							Drawable drawable = new BitmapDrawable(getResources(), bt); 
							views.get(0).setBackgroundDrawable(drawable); 
						}
					}
					else
					{ 
						views.get(0).setBackgroundResource((Integer)views.get(0).getTag());  
					}
				}				
				if(views.size()>1)
				{ 
					if(mHelpId==100)
					{ 
						Bitmap bt = BitmapFactory.decodeFile((String)views.get(1).getTag()); 
						if (bt != null) 
						{
							Drawable drawable = new BitmapDrawable(getResources(), bt); 
							views.get(1).setBackgroundDrawable(drawable); 
						}
					}
					else
					{ 
						views.get(1).setBackgroundResource((Integer)views.get(1).getTag());  
					}
				}				
				MyViewPagerAdapter adapter=new MyViewPagerAdapter();
				adapter.setViews(views); 
				viewPager.setAdapter(adapter);
				// MyViewPager is told of every page change at the end of onPageSelected, so it
				// must exist before the listener is attached.
				myViewPager=new MyViewPager(mView,views); 
				viewPager.setOnPageChangeListener(new MyPageChangeListener());
			}
		}
		

		private final class quitClick implements android.view.View.OnClickListener
		{ 
			public void onClick(View v) 
			{
				quit();
			}
		}
		private void quit ()
		{ 
			FloatingShow.removeHelpMainWindow(mContext);
		}
		
		

		private class MyPageChangeListener implements ViewPager.OnPageChangeListener
		{   
		    public void onPageScrollStateChanged(int arg0) 
		    {   
		    }   
		    public void onPageScrolled(int arg0, float arg1, int arg2)
		    {   
		    }   
		    
		    public void onPageSelected(int arg0) 
		    { 
		    	// 只为当前页及相邻页加载背景,其余页清为白色
		    	for(int i=0;i<views.size();i++) 
		    	{ 
		    		// Example: selecting page 4 loads pages 3, 4 and 5 and sets every other page
		    		// to plain white, so at most three pages carry a decoded image.
		    		if( i==arg0-1||i==arg0||i==arg0+1)
		    		{ 
		    			if(mHelpId==100)
		    			{ 
			    			Bitmap bt = BitmapFactory.decodeFile((String)views.get(i).getTag());  
			    			if (bt != null) 
			    			{
			    				Drawable drawable = new BitmapDrawable(getResources(), bt); 
			    				views.get(i).setBackgroundDrawable(drawable); 
			    			}
		    			}
		    			else
		    			{ 
		    				views.get(i).setBackgroundResource((Integer)views.get(i).getTag());
		    			}
		    		}
		    		else
		    			views.get(i).setBackgroundColor(Color.WHITE);
		    	} 
		    	myViewPager.pagerChange(arg0);
		    } 	    
		}		
		
		@Override
		protected void onConfigurationChanged(Configuration newConfig) 
		{
			super.onConfigurationChanged(newConfig);
			// The window was sized for the old orientation, so it is closed rather than resized.
			FloatingShow.removeHelpMainWindow(mContext);
		}
	}
