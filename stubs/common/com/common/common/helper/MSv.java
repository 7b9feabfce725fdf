// Stand-in for the maker's common library, which can't be had: only the members that this library calls.
package com.common.common.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.common.common.UserApp;
import com.common.route.age.ShowAgeCallBack;

/**
 * The age dialog: asks whether the user is a child and keeps the answer.
 */
public class MSv {
    private static final String AGE_CHILD_USER = "AGE_CHILD_USER";

    public static void MSv(Activity activity, String type, final ShowAgeCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setMessage("How old are you?")
                .setCancelable(false)
                .setNegativeButton("Child", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answer(callBack, true);
                    }
                })
                .setPositiveButton("Adult", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answer(callBack, false);
                    }
                })
                .show();
    }

    private static void answer(ShowAgeCallBack callBack, boolean isChild) {
        UserApp.setSharePrefParamValue(UserApp.curApp(), AGE_CHILD_USER, isChild ? "1" : "0");
        callBack.ageFinish(true, isChild);
    }

    public static boolean aYg() {
        return !"1".equals(UserApp.getSharePrefParamValue(UserApp.curApp(), AGE_CHILD_USER, ""));
    }
}
