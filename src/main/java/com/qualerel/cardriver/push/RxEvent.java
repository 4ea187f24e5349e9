package com.qualerel.cardriver.push;

/**
 * String events posted on RxBus by the message sections: "allselectItem" once every row of a
 * section is checked, "unselectItem" when a row is unchecked.
 */
public class RxEvent {
    public static final String EVENT_XG_UNSELECT_ALL = "unselectItem";
    public static final String EVENT_XG_SELECT_ALL = "selectAllItem";
    public static final String EVENT_XG_SELECTED_SET_DIRTY = "allselectItem";
}
