/*
 * Contract a friend list screen implements so that FriendListImpl can show and hide progress and
 * then deliver the parsed friends.
 */
package com.galtevel.freedailyash.fragment.friend_list;

import com.galtevel.freedailyash.models.FriendList;

import java.util.ArrayList;

/**
 * Callbacks of FriendListImpl: progress around the request, then the friends, maybe none.
 */
public interface FriendListView {
    void showProgressDialog();

    void hideProgressDialog();

    void showFriendList(ArrayList<FriendList> arrayListFriendList);
}
