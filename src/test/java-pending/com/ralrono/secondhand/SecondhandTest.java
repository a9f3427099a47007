package com.ralrono.secondhand;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.commonlibrary.global.ApiCache;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralrono.secondhand.databinding.ShPublisLayoutBinding;
import com.ralrono.secondhand.ui.activity.SHPublishActivity;
import com.ralrono.secondhand.ui.activity.SecondhandMainActivity;
import com.ralrono.secondhand.ui.adapter.TopicListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import testutil.AppTest;

/** Until MyApplication is on the build, on the library's application (it holds the context SpUtils reads). */
@org.robolectric.annotation.Config(application = com.example.commonlibrary.base.LibBaseApplication.class)
public class SecondhandTest extends AppTest {
    @Before
    public void newUserAtSchool() throws Exception {
        // loginAs("13900001111") once the login stand-in answers; until then a new user with an issued token
        server.data().table("users").add(new java.util.HashMap<>(Map.of("id", "5001", "phone", "13900001111", "nickname", "新同学")));
        ApiCache.getInstance().putString("userAuthInfo", "{\"access_token\":\"" + server.data().token(5001L) + "\",\"userInfo\":{\"id\":\"5001\"}}");
        ApiCache.getInstance().putString("schoolId", "101");
        ApiCache.getInstance().putString("schoolStr", "{\"id\":\"101\",\"name\":\"京西大学\"}");
    }

    private SHPublishActivity openPublish(SecondhandMainActivity main) {
        main.findViewById(R.id.iv_sh_publish).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SHPublishActivity.class, next).setup().get();
    }

    private void fill(SHPublishActivity publish, String title) throws Exception {
        ShPublisLayoutBinding b = (ShPublisLayoutBinding) publish.mDataBind;
        b.shEtTitle.setText(title);
        b.shEtContactway.setText("13900001111");
        b.shEtCardDescription.setText("骑了一年，车况良好");
        b.shRbTypeOneWeek.performClick();
    }

    private List<Map<String, Object>> cards() { return server.data().table("sh_cards"); }

    @Test
    public void publishedPostWithPhotoIsListedOpensAndFinishesAndDeletes() throws Exception {
        SecondhandMainActivity main = launch(SecondhandMainActivity.class);
        SHPublishActivity publish = openPublish(main);
        fill(publish, "二手自行车转让");
        File photo = File.createTempFile("bike", ".jpg");
        Files.write(photo.toPath(), "jpeg-bytes".getBytes());
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setChooseModel(PictureMimeType.ofImage());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(publish).receiveResult(shadowOf(publish).peekNextStartedActivityForResult() == null ? new Intent() : shadowOf(publish).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        publish.findViewById(R.id.sh_tv_publish_confirm).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) terms.findViewById(com.example.commonlibrary.R.id.cb_checked)).setChecked(true);
        terms.findViewById(com.example.commonlibrary.R.id.text_action_confirm).performClick();
        waitFor(() -> cards().stream().anyMatch(c -> "二手自行车转让".equals(c.get("title"))));
        Map<String, Object> card = server.data().row("sh_cards", "title", "二手自行车转让");
        assertEquals(1, server.data().table("sh_files").size());
        assertTrue(String.valueOf(card.get("imageUrl")).contains("android_key_"));
        assertEquals("101", card.get("schoolId"));

        SecondhandMainActivity again = launch(SecondhandMainActivity.class);
        RecyclerView list = again.findViewById(R.id.recycle_view);
        waitFor(() -> ((TopicListAdapter) list.getAdapter()).getDataSource().stream().anyMatch(t -> t.getTitle().equals("二手自行车转让")));

        String id = String.valueOf(card.get("id"));
        Intent detailIntent = new Intent().putExtra("id", id).putExtra("topic_from", 0);
        Activity detail = launch(com.ralrono.secondhand.ui.activity.SHTopicDetailActivity.class, detailIntent);
        waitFor(() -> "13900001111".contentEquals(((TextView) detail.findViewById(R.id.tv_contact_way)).getText()));
        detail.findViewById(R.id.sh_detail_tv_button_close).performClick();
        waitFor(() -> Integer.valueOf(1).equals(((Number) card.get("cardState")).intValue()));
        detail.findViewById(R.id.sh_detail_tv_button_re_delete).performClick();
        waitFor(() -> ((Number) card.get("deleted")).intValue() == 1);
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("POST /?") || l.equals("POST /")));
    }

    @Test
    public void titleUnderFiveCharactersIsRefused() throws Exception {
        SHPublishActivity publish = openPublish(launch(SecondhandMainActivity.class));
        fill(publish, "自行车");
        publish.findViewById(R.id.sh_tv_publish_confirm).performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(cards().stream().noneMatch(c -> "自行车".equals(c.get("title"))));
    }
}
