/*
 * Callback that receives the position of a tapped category as an int.
 */
package com.talnedor.photovideomaker.listener;

public interface CategoryClickListener {
    void onCategoryClick(int position);
}
