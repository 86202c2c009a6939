/*
 * Robolectric tests that run the real activities against the data served by GroupsApiStub, which
 * each test refills with 22 groups that alternate between two categories. Replies are posted to
 * the main looper from other threads, so the tests poll with await, which idles the looper until a
 * condition holds. names binds every adapter row to read its name text, whether or not that row is
 * laid out on screen.
 */
package com.Brarotro.social;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvefen.patternedtextwatcher.CccFormatTextWatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.ResponseBody;
import retrofit2.Response;
import stubs.GroupsApiStub;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Static, so the server and its port are created once and shared by every test; only its group
     * list is refilled before each test.
     */
    static GroupsApiStub stub;
    MainActivity main;
    RecyclerView groups;

    @Before
    public void start() throws Exception {
        if (stub == null) {
            stub = new GroupsApiStub("[{CategoryId:'1',CategoryName:'رياضة',CategoryEName:'Sports'},"
                    + "{CategoryId:'2',CategoryName:'طبخ',CategoryEName:'Cooking'}]");
        }
        stub.groups.clear();
        // Odd i gives category 1 (2 - 1) and even i gives category 2 (2 - 0). For example, i=2
        // adds "Cooking 2" with link code2 in category 2, so each category gets 11 groups.
        for (int i = 1; i <= 22; i++) {
            stub.add((i % 2 == 1 ? "Sports " : "Cooking ") + i, "code" + i, "" + (2 - i % 2));
        }
        // Under a French default locale the categories are expected in their English names, as the
        // first test checks.
        Locale.setDefault(Locale.FRENCH);
        main = Robolectric.setupActivity(MainActivity.class);
        groups = (RecyclerView) main.findViewById(R.id.recycler_groups);
        // Start-up waits for both categories and the first page of 10 groups.
        await(() -> names(main.recycler_categoris).size() == 2 && names(groups).size() == 10);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 10 ms, about 3 seconds, run before the final assertion fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static List<String> names(RecyclerView list) {
        var names = new ArrayList<String>();
        var adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // A fresh holder for each row lets rows beyond the visible ones be read too.
            var holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void startShowsCategoriesInPhoneLanguage() {
        assertEquals(List.of("Sports", "Cooking"), names(main.recycler_categoris));
        // Changing the default locale is enough to switch the names, because names rebinds every
        // row.
        Locale.setDefault(new Locale("ar"));
        assertEquals(List.of("رياضة", "طبخ"), names(main.recycler_categoris));
    }

    @Test
    public void categoryTapListsItsGroupsPageByPage() throws Exception {
        main.recycler_categoris.getChildAt(0).performClick();
        // The category tap is expected to start GR_CAT_Activity; that intent is built and set up
        // here, and its list is the only child of the content view.
        var list = (RecyclerView) ((ViewGroup) Robolectric.buildActivity(GR_CAT_Activity.class,
                shadowOf(main).getNextStartedActivity()).setup().get().findViewById(android.R.id.content)).getChildAt(0);
        await(() -> names(list).size() == 10);
        // Scrolling to the end triggers page 2 of category 1, which holds only its 11th group.
        list.scrollBy(0, 10000);
        await(() -> names(list).size() == 11);
        assertTrue(names(list).stream().allMatch(name -> name.startsWith("Sports")));
    }

    @Test
    public void allGroupsAreListedAndSearched() throws Exception {
        main.pager.next();
        // next has raised page to 2. The fake 500 reply to the current call goes to onFailure,
        // which steps page back to 1 and toasts the message that Response.error gives.
        main.pager.onResponse(main.pager.call, Response.error(500, ResponseBody.create(null, "")));
        assertEquals("Response.error()", getTextOfLatestToast());
        // Page 2 is fetched for real, bringing the list to 20 of the 22 groups.
        main.pager.next();
        await(() -> names(groups).size() == 20);
        // A third page is left in flight as the search starts, so the check below also shows that
        // its late reply is dropped.
        main.pager.next();

        main.findViewById(R.id.btn_search).performClick();
        assertEquals("Nothing to search", getTextOfLatestToast());
        // The substring "ng 22" matches only "Cooking 22".
        main.edt_search.setText("ng 22");
        main.findViewById(R.id.btn_search).performClick();
        await(() -> names(groups).equals(List.of("Cooking 22")));
    }

    @Test
    public void addGroupSendsItInTheChosenCategory() throws Exception {
        main.findViewById(R.id.btn_add).performClick();
        var form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edt_link)).setText("new");
        // Only the link is filled, so the form is refused.
        form.findViewById(R.id.btn_send).performClick();
        assertEquals("Name, link and category needed", getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.edt_name)).setText("Chefs");
        var spinner = (Spinner) form.findViewById(R.id.spinner_cat);
        // Index 1 is the second category, Cooking, with id 2.
        spinner.setSelection(1);
        form.findViewById(R.id.btn_send).performClick();
        await(() -> !form.isShowing());
        assertEquals("Cooking", ((TextView) spinner.getSelectedView()).getText().toString());
        assertEquals("Group added", getTextOfLatestToast());
        // The new group is the 23rd, at index 22, and it carries the fields of category 2.
        assertEquals("طبخ", stub.groups.get(22).CategoryName);
        // categorises is the list the spinner adapter was given, so clearing it is expected to
        // leave no selected item, and the send is refused again.
        main.categorises.clear();
        form.findViewById(R.id.btn_send).performClick();
        assertEquals("Name, link and category needed", getTextOfLatestToast());
    }

    @Test
    public void joinOpensInviteInWhatsApp() {
        // Row 1 is group 2, whose link code2 is expected to become the invite address.
        var join = groups.getChildAt(1).findViewById(R.id.btn_join);
        join.performClick();
        var intent = shadowOf(main).getNextStartedActivity();
        assertEquals("https://chat.whatsapp.com/code2", intent.getDataString());
        assertEquals("com.whatsapp", intent.getPackage());

        // checkActivities(true) makes startActivity throw when no activity matches, so the second
        // click shows the not-found toast.
        shadowOf(main.getApplication()).checkActivities(true);
        join.performClick();
        assertEquals("WhatsApp Not found in your Phone", getTextOfLatestToast());
    }

    @Test
    public void cccWatcherFormatsAccountNumberAsTyped() {
        var edit = new EditText(main);
        edit.addTextChangedListener(new CccFormatTextWatcher());
        edit.setText("1234567890123456789012345");
        // The 25 digits come out as groups of 4, 4, 2 and 10 separated by spaces, and the last 5
        // digits are dropped.
        assertEquals("1234 5678 90 1234567890", edit.getText().toString());
    }
}
