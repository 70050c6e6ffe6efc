/*
 * Callback that receives a tapped item's position from an adapter.
 */
package com.fenvadex.edgebordermusic.lc.listner;

public interface LisenerGetPostion {
    public  void getPosition(int poss);
}
