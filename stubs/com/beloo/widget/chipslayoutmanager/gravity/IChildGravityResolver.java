// Stand-in for ChipsLayoutManager 0.3 (com.beloo.widget.chipslayoutmanager), not served by any registry here:
// the vertical gravity of an item within its row.
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
