/*
 * Checks the invite flow and the team screen, which lists members by generation. Users are
 * registered through the backend, and each is tied to the previous one by its invite code. One of
 * them then logs in through the app, and the tests read the masked phones, levels and purchase
 * logs that the team pages show. team() opens the team screen from the fifth tab, and members()
 * taps a generation's tab and collects its rows once the list has children.
 */
package com.fenbetia.vc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.vc.view.activity.MainActivity;
import com.fenbetia.vc.view.activity.MyInvitationActivity;
import com.fenbetia.vc.view.activity.MyTeamActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Invite friends and the team by generation. */
public class TeamJobsTest extends AppTest {

    @Test
    @Config(shadows = ShadowMedia.class)
    public void friendWhoRegistersWithTheInviteCodeJoinsTheTeam() throws Exception {
        register("13800000031", "secret123", "123456", "888888");
        MainActivity main = login("13800000031", "secret123");
        click(main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rengou));
        MyInvitationActivity invitation = next(MyInvitationActivity.class);
        // The invite code is the label's text after its prefix.
        String code = text(invitation, R.id.invite_code).replace("我的邀请码：", "");
        String link = text(invitation, R.id.invite_link);
        // The QR image must encode the same link that is shown as text.
        assertEquals(link, qr(invitation, R.id.img_qrcode));
        assertTrue(link.endsWith("icode=" + code));
        // Saves the invitation picture through the AppTest helper.
        savePicture(invitation.findViewById(R.id.btn_save));

        register("13800000032", "secret123", "123456", code);
        // A friend registering with that code appears first in generation 0 of the inviter's team,
        // with the phone masked to its first three and last four digits.
        assertEquals("138****0032", text(members(team(main), 0).get(0), R.id.name));
    }

    @Test
    public void teamByGenerationWithEachMembersLevelPurchases() {
        register("13800000033", "secret123", "123456", "888888");
        // Builds a chain: the second user is invited by the first, and the third by the second.
        register("13800000034", "secret123", "123456", inviteCode("13800000033"));
        register("13800000035", "secret123", "123456", inviteCode("13800000034"));
        String token = signIn("13800000034", "secret123").get("token").getAsString();
        // The second user receives 100 USDT on the chain and buys level 1 with it, so the inviter
        // sees VIP1 and 100.
        backend.chainDeposit(call("api/get_address", token).get("data").getAsString(), "100");
        call("api/join", token, "level_id", "1", "fund_pass", "123456", "amount", "");

        MyTeamActivity team = team(login("13800000033", "secret123"));
        View first = members(team, 0).get(0);
        assertEquals("138****0034", text(first, R.id.name));
        assertEquals("VIP1", text(first, R.id.level));
        assertEquals("广告值：100", text(first, R.id.remain));
        click(first.findViewById(R.id.tzcx));
        // Picks the showing dialog that holds the log list, since other dialogs may have been
        // shown too.
        ListView logs = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.list) != null)
                .findFirst().get().findViewById(R.id.list);
        // Builds the first log row straight from the adapter, without laying out the list.
        View log = logs.getAdapter().getView(0, null, logs);
        assertEquals("VIP1", text(log, R.id.name));
        assertEquals("$100", text(log, R.id.amount));

        View second = members(team, 1).get(0);
        assertEquals("138****0035", text(second, R.id.name));
        // The third user made no purchase, and its log button is disabled.
        assertFalse(second.findViewById(R.id.tzcx).isEnabled());
    }

    private String inviteCode(String phone) {
        // signIn returns the login reply, whose userInfo carries the user's invite code.
        return signIn(phone, "secret123").getAsJsonObject("userInfo").get("invite_code").getAsString();
    }

    private static MyTeamActivity team(MainActivity main) {
        click(main, R.id.rb_tab5);
        click(main.getSupportFragmentManager().getFragments().get(4).getView().findViewById(R.id.my_team));
        return next(MyTeamActivity.class);
    }

    /** The rows of a generation's page, after a tap on its tab. */
    private static List<View> members(MyTeamActivity team, int generation) {
        // The first child of tab_gy holds one tab view per generation, in order.
        click(((ViewGroup) ((ViewGroup) team.findViewById(R.id.tab_gy)).getChildAt(0)).getChildAt(generation));
        // Relies on the fragment at index generation being that generation's page.
        Fragment page = team.getSupportFragmentManager().getFragments().get(generation);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        waitFor("members", () -> list.getChildCount() > 0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
