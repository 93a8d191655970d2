/*
 * Supplies a ViewPager with a fixed list of prebuilt page views. instantiateItem adds the view for
 * a position to the pager and returns that same view as the page key, which is why
 * isViewFromObject compares by identity. destroyItem removes the view again. No state is saved or
 * restored.
 */
package com.quaterix.mylife.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	private List<View> pages;  
	 /** 
	     * Constructor 
	     * @param pages 需要加入ViewPager的视图 
	     */  
	    public ViewPagerAdapter(List<View> pages){  
	        this.pages = pages;  
	    }  
	  
	    @Override  
	    public void destroyItem(View container, int position, Object object) {  
	        ((ViewPager)container).removeView(pages.get(position));  
	    }  
	  
	    @Override  
	    public void finishUpdate(View container) {  
	          
	    }  
	  
	    /** 
	     * 获得需要加入ViewPager的视图的总数 
	     */  
	    @Override  
	    public int getCount() {  
	        // A null list counts as zero pages.
	        return pages!=null?pages.size():0;  
	    }  
	  
	    @Override  
	    public Object instantiateItem(View container, int position) {  
	        ((ViewPager) container).addView(pages.get(position), 0);
	        return pages.get(position);  
	    }  
	    
	    @Override  
	    public boolean isViewFromObject(View view, Object obj) {  
	        return view == obj;  
	    }  
	  
	    @Override  
	    public void restoreState(Parcelable state, ClassLoader loader) {  
	          
	    }  
	  
	    @Override  
	    public Parcelable saveState() {  
	        return null;  
	    }  
	  
	    @Override  
	    public void startUpdate(View container) {  
	          
	    }  
}
