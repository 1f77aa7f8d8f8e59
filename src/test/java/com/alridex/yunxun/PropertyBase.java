/*
 * Shared navigation for the property tests. searchHouse opens the 物业缴费 entry of the Home grid and
 * runs a search in one project. openHouse builds on it: it taps the owner's row button in 阳光花园 and
 * lands on the fee screen. Each step settles the app before the next, so rows and the started
 * screen exist when the following lookup runs.
 */
package com.alridex.yunxun;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.PropertyActivity;
import com.alridex.yunxun.activity.home.PropertySearchActivity;


/** Helpers of the property fee, approval and ownership tests. */
public abstract class PropertyBase extends AppTest {

    /** Searches the project for the text and returns the search screen showing the rows. */
    protected PropertySearchActivity searchHouse(TabActivity tab, String housing, String text) {
        PropertySearchActivity search = home(tab, "物业缴费", PropertySearchActivity.class);
        settle();
        searchHouses(search, housing, text);
        settle();
        return search;
    }

    /** From the Home grid: the house of this owner in 阳光花园, its 选择 button, the fee screen. */
    protected PropertyActivity openHouse(TabActivity tab, String owner) {
        PropertySearchActivity search = searchHouse(tab, "阳光花园", owner);
        click(row(search.findViewById(R.id.listView), R.id.itemName, owner).findViewById(R.id.itemButton));
        PropertyActivity property = next(search, PropertyActivity.class);
        // Lays out the fee screen so its fragment views exist before callers look them up with
        // page.
        layout(property.getWindow().getDecorView());
        settle();
        return property;
    }
}
