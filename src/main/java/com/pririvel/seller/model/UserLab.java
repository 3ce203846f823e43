/*
 * Lazily builds one shared in-memory list of 100 generated users, named "User #0" through "User
 * #99", on the first get call. Callers can take the whole list or look up one user by id.
 */
package com.pririvel.seller.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UserLab {
    private static UserLab sUserLab;
    private List<UserModel> mUsers;

    private UserLab(Context context) {
        mUsers = new ArrayList<>();

        for (int i = 0; i < 100; ++i) {
            UserModel user = new UserModel();
            user.setName("User #" + i);
            mUsers.add(user);
        }
    }

    public static UserLab get(Context context) {
        if (sUserLab == null) {
            sUserLab = new UserLab(context);
        }
        return sUserLab;
    }

    /**
     * Scans the list in order and compares each id with equals. Returns null when no user matches.
     */
    public UserModel getUser(UUID id) {
        for (UserModel user: mUsers) {
            if (user.getId().equals(id)) {
                return user;
            }
        }

        return null;
    }

    public List<UserModel> getUsers() {
        return mUsers;
    }
}
