/*
 * joinTheOpenGroup walks from the group buy list to a goods page and presses "join" on an open
 * group that lacks one member. It returns the intent handed to OrderSubmitActivity with action
 * JOIN. Each test first calls saveAddress, then passes that intent to confirm to submit the order.
 * The first test checks that group gr1 fills and succeeds, then finds it under "my groups" with
 * both members. The second checks the pay screen's countdown and the pending order in the order
 * tab. The third changes the server's data between handover and confirm, so the join is refused.
 */
package com.bridatra.bjwl.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.group.GroupBuyActivity;
import com.bridatra.bjwl.group.GroupBuyInfoActivity;
import com.bridatra.bjwl.group.GroupFoodInfoActivity;
import com.bridatra.bjwl.group.fragment.MyGroupFragment;
import com.bridatra.bjwl.main.MainActivity;
import com.bridatra.bjwl.order.OrderSubmitActivity;
import com.bridatra.bjwl.pay.PayActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J18: group buy — the goods list, a goods page with its open groups, joining one, my groups and a group's members. */
public class GroupBuyTest extends PromoCase {

    /** From the group buy list to the goods page and the open group's "join" button: the submit screen handed over. */
    private Intent joinTheOpenGroup() throws Exception {
        GroupBuyActivity list = launch(GroupBuyActivity.class, new Intent().putExtra("school", "10101").putExtra("name", "拼团"));
        ListView goods = list.findViewById(R.id.food_list_view);
        waitFor(() -> goods.getAdapter().getCount() == 1);
        click(row(goods, 0).findViewById(R.id.text_group_action));
        GroupFoodInfoActivity page = launch(GroupFoodInfoActivity.class, waitForStarted(list, GroupFoodInfoActivity.class));
        // The open-groups section only becomes visible once the page has loaded the groups, so its
        // visibility serves as the readiness signal.
        waitFor(() -> page.findViewById(R.id.linear_group_ing).getVisibility() == View.VISIBLE);
        assertEquals("1人在拼团，可直接参与", text(page.getWindow().getDecorView(), R.id.text_group_ing_count));
        ListView groups = page.findViewById(R.id.group_people_list_view);
        View open = row(groups, 0);
        // One member is present and one is missing, so a single join fills the group; the later
        // tests rely on that.
        assertEquals("还差1人成团", text(open, R.id.text_group_people));
        click(open.findViewById(R.id.text_join_action));
        Intent handedOver = waitForStarted(page, OrderSubmitActivity.class);
        assertEquals("JOIN", handedOver.getAction());
        return handedOver;
    }

    @Test
    public void joiningTheOpenGroupCompletesItAndShowsInMyGroups() throws Exception {
        saveAddress();
        waitForStarted(confirm(joinTheOpenGroup()), PayActivity.class);
        Map<String, Object> group = server.data().row("groupRecords", "id", "gr1");
        // Two members means the joiner was appended to the one already there, which is what moves
        // the state to SUCCESS.
        assertEquals(2, ((List<?>) group.get("members")).size());
        assertEquals("SUCCESS", group.get("state"));
        assertEquals(1990L, ((Number) server.data().table("orders").get(0).get("food_fee")).longValue());

        GroupBuyActivity again = launch(GroupBuyActivity.class, new Intent().putExtra("school", "10101").putExtra("name", "拼团"));
        click(again.findViewById(R.id.linear_mine_menu));
        // The click only queues the fragment switch; executing it first ensures MyGroupFragment is
        // in getFragments(), otherwise findFirst().get() throws.
        again.getSupportFragmentManager().executePendingTransactions();
        ListView mine = again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyGroupFragment).findFirst().get().requireView().findViewById(R.id.food_list_view);
        waitFor(() -> mine.getAdapter().getCount() == 1);
        click(row(mine, 0).findViewById(R.id.text_group_info_action));
        GroupBuyInfoActivity info = launch(GroupBuyInfoActivity.class, waitForStarted(again, GroupBuyInfoActivity.class));
        ListView members = info.findViewById(R.id.list_group_member);
        // The members list may get its adapter late, so the null check comes before the count.
        waitFor(() -> members.getAdapter() != null && members.getAdapter().getCount() == 2);
        assertEquals("已成团", text(info.getWindow().getDecorView(), R.id.text_group_state));
    }

    @Test
    public void theGroupOrderCountsDownOnThePayScreenAndShowsInTheOrderTab() throws Exception {
        saveAddress();
        // The intent that confirm started is launched for real, so PayActivity gets the order the
        // join created.
        PayActivity pay = launch(PayActivity.class, waitForStarted(confirm(joinTheOpenGroup()), PayActivity.class));
        // The pattern accepts 14 or 15 in the minutes, so the check passes whether or not the
        // countdown has ticked before the text is read.
        waitFor(() -> text(pay.getWindow().getDecorView(), R.id.text_pay_time).matches(".*1[45]:\\d\\d.*"));

        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.main_tab_order).performClick();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.child_order_pager)).getAdapter();
        // The first page's view exists only after the pager has built it, so the test waits before
        // searching it for the list.
        waitFor(() -> pages.getItem(0).getView() != null);
        ListView orders = pages.getItem(0).getView().findViewById(R.id.list_order);
        waitFor(() -> orders.getCount() == 1);
        // The joined but unpaid order must appear in the first order page with the pending-payment
        // state.
        assertEquals("待支付", text(row(orders, 0), R.id.text_order_state));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aGroupThatFilledUpMeanwhileRefusesTheJoin() throws Exception {
        saveAddress();
        // The submit screen is handed over while gr1 still has room; the fill below happens before
        // confirm.
        Intent handedOver = joinTheOpenGroup();
        ((List<Map<String, Object>>) server.data().row("groupRecords", "id", "gr1").get("members")).add(Map.of("user", "1003", "time", "2024-09-01 11:05:00"));
        confirm(handedOver);
        // The refusal arrives as a toast, so the test polls the latest toast text.
        waitFor(() -> "该团已满员，请参加其他团".equals(ShadowToast.getTextOfLatestToast()));
        // No order may be created for a refused join.
        assertTrue(server.data().table("orders").isEmpty());
    }
}
