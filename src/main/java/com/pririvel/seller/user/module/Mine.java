/*
 * Provides a module whose createView always throws AbstractMethodError, plus a static shortcut
 * that forwards straight to UserRouter.openUserCenter.
 */
package com.pririvel.seller.user.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.user.UserRouter;
import com.jalrator.textile.common.module.Module;

public class Mine extends Module {
    @Override
    protected View createView(Context context) {
        throw new AbstractMethodError();
    }

    public static void openUserCenter() {
        UserRouter.openUserCenter();
    }
}
