/*
 * Runs CategoryActivity against the local test server started at DG_URL. One test opens the 内衣
 * category with cid 3 and checks its title, its goods list and its back button. The other
 * recreates the screen and checks that it still holds one listing fragment and asks the server
 * again for the same category. Each test stops the server in finally, so the port is free for the
 * next test.
 */
package com.obrotor.android.activity;

import static com.obrotor.android.TestSupport.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.obrotor.android.R;
import com.obrotor.android.TestSupport;
import com.obrotor.android.model.GoodsModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Test
    public void showsTheCategoryNameListsItsGoodsAndBackClosesIt() throws Exception {
        HttpServer server = TestSupport.startServer();
        try {
            // The intent carries both the name and the id, as a drawer row sends them.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                    .putExtra("category", "内衣").putExtra("cid", 3);
            CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
            assertEquals("内衣", ((TextView) screen.findViewById(R.id.gd_goods_title)).getText().toString());
            ListView list = screen.findViewById(R.id.listView);
            // the banner header, the category's one goods and the footer
            pumpUntil(() -> list.getCount() == 3);
            // Position 1 is the first goods row, right after the banner header at 0.
            assertEquals("无痕内衣套装", ((GoodsModel) list.getItemAtPosition(1)).getTitle());
            screen.findViewById(R.id.gd_activity_back).performClick();
            assertTrue(screen.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aRestoredScreenKeepsOneListingOfItsCategory() throws Exception {
        HttpServer server = TestSupport.startServer();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                    .putExtra("category", "内衣").putExtra("cid", 3);
            ActivityController<CategoryActivity> controller = Robolectric.buildActivity(CategoryActivity.class, intent).setup();
            // Waits for the first channel request, then clears the recorded queries, so the wait
            // after recreate can only see the new request.
            pumpUntil(() -> AppServer.lastQueries.containsKey("/goods/channel"));
            AppServer.lastQueries.clear();
            // recreate destroys and rebuilds the activity with its saved state, as a configuration
            // change does.
            controller.recreate();
            List<Fragment> listings = controller.get().getSupportFragmentManager().getFragments();
            // A single fragment means the restored listing has not been doubled by a second one.
            assertEquals(1, listings.size());
            pumpUntil(() -> AppServer.lastQueries.containsKey("/goods/channel"));
            // cid arrives as the string "3", since ApiClient sends every field as a string
            // parameter.
            assertEquals("3", AppServer.lastQueries.get("/goods/channel").get("cid"));
        } finally {
            server.stop(0);
        }
    }
}
