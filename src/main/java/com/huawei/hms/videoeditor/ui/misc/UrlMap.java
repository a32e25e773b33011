/*
 * Holds URLs in insertion order, with a label, a position cursor and a separate extras map.
 * currentValue and keyAt walk the keys in order up to a position, so lookups cost time in
 * proportion to that position.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class UrlMap {
   public final LinkedHashMap urls = new LinkedHashMap();
   public String label = "";
   public int index;
   public final HashMap<String, String> extras = new HashMap();

   public UrlMap(String url) {
      // A single URL is stored under the key "URL_KEY_DEFAULT", which makes it position 0.
      this.urls.put("URL_KEY_DEFAULT", url);
      this.label = "";
      this.index = 0;
   }

   public UrlMap(LinkedHashMap urls, String label) {
      this.urls.clear();
      this.urls.putAll(urls);
      this.label = label;
      this.index = 0;
   }

   /**
    * The copy keeps the URLs and the label, but its index starts again at 0 and extras are not
    * carried over.
    */
   public UrlMap copy() {
      LinkedHashMap<String, String> temp = new LinkedHashMap();
      temp.putAll(this.urls);
      return new UrlMap(temp, this.label);
   }

   // Value stored under the key at position index, in insertion order.
   public Object currentValue() {
      int i = 0;

      for(Iterator it = this.urls.keySet().iterator(); it.hasNext(); ++i) {
         Object key = it.next();
         if (i == this.index) {
            return this.urls.get(key);
         }
      }

      // Reached when index is negative or not below the map size.
      return null;
   }

   /**
    * For keys A then B, keyAt(1) returns "B", while keyAt(2) and keyAt(-1) return null.
    */
   public String keyAt(int index) {
      int i = 0;

      for(Iterator it = this.urls.keySet().iterator(); it.hasNext(); ++i) {
         Object key = it.next();
         if (i == index) {
            return key.toString();
         }
      }

      return null;
   }
}
