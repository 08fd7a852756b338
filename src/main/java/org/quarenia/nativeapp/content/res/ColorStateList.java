/*
 * Builds an Android ColorStateList one state/color pair at a time, growing both arrays by one on
 * each addState and converting them on request.
 */
package org.quarenia.nativeapp.content.res;

public class ColorStateList {
	public void addState(int id, int color){
		int[][] newstates = new int[states.length+1][];
		int[] newcolors = new int[colors.length+1];
	    System.arraycopy(states, 0, newstates, 0, states.length);
	    System.arraycopy(colors, 0, newcolors, 0, colors.length);
        newcolors[i] = color;
        // Id 0 stores an empty state set, which matches any state; Android takes the first
        // matching entry, so add it last.
        if(id == 0){
        	newstates[i] = new int[0];
        }
        else{
        	newstates[i] = new int[]{id};
        }
        i++;
        states = newstates;
        colors = newcolors;
        
	}
	public android.content.res.ColorStateList getColorStateList() {
        return new android.content.res.ColorStateList(states, colors); 
	}
	
	int[][] states = new int[0][];
	int[] colors = new int[0];
	int     i = 0;
}
