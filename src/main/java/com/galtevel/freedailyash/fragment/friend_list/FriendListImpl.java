/*
 * Loads the users who entered this user's refer code. getFriendList checks connectivity, shows the
 * view's progress dialog and posts a session body. The reply's data array is read row by row into
 * FriendList objects, each holding a name and an e-mail, and the whole list goes to the view at
 * once. The progress dialog is hidden in the callback's done override.
 */
package com.galtevel.freedailyash.fragment.friend_list;

import android.content.Context;

import com.galtevel.freedailyash.models.FriendList;
import com.galtevel.freedailyash.retrofit.JsonCallback;
import com.galtevel.freedailyash.retrofit.RetroClient;
import com.galtevel.freedailyash.utils.NetworkConnection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter that loads the users who entered this user's refer code.
 */
public class FriendListImpl {
    Context context;
    FriendListView friendListView;

    public FriendListImpl(Context context, FriendListView friendListView) {
        this.context = context;
        this.friendListView = friendListView;
    }

    public void getFriendList() {
        if (!NetworkConnection.isOnlineOrWarn(context)) {
            // Offline, the method returns before the progress dialog shows, so no dialog is left
            // open without a request.
            return;
        }
        friendListView.showProgressDialog();
        RetroClient.getApiService().getFriendList(RetroClient.sessionBody()).enqueue(new JsonCallback() {
            @Override
            protected void done() {
                friendListView.hideProgressDialog();
            }

            @Override
            protected void onReply(JSONObject reply) throws JSONException {
                ArrayList<FriendList> arrayListFriendList = new ArrayList<>();
                // getJSONArray throws JSONException when data is missing, so no list reaches the
                // view; an empty array yields an empty list.
                JSONArray data = reply.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    FriendList friend = new FriendList();
                    // optString gives an empty string for a missing name or emailId, so a row with
                    // missing fields still appears.
                    friend.setStrName(data.getJSONObject(i).optString("name"));
                    friend.setStrEmailId(data.getJSONObject(i).optString("emailId"));
                    arrayListFriendList.add(friend);
                }
                friendListView.showFriendList(arrayListFriendList);
            }
        });
    }
}
