/*
 * Connects MenuFragment to its layout by finding the list_modes RecyclerView in the inflated view
 * and assigning it to mItemList; unbind clears that field, and a second unbind throws.
 */
package com.dralerex.quiz.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.quiz.core.R;

public class MenuFragment_ViewBinding implements Unbinder {
  public MenuFragment target;

  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    target.mItemList = Utils.findRequiredViewAsType(source, R.id.list_modes, "field 'mItemList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemList = null;
  }
}
