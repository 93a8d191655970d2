/*
 * Builds a horizontal row of dot views inside a caller-supplied LinearLayout and highlights one of
 * them. The constructor stores its arguments and creates every dot at once, giving the first dot
 * the selected background. selectDot then repaints the dots so that only the chosen index keeps
 * that background. The dots array and the container are shared between the two steps, so selectDot
 * needs the constructor to have run and an index below count.
 */
package com.quaterix.mylife.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaterix.mylife.R;

/**
 * 小圆点指示器
 */
public final class DotIndicator
{
	//--------------------------------------------------------------------
	// 内部属性
	//--------------------------------------------------------------------
	
	private int count;
	
	private int selectedIndex = 0;

	private LinearLayout container;
	
	private Context context;
	
	private TextView dot;

	/**
	 * Holds the views in display order and its length equals count, so a count of zero leaves an
	 * empty row.
	 */
	private TextView[] dots;
	
	//--------------------------------------------------------------------
	// 创建和初始化
	//--------------------------------------------------------------------
	/**
	 * 构造函数 
	 * @param context
	 * @param container	用于容纳小圆点的容器LinearLayout
	 * @param count		小圆点数量
	 */
	public DotIndicator(Context context, LinearLayout container, int count)
	{
		this.context = context;
		this.count = count;
		this.container = container;
		createDots();
	}
	
    /**
     * 创建小圆点
     */
	private void createDots()
    {
    	// One pixel size serves as both the square dot size and the left margin, so the dots are
    	// spaced by their own width.
    	final int dotWidth = DensityUtil.dipToPx(context);
    	final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotWidth, dotWidth);
    	params.setMargins(dotWidth, 0, 0, 0);
    	dots = new TextView[count];
    	if(container != null && container.getChildCount() > 0)
        {
    		container.removeAllViews();
        }

    	// Clearing the container first stops a second indicator built on the same container from
    	// adding its dots after the old ones.
    	container.removeAllViews();
        for(int i=0; i<count; i++)
        {
        	dot = new TextView(this.context);
        	dot.setLayoutParams(new ViewGroup.LayoutParams(20,20));
            // These params replace the fixed 20x20 set just above, so the final size comes from
            // dotWidth.
            dot.setLayoutParams(params);
            dot.setGravity(Gravity.CENTER);
            dot.setTextColor(Color.WHITE);
            dots[i] = dot;
            
            if(i == 0)
            	dots[i].setBackgroundResource(R.drawable.radio_sel);
            else
            	dots[i].setBackgroundResource(R.drawable.radio);
            
            container.addView(dots[i]);
        } 
    } 

    /**
     * 选择小圆点
     * @param selectedIndex
     */
    public final void selectDot(int selectedIndex)
    {
		for(int i=0; i<dots.length; i++)
		{
			// An index outside 0..count-1 throws ArrayIndexOutOfBoundsException on the first pass,
			// before any dot is repainted.
			dots[selectedIndex].setBackgroundResource(R.drawable.radio_sel);
			if(selectedIndex != i)
			{
				dots[i].setBackgroundResource(R.drawable.radio);
			}
		} 
    }

    
}
