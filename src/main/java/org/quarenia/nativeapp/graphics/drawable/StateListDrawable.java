/*
 * Adds single-state entries, with id 0 mapped to an empty state set that matches every state;
 * addStates passes a full set through unchanged.
 */
package org.quarenia.nativeapp.graphics.drawable;

public class StateListDrawable extends android.graphics.drawable.StateListDrawable {
	
	public StateListDrawable(){}
	
	public void addState(int id, android.graphics.drawable.Drawable drawable){
		if(id == 0){
			super.addState(new int[]{}, drawable);
		}
		else{
			super.addState(new int[]{id}, drawable);
		}
	}
	
	public void addStates(int[] id, android.graphics.drawable.Drawable drawable){
		super.addState(id, drawable);
	}
}
