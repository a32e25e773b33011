/*
 * Contract for a store of Item values scoped by Query; saving and querying may throw
 * CookieHandlerException.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.ArrayList;
import java.util.List;

public interface ResourceRepository {

    boolean contains(Item item, Query query);

    void save(Item value, Query query) throws CookieHandlerException;

    List filter(ArrayList list);

    List<Item> query(Params params, Query query) throws CookieHandlerException;
}
