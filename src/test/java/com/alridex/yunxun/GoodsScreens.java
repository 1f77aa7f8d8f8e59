/*
 * Adds lookups on the test server's store to AppTest for the goods tests: a row found by table and
 * id, and that row's number field read as stock.
 */
package com.alridex.yunxun;

import com.google.gson.JsonObject;

import server.Store;

/** Helpers of the goods screens' tests: requests in flight, tab pages, list rows, photos, pickers. */
public abstract class GoodsScreens extends AppTest {

    /** The stock (number) of a row of the server's table. */
    protected int stock(String table, int id) {
        return Store.n(server.store().find(table, id), "number");
    }

    protected JsonObject stored(String table, int id) {
        return server.store().find(table, id);
    }
}
