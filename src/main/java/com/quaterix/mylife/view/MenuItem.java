package com.quaterix.mylife.view;

import android.graphics.drawable.Drawable;

/**
 * Icon is always null and checked is always false; only id and label come from the constructors.
 */
public final class MenuItem
{
	private Drawable icon;
	
	/** The item label */
	private String label;
	
	private int id = -1;
	
	private boolean checked;
	
	public MenuItem()
	{
		this(-1, null);
	}
	/**
	 * The flag argument is accepted but not stored.
	 */
	public MenuItem(int id, String label, byte flag)
	{
		this(id, label);
	}
	private MenuItem(int id, String label)
	{
		this.label = label;
		this.icon = null;
		this.id = id;
	}
	
	/**
	 * Get item label
	 * @return  item label
	 */
	public String getLabel() { 
		return label; 
	}
	
	
	/**
	 * Get icon drawable
	 * @return  icon drawable
	 */
	public Drawable getIcon() { 
		return icon; 
	}
	
	public int getId(){
		return id;
	}
	
	public boolean isChecked() {
		return checked;
	}



}
