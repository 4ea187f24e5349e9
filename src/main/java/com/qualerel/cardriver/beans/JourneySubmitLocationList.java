/*
 * Wraps a list of location report beans that the field comment marks as expired; the constructor
 * and setter keep the list they are given, not a copy.
 */
package com.qualerel.cardriver.beans;

import java.util.ArrayList;

/**
 * @function 存放过期位置的beans
 */
public class JourneySubmitLocationList {
    public JourneySubmitLocationList(ArrayList<JourneySubmitLocationBean> list){
        this.list = list;
    }

    //过期位置集合
    public ArrayList<JourneySubmitLocationBean> list;

    public ArrayList<JourneySubmitLocationBean> getList() {
        return list;
    }

    public void setList(ArrayList<JourneySubmitLocationBean> list) {
        this.list = list;
    }
}
