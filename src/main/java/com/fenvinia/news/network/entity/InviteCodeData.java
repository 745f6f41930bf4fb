/*
 * Holds three values with plain getters and setters: be_invited, an int that is 0 when unset, and
 * nickName and inviterCode, two strings that are null when unset; nothing is validated or derived.
 */
package com.fenvinia.news.network.entity;

public class InviteCodeData {
    private int be_invited;
    private String nickName;
    private String inviterCode;

    public int getBe_invited() {
        return be_invited;
    }

    public void setBe_invited(int be_invited) {
        this.be_invited = be_invited;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }
}
