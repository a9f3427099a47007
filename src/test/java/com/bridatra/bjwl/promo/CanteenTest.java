/*
 * Opens CanteenTableActivity with a scanned table code in its "table" extra and checks both the
 * screen and what the fake server stores. With the student seeded in schoolUsers, pressing the
 * dine action writes an eatRecords row holding the code. CanteenMarkActivity then lists two
 * canteens, and the first shows one diner. An unknown code shows a refusal, disables the action
 * and writes nothing. A user with no schoolUsers row gets a dialog offering registration instead
 * of a record.
 */
package com.bridatra.bjwl.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.canteen.CanteenMarkActivity;
import com.bridatra.bjwl.canteen.CanteenTableActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J21, J22: dining at a canteen table by its scanned code, and the canteens' crowding. */
public class CanteenTest extends PromoCase {

    @Test
    public void scannedTableStartsEatingAndCountsInTheCrowding() throws Exception {
        // the student's details, as the health form registers them
        server.data().table("schoolUsers").add(new HashMap<>(Map.of("member", "1001", "name", "王小青", "school", "10101")));
        // A101 is a table code the fake server knows; the header text and the canteen floor both
        // come from looking it up.
        CanteenTableActivity table = launch(CanteenTableActivity.class, new Intent().putExtra("table", "A101"));
        waitFor(() -> "A101号餐桌".equals(text(table.getWindow().getDecorView(), R.id.text_desk)));
        assertEquals("第一食堂2层", text(table.getWindow().getDecorView(), R.id.text_canteen));
        click(table.findViewById(R.id.text_action_canteen));
        // The record is written asynchronously after the click, so the test polls the table before
        // reading its first row.
        waitFor(() -> !server.data().table("eatRecords").isEmpty());
        assertEquals("A101", server.data().table("eatRecords").get(0).get("code"));

        CanteenMarkActivity marks = launch(CanteenMarkActivity.class);
        ListView canteens = marks.findViewById(R.id.list_canteen_view);
        // The count is checked after the eat record exists, so the diner just added should appear
        // in the first row's number.
        waitFor(() -> canteens.getAdapter().getCount() == 2);
        assertEquals("第一食堂", text(row(canteens, 0), R.id.text_canteen));
        assertEquals("1", text(row(canteens, 0), R.id.text_num));
        assertEquals("50%", text(row(canteens, 0), R.id.text_process));
    }

    @Test
    public void unknownTableCodeIsRefused() {
        CanteenTableActivity table = launch(CanteenTableActivity.class, new Intent().putExtra("table", "Z999"));
        waitFor(() -> "餐桌码无效".equals(text(table.getWindow().getDecorView(), R.id.text_refuse_reason)));
        // A refused code leaves the action button disabled, so no click is attempted and no record
        // can be written.
        assertFalse(table.findViewById(R.id.text_action_canteen).isEnabled());
        assertTrue(server.data().table("eatRecords").isEmpty());
    }

    @Test
    public void anUnregisteredPersonIsOfferedToRegister() throws Exception {
        CanteenTableActivity table = launch(CanteenTableActivity.class, new Intent().putExtra("table", "A101"));
        waitFor(() -> "A101号餐桌".equals(text(table.getWindow().getDecorView(), R.id.text_desk)));
        // The user's school loads separately from the table, so the test waits for the private
        // mSchool field before clicking. Clicking sooner could act before the school is known.
        waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(table, "mSchool") != null); // the user's school comes apart from the table
        click(table.findViewById(R.id.text_action_canteen));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // No schoolUsers row is seeded in this test, so the dialog's confirm button offers
        // registration.
        assertEquals("去登记", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.text_action_confirm));
        // Offering registration must not also record the meal.
        assertTrue(server.data().table("eatRecords").isEmpty());
    }
}
