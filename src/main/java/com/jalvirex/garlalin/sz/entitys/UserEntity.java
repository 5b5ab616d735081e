/*
 * Mutable holder for the logged-in user's account fields, read and reset by the launch flow
 * through UserSession. clear() returns every field to its Java default, so the same instance can
 * be reused for the next login.
 */
package com.jalvirex.garlalin.sz.entitys;

import java.util.ArrayList;

public class UserEntity {
    private String email;
    private int head_notice;
    private String loginid;
    private String mobile;
    private String password;
    private int sent_sms_state;
    private ArrayList subscriptions;
    private String unique_key;
    private String userid;
    private String username;
    private int _id;
    /**
     * Starts false and goes back to false on clear().
     */
    private boolean islogined = false;

    /**
     * Numbers go to 0, references to null and islogined to false. Subscriptions is set to null
     * rather than emptied, so callers must null-check getSubscriptions afterwards;
     * clearSessionCache empties the list itself before calling this.
     */
    public void clear() {
        this._id = 0;
        this.username = null;
        this.password = null;
        this.userid = null;
        this.loginid = null;
        this.unique_key = null;
        this.sent_sms_state = 0;
        this.head_notice = 0;
        this.mobile = null;
        this.email = null;
        this.islogined = false;
        this.subscriptions = null;
    }

    public int get_id() {
        return this._id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUnique_key() {
        return this.unique_key;
    }

    public void setUnique_key(String unique_key) {
        this.unique_key = unique_key;
    }

    public int getSent_sms_state() {
        return this.sent_sms_state;
    }

    public void setSent_sms_state(int sent_sms_state) {
        this.sent_sms_state = sent_sms_state;
    }

    public int getHead_notice() {
        return this.head_notice;
    }

    public void setHead_notice(int head_notice) {
        this.head_notice = head_notice;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isIslogined() {
        return this.islogined;
    }

    public void setIslogined(boolean islogined) {
        this.islogined = islogined;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getLoginid() {
        return this.loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }

    /**
     * Returns the stored list itself, so a change made by a caller, such as clearSessionCache
     * emptying it, changes this user's list. Null before it is set and after clear().
     */
    public ArrayList getSubscriptions() {
        return this.subscriptions;
    }

    /**
     * Keeps the given list by reference; a later change to that list by the caller shows through
     * getSubscriptions.
     */
    public void setSubscriptions(ArrayList subscriptions) {
        this.subscriptions = subscriptions;
    }
}
