/*
 * Callback contract for an item moved between nodes and for data received with a DataEvent.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.ArrayList;

public interface EventCallback {

   public void onItemMoved(ItemNode from, int position, ArrayList items, ItemNode to);
   public void onDataReceived(DataEvent event, Object data);

}
