package com.quaterix.mylife.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

/**
 * PopupWindow subclass that keeps its own size, flag, background and anchor state and adds the
 * popup view to the WindowManager itself. The overridden getters and setters read and write only
 * these fields, never the superclass state.
 */
public class UUPopupWindow extends PopupWindow {
	
	private Drawable belowAnchorBackground;

	private Drawable aboveAnchorBackground;

	private int width;

	private int computedWidth;

    private int height;

	private int computedHeight;
	
	private Context context;
    
	private Drawable background;

	private int frameWidth;

	private int frameHeight;

	private boolean showing;
	
	private int softInputMode;

	private int inputMethodMode = INPUT_METHOD_FROM_FOCUSABLE;

	private View contentView;
	
	private WindowManager windowManager;

	private boolean focusable;
	
	private boolean dropDown;

	View popupView;
	
	private boolean outsideTouchable = false;
	private Animation exitAnimation;
	
	private boolean touchable = true;
	
	private View exitAnimationView;
	private int layoutWidth;
	private int layoutHeight;
	private boolean clippingEnabled = true;

	private View.OnTouchListener touchInterceptor;
	
	/**
	 * Reused buffers, so positioning does not allocate an array on every scroll event.
	 */
	private int[] anchorLocationInWindow = new int[2];
	private int[] anchorLocationOnScreen = new int[2];
	private boolean aboveAnchor;


	/**
	 * Held weakly so a detached anchor can be collected; the scroll listener skips repositioning
	 * once get() returns null.
	 */
	WeakReference<View> anchorRef;
	int anchorXOffset;
	int anchorYOffset;
	private final Rect backgroundPadding = new Rect();
	private boolean ignoreCheekPress = false;
	
	/**
	 * Stays -1 until setAnimationStyle is called. The value is only reported back, because shown
	 * windows always get windowAnimations 0.
	 */
	private int animationStyle = -1;
	
	private static final int[] ABOVE_ANCHOR_STATE = new int[0];
	
	/**
	 * The same instance must be passed to add and remove on the anchor's ViewTreeObserver, or
	 * removal does nothing.
	 */
	private ViewTreeObserver.OnScrollChangedListener scrollListener = new ScrollListener(this);
	private boolean animationDisabled = false;

	public UUPopupWindow() {
		super();
	}

	/**
	 * @see PopupWindow#PopupWindow(Context, AttributeSet)
	 */
	public UUPopupWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * @see PopupWindow#PopupWindow(Context, AttributeSet, int)
	 */
	public UUPopupWindow(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	  @Override
	public Drawable getBackground() {
		return background;
	}
		@Override
		public void setBackgroundDrawable(Drawable background) {
			  this.background = background;
		}
		@Override
		public int getAnimationStyle() {
			return animationStyle;
		}
		@Override
		public void setIgnoreCheekPress() {
			  ignoreCheekPress = true;
		}
		@Override
		public void setAnimationStyle(int animationStyle) {
			    this.animationStyle = animationStyle;
		}
		@Override
		public View getContentView() {
			    return contentView;
		}
		/**
		 * Ignored while showing. The first call takes the context and WindowManager from the
		 * content view, so contentView must be non-null while context is still unset; later calls
		 * keep them.
		 */
		@Override
		public void setContentView(View contentView) {
			    if (isShowing()) {
			        return;
			    }

			    this.contentView = contentView;

			    if (context == null) {
			        context = this.contentView.getContext();
			    }

			    if (windowManager == null) {
			        windowManager =
			            (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			    }
		}
		@Override
		public void setTouchInterceptor(View.OnTouchListener touchInterceptor) {
			  this.touchInterceptor = touchInterceptor;
		}
		@Override
		public boolean isFocusable() {
			  return focusable;
		}
		@Override
		public void setFocusable(boolean focusable) {
			 this.focusable = focusable;
		}
		@Override
	public int getInputMethodMode() {
		return inputMethodMode;
	}
		@Override
		public void setInputMethodMode(int mode) {
			   inputMethodMode = mode;
		}
		@Override
		public void setSoftInputMode(int mode) {
		    softInputMode = mode;
		}
		@Override
		public int getSoftInputMode() {
			    return softInputMode;
		}
		@Override
		public boolean isTouchable() {
			    return touchable;
		}
		@Override
		public void setTouchable(boolean touchable) {
			  this.touchable = touchable;
		}
		@Override
		public boolean isOutsideTouchable() {
			    return outsideTouchable;
		}
	
		/**
		 * <p>Controls whether the pop-up will be informed of touch events outside
		 * of its window. This only makes sense for pop-ups that are touchable
		 * but not focusable, which means touches outside of the window will
		 * be delivered to the window behind. The default is false.</p>
		 *
		 * @param touchable true if the popup should receive outside
		 *        touch events, false otherwise
		 */
		@Override
		public void setOutsideTouchable(boolean touchable) {
		    this.outsideTouchable = touchable;
		}
	
		/**
		 * <p>Indicates whether clipping of the popup window is enabled.</p>
		 *
		 * @return true if the clipping is enabled, false otherwise
		 *
		 * @see #setClippingEnabled(boolean) 
		 */
		@Override
		public boolean isClippingEnabled() {
		    return clippingEnabled;
		}
	
		/**
		 * <p>Allows the popup window to extend beyond the bounds of the screen. By default the
		 * window is clipped to the screen boundaries. Setting this to false will allow windows to be
		 * accurately positioned.</p>
		 *
		 * @param enabled false if the window should be allowed to extend outside of the screen
		 */
		@Override
		public void setClippingEnabled(boolean enabled) {
		    clippingEnabled = enabled;
		}

		/**
		 * <p>
		 * Set the layout mode of the popup window.
		 * </p>
		 * <p>
		 * Negative values such as {@link ViewGroup.LayoutParams#WRAP_CONTENT} or
		 * {@link ViewGroup.LayoutParams#MATCH_PARENT} replace the computed width
		 * or height of the window.
		 * </p>
		 *
		 * @param widthSpec the layout mode for the width
		 * @param heightSpec the layout mode for the height
		 */
		@Override
		public void setWindowLayoutMode(int widthSpec, int heightSpec) {
		    layoutWidth = widthSpec;
		    layoutHeight = heightSpec;
		}
		
		@Override
		public int getHeight() {
			return height;
		}

		@Override
		public void setHeight(int height) {
			this.height = height;
		}
		
		@Override
		public int getWidth() {
			return width;
		}

		@Override
		public void setWidth(int width) {
			this.width = width;
		}

		@Override
		public boolean isShowing() {
			return showing;
		}
		
		/**
		 * Does nothing if already showing or if no content view is set. Any previous anchor is
		 * dropped so scroll events stop moving this popup. NO_GRAVITY becomes TOP|LEFT, so x and y
		 * are offsets from the top-left corner.
		 */
		@Override
		public void showAtLocation(View parent, int gravity, int x, int y){
			if (isShowing() || contentView == null) {
				return;
			}

			unregisterAnchor();
	
			showing = true;
			dropDown = false;
	
			WindowManager.LayoutParams p = createLayoutParams(parent
					.getWindowToken());
			// Window animations are always 0 here; animationStyle is not applied.
			p.windowAnimations = 0;
	
			prepareContentView(p);
	
			p.gravity = (gravity == Gravity.NO_GRAVITY) ? Gravity.TOP
					| Gravity.LEFT : gravity;
			p.x = x;
			p.y = y;
	
			addToWindow(p);
		}
		@Override
		public void showAsDropDown(View anchor) {
			showAsDropDown(anchor, 0, 0);
		}
		@Override
		public void showAsDropDown(View anchor, int xoff, int yoff) {
			if (isShowing() || contentView == null) {
				return;
			}
	
			// Registered before positioning so later scroll changes reposition the popup with the
			// same offsets.
			registerAnchor(anchor, xoff, yoff);
	
			showing = true;
			dropDown = true;
	
			WindowManager.LayoutParams p = createLayoutParams(anchor.getWindowToken());
			prepareContentView(p);
	
			// Position popup; may be above the anchor if there isn't room below
			boolean aboveAnchor = positionPopup(anchor, p, xoff, yoff);
			setAboveAnchor(aboveAnchor);
	
			// Negative layout modes (MATCH_PARENT -1, WRAP_CONTENT -2) replace the size only after
			// positioning, so positionPopup still measured with the setWidth/setHeight values.
			if (this.layoutHeight < 0) {
				// Set to requested height
				p.height = computedHeight = this.layoutHeight;
			}
			
	        if (this.layoutWidth < 0) {
	            // Set to requested width
	            computedWidth = p.width = this.layoutWidth;
	        }
			
			p.windowAnimations = 0;
	
			addToWindow(p);
		}
	    /**
	     * Lets ScrollListener update the above/below state without access to the private method.
	     */
	    static void notifyAboveAnchor(UUPopupWindow window, boolean aboveAnchor) {
	    	window.setAboveAnchor(aboveAnchor);
	    }
	    /**
	     * Acts only when the side changes and a background exists. It needs popupView, so it may
	     * run only after prepareContentView. Without a dedicated above drawable, refreshing the
	     * state re-runs PopupContentLayout.onCreateDrawableState.
	     */
	    private void setAboveAnchor(boolean aboveAnchor) {
	    	if (aboveAnchor != this.aboveAnchor) {
	            this.aboveAnchor = aboveAnchor;

	            if (background != null) {
	                // Swap to the dedicated drawables if they are set,
	                // otherwise let the drawable state follow the new position
	                if (aboveAnchorBackground != null) {

	                    if (this.aboveAnchor) {
	                    	popupView.setBackgroundDrawable(aboveAnchorBackground);
	                      
	                    } else {
	                    	popupView.setBackgroundDrawable(belowAnchorBackground);
	                    }

	                } else {
	                    popupView.refreshDrawableState();
	                }
	            }
	        }
	    }
	    @Override
		public boolean isAboveAnchor() {
	   	 return aboveAnchor;
	    }
		
		
	/**
	 * Prepare the popup by embedding it into a new ViewGroup if the background drawable is not null.
	 * 
	 * @param wm
	 *            the window layout parameters whose size is remembered as the frame size
	 */
	private void prepareContentView(WindowManager.LayoutParams wm) {
		if ((contentView == null) || (context == null)
				|| (windowManager == null)) {
			throw new IllegalStateException(
					"You must specify a valid content view by "
							+ "calling setContentView() before attempting to show the popup.");
		}

		if (background != null) {
			// when a background is available, we embed the content view within
			// another view that owns the background drawable
			PopupContentLayout popupViewContainer = new PopupContentLayout(context);
			PopupContentLayout.LayoutParams listParams = new PopupContentLayout.LayoutParams(
					PopupContentLayout.LayoutParams.MATCH_PARENT, PopupContentLayout.LayoutParams.MATCH_PARENT);
			popupViewContainer.setBackgroundDrawable(background);
			popupViewContainer.addView(contentView, listParams);

			popupView = popupViewContainer;
		} else {
			popupView = contentView;
		}

		// The requested size is kept for positioning. It is 0 when setWidth/setHeight were never
		// called.
		frameWidth = wm.width;
		frameHeight = wm.height;
	}

	/**
	 * <p>
	 * Adds the popup to the window manager.
	 * </p>
	 * 
	 * @param p
	 *            the layout parameters used to display the popup
	 */
	private void addToWindow(WindowManager.LayoutParams p) {
		p.packageName = context.getPackageName();

		// Exceptions from addView are printed and not rethrown.
		try {
			windowManager.addView(popupView, p);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A helper for creating the layout parameters for the popup window.
	 * 
	 * @param token
	 *            A window token from the anchor view. This lets the popup be
	 *            anchored to the anchor view's window location as well, so that
	 *            if the parent activity is moved, the popup will be moved as
	 *            well.
	 * @return the layout parameters for the popup window
	 */
	private WindowManager.LayoutParams createLayoutParams(IBinder token) {
		// Size comes from setWidth/setHeight, and the computed sizes are reset on each show.
		// TYPE_APPLICATION_PANEL needs the token of a window that is attached. The hash in the
		// title keeps the titles of different popups apart.
		WindowManager.LayoutParams wl = new WindowManager.LayoutParams();

		wl.gravity = Gravity.TOP | Gravity.LEFT;
		computedWidth = wl.width = width;
	
		computedHeight = wl.height = height;

		if (background != null) {
			wl.format = background.getOpacity();
		} else {
			wl.format = PixelFormat.TRANSLUCENT;
		}

		wl.flags = computeFlags(wl.flags);
		wl.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
		wl.token = token;
		wl.softInputMode = softInputMode;
		wl.setTitle("PopupWindow:" + Integer.toHexString(hashCode()));

		return wl;
	}

	/**
	 * Every flag this method manages is cleared first, so turning a setting off takes effect on
	 * update; other bits in curFlags are kept. FLAG_ALT_FOCUSABLE_IM inverts the input-method
	 * behaviour implied by FLAG_NOT_FOCUSABLE. A non-focusable popup with INPUT_METHOD_NEEDED can
	 * still use the keyboard, and a focusable one with INPUT_METHOD_NOT_NEEDED cannot.
	 */
	private int computeFlags(int curFlags) {
		curFlags &= ~(WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
				| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

		if (ignoreCheekPress) {
			curFlags |= WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES;
		}

		if (!focusable) {
			curFlags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

			if (this.inputMethodMode == PopupWindow.INPUT_METHOD_NEEDED) {
				curFlags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
			}
		} else if (this.inputMethodMode == PopupWindow.INPUT_METHOD_NOT_NEEDED) {
			curFlags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
		}

		if (!this.touchable) {
			curFlags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		}

		if (this.outsideTouchable) {
			curFlags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
		}

		if (!clippingEnabled) {
			curFlags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
		}

		return curFlags;
	}
	  /**
	   * Places the popup under the anchor's bottom-left corner plus the offsets. For an anchor top
	   * of 200 in the window, height 48 and yoff 10, wl.y = 258. Returns true only when the
	   * overflow branch chose to place the popup above.
	   */
	  final boolean positionPopup(View anchor, WindowManager.LayoutParams wl, int xoff, int yoff) {
		  
		    boolean onTop = false;
		    
		    // compute x and y offsets
		    anchor.getLocationInWindow(anchorLocationInWindow);
		    wl.x = anchorLocationInWindow[0] + xoff;
		    wl.y = anchorLocationInWindow[1] + anchor.getHeight() + yoff;
		    wl.gravity = Gravity.TOP | Gravity.LEFT;

		    final int anchorHeight = anchor.getHeight();
		            
		    anchor.getLocationOnScreen(anchorLocationOnScreen);
		    final Rect displayFrame = new Rect();
		    anchor.getWindowVisibleDisplayFrame(displayFrame);
		    final View root = anchor.getRootView();
		    // The overflow test uses frameWidth/frameHeight, so a popup with no explicit size
		    // counts as tiny here. Parents are asked to scroll the area into view, and the
		    // location is read again afterwards.
		    if (wl.y + frameHeight > displayFrame.bottom
		            || (wl.x + frameWidth - root.getWidth()) > 0) {
		        // ask the anchor's parents to scroll the popup area into view
		        final int scrollX = anchor.getScrollX();
		        final int scrollY = anchor.getScrollY();
		        final Rect r = new Rect(scrollX, scrollY, scrollX + frameWidth + xoff,
		                scrollY + frameHeight + anchorHeight + yoff);
		        anchor.requestRectangleOnScreen(r, true);
		        // recalculate offsets after requesting rectangle
		        
		        anchor.getLocationInWindow(anchorLocationInWindow);
			    wl.x = anchorLocationInWindow[0] + xoff;
			    wl.y = anchorLocationInWindow[1] + anchor.getHeight() + yoff;
		        
		        anchor.getLocationOnScreen(anchorLocationOnScreen);
		        int distanceToBottom = (displayFrame.bottom - anchorLocationOnScreen[1]
		                - anchor.getHeight() - yoff);
		        final int distanceToTop = anchorLocationOnScreen[1] - yoff
		                - displayFrame.top;
		        // On a tie the popup stays below. The display frame is the one read before the
		        // scroll request.
		        onTop = distanceToBottom < distanceToTop;
		       
		        if (onTop) {
		            wl.gravity = Gravity.BOTTOM | Gravity.LEFT;
		            // With BOTTOM gravity, y counts up from the root's bottom edge. With root
		            // height 1000, anchor top 800 and yoff 0, y = 200, so the popup's bottom meets
		            // the anchor's top.
		            wl.y = root.getHeight() - anchorLocationInWindow[1] + yoff;
		        } else {
		            wl.y = anchorLocationInWindow[1] + anchor.getHeight() + yoff;
		        }
		        
		       
		    }

		    // clip the popup vertically to the display
		    wl.gravity |= Gravity.DISPLAY_CLIP_VERTICAL;
		    
		    return onTop;
		}
	  @Override
	  public int getMaxAvailableHeight(View anchor) {
		  return getMaxAvailableHeight(anchor, 0);
	  }
	  /**
	   * Returns the larger of the space below and above, minus the background's vertical padding.
	   * Example: frame 50..1000, anchor top 300, height 100, yOffset 0 gives 600 below and 250
	   * above, so 600; padding 10+10 makes it 580.
	   */
	  @Override
	  public int getMaxAvailableHeight(View anchor, int yOffset) {
		  final Rect displayFrame = new Rect();
			anchor.getWindowVisibleDisplayFrame(displayFrame);
			
			// This fills the in-window buffer with screen coordinates. positionPopup refills it
			// before reading, so positioning is unaffected.
			final int[] anchorPos = anchorLocationInWindow;
			anchor.getLocationOnScreen(anchorPos);
			
			final int bottomEdge = displayFrame.bottom;
			
			/*
			 * Compare the available space above and below the anchor. Prefer the
			 * side with more available space.
			 */
			final int distanceToBottom = bottomEdge - (anchorPos[1] + anchor.getHeight()) - yOffset;
			final int distanceToTop = anchorPos[1] - displayFrame.top + yOffset;
			
			int returnedHeight;
			
			returnedHeight = Math.max(distanceToBottom, distanceToTop);
			
			if (background != null) {
				background.getPadding(backgroundPadding);
				returnedHeight -= backgroundPadding.top + backgroundPadding.bottom;
			}
			
			return returnedHeight;
	  }
	  /**
	   * Starts the exit animation where one is set and animations are not disabled, then removes
	   * the popup from the window and stops following the anchor, so it can be shown again.
	   */
	  @Override
	public void dismiss() {
		  if (!animationDisabled && exitAnimationView != null) {
		        exitAnimationView.startAnimation(exitAnimation);
		  }
		  if (isShowing() && popupView != null) {
			  unregisterAnchor();
			  windowManager.removeView(popupView);
			  if (popupView != contentView) {
				  ((ViewGroup) popupView).removeView(contentView);
			  }
			  showing = false;
		  }
	}
	  
	    /**
	     * Reapplies flags and resets window animations to 0. The window manager is called only
	     * when something changed.
	     */
	    @Override
		public void update() {
	    if (!isShowing() || contentView == null) {
	        return;
	    }

	    
	    final WindowManager.LayoutParams p =
	        (WindowManager.LayoutParams) popupView.getLayoutParams();

	     boolean update = false;

	    final int newAnim = 0;   
	    if (newAnim != p.windowAnimations) {
	        p.windowAnimations = newAnim;
	        update = true;
	    }

	    final int newFlags = computeFlags(p.flags);
	    if (newFlags != p.flags) {
	        p.flags = newFlags;
	        update = true;
	    }

	    if (update) {
	        windowManager.updateViewLayout(popupView, p);
	    }
	    }
	    /**
	     * Reads popupView's layout params before any showing check, so it may only be called after
	     * a show.
	     */
	    @Override
	public void update(int width, int height) {
	        final WindowManager.LayoutParams p =
	        (WindowManager.LayoutParams) popupView.getLayoutParams();
	        update(p.x, p.y, width, height, false);
	    }
	   
	    @Override
		public void update(int x, int y, int width, int height) {
	        update(x, y, width, height, false);
	    }
	    
	    /**
	     * -1 keeps the current width or height, so MATCH_PARENT (also -1) cannot be passed as a
	     * size here. Sizes are stored even when not showing and apply on the next show.
	     */
	    @Override
		public void update(int x, int y, int width, int height, boolean force) {
	        if(width!=-1)
	    	{
	    		computedWidth=width;
	    		setWidth(width);
	    	}
	    	if(height!=-1)
	    	{
	    		computedHeight=height;
	    		setHeight(height);
	    	}
	        
	       
	        if (!isShowing() || contentView == null) {
	            return;
	        }

	        final WindowManager.LayoutParams p =
	                (WindowManager.LayoutParams) popupView.getLayoutParams();

	        boolean update = force;

	        // A negative layout mode wins. With layoutWidth -2, p.width becomes -2 whatever width
	        // is passed.
	        int finalWidth = this.layoutWidth < 0 ? layoutWidth : computedWidth;
	        if (width!=-1 && p.width != finalWidth) {
	        	computedWidth=finalWidth;

	            p.width = computedWidth;
	            update = true;
	        }

	        int finalHeight = this.layoutHeight < 0 ? layoutHeight : computedHeight;
	        if (height!=-1 && p.height != finalHeight) {
	        	computedHeight=finalHeight;

	            p.height = computedHeight;
	            update = true;
	        }

	        if (p.x != x) {
	            p.x = x;
	            update = true;
	        }
	        if (p.y != y) {
	            p.y = y;
	            update = true;
	        }

	        final int newAnim = 0;   
	        if (p.windowAnimations != newAnim) {
	            p.windowAnimations = newAnim;
	            update = true;
	        }

	        final int newFlags = computeFlags(p.flags);
	        if (newFlags != p.flags) {
	            p.flags = newFlags;
	            update = true;
	        }

	        if (update) {  
	            windowManager.updateViewLayout(popupView, p);
	        }
	}
	
    @Override
	public void update(View anchor, int width, int height) {
        updateAnchored(anchor, false, 0, 0, width, height);
    }
    @Override
	public void update(View anchor, int xoff, int yoff, int width, int height) {
    	updateAnchored(anchor, true, xoff, yoff, width, height);
    }
    /**
     * The anchor is re-registered only if it changed, or if new offsets differ. When updateOffsets
     * is false and the anchor changed, the stored offsets become 0. -1 keeps the last frame size.
     */
    private void updateAnchored(View anchor, boolean updateOffsets, int xoff, int yoff,
            int width, int height){
    	
    	if (!isShowing() || contentView == null) {
            return;
        }
        
        WeakReference<View> oldAnchor = anchorRef;
        final boolean needsUpdate = updateOffsets 
                && (anchorXOffset != xoff || anchorYOffset != yoff);
        if (oldAnchor == null || oldAnchor.get() != anchor || needsUpdate) {
            registerAnchor(anchor, xoff, yoff);
        }
        
        final WindowManager.LayoutParams p = (WindowManager.LayoutParams) popupView.getLayoutParams();

        if (width == -1) {
        	width = this.frameWidth;
        }else{
        	frameWidth = width;	
        }

        if (height == -1) {
        	height = this.frameHeight;
        }else{
        	frameHeight = height;	
        }

        // The old position decides whether the final update must be forced.
        final int x = p.x;
        final int y = p.y;
        
        if (updateOffsets) {
        	setAboveAnchor(positionPopup(anchor, p, xoff, yoff));
        } else{
        	setAboveAnchor(positionPopup(anchor, p, anchorXOffset, anchorYOffset));
        }
        
        // Update width and height and reflow if necessary
        update(p.x, p.y, width, height,
        (x != p.x) || (y != p.y));
    }
	
	/**
	 * The listener is removed only while the old anchor is still alive.
	 */
	private void unregisterAnchor() {
		WeakReference<View> oldAnchor = anchorRef;
		View oldView = oldAnchor != null ? oldAnchor.get() : null;
		if (oldView != null) {
			final ViewTreeObserver vto = oldView.getViewTreeObserver();
			vto.removeOnScrollChangedListener(scrollListener);
		}
		anchorRef = null;
	}

	/**
	 * Unregisters first, so at most one anchor holds the scroll listener.
	 */
	private void registerAnchor(View anchor, int xOffset, int yOffset) {
		unregisterAnchor();
		anchorRef = new WeakReference<>(anchor);
		
		final ViewTreeObserver vto = anchor.getViewTreeObserver();
		if (vto != null) {
			vto.addOnScrollChangedListener(scrollListener);
		}

		anchorXOffset = xOffset;
		anchorYOffset = yOffset;
	}

	/**
	 * Wrapper that owns the background; it is used only when a background is set.
	 */
	private final class PopupContentLayout extends FrameLayout {

		public PopupContentLayout(Context context) {
			super(context);
		}

		/**
		 * One extra state slot is reserved while the popup sits above the anchor.
		 */
		@Override
		protected int[] onCreateDrawableState(int extraSpace) {
			int[] drawableState;
			if (UUPopupWindow.this.aboveAnchor) {
		        drawableState = super.onCreateDrawableState(extraSpace + 1);
		        mergeDrawableStates(drawableState, ABOVE_ANCHOR_STATE);
		    } else {
		        drawableState = super.onCreateDrawableState(extraSpace);
		    }
			return drawableState;
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent event) {
			// An interceptor that returns true stops normal dispatch to the content.
			if (touchInterceptor != null && touchInterceptor.onTouch(this, event)) {
				return true;
			}
			return super.dispatchTouchEvent(event);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			final int x = (int) event.getX();
			final int y = (int) event.getY();

			// A down press outside the bounds dismisses the popup. ACTION_OUTSIDE arrives only
			// with FLAG_WATCH_OUTSIDE_TOUCH, which setOutsideTouchable(true) sets.
			if ((event.getAction() == MotionEvent.ACTION_DOWN)
					&& ((x < 0) || (x >= getWidth()) || (y < 0) || (y >= getHeight()))) {
				dismiss();
				return true;
			} else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
				dismiss();
				return true;
			} else {
				return super.onTouchEvent(event);
			}
		}

		/**
		 * Forwarded so accessibility events come from the content view rather than the wrapper.
		 */
		@Override
		public void sendAccessibilityEvent(int eventType) {
			if (contentView != null) {
				contentView.sendAccessibilityEvent(eventType);
			} else {
				super.sendAccessibilityEvent(eventType);
			}
		}
	}
}
