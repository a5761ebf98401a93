/*
 * Event that carries one boolean flag. The constructor sets it, the setter can change it later,
 * and isShowBalanceEvent reads it.
 */
package com.example.nzkjcdz.ui.home.event;

public class ShowBalanceEvent {
    private boolean isshowbalance;

    public ShowBalanceEvent(boolean isshowbalance) {
        this.isshowbalance = isshowbalance;
    }

    public boolean isShowBalanceEvent(){
        return isshowbalance;
    }

    public void setShowBalanceEvent(boolean isshowbalance) {
        this.isshowbalance = isshowbalance;
    }
}
