/*
 * Drives the secondhand screens under Robolectric by clicking views and feeding activity results,
 * then checks the test server's sh_cards and sh_files tables and its request log. Before each test
 * a user is logged in and a school is stored in ApiCache, and a published card carries that school
 * id. openPublish and fill lead from the main screen to a filled-in publish form, titles reads
 * whichever post list a screen shows, and cards exposes the server's live card rows. The tests
 * cover a post's whole life, the title length check, a partly failed picture upload and its retry,
 * a failed home list load, and a failed second search page.
 */
package com.ralrono.secondhand;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.commonlibrary.global.ApiCache;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralrono.secondhand.databinding.ShPublisLayoutBinding;
import com.ralrono.secondhand.ui.activity.SHPublishActivity;
import com.ralrono.secondhand.ui.activity.SecondhandMainActivity;
import com.ralrono.secondhand.ui.activity.ShSearchTopicActivity;
import com.ralrono.secondhand.ui.adapter.TopicListAdapter;
import com.ralrono.secondhand.ui.adapter.MyTopicListAdapter;
import com.ralrono.secondhand.viewmodel.SHPublishViewModel;
import com.ralrono.secondhand.data.bean.TopicDetailBean;
import com.ralrono.secondhand.data.bean.TopicBeanRecord;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Resp;

import testutil.AppTest;

public class SecondhandTest extends AppTest {
    @Before
    public void newUserAtSchool() throws Exception {
        loginAs("13800138000");
        // A published card records this id as its schoolId, as the first test asserts.
        ApiCache.getInstance().putString("schoolId", "10101");
        ApiCache.getInstance().putString("schoolStr", "{\"id\":\"10101\",\"name\":\"京西大学\"}");
    }

    private SHPublishActivity openPublish(SecondhandMainActivity main) throws Exception {
        // Under Robolectric the click only records the intent. The helper builds SHPublishActivity
        // from that intent, and setup takes it through create, start and resume.
        click(main.findViewById(R.id.iv_sh_publish));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SHPublishActivity.class, next).setup().get();
    }

    private void fill(SHPublishActivity publish, String title) throws Exception {
        // mDataBind is cast to the generated binding so that the form fields can be set directly.
        ShPublisLayoutBinding b = (ShPublisLayoutBinding) publish.mDataBind;
        b.shEtTitle.setText(title);
        b.shEtContactway.setText("13900001111");
        b.shEtCardDescription.setText("骑了一年，车况良好");
        b.shRbTypeOneWeek.performClick();
        waitFor(() -> true);
    }

    /** The titles the post list on this screen shows: the home list, or my posts. */
    private static List<String> titles(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        // SwipeRecyclerView wraps the app's adapter, and getOriginAdapter unwraps it. A screen
        // with no recycle_view gives null.
        RecyclerView.Adapter<?> ad = rv == null ? null : ((com.yanzhenjie.recyclerview.SwipeRecyclerView) rv).getOriginAdapter();
        // The home list holds TopicDetailBean items and the my-posts list holds TopicBeanRecord
        // items. Any other adapter gives an empty list, so a wait on titles keeps polling.
        if (ad instanceof TopicListAdapter) return ((TopicListAdapter) ad).getDataSource().stream().map(TopicDetailBean::getTitle).collect(Collectors.toList());
        if (ad instanceof MyTopicListAdapter) return ((MyTopicListAdapter) ad).getDataSource().stream().map(TopicBeanRecord::getTitle).collect(Collectors.toList());
        return List.of();
    }

    /**
     * This is the server's own list, so rows added to it, as the search test does, are served from
     * then on.
     */
    private List<Map<String, Object>> cards() { return server.data().table("sh_cards"); }

    @Test
    public void publishedPostWithPhotoIsListedOpensAndFinishesAndDeletes() throws Exception {
        SecondhandMainActivity main = launch(SecondhandMainActivity.class);
        SHPublishActivity publish = openPublish(main);
        fill(publish, "二手自行车转让");
        File photo = File.createTempFile("bike", ".jpg");
        // The file is given content so that the upload has something to read and send.
        Files.write(photo.toPath(), "jpeg-bytes".getBytes());
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setChooseModel(PictureMimeType.ofImage());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Storage permissions are granted before the picture slot is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        RecyclerView pics = publish.findViewById(R.id.recyclerView);
        waitFor(() -> pics.findViewHolderForAdapterPosition(0) != null);
        // Tapping the first slot starts an activity for a result, which the next line answers with
        // the picked photo in PictureSelector's result format.
        pics.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        click(publish.findViewById(R.id.sh_tv_publish_confirm));
        // Confirming first shows a terms dialog, and its box must be checked before its confirm
        // button sends the post.
        Dialog terms = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) terms.findViewById(com.example.commonlibrary.R.id.cb_checked)).setChecked(true);
        terms.findViewById(com.example.commonlibrary.R.id.text_action_confirm).performClick();
        waitFor(() -> cards().stream().anyMatch(c -> "二手自行车转让".equals(c.get("title"))));
        Map<String, Object> card = server.data().row("sh_cards", "title", "二手自行车转让");
        // One row in sh_files means the single photo was uploaded once.
        assertEquals(1, server.data().table("sh_files").size());
        assertTrue(String.valueOf(card.get("imageUrl")).contains("android_key_"));
        assertEquals("10101", card.get("schoolId"));

        SecondhandMainActivity again = launch(SecondhandMainActivity.class);
        waitFor(() -> titles(again).contains("二手自行车转让"));
        // The greedy pattern strips everything up to the last slash, so an imageUrl of a/b/k1
        // gives the key k1.
        String key = String.valueOf(card.get("imageUrl")).replaceAll(".*/", "");
        waitFor(() -> server.log.contains("GET /secondhand/image/" + key)); // the list's photo, loaded from the stand-in
        again.findViewById(R.id.navigation_sh_mine).performClick();
        // The mine tab also shows a post from the seeded server data, next to the new one.
        waitFor(() -> titles(again).containsAll(List.of("二手自行车转让", "九成新台灯转让")));

        String id = String.valueOf(card.get("id"));
        Intent detailIntent = new Intent().putExtra("id", id).putExtra("topic_from", 0);
        Activity detail = launch(com.ralrono.secondhand.ui.activity.SHTopicDetailActivity.class, detailIntent);
        // The detail screen has loaded this card once it shows the contact number entered in fill.
        waitFor(() -> "13900001111".contentEquals(((TextView) detail.findViewById(R.id.tv_contact_way)).getText()));
        click(detail.findViewById(R.id.sh_detail_tv_button_close));
        // card is the server's row map, so each poll sees the value the close request wrote. A
        // cardState of 1 marks the post as finished.
        waitFor(() -> Integer.valueOf(1).equals(((Number) card.get("cardState")).intValue()));
        SecondhandMainActivity afterFinish = launch(SecondhandMainActivity.class);
        // The lamp post is awaited first so that the list has loaded before the negative check on
        // the next line.
        waitFor(() -> titles(afterFinish).contains("九成新台灯转让"));
        assertFalse(titles(afterFinish).contains("二手自行车转让"));
        // The same detail screen is used to delete the post after it was finished.
        click(detail.findViewById(R.id.sh_detail_tv_button_re_delete));
        waitFor(() -> ((Number) card.get("deleted")).intValue() == 1);
        SecondhandMainActivity afterDelete = launch(SecondhandMainActivity.class);
        afterDelete.findViewById(R.id.navigation_sh_mine).performClick();
        waitFor(() -> titles(afterDelete).contains("九成新台灯转让"));
        assertFalse(titles(afterDelete).contains("二手自行车转让"));
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("POST /?") || l.equals("POST /")));
    }

    @Test
    public void titleUnderFiveCharactersIsRefused() throws Exception {
        SHPublishActivity publish = openPublish(launch(SecondhandMainActivity.class));
        // This title has three characters, below the five the form asks for.
        fill(publish, "自行车");
        click(publish.findViewById(R.id.sh_tv_publish_confirm));
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("标题请输入最少五个字哦", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        // The refusal happens before any request, so no card with this title reaches the server.
        assertTrue(cards().stream().noneMatch(c -> "自行车".equals(c.get("title"))));
    }

    @Test
    public void failedPictureUploadLetsThePostBeSentAgainWithOnlyItsOwnPictures() throws Exception {
        SHPublishActivity publish = openPublish(launch(SecondhandMainActivity.class));
        fill(publish, "台灯和书桌一起转让");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // Three photos are picked. The middle one is deleted before sending, so its upload fails
        // while the other two succeed.
        for (String name : new String[]{"lamp", "gone", "desk"}) {
            File photo = File.createTempFile(name, ".jpg");
            Files.write(photo.toPath(), (name + "-bytes").getBytes());
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getAbsolutePath());
            media.setChooseModel(PictureMimeType.ofImage());
            picked.add(media);
        }
        new File(picked.get(1).getPath()).delete(); // a picked photo that is gone from the phone when the post is sent
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        RecyclerView pics = publish.findViewById(R.id.recyclerView);
        waitFor(() -> pics.findViewHolderForAdapterPosition(0) != null);
        pics.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        View confirm = publish.findViewById(R.id.sh_tv_publish_confirm);
        click(confirm);
        Dialog terms = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) terms.findViewById(com.example.commonlibrary.R.id.cb_checked)).setChecked(true);
        terms.findViewById(com.example.commonlibrary.R.id.text_action_confirm).performClick();
        SHPublishViewModel vm = (SHPublishViewModel) publish.mViewModel;
        // The count of 2 is the two finished uploads, and the re-enabled button shows that the
        // failure was handled.
        waitFor(() -> confirm.isEnabled() && vm.getCount() == 2); // the failure is reported, the other two uploads are done
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(publish.isFinishing());
        // The card is not created while any picture is missing.
        assertTrue(cards().stream().noneMatch(c -> "台灯和书桌一起转让".equals(c.get("title"))));

        waitFor(() -> pics.findViewHolderForAdapterPosition(1) != null);
        // Grid position 1 holds the photo whose file was deleted, and its close icon removes it
        // from the post.
        pics.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sh_iv_close).performClick();
        click(confirm);
        waitFor(publish::isFinishing); // the post is sent
        List<String> urls = List.of(String.valueOf(server.data().row("sh_cards", "title", "台灯和书桌一起转让").get("imageUrl")).split(","));
        // imageUrl is comma-separated. Two entries mean the retry sent only the two remaining
        // pictures, with nothing repeated from the failed attempt.
        assertEquals(2, urls.size());
    }

    @Test
    public void failedFirstLoadOfTheHomeListClosesTheLoadingDialog() throws Exception {
        // From here every request for the card list returns this failure.
        server.on("GET", "/secondhand/showCardList", r -> Resp.fail("SYS.0001", "系统繁忙"));
        SecondhandMainActivity main = launch(SecondhandMainActivity.class);
        View list = main.findViewById(R.id.recycle_view);
        waitFor(() -> !list.isShown()); // the empty page is shown in the list's place
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedLoadOfTheNextSearchPageKeepsTheFoundPostsShown() throws Exception {
        // The copies share the seeded row's fields but get new ids and titles that contain the
        // search word. With the seeded lamp post that makes twelve matches, which is more than the
        // ten on the first page.
        for (int i = 0; i < 11; i++) { // with the seeded lamp, twelve posts match: two pages
            // Copying keeps the seeded row itself unchanged.
            Map<String, Object> card = new java.util.HashMap<>(cards().get(0));
            card.put("id", "95" + i);
            card.put("title", "台灯转让第" + i + "盏");
            cards().add(card);
        }
        ShSearchTopicActivity search = launch(ShSearchTopicActivity.class);
        ((TextView) search.findViewById(R.id.textView2)).setText("台灯");
        click(search.findViewById(R.id.textView46));
        waitFor(() -> titles(search).size() == 10);
        // The failure is set only after the first page has loaded, so only the request for the
        // next page fails.
        server.on("GET", "/secondhand/showCardList", r -> Resp.fail("SYS.0001", "系统繁忙")); // the next page fails
        RecyclerView list = search.findViewById(R.id.recycle_view);
        list.smoothScrollToPosition(9); // the user scrolls down to the last post found
        // Idling the main looper for a second lets the scroll finish and the request for the next
        // page start.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The view model clears its topic value when the next page fails to load.
        waitFor(() -> search.mViewModel.getTopicBean().getValue() == null);
        assertTrue(list.isShown());
        // The ten posts from the first page are still listed.
        assertEquals(10, titles(search).size());
    }
}
