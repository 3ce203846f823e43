// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager), which is not served.
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    /** The gravity of the item at position within its row. */
    int getItemGravity(int position);
}
