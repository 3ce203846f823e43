/*
 * Holds the side door dialog owner, its view and its activity as the list's action callback;
 * DoorSelectForwarder reaches the owner through it to pick door keys and forward a confirmed
 * choice.
 */
package app.cabinet;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * 侧门列表项回调
 */
public final class DoorItemClickListener implements DoorStateAdapter.DoorActionCallback {
    
    public final OpenSideDoorDialog owner;
    public final View dialogView;
    public final FragmentActivity activity;
    
    
    public DoorItemClickListener(OpenSideDoorDialog owner,
                                 View dialogView,
                                 FragmentActivity activity) {
        this.owner = owner;
        this.dialogView = dialogView;
        this.activity = activity;
    }
    
}
